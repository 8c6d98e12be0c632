package com.galbeto.trust

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galbeto.trust.websocket.WebSocketService
import okhttp3.WebSocket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Not a test: the host's part of starting the app (tools/start.sh runs it). It launches the
 * manifest's launcher activity, runs the main looper through the welcome delay, follows every
 * activity that gets started, performs the input steps and writes what the screen shows.
 *
 * Input, system property launch.input: steps separated by ";", each "click:ID", "type:ID=TEXT",
 * "item:ID=N" (a tap on row N of a list), "code:ID=TO" (types the code the stand-in last sent to
 * TO, as the user reads it in their mail), "pick:FILE" (the file picked in PictureSelector, which
 * the launcher answers for the gallery), "tap:ID" (a finger's tap on the view's middle, dispatched
 * to its window: it reaches what lies there, e.g. a list row or a tab under its red point),
 * "swipe:ID=left|right" (a finger drags the view's middle across), "allow" (the user allows the
 * permissions the screen asked for), "back", "gps:LAT,LON" (from then on the device's GPS reports that
 * position), "offline:MS" (the device's network drops for MS: the chat socket and each one the app
 * opens meanwhile fail), "home" (the user leaves the app for the home screen: it goes to the background),
 * "push:KEY=VALUE|KEY=VALUE..." (the push service delivers a message with that data: it starts the app's
 * messaging service, as the Firebase stand-in describes), "notification" (the user taps the latest
 * notification: its content intent starts and the app comes back) or "wait:MS" (ID is a view id name of R.id, looked for in an open dialog first, then on
 * the screen, on a pager's current page; not an id: the view that shows that text). Output, launch.out (default target/screen): OUT.txt with
 * the visible texts of each screen reached (and of an open dialog, a new toast's text and each
 * notification posted, with its title) and OUT.png with the last one drawn. A screen that finishes
 * uncovers the one under it. The host's camera ([HostCamera]) films; Fresco's image bytes stay in
 * Java memory ([HostFresco]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostCamera.Recorder::class, HostFresco::class], instrumentedPackages = ["com.facebook.imagepipeline.memory"])
class AppLauncher {

    private val app = RuntimeEnvironment.getApplication()
    private val report = StringBuilder()
    private val out = System.getProperty("launch.out", "target/screen")
    private var gps: Location? = null
    private var offlineUntil = 0L
    private lateinit var socketService: WebSocketService
    /** The screens under the current one: a screen that finishes uncovers the one it was started from. */
    private val below = ArrayDeque<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    /** The app is in the background (the user went home). */
    private var away = false
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /** The notifications reported so far, in the order posted. */
    private val posted = ArrayList<Notification>()

