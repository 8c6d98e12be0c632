/*
 * Drives MainActivity's Me tab and each screen it opens under Robolectric, against a running
 * backend reached through ApiService. Each test checks what the screens show and also what
 * getProfileInfo then returns from the server. Tests register fresh members under nanoTime-based
 * names so that repeated runs don't collide. Screens are entered with follow, which takes the
 * intent a click recorded and builds that activity itself. Background work is awaited by polling
 * with waitUntil, and signOut clears the user after every test. MediaRecorder is shadowed by
 * HostCamera.Recorder, so a stopped recording holds a real clip for the video upload.
 */
package com.galbeto.trust

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.TestSupport.code
import com.galbeto.trust.TestSupport.pick
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.toast
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.TestSupport.writeImage
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.me.activity.ChangeUsernameActivity
import com.galbeto.trust.ui.me.activity.EditMyProfileActivity
import com.galbeto.trust.ui.me.activity.LikeMeActivity
import com.galbeto.trust.ui.me.activity.MyLikeActivity
import com.galbeto.trust.ui.me.activity.UserMomentActivity
import com.galbeto.trust.ui.me.activity.VerifyEmailActivity
import com.galbeto.trust.ui.me.activity.VerifyPhoneActivity
import com.galbeto.trust.ui.me.activity.VerifyVideoActivity
import com.galbeto.trust.ui.me.activity.VisitorActivity
import com.galbeto.trust.ui.me.fragment.LikeMeFragment
import com.galbeto.trust.ui.me.fragment.MeFragment
import com.galbeto.trust.ui.me.fragment.MyLikeFragment
import com.galbeto.trust.ui.me.fragment.VisitorFragment
import com.galbeto.trust.ui.moments.fragment.MomentFragment
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.view.ProgressLoadingView
import com.galbeto.trust.view.VerificationCodeView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Me tab and the screens it opens, against the backend stand-in (started by tools/test.sh). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostCamera.Recorder::class])
class MeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so ApiService.getApi() is read at each use rather than once when the test object
     * is built.
     */
    private val api get() = ApiService.getApi()

    @After
    fun signOut() {
        // Leaves no user signed in, so the next test starts signed out.
        UserManager.getInstance().user = null
    }

    /**
     * Appends the last nine digits of nanoTime; leading zeros of the remainder are dropped. For
     * example, prefix me with nanoTime 12345678901234 gives me678901234.
     */
    private fun name(prefix: String) = prefix + System.nanoTime() % 1_000_000_000L

    /**
     * Reads from the server and blocks, so assertions check what was saved rather than what a
     * screen shows. The !! fails the test when the response carries no data.
     */
    private fun profile(userId: String): UserDetailInfoBean = api.getProfileInfo(userId).blockingFirst().data!!

    /** The main screen's me tab, as the signed-in user opens it, with the profile loaded. */
    private fun meTab(): MeFragment {
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before the tab is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab itself: its red point's container took its place and id.
        main.binding.tvMe.performClick()
        val me = fragmentOf<MeFragment>(main)
        // The username is filled only once the profile has arrived, so a non-empty name is the
        // signal that loading is done.
        assertTrue(waitUntil { me.binding.tvUsername.text.isNotEmpty() })
        return me
    }

    private inline fun <reified F : Fragment> fragmentOf(activity: FragmentActivity): F {
        // Polls until the fragment is attached; single() then fails if more than one F is present.
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is F } })
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The name of the activity the click started. */
    private fun started(click: View): String? {
        click.performClick()
        // nextStartedActivity removes the oldest recorded intent, or gives null if none was
        // recorded. Each call therefore consumes one intent, and no activity is built here.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** The activity the click started, built as the system would. */
    private fun <A : Activity> follow(click: View, type: Class<A>): A {
        click.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        // Built from the very intent the click fired, so any extras the screen put on it reach the
        // new activity.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView that no window shows lays out no rows by itself. Measuring with
        // unspecified specs and laying it out at 1080 by 5000 pixels creates views only for the
        // rows that fit that height.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of a list that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        rows(list).first { texts(it).contains(text) }

    /**
     * Gathers the text of every TextView beneath view, depth-first in child order; EditTexts are
     * included because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, returning null when
     * none matches.
     */
    private fun viewWithText(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    /** The seconds a resend label shows. */
    private fun seconds(label: TextView) = label.text.filter { it.isDigit() }.toString().toInt()

    /** Types a code into a VerificationCodeView the way a paste into its first box does. */
    private fun enterCode(view: VerificationCodeView, code: String) {
        (view.getChildAt(0) as EditText).setText(code)
    }

    @Test
    fun meTabShowsTheProfileAndTheCountsOfNewLikesAndVisitors() {
        // The fan likes me and the guest then reads my profile, which is the one visit the tab
        // counts. signIn afterwards makes me the current user again.
        val me = register(name("me"))
        register(name("fan"))
        api.likeUser(me.userId).blockingFirst()
        register(name("guest"))
        profile(me.userId)
        signIn(me.userName)

        val tab = meTab()
        assertEquals(me.userName, tab.binding.tvUsername.text.toString())
        // The counts load after the profile, so they are polled. The expected values are one like
        // (from fan) and one visit (from guest).
        assertTrue(waitUntil { tab.binding.tvNewLikeCount.text == "1" && tab.binding.tvNewVisitorCount.text == "1" })
        assertEquals(View.VISIBLE, tab.binding.tvNewLikeCount.visibility)
        // A non-member sees the upgrade offer.
        assertEquals(View.VISIBLE, tab.binding.tvUpgrade.visibility)
        // The visitor is listed, blurred.
        val visitors = fragmentOf<VisitorFragment>(follow(tab.binding.lnlVisitor, VisitorActivity::class.java))
        assertTrue(waitUntil { visitors.binding.mRecyclerView.adapter?.itemCount == 1 })
        // rows() lays the list out first. A visible lnlTempInfo on the first row is the blurred
        // state being checked.
        assertEquals(View.VISIBLE, rows(visitors.binding.mRecyclerView)[0].findViewById<View>(R.id.lnlTempInfo)!!.visibility)
    }

    @Test
    fun editProfileAddsAndDeletesAPhotoAndSavesAboutChoicesAndPlace() {
        val me = register(name("edit"))
        val edit = follow(meTab().binding.tvEditProfile, EditMyProfileActivity::class.java)

        // Add: the add tile, the gallery, the picked file is uploaded to the photo wall.
        rows(edit.binding.rvPhotoList)[0].performClick()
        // The add tile opens a chooser dialog, and getLatestDialog is the one just shown. Its
        // tvGallery leads to the picker that pick answers with the image writeImage made.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        pick(writeImage())
        // Waits on the screen's own list first, then checks that the server kept exactly one
        // photo.
        assertTrue(waitUntil { edit.detailInfoBean.photos.size == 1 })
        assertEquals(1, profile(me.userId).photos.size)
        // Delete it again.
        rows(edit.binding.rvPhotoList)[1].findViewById<View>(R.id.iconDelete)!!.performClick()
        // Row 0 of photoList is the add tile, so a size of 1 means only that tile is left. The
        // server should then report no photos.
        assertTrue(waitUntil { edit.photoList.size == 1 })
        assertEquals(0, profile(me.userId).photos.size)

        // About me and about match use the same dialog, with etContent and tvSave, so the same two
        // steps fill both fields.
        edit.binding.lnlAboutMe.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.etContent)!!.setText("I like long walks.")
            findViewById<View>(R.id.tvSave)!!.performClick()
        }
        edit.binding.lnlAboutMatch.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.etContent)!!.setText("Someone kind.")
            findViewById<View>(R.id.tvSave)!!.performClick()
        }
        // A choice field over its asset list.
        edit.binding.lnlOccupation.performClick()
        ShadowDialog.getLatestDialog().apply {
            // row() needs a row whose text is exactly Engineer; tvConfirm then applies the choice.
            row(findViewById<RecyclerView>(R.id.rvDataList)!!, "Engineer").performClick()
            findViewById<View>(R.id.tvConfirm)!!.performClick()
        }
        // The place: country, then its states, then its cities (read in the background).
        edit.binding.lnlLocation.performClick()
        ShadowDialog.getLatestDialog().apply {
            row(findViewById<RecyclerView>(R.id.rvCountryList)!!, "Canada").performClick()
            // The states of a country and the cities of a state appear only after the previous
            // pick, so each list is polled before a row is chosen from it.
            assertTrue(waitUntil { rows(findViewById<RecyclerView>(R.id.rvStateList)!!).isNotEmpty() })
            row(findViewById<RecyclerView>(R.id.rvStateList)!!, "Ontario").performClick()
            assertTrue(waitUntil { rows(findViewById<RecyclerView>(R.id.rvCityList)!!).isNotEmpty() })
            row(findViewById<RecyclerView>(R.id.rvCityList)!!, "Toronto").performClick()
        }
        // The label joins city, state and country with commas, narrowest first.
        assertEquals("Toronto, Ontario, Canada", edit.binding.tvLocation.text.toString())
        // Saving happens in the background, so the server's profile is polled until all four
        // fields match: the two texts, the occupation's label and the city's text.
        assertTrue(waitUntil {
            val saved = profile(me.userId)
            saved.aboutMe == "I like long walks." && saved.matchAbout == "Someone kind." &&
                saved.occupation.label == "Engineer" && saved.location.city.text == "Toronto"
        })
    }

    @Test
    fun changeUsernameRenamesAndRefusesWhatTheChecksRefuse() {
        val me = register(name("old"))
        val edit = follow(meTab().binding.tvEditProfile, EditMyProfileActivity::class.java)
        val change = follow(edit.binding.lnlUsername, ChangeUsernameActivity::class.java)
        // The save button is found by its label string rather than by an id.
        val save = viewWithText(change.window.decorView, app.getString(R.string.label_Save))!!

        // Too short: refused by the screen, nothing sent.
        change.binding.etName.setText("abc")
        save.performClick()
        // Under the minimum length, the check in the screen shows tips_nickname_Less and no
        // request is made.
        assertEquals(app.getString(R.string.tips_nickname_Less), toast())
        // Long enough, but with a character names can't have.
        Thread.sleep(600)
        change.binding.etName.setText("anna-lee")
        save.performClick()
        // anna-lee is long enough but contains a hyphen, which the format check refuses.
        assertEquals(app.getString(R.string.tips_username_format), toast())
        // Taken: refused by the server, the screen stays.
        Thread.sleep(600)
        change.binding.etName.setText("sunny_lena")
        save.performClick()
        // sunny_lena already exists on the server (other tests sign in as her). The refusal comes
        // back after a round trip, hence the poll.
        assertTrue(waitUntil { toast()?.contains("taken") == true })
        assertFalse(change.isFinishing)

        val renamed = name("new")
        Thread.sleep(600)
        change.binding.etName.setText(renamed)
        save.performClick()
        // A fresh name passes every check, so the screen finishes. The new name must then show in
        // the edit screen, in UserManager's user and in the server's profile.
        assertTrue(waitUntil { change.isFinishing })
        assertEquals(renamed, edit.binding.tvUsername.text.toString())
        assertEquals(renamed, UserManager.getInstance().user!!.userName)
        assertEquals(renamed, profile(me.userId).username)
    }

    @Test
    fun verifyEmailAndPhoneWithTheSentCodesAndRefuseAWrongOne() {
        val me = register(name("ver"))
        val tab = meTab()
        val email = follow(tab.binding.tvEmailVerify, VerifyEmailActivity::class.java)
        val address = name("v") + "@example.com"
        email.binding.etEmail.setText(address)
        email.binding.tvVerify.performClick()
        // Step two, the code boxes, shows only after the server has accepted the address.
        assertTrue(waitUntil { email.binding.lnlStepTwo.visibility == View.VISIBLE })
        // Resend waits a minute, and its label counts those seconds.
        assertTrue(seconds(email.binding.tvResend) in 1..60)
        val code = code(address)
        // code(address) gives the code sent to that address. The wrong code is chosen so it surely
        // differs: 111111 when the real code is 000000, otherwise 000000.
        enterCode(email.binding.verifyCode, if (code == "000000") "111111" else "000000")
        // The wrong code brings a toast and leaves the screen open.
        assertTrue(waitUntil { !toast().isNullOrEmpty() })
        assertFalse(email.isFinishing)
        enterCode(email.binding.verifyCode, code)
        assertTrue(waitUntil { email.isFinishing })
        // The tab opened earlier turns its email mark selected without being reopened.
        assertTrue(waitUntil { tab.binding.tvEmailVerify.isSelected })

        val phone = follow(tab.binding.tvPhoneVerify, VerifyPhoneActivity::class.java)
        phone.binding.etPhoneNumber.setText("5550100")
        phone.binding.tvVerify.performClick()
        assertTrue(waitUntil { phone.binding.lnlStepTwo.visibility == View.VISIBLE })
        assertTrue(seconds(phone.binding.tvResend) in 1..60)
        // The phone code is looked up under the country code shown in tvCode, prefixed to the
        // number. For example, if tvCode reads +1, the lookup key is +15550100.
        enterCode(phone.binding.verifyCode, code(phone.binding.tvCode.text.toString() + "5550100"))
        assertTrue(waitUntil { phone.isFinishing })
        assertTrue(waitUntil { tab.binding.tvPhoneVerify.isSelected })
        // The server stores both verifications as 1.
        profile(me.userId).apply {
            assertEquals(1, emailVerified)
            assertEquals(1, phoneVerified)
        }
        // A later start shows both marks from the loaded profile.
        meTab().binding.apply {
            assertTrue(tvEmailVerify.isSelected)
            assertTrue(tvPhoneVerify.isSelected)
            assertFalse(tvVideoVerify.isSelected)
        }
    }

    @Test
    fun verifyVideoRecordsWithTheCameraAndUploads() {
        // Must run before the screen opens, so that the activity finds the front camera, its
        // profile and the granted permissions.
        HostCamera.install()
        val me = register(name("cam"))
        val video = follow(meTab().binding.tvVideoVerify, VerifyVideoActivity::class.java)
        // No window is shown under Robolectric, so the SurfaceView callbacks that a shown window
        // would trigger are fired by hand.
        HostCamera.createSurfaces(video)
        video.findViewById<View>(R.id.ivRecord)!!.performClick()
        // A recording shorter than a second is dropped; the button takes one tap per half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        Thread.sleep(600)
        // The second tap stops the recording, and Recorder writes the clip to its output path at
        // that point. Submit uploads the clip, after which the server reports verified as 1.
        video.findViewById<View>(R.id.ivRecord)!!.performClick()
        video.findViewById<View>(R.id.ivSubmit)!!.performClick()
        assertTrue(waitUntil { video.isFinishing })
        assertEquals(1, profile(me.userId).verified)
    }

    @Test
    fun likeListsPageClearTheNewPointAndRemoveFromMyLikes() {
        // 21 members like a new member: two pages of 20.
        val me = register(name("pop"))
        // Each like is sent right after its fan registers, before the next registration.
        val fans = (1..21).map { register(name("f$it")).also { api.likeUser(me.userId).blockingFirst() } }
        signIn(me.userName)
        val likeMe = follow(meTab().binding.lnlLikeMe, LikeMeActivity::class.java)
        val list = fragmentOf<LikeMeFragment>(likeMe)
        // The first page holds 20 rows.
        assertTrue(waitUntil { (list.binding.mRecyclerView.adapter?.itemCount ?: 0) == 20 })
        // The end of the list reached: the refresh layout asks its listener for more.
        list.onLoadMore(list.binding.mSmartRefreshLayout)
        // The second page brings the 21st.
        assertTrue(waitUntil { list.binding.mRecyclerView.adapter!!.itemCount == 21 })
        // A non-member sees them blurred; unlocking leads to the upgrade screen, so does a tap on one.
        assertEquals(View.VISIBLE, list.binding.lnlUnlockThem.visibility)
        assertEquals(View.VISIBLE, rows(list.binding.mRecyclerView)[0].findViewById<View>(R.id.lnlTempInfo)!!.visibility)
        // started() consumes the intent it reads, so each of the two checks sees only the one its
        // own click started.
        assertEquals(PaymentActivity::class.java.name, started(list.binding.tvUnlockThem))
        assertEquals(PaymentActivity::class.java.name, started(rows(list.binding.mRecyclerView)[0]))

        // A member opens the profile of a new like, which clears its new point.
        val member = signIn("mark_rivers")
        val fan = fans.last()
        signIn(fan.userName)
        // The last fan likes mark, which gives mark a new like whose row carries the new point.
        api.likeUser(member.userId).blockingFirst()
        signIn("mark_rivers")
        val memberTab = meTab()
        assertTrue(waitUntil { memberTab.binding.tvNewLikeCount.text.isNotEmpty() })
        // The count before opening is kept because it can be more than one after earlier runs
        // against the same server.
        val before = memberTab.binding.tvNewLikeCount.text.toString().toInt()
        val memberList = fragmentOf<LikeMeFragment>(follow(memberTab.binding.lnlLikeMe, LikeMeActivity::class.java))
        assertTrue(waitUntil { rows(memberList.binding.mRecyclerView).any { texts(it).any { t -> t.startsWith(fan.userName) } } })
        // Rows are matched by a text that starts with the fan's name, not by whole text.
        val fanRow = rows(memberList.binding.mRecyclerView).first { texts(it).any { t -> t.startsWith(fan.userName) } }
        // For a member, lnlInfo shows instead of the blur, and ivNew marks the unseen like.
        assertEquals(View.VISIBLE, fanRow.findViewById<View>(R.id.lnlInfo)!!.visibility)
        assertEquals(View.VISIBLE, fanRow.findViewById<View>(R.id.ivNew)!!.visibility)
        val profile = follow(fanRow, ProfileActivity::class.java)
        // Opening the profile lowers the count by one. When the count was 1 the label hides
        // instead of showing 0, so either outcome passes.
        assertTrue(waitUntil { memberTab.binding.tvNewLikeCount.text == "${before - 1}" || (before == 1 && memberTab.binding.tvNewLikeCount.visibility == View.GONE) })

        // Remove from my likes: the liked member's profile, like tapped off; the list no longer has them.
        api.likeUser(fan.userId).blockingFirst()
        val myLikes = follow(memberTab.binding.lnlMyLikes, MyLikeActivity::class.java)
        val myList = fragmentOf<MyLikeFragment>(myLikes)
        assertTrue(waitUntil { rows(myList.binding.mRecyclerView).any { texts(it).any { t -> t.startsWith(fan.userName) } } })
        val liked = follow(rows(myList.binding.mRecyclerView).first { texts(it).any { t -> t.startsWith(fan.userName) } }, ProfileActivity::class.java)
        // The like button turns selected once the profile has loaded the like state.
        assertTrue(waitUntil { liked.binding.ivLike.isSelected })
        liked.binding.ivLike.performClick()
        // Polls the server's first page ("0") of my likes until the fan is gone from it.
        assertTrue(waitUntil { api.getMyLikeList("0").blockingFirst().data!!.none { it.userId == fan.userId } })
        // Refreshed, the list no longer has them (or, with no likes left, its empty page shows).
        myList.onRefresh(myList.binding.mSmartRefreshLayout)
        assertTrue(waitUntil {
            // CUSTOM is the progress view state shown as the empty page.
            myList.binding.mProgressCombineView.state == ProgressLoadingView.State.CUSTOM ||
                rows(myList.binding.mRecyclerView).none { texts(it).any { t -> t.startsWith(fan.userName) } }
        })
        // Finishes the profile screen opened from the like list; no other step closes it.
        profile.finish()
    }

    @Test
    fun myMomentsListsTheUsersOwnMoments() {
        val me = register(name("mom"))
        // The nanoTime suffix makes the text unique, so the row found can only be this moment.
        val text = "moment " + System.nanoTime()
        // Posts the moment with no images, sending content and type 1 as plain-text multipart
        // parts.
        api.addMoment(emptyList(), mapOf("content" to text.toRequestBody("text/plain".toMediaTypeOrNull()),
            "type" to "1".toRequestBody("text/plain".toMediaTypeOrNull()))).blockingFirst()
        val moments = follow(meTab().binding.lnlMoment, UserMomentActivity::class.java)
        val list = fragmentOf<MomentFragment>(moments)
        assertTrue(waitUntil { rows(list.binding.mRecyclerView).any { texts(it).contains(text) } })
        // Inside UserMomentActivity, the fragment's own title bar is hidden.
        assertEquals(View.GONE, list.binding.flTitle.visibility)
    }
}
