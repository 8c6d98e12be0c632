package com.galbeto.trust

import android.content.Intent
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.TestSupport.bindSocketService
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.message.adapter.ChatItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.galbeto.trust.config.HttpConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MessageActivity over the chat WebSocket of the backend stand-in (started by tools/test.sh). */
@RunWith(RobolectricTestRunner::class)
class ChatSocketTest {

    @Test
    fun messageActivitySendsTheFramesItBuildsAndShowsTheFramesItReceives() {
        val peer = signIn("sunny_lena")
        val peerToken = UserManager.getInstance().accessToken!!.accessToken!!
        val self = signIn("mark_rivers")
        // The peer's side of the room: a plain socket on the stand-in, as the peer's app would hold.
        val peerFrames = LinkedBlockingQueue<String>()
        val peerSocket = OkHttpClient().newWebSocket(
            Request.Builder().url(HttpConfig.SOCKET_URL).header("Token", peerToken).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    peerFrames.add(text)
                }
            })
        val app = RuntimeEnvironment.getApplication()
        val service = bindSocketService()
        val intent = Intent(app, MessageActivity::class.java)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID, peer.userId)
            .putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME, peer.userName)
        val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        val rows = { (activity.binding.rvMessageList.adapter as ChatItemAdapter).data }
        assertTrue(waitUntil { service.isConnected })

        val text = "hello " + System.nanoTime()
        activity.binding.etContent.setText(text)
        activity.binding.tvSend.performClick()
        assertTrue(rows().any { it.message == text })
        var relayed = JSONObject()
        while (relayed.optString("type") != "say") {
            relayed = JSONObject(peerFrames.poll(10, TimeUnit.SECONDS) ?: error("nothing relayed; last frame $relayed"))
        }
        assertEquals(text, relayed.getString("content"))
        assertEquals(self.userId, relayed.getString("from_uid"))

        val reply = "hi " + System.nanoTime()
        peerSocket.send(JSONObject().put("type", "say").put("to_uid", self.userId).put("content", reply)
            .put("message_type", 1).put("local_id", "peer-1").toString())
        assertTrue(waitUntil { rows().firstOrNull()?.message == reply })
        peerSocket.close(1000, null)
        UserManager.getInstance().user = null
    }
}
