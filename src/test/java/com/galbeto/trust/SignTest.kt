/*
 * Exercises sign in, sign up and password reset through the app's screens under Robolectric, plus
 * how the HTTP layer treats ended tokens. Screens started by taps are caught with started, which
 * scans the queue of started intents for the wanted class, and are then built from that intent.
 * signedOut clears both token and user in UserManager so a test begins without a session, while
 * TestSupport.register leaves a new member signed in. expire ends tokens on the server directly,
 * letting the last two tests drive the refresh and sign-out paths.
 */
package com.galbeto.trust

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.TestSupport.PASSWORD
import com.galbeto.trust.TestSupport.register
import com.galbeto.trust.TestSupport.signIn
import com.galbeto.trust.TestSupport.toast
import com.galbeto.trust.TestSupport.waitUntil
import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.sign.ForgotPasswordActivity
import com.galbeto.trust.ui.sign.SignChooseActivity
import com.galbeto.trust.ui.sign.SignInActivity
import com.galbeto.trust.ui.sign.SignUpActivity
import com.galbeto.trust.ui.sign.fragment.SignUpAboutMatchFragment
import com.galbeto.trust.ui.sign.fragment.SignUpAboutMeFragment
import com.galbeto.trust.ui.sign.fragment.SignUpAgeFragment
import com.galbeto.trust.ui.sign.fragment.SignUpGenderFragment
import com.galbeto.trust.ui.sign.fragment.SignUpInfoFragment
import com.galbeto.trust.ui.sign.fragment.SignUpLocationFragment
import com.galbeto.trust.ui.sign.fragment.SignUpPhotoFragment
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import androidx.lifecycle.ViewModelProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign in, sign up and forgot password from the sign-choose screen, and the token flow under them, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    /** Waits until an activity of [type] is started (skipping others, e.g. PictureSelector's) and returns its intent. */
    private fun started(type: Class<out Activity>): Intent? {
        // nextStartedActivity removes each intent it returns, so intents of other classes read
        // before a match are dropped, not kept for later calls; the sequence stops at the first
        // null, once the queue is empty.
        var found: Intent? = null
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.also { found = it } != null
        }
        // Stays null when no activity of the type was started while waiting.
        return found
    }

    private fun signedOut() {
        // Both are cleared so UserManager holds no session at all.
        UserManager.getInstance().accessToken = null
        UserManager.getInstance().user = null
    }

    private fun click(root: View, id: Int) = root.findViewById<View>(id)!!.performClick()

    /** Taps row [position] of a list once it shows (lists of the location dialog load in the background). */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Scrolling first gets the row laid out so it can have a holder.
        list.scrollToPosition(position)
        // The failure message shows the list's size and row counts, telling an unlaid list from
        // data that never loaded.
        assertTrue("list ${list.width}x${list.height}, ${list.childCount} rows of ${list.adapter?.itemCount}",
            waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Makes the stand-in end [token] (and its refresh token), as time would. */
    private fun expire(token: String, refresh: Boolean) {
        // The flag goes as the text "true" or "false"; with true the refresh token ends too, so no
        // renewal is possible.
        val body = FormBody.Builder().add("token", token).add("refresh", "$refresh").build()
        // A separate OkHttpClient posts the form and the test fails unless the server answers 200;
        // use closes the response.
        OkHttpClient().newCall(Request.Builder().url(HttpConfig.BASE_URL + "/stub/token/expire").post(body).build())
            .execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun signInNeedsTheAgreementThenStoresTokenAndUserAndOpensMain() {
        signedOut()
        val choose = Robolectric.buildActivity(SignChooseActivity::class.java).setup().get()
        // Without the agreement box ticked, sign in only shows a toast and starts nothing.
        choose.binding.tvSignIn.performClick()
        assertEquals(app.getString(R.string.tips_agreement_is_requested), toast())
        assertNull(shadowOf(app).nextStartedActivity)
        choose.binding.checkbox.performClick()
        choose.binding.tvSignIn.performClick()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, started(SignInActivity::class.java)).setup().get()

        // The sign-in screen has its own agreement box, ticked before submitting.
        signIn.binding.checkbox.performClick()
        signIn.binding.etUsername.setText("sunny_lena")
        signIn.binding.etPassword.setText("wrong1")
        signIn.binding.tvSignIn.performClick()
        assertTrue(waitUntil { toast() == "Incorrect username or password." })
        // A wrong password leaves the screen open and no user stored.
        assertFalse(signIn.isFinishing)
        assertNull(UserManager.getInstance().user)

        // The e-mail address works as the username, and the stored user still carries the member's
        // username.
        signIn.binding.etUsername.setText("lena@example.com")
        signIn.binding.etPassword.setText(PASSWORD)
        Thread.sleep(600) // Sign in takes one tap in 500 ms
        signIn.binding.tvSignIn.performClick()
        assertEquals(MainActivity::class.java.name, started(MainActivity::class.java)?.component?.className)
        assertEquals("sunny_lena", UserManager.getInstance().user!!.userName)
        assertTrue(UserManager.getInstance().isLogin())
        // The member's calls go through on the stored token.
        assertEquals(200, ApiService.api.getNewCount().blockingFirst().code)
    }

    @Test
    fun signUpTakesTheSevenStepsUploadsThePhotoAndRegisters() {
        signedOut()
        val choose = Robolectric.buildActivity(SignChooseActivity::class.java).setup().get()
        choose.binding.checkbox.performClick()
        choose.binding.tvSignUp.performClick()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, started(SignUpActivity::class.java)).setup().get()
        // Fetched through ViewModelProvider on the activity, so the test reads the same step
        // LiveData the pages move, from 0 on the gender page to 6 on the last.
        val step = ViewModelProvider(signUp)[SignUpViewModel::class.java].signUpStep
        fun page(type: Class<out Fragment>): View {
            // Waits until a fragment of the type is attached with a view, since pages are swapped
            // in as the step changes.
            assertTrue(waitUntil { signUp.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } })
            return signUp.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        }
        fun next(type: Class<out Fragment>, to: Int) {
            click(page(type), R.id.tvNext)
            // The failure message carries the step and the latest toast, which shows why a page
            // was refused.
            assertTrue("step ${step.value}, toast ${toast()}", waitUntil { step.value == to })
        }

        click(page(SignUpGenderFragment::class.java), R.id.tvMale)
        next(SignUpGenderFragment::class.java, 1)

        // Keeps at most eight digits of the clock; 1700012345678 gives "new_12345678".
        val name = "new_" + System.currentTimeMillis() % 100000000
        page(SignUpInfoFragment::class.java).apply {
            findViewById<TextView>(R.id.etUsername)!!.text = name
            findViewById<TextView>(R.id.etEmail)!!.text = "$name@example.com"
            findViewById<TextView>(R.id.etPassword)!!.text = PASSWORD
        }
        next(SignUpInfoFragment::class.java, 2)

        tapRow(page(SignUpAgeFragment::class.java).findViewById<RecyclerView>(R.id.rvAgeList)!!, 7)
        next(SignUpAgeFragment::class.java, 3)

        click(page(SignUpLocationFragment::class.java), R.id.tvContent)
        val places = ShadowDialog.getLatestDialog()
        // Country 0, state 1, city 0 are picked in turn; tapRow waits for each list's rows, which
        // load in the background.
        tapRow(places.findViewById<RecyclerView>(R.id.rvCountryList)!!, 0)
        tapRow(places.findViewById<RecyclerView>(R.id.rvStateList)!!, 1)
        tapRow(places.findViewById<RecyclerView>(R.id.rvCityList)!!, 0)
        // The field joins city, state and country with commas.
        assertEquals("New York City, New York, United States",
            page(SignUpLocationFragment::class.java).findViewById<TextView>(R.id.tvContent)!!.text.toString())
        next(SignUpLocationFragment::class.java, 4)

        click(page(SignUpPhotoFragment::class.java), R.id.flPhoto)
        // The gallery entry is looked up through the picture dialog's decor view.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvGallery)
        TestSupport.pick(TestSupport.writeImage())
        next(SignUpPhotoFragment::class.java, 5)

        page(SignUpAboutMeFragment::class.java).findViewById<TextView>(R.id.etContent)!!.text = "I like long walks and short queues."
        next(SignUpAboutMeFragment::class.java, 6)
        page(SignUpAboutMatchFragment::class.java).findViewById<TextView>(R.id.etContent)!!.text = "Someone kind who laughs easily."
        // Tapped directly rather than through next, as finishing this page registers and opens the
        // main screen instead of moving the step.
        click(page(SignUpAboutMatchFragment::class.java), R.id.tvNext)

        assertEquals(MainActivity::class.java.name, started(MainActivity::class.java)?.component?.className)
        assertEquals(name, UserManager.getInstance().user!!.userName)
        assertTrue(UserManager.getInstance().isLogin())
        // On the stand-in: the member signs in with the password chosen, a man of 25 with the photo as avatar.
        val member = signIn(name)
        // gender 2 follows from picking male on the first page.
        assertEquals(2, member.gender)
        assertTrue(member.avatar!!.isNotEmpty())
    }

    @Test
    fun signUpInfoStepRefusesATakenUsernameAndAMalformedOrTakenEmail() {
        signedOut()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val step = ViewModelProvider(signUp)[SignUpViewModel::class.java].signUpStep
        // Setting the step to 1 jumps straight to the info page, skipping the gender page.
        step.value = 1
        assertTrue(waitUntil { signUp.supportFragmentManager.fragments.any { it is SignUpInfoFragment && it.view != null } })
        val info = signUp.supportFragmentManager.fragments.first { it is SignUpInfoFragment }.requireView()
        fun tryInfo(username: String, email: String): String? {
            info.findViewById<TextView>(R.id.etUsername)!!.text = username
            info.findViewById<TextView>(R.id.etEmail)!!.text = email
            info.findViewById<TextView>(R.id.etPassword)!!.text = PASSWORD
            // Cleared first so the wait below sees only this attempt's toast.
            ShadowToast.reset()
            Thread.sleep(600) // Next takes one tap in 500 ms
            click(info, R.id.tvNext)
            // The wait's result is not asserted; a missing toast shows up as null in the
            // comparison.
            waitUntil { toast() != null }
            // Each refused attempt must leave the step at 1.
            assertEquals(1, step.value)
            return toast()
        }
        // Each case differs from a valid entry in one field: a taken username, an address with no
        // domain suffix, a taken address, a five-letter name and a name with a hyphen.
        assertEquals("This username is already taken.", tryInfo("sunny_lena", "free_name@example.com"))
        assertEquals(app.getString(R.string.tips_email_format_invalid), tryInfo("free_name", "free_name@example"))
        assertEquals("This e-mail address is already registered.", tryInfo("free_name", "lena@example.com"))
        assertEquals(app.getString(R.string.tips_nickname_Less), tryInfo("short", "free_name@example.com"))
        assertEquals(app.getString(R.string.tips_username_format), tryInfo("anna-lee", "free_name@example.com"))
    }

    @Test
    fun forgotPasswordRefusesAWrongCodeThenResetsWithTheMailedOne() {
        val name = "forgot_" + System.currentTimeMillis() % 1000000
        // register leaves the new member signed in, so signedOut follows to reach the sign-in
        // screen without a session.
        register(name)
        signedOut()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.binding.tvForgotPassword.performClick()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, started(ForgotPasswordActivity::class.java))
            .setup().get()
        forgot.binding.etEmail.setText("$name@example.com")
        forgot.binding.tvSend.performClick()
        // Sending the address swaps step one for step two.
        assertTrue(waitUntil { forgot.binding.lnlStepTwo.visibility == View.VISIBLE })
        assertTrue(forgot.binding.lnlStepOne.visibility != View.VISIBLE)

        val code = TestSupport.code("$name@example.com")
        // The wrong code is picked to differ from the sent one: "222222" when the sent code is
        // "111111", otherwise "111111".
        forgot.binding.etResetCode.setText(if (code == "111111") "222222" else "111111")
        forgot.binding.etNewPassword.setText("fresh_pass")
        forgot.binding.etConfirmPassword.setText("fresh_pass")
        forgot.binding.tvSave.performClick()
        assertTrue(waitUntil { toast() == "The verification code is incorrect." })
        assertFalse(forgot.isFinishing)

        forgot.binding.etResetCode.setText(code)
        Thread.sleep(600) // Save takes one tap in 500 ms
        forgot.binding.tvSave.performClick()
        assertTrue(waitUntil { forgot.isFinishing })
        assertEquals(app.getString(R.string.label_change_password_success), toast())
        // Signing in with the new password proves the reset took effect.
        assertEquals(name, signIn(name, "fresh_pass").userName)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallGoesThrough() {
        register("refresh_" + System.currentTimeMillis() % 1000000)
        val old = UserManager.getInstance().accessToken!!
        // Only the access token ends, so the refresh token can still renew it.
        expire(old.accessToken!!, refresh = false)
        // Sent with the ended token yet answered with 200, so the HTTP layer renewed the token and
        // retried the call.
        val result = ApiService.api.getNewCount().blockingFirst()
        assertEquals(200, result.code)
        val renewed = UserManager.getInstance().accessToken!!
        assertNotEquals(old.accessToken, renewed.accessToken)
        // The refresh token is replaced as well, not only the access token.
        assertNotEquals(old.refreshToken, renewed.refreshToken)
        assertTrue(UserManager.getInstance().isLogin())
    }

    @Test
    fun aTokenThatCannotBeRefreshedSignsOut() {
        register("expired_" + System.currentTimeMillis() % 1000000)
        // The main screen is the context HttpResultSubscriber takes and the screen expected to
        // finish.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ending the refresh token too makes renewal fail.
        expire(UserManager.getInstance().accessToken!!.accessToken!!, refresh = true)
        // Going through ioMain and HttpResultSubscriber handles the failure as the app's own calls
        // do: the sign-choose screen opens, the session is cleared and the main screen finishes.
        ApiService.api.getNewCount().compose(RxUtil.ioMain()).subscribe(HttpResultSubscriber(main))
        assertEquals(SignChooseActivity::class.java.name, started(SignChooseActivity::class.java)?.component?.className)
        assertNull(UserManager.getInstance().user)
        assertNull(UserManager.getInstance().accessToken)
        assertTrue(main.isFinishing)
    }
}
