/*
 * Walks from the main screen's Me tab into the upgrade screen, each settings screen and the
 * push-message path, and checks both what the screens show and what the server then holds. Most
 * tests first register a new member, so that their changes never meet across tests. fromMe, open
 * and fromSettings chain the taps and check the class of each screen started. Purchases go through
 * the BillingClient.store field, which the paying helper replaces and backToUnpaid restores after
 * every test. The push tests feed messages through TestSupport.push and report the process's
 * importance with foreground before reading the notifications the app posted.
 */
package com.galbeto.trust

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galbeto.trust.TestSupport.bindSocketService
import com.galbeto.trust.TestSupport.foreground
import com.galbeto.trust.TestSupport.PASSWORD
import com.galbeto.trust.TestSupport.push
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.toast
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.bean.FaqBean
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.ui.setting.activity.BlockMemberActivity
import com.galbeto.trust.ui.setting.activity.ChangePasswordActivity
import com.galbeto.trust.ui.setting.activity.DeleteAccountActivity
import com.galbeto.trust.ui.setting.activity.FaqActivity
import com.galbeto.trust.ui.setting.activity.SettingActivity
import com.galbeto.trust.ui.sign.SignChooseActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Upgrade (billing stand-in), the settings screens and a push message, from the main screen's Me tab. */
@RunWith(RobolectricTestRunner::class)
class UpgradeSettingsPushTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before any test replaces the field. Under this
     * store a tap on upgrade leaves the member without membership, as the first test checks.
     */
    private val unpaid = BillingClient.store

    /**
     * The store is set on the class, not on an instance, so a test that swaps it would otherwise
     * leak its store into the next test.
     */
    @After
    fun backToUnpaid() {
        BillingClient.store = unpaid
    }

    /** Main screen, Me tab once the profile is loaded, then a tap on [id]: the screen it starts. */
    private fun fromMe(id: Int): Pair<MainActivity, Intent> {
        // Done before the main screen is built, so that a bind it makes to WebSocketService gets
        // that service's binder.
        bindSocketService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab itself: its red point's container has taken the tab's id in the bar.
        main.binding.tvMe.performClick()
        // The profile arrives asynchronously; a filled username shows that it is loaded and that
        // the views tapped below are in place.
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tvUsername)?.text?.isNotEmpty() == true })
        // Drops the activities started while the main screen came up, so that nextStartedActivity
        // below is the one the tap started.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(id)!!.performClick()
        return main to shadowOf(app).nextStartedActivity
    }

    /**
     * Fails at once when the tap started some other screen, then runs the started screen through
     * setup's lifecycle with the intent it was given.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun settings() = open(fromMe(R.id.ivSetting).second, SettingActivity::class.java)

    /** Settings, then a tap on [id]. */
    private fun <T : Activity> fromSettings(id: Int, type: Class<T>): T {
        val settings = settings()
        // As in fromMe, this clears earlier starts so that the next one is the tap's.
        shadowOf(app).clearNextStartedActivities()
        settings.findViewById<View>(id)!!.performClick()
        return open(shadowOf(app).nextStartedActivity, type)
    }

    /**
     * Reads the member straight from the server with the current token, bypassing every screen, to
     * check what was stored.
     */
    private fun profile(user: UserEntity) = ApiService.getApi().getProfileInfo(user.userId).blockingFirst().data!!

    /** Lets answers and callbacks arrive for a while. */
    private fun settle() {
        // Unlike waitUntil this runs the full 2 s with no condition. It is used where a test
        // checks that something did not happen, which no condition can wait for.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Taps on one view count once per half second (RxClick's throttle). */
    private fun tapAgain(view: View) {
        // 600 ms is longer than the half-second window of the previous tap, so the second tap on
        // the same view is not dropped.
        Thread.sleep(600)
        view.performClick()
    }

    @Test
    fun upgradeShowsThePlansAndAPurchaseEndsUnpaid() {
        // The nano clock modulo 100000 adds at most five digits, giving a new name on each run;
        // for example 'unpaid' + 4821 gives 'unpaid4821'.
        val user = register("unpaid" + System.nanoTime() % 100000)
        val payment = open(fromMe(R.id.tvUpgrade).second, PaymentActivity::class.java)
        assertTrue(waitUntil { payment.binding.mProgressLoading.isContent() })
        // The plans are listed longest first once loading has switched to content.
        assertEquals(listOf(6, 3, 1), payment.paymentItemAdapter.data.map { it.month })
        payment.binding.tvUpgrade.performClick()
        // settle rather than waitUntil: the screen must still be open and the member still without
        // membership after answers have had time to arrive.
        settle()
        assertFalse(payment.isFinishing)
        assertEquals("", profile(user).membership)
    }

    @Test
    fun aPaidPurchaseIsAcknowledgedCheckedWithTheServerAndGrantsMembership() {
        val user = register("paid" + System.nanoTime() % 100000)
        val bought = mutableListOf<Purchase>()
        // paying records each purchase in bought, so that the test can see whether the app
        // acknowledged it.
        BillingClient.store = paying(bought, app.packageName)
        val (main, intent) = fromMe(R.id.tvUpgrade)
        val payment = open(intent, PaymentActivity::class.java)
        assertTrue(waitUntil { payment.binding.mProgressLoading.isContent() })
        payment.binding.tvUpgrade.performClick()
        // Waits for the screen to close, then checks that the purchase was acknowledged and that
        // the server, the profile and the locally held user all carry membership 'm'.
        assertTrue(waitUntil { payment.isFinishing })
        assertTrue(bought.single().isAcknowledged)
        assertEquals("m", profile(user).membership)
        assertEquals("m", UserManager.getInstance().user!!.membership)
        // UpgradeEvent: the Me tab drops its upgrade group.
        assertEquals(View.GONE, main.findViewById<View>(R.id.groupGold)!!.visibility)
    }

    @Test
    fun purchasesForAnotherAccountOrAnotherAppGrantNothing() {
        val user = register("refused" + System.nanoTime() % 100000)
        // Another account's purchase, held by the store, is restored on opening but not checked.
        val held = mutableListOf<Purchase>()
        // account overrides the account id the app passes at purchase, so every purchase this
        // store makes names 'someone-else'. held gets one such purchase before the screen opens.
        BillingClient.store = paying(held, app.packageName, account = "someone-else")
        held += purchase("subscribe_a_mon", "held-" + System.nanoTime(), app.packageName, "someone-else")
        val (_, intent) = fromMe(R.id.tvUpgrade)
        val payment = open(intent, PaymentActivity::class.java)
        assertTrue(waitUntil { payment.binding.mProgressLoading.isContent() })
        settle()
        // The held purchase was acknowledged, yet the screen did not close as it does after a
        // granted purchase.
        assertTrue(held.single().isAcknowledged)
        assertFalse(payment.isFinishing)
        // A purchase naming another app: the server refuses it.
        BillingClient.store = paying(mutableListOf(), "com.example.other")
        payment.binding.tvUpgrade.performClick()
        // The toast carries the server's own refusal text, so the app shows what the server said.
        assertTrue(waitUntil { toast() == "This purchase is not for this app." })
        assertFalse(payment.isFinishing)
        assertEquals("", profile(user).membership)
    }

    @Test
    fun theNotificationSwitchIsStoredOnTheServer() {
        val user = register("notice" + System.nanoTime() % 100000)
        val settings = settings()
        // A new member starts with notifications on. Each click flips the box at once, and the
        // server's noticeMessage follows, first 0 and then 1.
        val box = settings.binding.cbNotification
        assertTrue(box.isChecked)
        box.performClick()
        assertFalse(box.isChecked)
        assertTrue(waitUntil { profile(user).noticeMessage == 0 })
        // tapAgain rather than performClick: a second click within the throttle window would not
        // count, and the box would stay unchecked.
        tapAgain(box)
        assertTrue(box.isChecked)
        assertTrue(waitUntil { profile(user).noticeMessage == 1 })
    }

    @Test
    fun blockedMembersAreListedAndUnblocked() {
        // The seed member is signed in only to learn its id and name. register then signs in a new
        // member on a fresh token, and the blockUser call uses that token.
        val peer = signIn("liam_hart")
        register("blocker" + System.nanoTime() % 100000)
        ApiService.getApi().blockUser(peer.userId).blockingFirst()
        val screen = fromSettings(R.id.lnlBlockMembers, BlockMemberActivity::class.java)
        // Once the list loads it shows the blocked member by name. Tapping remove clears that only
        // row.
        assertTrue(waitUntil { screen.findViewById<TextView>(R.id.tvName)?.text?.toString() == peer.userName })
        screen.findViewById<View>(R.id.tvRemove)!!.performClick()
        assertTrue(waitUntil { screen.findViewById<View>(R.id.tvName) == null })
        // Beyond the screen, the server's list of blocked members is empty too.
        assertTrue(ApiService.getApi().getBlockMember("0").blockingFirst().data.isNullOrEmpty())
    }

    @Test
    fun changePasswordRefusesAMismatchedConfirmationThenChangesIt() {
        val user = register("changer" + System.nanoTime() % 100000)
        val screen = fromSettings(R.id.lnlChangePassword, ChangePasswordActivity::class.java)
        // New password and confirmation differ by one letter, so the screen refuses before any
        // call to the server, and the toast is checked without waiting.
        screen.binding.etPassword.setText(PASSWORD)
        screen.binding.etNewPassword.setText("fresh-pass")
        screen.binding.etConfirmPassword.setText("fresh-pas")
        screen.binding.tvSave.performClick()
        assertEquals(app.getString(R.string.label_password_not_match), toast())
        // A wrong current password: the server's answer is shown.
        screen.binding.etPassword.setText("not-the-one")
        // The confirmation now matches, so the call reaches the server, which rejects the wrong
        // current password.
        screen.binding.etConfirmPassword.setText("fresh-pass")
        tapAgain(screen.binding.tvSave)
        assertTrue(waitUntil { toast() == "The current password is incorrect." })
        // With the right current password the change goes through: the screen closes, and signing
        // in with the new password gives the same member.
        screen.binding.etPassword.setText(PASSWORD)
        tapAgain(screen.binding.tvSave)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals(app.getString(R.string.label_change_password_success), toast())
        assertEquals(user.userId, signIn(user.userName, "fresh-pass").userId)
    }

    @Test
    fun deleteAccountTakesAReasonAndThePasswordThenSignsOut() {
        val user = register("leaver" + System.nanoTime() % 100000)
        val screen = fromSettings(R.id.lnlDeleteAccout, DeleteAccountActivity::class.java)
        // Submitting without a reason is refused on the screen itself, hence no wait.
        screen.binding.tvSubmit.performClick()
        assertEquals(app.getString(R.string.label_choose_reason), toast())
        screen.binding.lnlReason.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RecyclerView>(R.id.rvDataList)!!
        // The dialog lists six reasons. The second row (index 1), once confirmed, fills the reason
        // field with label_delete_reason_two.
        assertTrue(waitUntil { reasons.childCount == 6 })
        reasons.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertEquals(app.getString(R.string.label_delete_reason_two), screen.binding.tvReason.text.toString())
        screen.binding.etPassword.setText("not-the-one")
        tapAgain(screen.binding.tvSubmit)
        assertTrue(waitUntil { toast() == "The password is incorrect." })
        // Cleared here so that the start awaited below is the one that follows a successful
        // delete.
        shadowOf(app).clearNextStartedActivities()
        screen.binding.etPassword.setText(PASSWORD)
        tapAgain(screen.binding.tvSubmit)
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(SignChooseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(UserManager.getInstance().isLogin())
        // signIn throws when the server answers with an error or with no data, and runCatching
        // turns that into a failure: the deleted account can no longer sign in.
        assertTrue(runCatching { signIn(user.userName) }.isFailure)
    }

    @Test
    fun faqListsTheServersQuestions() {
        register("asker" + System.nanoTime() % 100000)
        val faq = fromSettings(R.id.lnlFaq, FaqActivity::class.java)
        val list = faq.binding.mExpandableListView
        // Waits until the adapter has groups, then compares the first group with the first FAQ the
        // server lists.
        assertTrue(waitUntil { (list.expandableListAdapter?.groupCount ?: 0) > 0 })
        val first = ApiService.getApi().getFaqList().blockingFirst().data!!.first()
        assertTrue(list.expandGroup(0))
        assertEquals(first.title, (list.expandableListAdapter.getGroup(0) as FaqBean).title)
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInTheWebView() {
        register("reader" + System.nanoTime() % 100000)
        val settings = settings()
        // Both rows open WebViewActivity. Each pass clears earlier starts and checks the page name
        // in the URL the WebView last loaded.
        for ((id, page) in listOf(R.id.lnlTerms to "terms", R.id.lnlPrivacy to "privacy")) {
            shadowOf(app).clearNextStartedActivities()
            settings.findViewById<View>(id)!!.performClick()
            val web = open(shadowOf(app).nextStartedActivity, WebViewActivity::class.java)
            assertEquals("https://www.app-site.example/$page.html", shadowOf(web.binding.mWebView).lastLoadedUrl)
        }
    }

    @Test
    fun logOutClearsTheStoredUserAndReturnsToSignChoose() {
        register("quitter" + System.nanoTime() % 100000)
        val settings = settings()
        shadowOf(app).clearNextStartedActivities()
        // Sign-out needs no answer from the server here: the next screen and the cleared user are
        // checked right after the click.
        settings.binding.tvLogout.performClick()
        assertEquals(SignChooseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(UserManager.getInstance().user)
        assertFalse(UserManager.getInstance().isLogin())
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensMain() {
        signIn("ava_bloom")
        // The process is reported as cached in the background and a member is signed in, which is
        // the case where the push is expected to post a notification.
        foreground(false)
        push(mapOf("type" to "message", "message" to "See you at eight", "sender_id" to "3",
            "extra" to JSONObject().put("userName", "sunny_lena").toString()))
        // single() asserts that this one push posted exactly one notification. Its title comes
        // from userName inside the 'extra' JSON, not from sender_id.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("sunny_lena", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See you at eight", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        shadowOf(app).clearNextStartedActivities()
        shown.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun noNotificationInTheForegroundOrSignedOut() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        signIn("ava_bloom")
        // The first push comes before the process is reported as cached, and the second after the
        // user has been cleared. Neither may post a notification.
        push(mapOf("type" to "message", "message" to "in the foreground"))
        UserManager.getInstance().user = null
        foreground(false)
        push(mapOf("type" to "message", "message" to "signed out"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    private companion object {
        fun purchase(product: String, token: String, packageName: String, account: String?): Purchase =
            Purchase(JSONObject().put("productId", product).put("purchaseToken", token).put("packageName", packageName)
                .put("purchaseState", Purchase.PurchaseState.PURCHASED).put("obfuscatedAccountId", account).toString(), "")

        /** A store that takes payment (test code only): each purchase is held in [held] from then on. */
        fun paying(held: MutableList<Purchase>, packageName: String, account: String? = null) =
            object : BillingClient.Store {
                // Only subscriptions are held; a query for any other product type finds nothing.
                override fun queryPurchases(productType: String): List<Purchase> =
                    if (productType == BillingClient.ProductType.SUBS) held.toList() else emptyList()

                // Each purchase gets a new token from the nano clock, so no two purchases share
                // one. The account id the app passes is used unless account was given.
                override fun purchase(activity: Activity, productDetails: ProductDetails, obfuscatedAccountId: String?) =
                    listOf(purchase(productDetails.productId, "paid-" + System.nanoTime(), packageName,
                        account ?: obfuscatedAccountId)).also { held += it }
            }
    }
}
