/*
 * Drives the moments tab through its real screens under Robolectric, with every action reaching
 * the server that ApiService calls. Each outcome is checked on screen and again through direct API
 * calls. Each test registers fresh members via TestSupport and seeds data with postMoment or raw
 * API calls. It then opens the feed with openFeed and reads rows straight from the adapter.
 * Activities started by taps are caught with next, which takes the oldest started intent, so an
 * earlier start left unread would make it fail. The @After hook drops the signed-in user so no
 * test inherits another's member.
 */
package com.galbeto.trust

import android.app.Activity
import android.content.Intent
import android.view.View
import com.galbeto.trust.TestSupport.badge
import com.galbeto.trust.TestSupport.pick
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.toast
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.TestSupport.writeImage
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.NotificationBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.moments.activity.AddMomentActivity
import com.galbeto.trust.ui.moments.activity.MomentDetailActivity
import com.galbeto.trust.ui.moments.activity.MomentFilterActivity
import com.galbeto.trust.ui.moments.activity.NotificationActivity
import com.galbeto.trust.ui.moments.adapter.AddMomentAdapter
import com.galbeto.trust.ui.moments.fragment.MomentFragment
import com.galbeto.trust.ui.moments.fragment.NotificationFragment
import com.galbeto.trust.ui.profile.ProfileActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The moments tab against the backend stand-in: feed, filter, like, delete, block, add, detail, notifications. */
@RunWith(RobolectricTestRunner::class)
class MomentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Calls made through it act as whichever member registered or signed in last, which the tests
     * rely on when they switch members between seeding calls.
     */
    private val api = ApiService.getApi()

    @After
    fun signOut() {
        // Runs after each test so the next one starts with no user on record.
        UserManager.getInstance().user = null
    }

    /**
     * Appends up to eight digits of the nanosecond clock so repeated runs against the same server
     * get new names and texts; a clock of 123456789012 turns "pager" into "pager56789012".
     */
    private fun unique(prefix: String) = prefix + System.nanoTime() % 100000000

    /** A text-only moment of the signed-in member, posted as AddMomentActivity posts; returns its id. */
    private fun postMoment(text: String): String {
        // No attachment parts and type "1", the same form fields the add screen sends; the reply
        // is waited for but not read, and the id is looked up afterwards.
        api.addMoment(emptyList<MultipartBody.Part>(), mapOf("content" to text.toRequestBody(), "type" to "1".toRequestBody()))
            .blockingFirst()
        // Lists the member's own first page (lastId "0") and matches the text, so the text must be
        // unique and the moment must be on that page; with no match, first throws.
        return api.getMomentList(profId = UserManager.getInstance().user!!.userId, lastId = "0").blockingFirst().data!!
            .first { it.momentDescr == text }.momentId
    }

    /** The main screen with the moments tab open, as the user taps it. */
    private fun openFeed(): Pair<MainActivity, MomentFragment> {
        // setup() takes the activity through create, start and resume so its views exist before
        // the tab is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The MomentFragment is looked for only after this tap, since tapping the tab is what
        // brings it up.
        main.binding.tvMoment.performClick()
        val feeds = { main.supportFragmentManager.fragments.filterIsInstance<MomentFragment>() }
        assertTrue(waitUntil { feeds().isNotEmpty() })
        val feed = feeds().single()
        // Returns only once the list holds a row, so callers can index rows at once; a feed with
        // nothing to show fails here.
        assertTrue(waitUntil { rows(feed).isNotEmpty() })
        return main to feed
    }

    /**
     * The adapter's backing list is read live, so each call sees rows added, removed or changed
     * since; the unchecked cast assumes a BaseQuickAdapter of MomentBean.
     */
    private fun rows(feed: MomentFragment): List<MomentBean> =
        (feed.binding.mRecyclerView.adapter as BaseQuickAdapter<MomentBean, *>).data

    /** The view [id] of the list's row at [position], laid out as shown. */
    private fun rowView(list: RecyclerView, position: Int, id: Int? = null): View {
        // A RecyclerView makes holders only for rows it has laid out; laying it out 1080 wide and
        // 100000 tall gives far rows a holder too.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        // Fails with a NullPointerException when the row has no holder, including position -1 from
        // an indexOfFirst that matched nothing.
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        return if (id == null) item else item.findViewById<View>(id)!!
    }

    /** A second tap on the same view, after the 500 ms in which click {} lets no tap through. */
    private fun tapAgain(view: View) {
        // 600 ms clears the 500 ms window with a margin, so the performClick that follows is not
        // swallowed.
        Thread.sleep(600)
        view.performClick()
    }

    private fun <T : Activity> next(type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each started activity is read
        // once.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Built from the very intent the app started, so extras such as a moment id reach the
        // screen as in real use.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun feedRefreshesPagesAndFollowsTheFilter() {
        val author = register(unique("pager"))
        // 21 moments make the first load fill a page of 20 and leave one for load-more to fetch.
        repeat(21) { postMoment("page $it") }
        val (_, feed) = openFeed()
        assertTrue(waitUntil { rows(feed).size == 20 })
        // All 20 rows being this new author's shows the feed lists the newest moments first.
        assertTrue(rows(feed).all { it.userId == author.userId })
        feed.onLoadMore(feed.binding.mSmartRefreshLayout)
        assertTrue(waitUntil { rows(feed).size > 20 })
        val ids = rows(feed).map { it.momentId.toLong() }
        // ids equals its descending, de-duplicated copy only if the ids strictly fall with no
        // repeat, so the appended page neither overlaps nor reorders the first; [5, 4, 4] would
        // fail.
        assertEquals(ids.sortedDescending().distinct(), ids)
        feed.onRefresh(feed.binding.mSmartRefreshLayout)
        // A refresh replaces the list with one page of 20 rather than appending.
        assertTrue(waitUntil { rows(feed).size == 20 })

        // Men only: the new member is a woman, so her moments leave the feed; "other" lists everyone again.
        val filter = Robolectric.buildActivity(MomentFilterActivity::class.java).setup().get()
        filter.binding.tvMale.performClick()
        filter.binding.tvDone.performClick()
        assertTrue(filter.isFinishing)
        // With male chosen, every row's gender is 2 and none of the author's moments remain.
        assertTrue(waitUntil { rows(feed).isNotEmpty() && rows(feed).all { it.gender == 2 } })
        // The refresh header has closed again (an auto refresh waits for that), as before a user's next filter.
        assertTrue(waitUntil { feed.binding.mSmartRefreshLayout.state == RefreshState.None })
        val again = Robolectric.buildActivity(MomentFilterActivity::class.java).setup().get()
        // A new filter screen opens with male still selected, so the choice outlives the screen
        // that made it.
        assertTrue(again.binding.tvMale.isSelected)
        again.binding.tvOther.performClick()
        again.binding.tvDone.performClick()
        // Choosing other brings the author's newest moment back to the top.
        assertTrue(waitUntil { rows(feed).firstOrNull()?.userId == author.userId })
    }

    @Test
    fun likeInTheFeedAndUnlikeInTheDetailKeepBothInStep() {
        register(unique("liker"))
        val (_, feed) = openFeed()
        // moment is the very object the adapter holds, so later checks on it see whatever either
        // screen writes into the row.
        val moment = rows(feed)[0]
        val before = moment.likedNum
        rowView(feed.binding.mRecyclerView, 0, R.id.tvLike).performClick()
        // Flag and count change at once on tap, before the server is asked; the server's state is
        // polled on its own below.
        assertEquals(1, moment.isLiked)
        assertEquals(before + 1, moment.likedNum)
        assertTrue(waitUntil { api.getMomentDetail(moment.momentId).blockingFirst().data!!.isLiked == 1 })

        // Tapping the row itself, not its like button, opens that moment's detail.
        rowView(feed.binding.mRecyclerView, 0).performClick()
        val detail = next(MomentDetailActivity::class.java)
        // currentMoment and the like button are read only after loading ends.
        assertTrue(waitUntil { !detail.isLoading })
        assertEquals(moment.momentId, detail.currentMoment.momentId)
        assertTrue(detail.binding.tvLike.isSelected)
        detail.binding.tvLike.performClick()
        assertFalse(detail.binding.tvLike.isSelected)
        // The detail's unlike is written into the feed's row object, so both screens agree without
        // a refresh.
        assertEquals(0, moment.isLiked)
        assertEquals(before, moment.likedNum)
        assertTrue(waitUntil { api.getMomentDetail(moment.momentId).blockingFirst().data!!.isLiked == 0 })
    }

    @Test
    fun ownMomentIsDeletedAndABlockedMemberLeavesTheFeed() {
        // This member posts first; registering the deleter then switches the session, so the later
        // moment and the feed belong to the deleter.
        val other = register(unique("blocked"))
        postMoment("soon blocked")
        register(unique("deleter"))
        val mine = postMoment("soon deleted")
        val (_, feed) = openFeed()
        val list = feed.binding.mRecyclerView

        // On one's own moment the more menu hides block and offers delete.
        rowView(list, rows(feed).indexOfFirst { it.momentId == mine }, R.id.ivMore).performClick()
        val own = ShadowDialog.getLatestDialog()
        assertFalse(own.findViewById<View>(R.id.tvBlock)!!.isShown)
        own.findViewById<View>(R.id.tvDelete)!!.performClick()
        assertTrue(waitUntil { rows(feed).none { it.momentId == mine } })
        // A fresh first-page listing shows the deletion reached the server, not only the adapter.
        assertTrue(api.getMomentList(lastId = "0").blockingFirst().data!!.none { it.momentId == mine })

        // On another member's moment the menu hides delete and offers block.
        rowView(list, rows(feed).indexOfFirst { it.userId == other.userId }, R.id.ivMore).performClick()
        val others = ShadowDialog.getLatestDialog()
        assertFalse(others.findViewById<View>(R.id.tvDelete)!!.isShown)
        others.findViewById<View>(R.id.tvBlock)!!.performClick()
        // Every row of the blocked member leaves the feed, not only the tapped one, and the
        // server's list leaves them out too.
        assertTrue(waitUntil { rows(feed).none { it.userId == other.userId } })
        assertTrue(api.getMomentList(lastId = "0").blockingFirst().data!!.none { it.userId == other.userId })
    }

    @Test
    fun addMomentWithAPickedPhotoIsListedAndAnEmptyOneIsRefused() {
        register(unique("poster"))
        val (_, feed) = openFeed()
        feed.binding.ivAddMoment.performClick()
        val add = next(AddMomentActivity::class.java)
        // The send view is found by its label text in the window; single() fails unless exactly
        // one view shows it.
        val sendView = ArrayList<View>().also { add.window.decorView.findViewsWithText(it, app.getString(R.string.label_send), View.FIND_VIEWS_WITH_TEXT) }.single()

        // Empty content is refused before anything else is checked.
        sendView.performClick()
        assertEquals(app.getString(R.string.label_say_something_tip), toast())
        val text = unique("sunset ")
        add.binding.etContent.setText(text)
        // Text alone is still refused, because a picture is required.
        tapAgain(sendView)
        assertEquals(app.getString(R.string.no_picture_tip), toast())

        // Row 0 of the photo list opens the source dialog; its gallery entry leads to the picker
        // that pick answers with a written image.
        rowView(add.binding.rvPhotoList, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        pick(writeImage())
        val photos = (add.binding.rvPhotoList.adapter as AddMomentAdapter).data
        // One picked photo gives two adapter entries, while the posted moment below carries one
        // attachment.
        assertEquals(2, photos.size)
        tapAgain(sendView)
        // The screen finishes only after the upload succeeds; the feed then shows the new moment
        // first.
        assertTrue(waitUntil { add.isFinishing })
        assertEquals(app.getString(R.string.upload_successfully), toast())
        assertTrue(waitUntil { rows(feed).firstOrNull()?.momentDescr == text })
        assertEquals(1, rows(feed)[0].attachments.size)
    }

    @Test
    fun detailShowsTheMomentAndItsCommentsAndAddsOne() {
        // The author comments on their own moment, then a reader registers, so the detail is
        // viewed and commented on by another member.
        register(unique("author"))
        val text = unique("hike ")
        val id = postMoment(text)
        api.commentMoment(id, "first").blockingFirst()
        register(unique("reader"))
        val (_, feed) = openFeed()
        // row is kept as an index and read again below, which assumes the feed order does not
        // change meanwhile.
        val row = rows(feed).indexOfFirst { it.momentId == id }
        rowView(feed.binding.mRecyclerView, row).performClick()
        val detail = next(MomentDetailActivity::class.java)
        assertTrue(waitUntil { !detail.isLoading })
        assertEquals(text, detail.binding.tvContent.text.toString())
        assertEquals(listOf("first"), detail.commentList.map { it.commentDesc })

        detail.binding.etComment.setText("second")
        detail.binding.tvSend.performClick()
        // The new comment heads the list and the count reads 2 right after the tap, before the
        // server has answered.
        assertEquals("second", detail.commentList[0].commentDesc)
        assertEquals("2", detail.binding.tvComment.text.toString())
        // The new count is carried back into the same feed row.
        assertTrue(waitUntil { rows(feed)[row].commentNum == 2 })
        // The server lists comments newest first.
        assertEquals(listOf("second", "first"),
            api.getMomentCommentsList(id, "0").blockingFirst().data!!.map { it.commentDesc })
    }

    @Test
    fun detailCountsCommentsNotLoadedYetAndTakesBackARefusedOne() {
        register(unique("busy"))
        val id = postMoment(unique("much said "))
        // 21 seeded comments leave one beyond the first page of 20 that the detail loads.
        repeat(21) { api.commentMoment(id, "c$it").blockingFirst() }
        register(unique("talker"))
        val intent = Intent(app, MomentDetailActivity::class.java).putExtra(IntentExtraKeyConfig.EXTRA_MOMENT_DETAIL_ID, id)
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { !detail.isLoading && detail.commentList.size == 20 })
        for (text in listOf("one", "two")) {
            detail.binding.etComment.setText(text)
            tapAgain(detail.binding.tvSend)
            // Waiting until the head comment carries a server id means each post has been answered
            // before the next is sent.
            assertTrue(waitUntil { detail.commentList[0].commentId.isNotEmpty() })
        }
        // 23 is 21 seeded plus 2 sent, while the list holds 22 rows, so the count follows the
        // moment's total, not the list size.
        assertEquals("23", detail.binding.tvComment.text.toString())

        // Longer than the server takes: refused, so the comment and the count go back.
        detail.binding.etComment.setText("x".repeat(501))
        tapAgain(detail.binding.tvSend)
        assertTrue(waitUntil { toast()?.contains("at most") == true })
        // The refused comment leaves the head of the list and the count stays 23 instead of
        // reaching 24.
        assertEquals("two", detail.commentList[0].commentDesc)
        assertEquals("23", detail.binding.tvComment.text.toString())
    }

    @Test
    fun notificationsListLikesAndCommentsAndClearingOneLowersTheBadges() {
        // The fan likes and comments, giving the author two notices; signIn then switches back so
        // the app runs as the author.
        val author = register(unique("noted"))
        val id = postMoment("look")
        val fan = register(unique("fan"))
        api.likeMoment(id).blockingFirst()
        api.commentMoment(id, "nice").blockingFirst()
        signIn(author.userName)
        val (main, feed) = openFeed()
        // The moments tab and the notification icon both show a badge of 2.
        assertTrue(waitUntil { badge(main.binding.tvMoment) == 2 })
        assertEquals(2, badge(feed.binding.ivNotification))

        feed.binding.ivNotification.performClick()
        val notices = next(NotificationActivity::class.java)
        assertTrue(waitUntil { notices.supportFragmentManager.fragments.isNotEmpty() })
        val fragment = notices.supportFragmentManager.fragments.single() as NotificationFragment
        val list = fragment.binding.mRecyclerView
        val items = { (list.adapter as BaseQuickAdapter<NotificationBean, *>).data }
        assertTrue(waitUntil { items().size == 2 })
        // One like and one comment give types 1 and 2, both new and both from the fan.
        assertEquals(setOf(1, 2), items().map { it.type }.toSet())
        assertTrue(items().all { it.userId == fan.userId && it.isNew == 1 })

        // Tapping a notice opens the profile of the member who caused it, passing that member's id
        // under EXTRA_USER_PROFILE_ID.
        rowView(list, 0).performClick()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(fan.userId, profile.getStringExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID))
        // The tap marks the notice read, and the unread count drops to 1 on both badges, in
        // NewPointManager's live data and on the server.
        assertEquals(0, items()[0].isNew)
        assertTrue(waitUntil { badge(main.binding.tvMoment) == 1 })
        assertEquals(1, badge(feed.binding.ivNotification))
        assertEquals(1, NewPointManager.getInstance().newCountBeanLiveData.value!!.notification)
        assertEquals(1, api.getNewCount().blockingFirst().data!!.notification)
    }
}
