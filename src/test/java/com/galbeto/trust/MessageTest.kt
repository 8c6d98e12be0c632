/*
 * Tests the chat screens against a running server and its WebSocket under Robolectric. Covered are
 * MessageActivity, the conversation list in MainActivity's MessageFragment, and the Room cache
 * read through MessageHistoryRepository. The other side of a chat is a Peer, an OkHttp WebSocket
 * opened with a member's token that queues every frame it receives. open records each
 * ActivityController and Peer records each socket, so tearDown can destroy and close all of them
 * and sign out. Replies arrive on other threads, so most checks poll with waitUntil.
 */
package com.galbeto.trust

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galbeto.trust.TestSupport.badge
import com.galbeto.trust.TestSupport.bindSocketService
import com.galbeto.trust.TestSupport.pick
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.toast
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.TestSupport.writeImage
import com.galbeto.trust.bean.MessageListBean
import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.db.MessageDatabase
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.db.MessageHistoryRepository
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.MessageFragment
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.message.adapter.ChatItemAdapter
import com.galbeto.trust.ui.message.adapter.MessageListAdapter
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.websocket.ErrorResponse
import com.galbeto.trust.websocket.Response
import com.galbeto.trust.websocket.WebSocketService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The message jobs against the backend stand-in and its chat WebSocket (started by tools/test.sh): the conversation
 * list, the chat's history from the Room cache then the server, sending text and images, unread counts, the send lock
 * and reconnecting. The other member of a chat is a plain socket on the stand-in, as that member's app would hold.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so tearDown reaches every activity and socket a test made, including those still open
     * when an assertion fails.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val sockets = mutableListOf<WebSocket>()

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        // 1000 is the WebSocket normal-closure code.
        sockets.forEach { it.close(1000, null) }
        UserManager.getInstance().user = null
    }

    /** A member's socket (the token of their sign-in) and the frames it receives. */
    private inner class Peer(val token: String) {
        /**
         * Filled on OkHttp's listener thread and drained by the test thread, which can block in
         * poll for up to 10 s.
         */
        val frames = LinkedBlockingQueue<JSONObject>()
        /**
         * The token travels in a Token header. The socket is added to sockets as soon as it is
         * built.
         */
        val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url(HttpConfig.SOCKET_URL).header("Token", token).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames.add(JSONObject(text))
                }
            }).also { sockets.add(it) }

        /** Sends a text to [toUid] and returns the stand-in's echo of it. */
        fun say(toUid: String, content: String): JSONObject {
            // local_id is set to the text itself, so the echo is recognised by matching that
            // field.
            socket.send(JSONObject().put("type", "say").put("to_uid", toUid).put("content", content)
                .put("message_type", 1).put("local_id", content).toString())
            return next { it.optString("local_id") == content }
        }

        /**
         * Skips, and so discards, every frame that is not of type say or does not match. It fails
         * with "no frame came" when 10 s pass without any frame arriving.
         */
        fun next(what: (JSONObject) -> Boolean): JSONObject {
            while (true) {
                val frame = frames.poll(10, TimeUnit.SECONDS) ?: error("no frame came")
                if (frame.optString("type") == "say" && what(frame)) return frame
            }
        }
    }

    /** Signs [name] in and returns their user and their socket. */
    private fun peer(name: String) = signIn(name) to Peer(UserManager.getInstance().accessToken!!.accessToken!!)

    /**
     * room defaults to empty and both like flags default to 0, the case with no likes either way.
     */
    private fun chat(userId: String, room: String = "", likeMe: Int = 0, iLike: Int = 0): MessageActivity {
        val intent = Intent(app, MessageActivity::class.java)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID, userId)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME, "peer")
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID, room)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_LIKE_ME, likeMe)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_I_LIKE, iLike)
        return open(intent) as MessageActivity
    }

    /**
     * Builds whatever activity the intent names, so it can also open an intent that another screen
     * started.
     */
    private fun open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
            .setup().also { controllers.add(it) }.get()

    /**
     * The adapter's own list, newest first.
     */
    private fun rows(activity: MessageActivity) = (activity.binding.rvMessageList.adapter as ChatItemAdapter).data

    /**
     * Reads page 0 of the room's cache, blocking on the suspend call.
     */
    private fun cached(room: String) = runBlocking { MessageHistoryRepository().getConversationListByRoomId(room, 0) }

    private fun main(): MainActivity = open(Intent(app, MainActivity::class.java)) as MainActivity

    private fun conversations(main: MainActivity): MutableList<MessageListBean> {
        // The fragment exists only after the message tab was clicked; otherwise first throws.
        val fragment = main.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        return (fragment.binding.mRecyclerView.adapter as MessageListAdapter).data
    }

    @Test
    fun conversationListShowsLastMessageAndUnreadCountAndFollowsTheChat() {
        val (mark, markSocket) = peer("mark_rivers")
        val me = register("list" + System.nanoTime() % 1000000)
        // Mark sends before this member's app is running, so the message waits on the server as
        // unread.
        markSocket.say(me.userId, "first")
        bindSocketService()
        val main = main()
        main.binding.tvMessage.performClick()
        assertTrue(waitUntil { conversations(main).any { it.userId == mark.userId && it.lastMsg == "first" && it.newNumber == 1 } })

        // Opening the conversation from its row reads it: the chat starts, the count goes back to 0.
        val fragment = main.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        // The view holder exists only after the list lays out, so it is polled.
        assertTrue(waitUntil { fragment.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null })
        fragment.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row click only records an intent; open builds the chat from it.
        val chat = open(shadowOf(app).nextStartedActivity) as MessageActivity
        // Index 0 is mark's row, the only conversation this new member has. The count is read
        // right after opening, with no wait.
        assertEquals(0, conversations(main)[0].newNumber)
        assertTrue(waitUntil { rows(chat).map { it.message } == listOf("first") })

        // A new message in the open chat moves the conversation up with its text.
        markSocket.say(me.userId, "second")
        assertTrue(waitUntil { rows(chat).firstOrNull()?.message == "second" })
        // Once: the screen listens to the socket once.
        assertEquals(listOf("second", "first"), rows(chat).map { it.message })
        // The list row's last message follows the chat too.
        assertEquals("second", conversations(main).first { it.userId == mark.userId }.lastMsg)
    }

    @Test
    fun chatLoadsFromTheServerIntoTheCacheThenFromTheCacheAndSyncsNewerOnTop() {
        val (mark, markSocket) = peer("mark_rivers")
        val me = register("hist" + System.nanoTime() % 1000000)
        // A second apart, so that the cache's order by time is the order sent.
        val room = markSocket.say(me.userId, "h1").getString("chatroom_id")
        Thread.sleep(1100)
        markSocket.say(me.userId, "h2")
        Thread.sleep(1100)
        markSocket.say(me.userId, "h3")
        bindSocketService()
        val first = chat(mark.userId, room)
        // Newest first, so h3 is on top.
        assertTrue(waitUntil { rows(first).map { it.message } == listOf("h3", "h2", "h1") })
        assertTrue(waitUntil { cached(room).size == 3 })
        // Destroyed here and dropped from controllers, so tearDown does not destroy it a second
        // time.
        controllers.remove(controllerOf(first)!!.also { it.destroy() })

        Thread.sleep(1100)
        // h4 arrives while no chat is open, so the second screen can get it only from the server,
        // on top of what the cache shows.
        markSocket.say(me.userId, "h4")
        val again = chat(mark.userId, room)
        assertTrue(waitUntil { rows(again).size == 4 })
        assertEquals(listOf("h4", "h3", "h2", "h1"), rows(again).map { it.message })
        // The cache ends up holding all four messages, newest first.
        assertTrue(waitUntil { cached(room).map { it.message } == listOf("h4", "h3", "h2", "h1") })
    }

    private fun controllerOf(activity: MessageActivity) = controllers.firstOrNull { it.get() === activity }

    @Test
    fun theCacheIsOneDatabaseForTheSignedInUser() {
        register("db" + System.nanoTime() % 1000000)
        // As after a restart: the process has built no database for anyone yet.
        MessageDatabase.uid = ""
        // getInstance builds the database for the signed-in user, and a second call must return
        // that same object.
        val cache = MessageDatabase.getInstance(app)
        assertSame(cache, MessageDatabase.getInstance(app))
    }

    @Test
    fun theCacheIsReadTwentyRowsAPageNewestFirstThenTheServerIsAsked() {
        val me = register("page" + System.nanoTime() % 1000000)
        // A room of the test's own, so only the 25 rows below are in it.
        val room = "cache-${me.userId}"
        runBlocking {
            // created runs from 1 to 25, so m25 is the newest row.
            MessageHistoryRepository().insertMessageHistoryList((1..25).map { n ->
                MessageHistoryBean().apply { chatHistoryId = "$n"; chatRoomId = room; message = "m$n"; created = n.toLong(); type = 1 }
            })
        }
        bindSocketService()
        val chat = chat("0", room)
        assertTrue(waitUntil { rows(chat).size == 20 })
        // The first page is the newest 20, from m25 down to m6.
        assertEquals((25 downTo 6).map { "m$it" }, rows(chat).map { it.message })
        chat.onRefresh()
        // A pull adds the remaining 5 rows from the cache below them.
        assertTrue(waitUntil { rows(chat).size == 25 })
        assertEquals((25 downTo 1).map { "m$it" }, rows(chat).map { it.message })
        // The cache is used up: the next pull asks the server for what is older than m1 (nothing in this room).
        chat.onRefresh()
        // The refresh indicator stopping shows the server's answer has been handled.
        assertTrue(waitUntil { !chat.binding.swipeRefreshLayout.isRefreshing })
        assertEquals(25, rows(chat).size)
    }

    @Test
    fun aPullAfterNewerMessagesWereSyncedAddsOnlyOlderOnes() {
        val (mark, markSocket) = peer("mark_rivers")
        val me = register("pull" + System.nanoTime() % 1000000)
        // Each echo is kept for its message_id and the room.
        val sent = (1..23).map { markSocket.say(me.userId, "p$it") }
        val room = sent[0].getString("chatroom_id")
        // An earlier visit cached the first 21; the last two came while the chat was closed.
        runBlocking {
            // The first 21 messages are cached with created from 1 to 21; p22 and p23 exist only
            // on the server.
            MessageHistoryRepository().insertMessageHistoryList(sent.take(21).mapIndexed { i, m ->
                MessageHistoryBean().apply { chatHistoryId = m.getString("message_id"); chatRoomId = room; message = m.getString("content"); created = i + 1L; type = 1 }
            })
        }
        bindSocketService()
        val chat = chat(mark.userId, room)
        // The count is 22 rather than 23: the cache's first page of 20 (p21 down to p2) plus the
        // two newer messages synced on top.
        assertTrue(waitUntil { rows(chat).size == 22 })
        chat.onRefresh()
        // The pull should bring only p1. The set check together with a size of 23 shows that
        // nothing came twice.
        assertTrue(waitUntil { rows(chat).size > 22 })
        assertEquals((1..23).map { "p$it" }.toSet(), rows(chat).map { it.message }.toSet())
        assertEquals(23, rows(chat).size)
    }

    @Test
    fun textAndImageShowAtOnceReachTheOtherMemberAndTheirReplyShowsOnTop() {
        val (sunny, sunnySocket) = peer("sunny_lena")
        val self = signIn("mark_rivers")
        val service = bindSocketService()
        val chat = chat(sunny.userId)
        // Sending needs the service connected.
        assertTrue(waitUntil { service.isConnected })

        val text = "hello " + System.nanoTime()
        chat.binding.etContent.setText(text)
        chat.binding.tvSend.performClick()
        // The text shows on top at once, before any relay.
        assertEquals(text, rows(chat)[0].message)
        val relayed = sunnySocket.next { it.optString("content") == text }
        // The receiving member sees mark's id as the sender.
        assertEquals(self.userId, relayed.getString("from_uid"))

        // A moment later (PictureSelector ignores a second opening within 600 ms of the clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.binding.ivAddPhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        pick(writeImage())
        // Type 2 is an image row; showLoading is true while the upload runs and turns false once
        // it is done.
        assertEquals(2, rows(chat)[0].type)
        assertTrue(rows(chat)[0].showLoading)
        assertTrue(waitUntil { !rows(chat)[0].showLoading })
        // The image reaches the other member as message_type 2 with the uploaded url.
        val image = sunnySocket.next { it.optInt("message_type") == 2 }
        assertTrue(image.getString("url").isNotEmpty())

        // A file the server refuses as a photo: its row goes again and the reason shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.binding.ivAddPhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        pick(File(app.cacheDir, "notes.png").apply { writeText("not a photo") })
        assertTrue(rows(chat)[0].showLoading)
        assertTrue(waitUntil { toast()?.contains("not a photo") == true })
        // The top row is again the earlier image, no longer loading.
        assertEquals(2, rows(chat)[0].type)
        assertFalse(rows(chat)[0].showLoading)

        val reply = "hi " + System.nanoTime()
        sunnySocket.say(self.userId, reply)
        // The reply from the other side lands on top.
        assertTrue(waitUntil { rows(chat).firstOrNull()?.message == reply })
    }

    @Test
    fun aMessageFromAnotherConversationRaisesItsUnreadCountAndTheRedPoint() {
        // Sunny's user is needed only for the chat opened below.
        val sunny = signIn("sunny_lena")
        val (mark, markSocket) = peer("mark_rivers")
        val me = register("unread" + System.nanoTime() % 1000000)
        val service = bindSocketService()
        val main = main()
        main.binding.tvMessage.performClick()
        // The open chat is with sunny, so mark's messages belong to another conversation.
        chat(sunny.userId)
        assertTrue(waitUntil { service.isConnected })

        markSocket.say(me.userId, "u1")
        // badge reads the number on the message tab.
        assertTrue(waitUntil { badge(main.binding.tvMessage) == 1 })
        assertEquals(1, conversations(main).first { it.userId == mark.userId }.newNumber)
        // The stored count plus one.
        markSocket.say(me.userId, "u2")
        assertTrue(waitUntil { badge(main.binding.tvMessage) == 2 })
        // The top row is mark's, showing the later text and a count of 2.
        assertEquals(listOf("u2", 2), conversations(main)[0].let { listOf(it.lastMsg, it.newNumber) })
    }

    @Test
    fun sendingIsLockedForANonMemberUnlessLikedBothWaysOrTheConversationHasMessages() {
        val name = "lock" + System.nanoTime() % 1000000
        val me = register(name)
        val sunny = signIn("sunny_lena")
        val (mark, markSocket) = peer("mark_rivers")
        // This member is signed in again after the others' tokens have been taken.
        signIn(name)
        bindSocketService()
        val locked = chat(sunny.userId)
        locked.binding.etContent.setText("let me")
        locked.binding.tvSend.performClick()
        // With no likes and no messages, both sending and adding a photo lead to PaymentActivity,
        // and no row is added.
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        locked.binding.ivAddPhoto.performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(rows(locked).isEmpty())

        // Liked both ways: sending is open, and the stand-in takes the message.
        signIn("sunny_lena")
        // Each like is sent as whoever is signed in at that moment.
        ApiService.getApi().likeUser(me.userId).blockingFirst()
        signIn(name)
        ApiService.getApi().likeUser(sunny.userId).blockingFirst()
        // The mutual like reaches the screen through the extras.
        val liked = chat(sunny.userId, likeMe = 1, iLike = 1)
        liked.binding.etContent.setText("we match")
        liked.binding.tvSend.performClick()
        // null means no activity was started, so the send went through.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The server's history for the conversation with sunny must contain the text.
        assertTrue(waitUntil {
            ApiService.getApi().getMessageHistory("", sunny.userId, "0", "0").blockingFirst().data!!.any { it.message == "we match" }
        })

        // A conversation that has messages is open too.
        markSocket.say(me.userId, "write back")
        // No like extras are given, so sending is allowed only because this conversation already
        // has mark's message.
        val started = chat(mark.userId)
        assertTrue(waitUntil { rows(started).isNotEmpty() })
        started.binding.etContent.setText("back")
        started.binding.tvSend.performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        markSocket.next { it.optString("content") == "back" }
    }

    @Test
    fun theTipShowsWhileDisconnectedAndTheConnectionComesBack() {
        val sunny = signIn("sunny_lena")
        signIn("mark_rivers")
        val service = bindSocketService()
        val chat = chat(sunny.userId)
        assertTrue(waitUntil { service.isConnected })
        assertEquals(View.GONE, chat.binding.tvDisconnectTip.visibility)
        // After the screen has taken the loss, the tip is up.
        var tipWhileDown = -1
        service.addListener(object : WebSocketService.SocketListener {
            override fun onConnected() {}
            override fun onDisconnected() { tipWhileDown = chat.binding.tvDisconnectTip.visibility }
            override fun onMessageResponse(message: Response<*>?) {}
            override fun onSendMessageError(error: ErrorResponse?) {}
        })
        // The connection drops (as when the network goes away).
        (WebSocketService::class.java.getDeclaredField("webSocket").apply { isAccessible = true }.get(service) as WebSocket).cancel()
        assertTrue(waitUntil { tipWhileDown != -1 })
        assertEquals(View.VISIBLE, tipWhileDown)
        // The service reconnects on its own, and the tip hides again.
        assertTrue(waitUntil { service.isConnected && chat.binding.tvDisconnectTip.visibility == View.GONE })
    }
}
