/*
 * Launches the app as the system would, through the manifest's launcher entry, and checks which
 * screen follows the welcome screen's delay. launch() drives the main looper's clock and returns
 * the intent started next. Each test first sets or clears the user in the UserManager singleton,
 * which decides that screen. The test that stores a user clears it again, because the singleton
 * outlives a test.
 */
package com.galbeto.trust

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.galbeto.trust.bean.AccessToken
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.match.MatchFragment
import com.galbeto.trust.ui.sign.SignChooseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher waits on the welcome screen, then opens sign-choose or, for a stored user, the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the manifest's launcher through the welcome delay; returns the screen it opened. */
    private fun launch(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launcher.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup()
        // Idling 2000 ms and then 600 ms pins the welcome delay between the two: after the first
        // no screen has started, and after the second the welcome screen is finishing with its
        // next screen queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(welcome.get().isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun withoutStoredUserTheLauncherEndsOnSignChoose() {
        UserManager.getInstance().user = null
        assertEquals(SignChooseActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun withStoredUserTheLauncherEndsOnMainWithFiveTabs() {
        UserManager.getInstance().apply {
            user = UserEntity().apply { userId = "1"; userName = "ann" }
            accessToken = AccessToken().apply { accessToken = "stored" }
        }
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf(R.id.tvMatch, R.id.tvSearch, R.id.tvMoment, R.id.tvMessage, R.id.tvMe)
        // A tab id that the layout lacks gives null, so the count is 5 only when all five tabs
        // exist.
        assertEquals(5, tabs.count { main.findViewById<TextView>(it) != null })
        assertTrue(main.findViewById<TextView>(R.id.tvMatch)!!.isSelected)
        assertTrue(main.supportFragmentManager.fragments.single() is MatchFragment)
        UserManager.getInstance().user = null
    }
}
