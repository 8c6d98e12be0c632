/*
 * Robolectric tests of discovery: main-screen tabs and red points, the match card deck, the hot
 * and local search lists, the filter screen, another member's profile and the report screen. Each
 * test registers its own members through TestSupport and checks the server's state through
 * ApiService, blocking on each answer. Every screen is built through open, which records its
 * controller so that destroyScreens can tear it down afterwards. Asynchronous results are awaited
 * with waitUntil, and a default match filter is saved before each test.
 */
package com.galbeto.trust

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.TestSupport.badge
import com.galbeto.trust.TestSupport.bindSocketService
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.swipe
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.bean.ReportBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.dialog.AlterDialog
import com.galbeto.trust.dialog.BlockAndReportDialog
import com.galbeto.trust.dialog.MatchDialog
import com.galbeto.trust.event.ChangeTabEvent
import com.galbeto.trust.event.RefreshRedPointEvent
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.MatchFilterManager
import com.galbeto.trust.ui.match.CardFragment
import com.galbeto.trust.ui.match.LoadingFragment
import com.galbeto.trust.ui.match.MatchFragment
import com.galbeto.trust.ui.me.fragment.MeFragment
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.ui.message.adapter.ChatItemAdapter
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.profile.ReportActivity
import com.galbeto.trust.ui.search.HotFragment
import com.galbeto.trust.ui.search.LocalFragment
import com.galbeto.trust.ui.search.SearchFragment
import com.galbeto.trust.ui.search.activity.FilterActivity
import com.galbeto.trust.ui.search.adapter.SearchAdapter
import com.galbeto.trust.util.EventUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen's tabs, match cards, search lists and filter, another member's profile and report. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by open, in build order, so that each screen can be destroyed after
     * the test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun defaultFilter() {
        // The filter is kept on the device (checked at the end of the search test), so without
        // this reset a filter saved by an earlier test would narrow this test's lists.
        MatchFilterManager.getInstance().saveMatchFilterBean(MatchFilterBean())
    }

    /** Screens are destroyed, so that they leave the event bus, which outlives a test. */
    @After
    fun destroyScreens() {
        // Newest screen first. runCatching lets the remaining screens still be destroyed when one
        // of them is already finished or fails to step through pause, stop and destroy.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The controller is recorded before setup, so a screen whose setup throws partway is still
     * torn down. The default intent targets the class itself with no extras.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    private fun main() = open(MainActivity::class.java)

    /**
     * First fragment of type F in the activity's own fragment manager that is currently visible,
     * or null when that tab isn't showing.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /**
     * First child fragment of type F whether or not it is visible, so a tab's page can be reached
     * before its tab is chosen.
     */
    private inline fun <reified F : Fragment> Fragment.child(): F? =
        childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** The search tab, chosen. */
    private fun MainActivity.search(): SearchFragment {
        binding.tvSearch.performClick()
        // The search tab counts as ready only once its hot-list child fragment is attached.
        assertTrue(waitUntil { shown<SearchFragment>()?.child<HotFragment>() != null })
        return shown<SearchFragment>()!!
    }

    /** A tap, after the half second in which the app's click handlers take no second tap. */
    private fun tap(view: View) {
        // The condition turns true only after 600 ms, so waitUntil works as a pause here; the
        // extra 100 ms gives a margin over the half second.
        val end = System.currentTimeMillis() + 600
        waitUntil { System.currentTimeMillis() > end }
        view.performClick()
    }

    /** The number on a tab's red point (0 when it has none). */
    private fun RecyclerView.members() = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as MatchBean }

    /**
     * Every card in the deck's adapter, in adapter order.
     */
    private fun cards(card: CardFragment) = card.binding.sfvCard.let { v -> (0 until v.adapter!!.count).map { v.adapter!!.getItem(it) as MatchBean } }

    /**
     * The card at the deck's current position, which is the one on top.
     */
    private fun topCard(card: CardFragment) = card.binding.sfvCard.let { it.adapter!!.getItem(it.curPosition) as MatchBean }

    /**
     * User ids in the signed-in member's like list, as getMyLikeList answers for "0" and 100.
     */
    private fun liked(): List<String> = ApiService.getApi().getMyLikeList("0", 100).blockingFirst().data!!.map { it.userId }

    /**
     * Ids the match endpoint returns for these fixed arguments. Used to check that swiped and
     * blocked members stop coming back.
     */
    private fun sparkIds(): List<String> =
        ApiService.getApi().getMatchMembers(0, 18, 99, 0, 0, 0, "0", 100).blockingFirst().data!!.map { it.userId }

    @Test
    fun mainTabsSwitchAndRedPointsFollowTheNewCounts() {
        // The nanoTime suffix keeps each registered name distinct from earlier registrations.
        val me = register("t9main" + System.nanoTime() % 100000000)
        register("t9fan" + System.nanoTime() % 100000000)
        // register leaves the newest member signed in, so this visit and the like below come from
        // the fan. signIn then switches back to me.
        ApiService.getApi().getProfileInfo(me.userId).blockingFirst()
        ApiService.getApi().likeUser(me.userId).blockingFirst()
        signIn(me.userName)

        val main = main()
        // The match tab is the one shown first.
        assertTrue(main.shown<MatchFragment>() != null)
        // The me tab's red point: one new like and one new visit.
        assertTrue(waitUntil { badge(main.binding.tvMe) == 2 })
        main.search()
        assertTrue(main.shown<MatchFragment>() == null)
        // Posting the event switches tabs the same way a click would, including the tab's selected
        // state.
        EventUtils.post(ChangeTabEvent(R.id.tvMe))
        assertTrue(waitUntil { main.shown<MeFragment>() != null })
        assertTrue(main.binding.tvMe.isSelected)

        EventUtils.post(RefreshRedPointEvent(R.id.tvMoment, 3))
        // Checked at once, with no waitUntil: a count carried by the event is shown as soon as it
        // is posted.
        assertEquals(3, badge(main.binding.tvMoment))
        // Without a count the point is asked again: one more visit.
        register("t9fan" + System.nanoTime() % 100000000)
        ApiService.getApi().getProfileInfo(me.userId).blockingFirst()
        signIn(me.userName)
        EventUtils.post(RefreshRedPointEvent(R.id.tvMe))
        // Two before, plus the new visit, makes 3.
        assertTrue(waitUntil { badge(main.binding.tvMe) == 3 })
    }

    @Test
    fun matchCardsLikeDislikeBlockAndAMutualLikeOpensTheMatchDialog() {
        // Registration order (blocked, fan, liked, passed, all after me) gives the newest-first
        // deck order asserted below. The fan likes me while still signed in.
        val me = register("t9me" + System.nanoTime() % 100000000)
        val blocked = register("t9blk" + System.nanoTime() % 100000000)
        val fan = register("t9fan" + System.nanoTime() % 100000000)
        ApiService.getApi().likeUser(me.userId).blockingFirst()
        val liked = register("t9lik" + System.nanoTime() % 100000000)
        val passed = register("t9pas" + System.nanoTime() % 100000000)
        signIn(me.userName)

        val main = main()
        val match = main.shown<MatchFragment>()!!
        assertTrue(match.child<LoadingFragment>() != null)
        assertTrue(waitUntil { match.child<CardFragment>()?.let { cards(it).isNotEmpty() } == true })
        val card = match.child<CardFragment>()!!
        val deck = card.binding.sfvCard
        // Newest first: the members just registered lie on top.
        assertEquals(listOf(passed.userId, liked.userId, fan.userId, blocked.userId), cards(card).take(4).map { it.userId })

        // false swipes left, so "passed" is skipped without a like. The waitUntil result isn't
        // asserted; it only lets the deck move on.
        swipe(deck, false)
        waitUntil { topCard(card).userId == liked.userId }
        // A right swipe likes "liked". Both the deck moving and the server's like list are
        // awaited.
        swipe(deck, true)
        assertTrue(waitUntil { topCard(card).userId == fan.userId && liked.userId in liked() })
        // "liked" never liked me back, so no match dialog appears.
        assertTrue(ShadowDialog.getLatestDialog() !is MatchDialog)
        swipe(deck, true)
        // The fan already liked me, so liking them back is mutual and opens the match dialog.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is MatchDialog })
        // Send message opens the chat with the match, where a non-member may send (both like each other).
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSendMessage)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Bound before the chat opens, because Robolectric does not start the service a screen
        // binds to.
        bindSocketService()
        // The intent fired by the dialog's button, opened by hand.
        val chat = open(MessageActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals(fan.userId, chat.intent.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID))
        chat.binding.etContent.setText("we match")
        chat.binding.tvSend.performClick()
        // Sending starts no other screen; the message appears first in the chat list.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("we match", (chat.binding.rvMessageList.adapter as ChatItemAdapter).data[0].message)

        // With three cards gone, the blocked member is now on top.
        assertEquals(blocked.userId, topCard(card).userId)
        // selectedView is the top card's view; its more button opens the block and report dialog.
        deck.selectedView!!.findViewById<View>(R.id.ivMore)!!.performClick()
        (ShadowDialog.getLatestDialog() as BlockAndReportDialog).findViewById<View>(R.id.tvBlock)!!.performClick()
        assertTrue(waitUntil { topCard(card).userId != blocked.userId })
        // Server side: none of the four returns from the match endpoint, and only the two
        // right-swiped members are liked.
        val ids = sparkIds()
        assertTrue(listOf(passed, liked, fan, blocked).none { it.userId in ids })
        val mine = liked()
        assertTrue(liked.userId in mine && fan.userId in mine && passed.userId !in mine)
    }

    @Test
    fun anEmptyStackShowsItsEmptyStateAndAFilterChangeLoadsAgain() {
        register("t9empty" + System.nanoTime() % 100000000)
        // No member is aged exactly 99 here, so the deck loads empty.
        MatchFilterManager.getInstance().saveMatchFilterBean(MatchFilterBean(minAge = 99, maxAge = 99))
        val match = main().shown<MatchFragment>()!!
        // The loading fragment settles into its content state, which here is the empty state, with
        // the edit-filter button showing.
        assertTrue(waitUntil { match.child<LoadingFragment>()?.binding?.mProgressLoading?.isContent() == true })
        assertTrue(match.child<LoadingFragment>()!!.binding.tvEditFilter.isShown)

        MatchFilterManager.getInstance().saveMatchFilterBean(MatchFilterBean())
        // With the default filter saved again, this event reloads the deck, and a card fragment
        // with cards replaces the loading one.
        EventUtils.post(com.galbeto.trust.event.RefreshSearchListEvent())
        assertTrue(waitUntil { match.child<CardFragment>()?.let { cards(it).isNotEmpty() } == true })
    }

    @Test
    fun searchListsLoadAndReloadWithTheFilterSavedOnDone() {
        register("t9search" + System.nanoTime() % 100000000)
        val main = main()
        val search = main.search()
        val hot = search.child<HotFragment>()!!
        assertTrue(waitUntil { hot.binding.mRecyclerView.members().isNotEmpty() })

        search.binding.ivFilter.performClick()
        // The intent is captured once and used to open the filter screen twice.
        val filterIntent = shadowOf(app).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, filterIntent.component!!.className)
        // Back discards an edit.
        val first = open(FilterActivity::class.java, filterIntent)
        first.binding.tvMale.performClick()
        // Finishing without Done saves nothing, so genders stays at its default of 0.
        first.finish()
        assertEquals(0, MatchFilterManager.getInstance().getMatchFilterBean().genders)

        val filter = open(FilterActivity::class.java, filterIntent)
        // tvFemale sets genders to 1, and 1 is the value the list check below reads as female.
        filter.binding.tvFemale.performClick()
        filter.binding.ageSeekbar.setProgress(24f, 27f)
        // tap, not performClick, because the female click just before falls inside the half second
        // in which a second tap is ignored.
        tap(filter.binding.tvDone)
        assertTrue(filter.isFinishing)
        val saved = MatchFilterManager.getInstance().getMatchFilterBean()
        assertEquals(listOf(1, 24, 27), listOf(saved.genders, saved.minAge, saved.maxAge))
        // Kept on the device: a new manager reads the same filter back.
        assertEquals(saved, MatchFilterManager().getMatchFilterBean())

        // The hot list reloads with the saved filter: every member shown is female and aged 24 to
        // 27 inclusive.
        assertTrue(waitUntil {
            val members = hot.binding.mRecyclerView.members()
            members.isNotEmpty() && members.all { it.gender == 1 && it.age in 24..27 }
        })
    }

    @Test
    fun hotListPagesOnFromTheLastIdAndARefreshStartsOver() {
        // 21 fresh members guarantee more than one page of 20.
        repeat(21) { register("t9page$it" + System.nanoTime() % 100000000) }
        val main = main()
        val hot = main.search().child<HotFragment>()!!
        val list = hot.binding.mRecyclerView
        assertTrue(waitUntil { list.members().size == 20 })
        val firstPage = list.members().map { it.userId }

        // Called directly, as a pull-up on the refresh layout would call it.
        hot.onLoadMore(hot.binding.mSmartRefreshLayout)
        assertTrue(waitUntil { list.members().size > 20 })
        val all = list.members().map { it.userId }
        // The first page stays in place, the next page is appended, and no member appears twice.
        assertEquals(firstPage, all.take(20))
        assertEquals(all.size, all.toSet().size)
        // Each page goes on below the last one's lastId (member ids, newest first).
        assertTrue(all.zipWithNext().all { (a, b) -> a.toLong() > b.toLong() })

        // A refresh replaces everything with the first page again.
        hot.onRefresh(hot.binding.mSmartRefreshLayout)
        assertTrue(waitUntil { list.members().map { it.userId } == firstPage })
    }

    @Test
    fun aSearchRowBoundAgainForAMemberWithoutAPlaceShowsNone() {
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        // The first member has a city and the second has none; binding both to one row mimics a
        // recycled row.
        val adapter = SearchAdapter(R.layout.item_search, mutableListOf(
            MatchBean().apply { userName = "placed"; location.cityName = "Austin" }, MatchBean().apply { userName = "new" }))
        val row = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // Rebinding must clear the earlier city rather than leave "Austin" showing.
        assertEquals("", row.getView<TextView>(R.id.tvLocation).text.toString())
    }

    @Test
    fun localListTakesItsPositionFromTheDeviceAndShowsItsOwnViewsWithout() {
        register("t9local" + System.nanoTime() % 100000000)
        val main = main()
        val search = main.search()
        // The local page exists before its tab is chosen, because child ignores visibility.
        var local = search.child<LocalFragment>()!!
        search.binding.tabLayout.getTabAt(1)!!.select()
        // No permission: the panel asking to enable location.
        assertTrue(waitUntil { local.binding.flOpenGps.isShown })

        // Allowed, but the device has no fix: the location-failed panel.
        tap(local.binding.btnOpenGps)
        // Grants what the screen last asked for and delivers the result. IntArray is all zeros,
        // and 0 is PERMISSION_GRANTED, so every permission reads as granted.
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertTrue(waitUntil { local.binding.flLocationFailed.isShown })

        // The device's GPS reports a fix in London: the nearest members come first.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Each call builds a fresh location stamped with the current time, so it counts as a
        // recent fix.
        val fix = { gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; accuracy = 1f; time = System.currentTimeMillis()
        }) }
        // A new main screen goes through the search tab again, this time with the permission
        // already held.
        val again = main()
        again.binding.tvSearch.performClick()
        // fix() runs on every poll, so a position is available whenever the screen asks for one.
        assertTrue(waitUntil { fix(); again.shown<SearchFragment>()?.child<LocalFragment>()?.binding?.mRecyclerView?.members()?.isNotEmpty() == true })
        local = again.shown<SearchFragment>()!!.child<LocalFragment>()!!
        // emma_grey is the member expected nearest to the London fix.
        assertEquals("emma_grey", local.binding.mRecyclerView.members().first().userName)
        assertFalse(local.binding.flOpenGps.isShown || local.binding.flLocationFailed.isShown)
    }

    @Test
    fun profileFromAListLikesUnlikesOpensChatBlocksAndCountsAsAVisit() {
        val me = register("t9prof" + System.nanoTime() % 100000000)
        // Only sunny_lena is a woman of 27.
        MatchFilterManager.getInstance().saveMatchFilterBean(MatchFilterBean(genders = 1, minAge = 27, maxAge = 27))
        val main = main()
        val list = main.search().child<HotFragment>()!!.binding.mRecyclerView
        // Waits for both the single filtered member and a laid-out first row, since the row is
        // clicked next.
        assertTrue(waitUntil { list.members().map { it.userName } == listOf("sunny_lena") && list.findViewHolderForAdapterPosition(0) != null })
        val lena = list.members().single()
        // A row click starts the profile screen with that member's id as an extra.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(lena.userId, intent.getStringExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID))
        val profile = open(ProfileActivity::class.java, intent)
        assertTrue(waitUntil { profile.binding.tvUsername.text == "sunny_lena" })
        assertEquals(2, profile.binding.mViewPager.adapter!!.count)
        assertTrue(profile.binding.rvMomentList.isShown && profile.binding.rvMomentList.adapter!!.itemCount >= 1)
        // Signed in as lena, the visitor list must include me, because opening her profile counted
        // as a visit. Then switch back to me.
        signIn("sunny_lena")
        assertTrue(ApiService.getApi().getVisitorList("0", 100).blockingFirst().data!!.any { it.userId == me.userId })
        signIn(me.userName)

        profile.binding.ivLike.performClick()
        assertTrue(waitUntil { lena.userId in liked() })
        // tap waits out the half second since the like click, so this second click unlikes her.
        tap(profile.binding.ivLike)
        assertTrue(waitUntil { lena.userId !in liked() })

        // The message button starts the chat screen for lena.
        profile.binding.ivMessage.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, chat.component!!.className)
        assertEquals(lena.userId, chat.getStringExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID))

        profile.binding.ivMore.performClick()
        (ShadowDialog.getLatestDialog() as BlockAndReportDialog).findViewById<View>(R.id.tvBlock)!!.performClick()
        // Blocking finishes the profile screen. Since the filter matched only lena, the hot list
        // becomes empty.
        assertTrue(waitUntil { profile.isFinishing })
        assertTrue(waitUntil { list.members().isEmpty() })
    }

    @Test
    fun reportListsTheTypesAndSendsOnlyWithOneChosen() {
        // The target is registered first, then the reporter, who is left signed in to send the
        // report.
        val target = register("t9bad" + System.nanoTime() % 100000000)
        register("t9rep" + System.nanoTime() % 100000000)
        val report = open(ReportActivity::class.java,
            Intent(app, ReportActivity::class.java).putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, target.userId))
        // Rereads the adapter data on each call, so flags set below are seen.
        val rows = { (report.binding.mRv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as ReportBean } }
        assertTrue(waitUntil { rows().size > 1 })
        // The first report type starts out chosen.
        assertTrue(rows().first().isCheck)

        rows().forEach { it.isCheck = false }
        val before = ShadowDialog.getLatestDialog()
        report.binding.tvSend.performClick()
        // With no type chosen, send shows no dialog; the latest dialog is still the same instance.
        assertTrue(ShadowDialog.getLatestDialog() === before)

        // The flag is set on the bean directly, without notifying the adapter; send reads the
        // flags from the data.
        rows()[1].isCheck = true
        // tap waits out the half second after the previous send click.
        tap(report.binding.tvSend)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is AlterDialog })
        // Dismissing the confirmation dialog finishes the report screen.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(waitUntil { report.isFinishing })
    }
}