    @Test
    fun launch() {
        // Binding starts the app's service, as the system does (Robolectric leaves that to the host).
        socketService = TestSupport.bindSocketService()
        HostCamera.install()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(launcher)
        activity = settle(activity, 3000)
        for (step in System.getProperty("launch.input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            val kind = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            report.append("> ").append(step).append('\n')
            when (kind) {
                "click" -> find(activity, arg).performClick()
                "tap" -> tap(find(activity, arg))
                "type" -> edit(find(activity, arg.substringBefore("="))).setText(arg.substringAfter("="))
                "code" -> edit(find(activity, arg.substringBefore("="))).setText(TestSupport.code(arg.substringAfter("=")))
                "item" -> (find(activity, arg.substringBefore("=")) as RecyclerView).let {
                    it.scrollToPosition(arg.substringAfter("=").toInt())
                    shadowOf(Looper.getMainLooper()).idle()
                    it.findViewHolderForAdapterPosition(arg.substringAfter("=").toInt())!!.itemView.performClick()
                }
                "pick" -> TestSupport.pick(File(arg), if (arg.endsWith(".mp4")) "video/mp4" else "image/" + arg.substringAfterLast('.'))
                "swipe" -> TestSupport.swipe(find(activity, arg.substringBefore("=")), arg.endsWith("=right"))
                "allow" -> shadowOf(activity).lastRequestedPermission?.let {
                    shadowOf(app).grantPermissions(*it.requestedPermissions)
                    activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
                }
                "gps" -> gps = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = arg.substringBefore(",").toDouble()
                    longitude = arg.substringAfter(",").toDouble()
                    accuracy = 1f
                }
                "back" -> activity.onBackPressed()
                "offline" -> offlineUntil = System.currentTimeMillis() + arg.toLong()
                "home" -> {
                    controllers[activity]!!.pause().stop()
                    away = true
                    TestSupport.foreground(false)
                }
                "push" -> TestSupport.push(arg.split("|").associate { it.substringBefore("=") to it.substringAfter("=") })
                "notification" -> {
                    away = false
                    TestSupport.foreground(true)
                    posted.last { it.contentIntent != null }.contentIntent.send()
                }
                "wait" -> Unit
            }
            activity = settle(activity, if (kind == "wait") arg.toLong() else 1000)
        }
        File("$out.txt").apply { parentFile?.mkdirs() }.writeText(report.toString())
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // As the display does, frame after frame: the first frame starts the drawables' fades (Fresco fades its images
        // in), a later one shows them done.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        root.draw(Canvas(bitmap))
        File("$out.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} -> $out.txt, $out.png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get().also { HostCamera.createSurfaces(it) }
    }

    private fun find(activity: Activity, idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        if (id == 0) {
            // Not an id: the view that shows this text (e.g. a toolbar's text button).
            val found = ArrayList<View>()
            activity.window.decorView.findViewsWithText(found, idName, View.FIND_VIEWS_WITH_TEXT)
            return found.firstOrNull { it.isShown } ?: error("no view $idName on ${activity.javaClass.simpleName}")
        }
        // Pages of a ViewPager beside the shown one hold views of the same ids: only the current page counts.
        return listOfNotNull(dialog()?.window?.decorView, activity.window.decorView)
            .firstNotNullOfOrNull { inView(it, id) } ?: run {
                File("$out.txt").writeText(report.toString())
                error("no view $idName on ${activity.javaClass.simpleName}")
            }
    }

    /** The field itself, or the first box of a code view (a whole code pasted there fills them all). */
    private fun edit(view: View): EditText = view as? EditText ?: (view as ViewGroup).getChildAt(0) as EditText

    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    private fun inView(view: View, id: Int): View? {
        val pager = view.parent as? ViewPager
        if (!view.isShown || pager != null && view.left != pager.currentItem * pager.width) return null
        if (view.id == id) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { inView(group.getChildAt(it), id) } }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private var lastToast: Toast? = null

    /**
     * Lets the main looper run for the given time (delays, network answers arriving from other
     * threads), then follows each activity started meanwhile.
     */
    private fun settle(activity: Activity, millis: Long): Activity {
        var current = activity
        val end = System.currentTimeMillis() + millis
        do {
            // The device's GPS reports its position now and then, as a fresh fix.
            gps?.let { shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(it).apply { time = System.currentTimeMillis() }) }
            if (System.currentTimeMillis() < offlineUntil) {
                (WebSocketService::class.java.getDeclaredField("webSocket").apply { isAccessible = true }.get(socketService) as WebSocket?)?.cancel()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity
            // PictureSelector's own gallery isn't run: a "pick" step answers it; nor is another app's screen.
            if (next?.component != null && !next.component!!.className.startsWith("com.luck.picture.lib")) {
                below.addLast(current)
                current = start(next)
            }
            while (current.isFinishing && below.isNotEmpty()) current = below.removeLast()
        } while (System.currentTimeMillis() < end)
        report.append("== ").append(if (away) "home (the app in the background)" else current.javaClass.name).append('\n')
        for (shown in shadowOf(notifications).allNotifications.filter { n -> posted.none { it === n } }) {
            posted.add(shown)
            report.append("-- notification: ").append(shown.extras.getCharSequence(Notification.EXTRA_TITLE))
                .append(": ").append(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n')
        }
        if (away) return current
        texts(current.window.decorView, report)
        dialog()?.let { report.append("-- dialog\n"); texts(it.window!!.decorView, report) }
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            report.append("-- toast: ").append(TestSupport.toast()).append('\n')
        }
        return current
    }

    private fun texts(view: View, into: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            into.append(view.text).append('\n')
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        }
    }
}
