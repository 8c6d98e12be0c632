package com.galbeto.trust

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galbeto.trust.websocket.WebSocketService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a test: the host's part of starting the app (tools/start.sh runs it). It launches the
 * manifest's launcher activity, runs the main looper through the welcome delay, follows every
 * activity that gets started, performs the input steps and writes what the screen shows.
 *
 * Input, system property launch.input: steps separated by ";", each "click:ID", "type:ID=TEXT",
 * "pick:FILE" (the file picked in PictureSelector, which the launcher answers for the gallery),
 * "tap:TEXT" (the clickable view, a list row say, that shows TEXT), "back:" or "wait:MS" (ID is a view id
 * name of R.id; in TEXT "@code" is the last code the backend stand-in "sent", from its log; typed
 * into a VerificationCodeView it fills the boxes). A showing dialog is looked in first; a finished
 * activity hands back to the one under it. Output, launch.out
 * (default target/screen): OUT.txt with the visible texts of each screen reached and OUT.png with
 * the last one drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostCamera.Recorder::class])
class AppLauncher {

    private val app = RuntimeEnvironment.getApplication()
    private val report = StringBuilder()
    private val back = ArrayDeque<Activity>()

    @Test
    fun launch() {
        // Binding starts the app's service, as the system does (Robolectric leaves that to the host).
        val socketService = Robolectric.buildService(WebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), socketService.onBind(null))
        HostCamera.install()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(launcher)
        activity = settle(activity, 3000)
        for (step in System.getProperty("launch.input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            val (kind, arg) = step.split(":", limit = 2)
            when (kind) {
                "click" -> find(activity, arg).performClick()
                "tap" -> generateSequence(withText(screen(activity), arg) ?: error("no $arg")) { it.parent as? View }
                    .first { it.hasOnClickListeners() }.performClick()
                "type" -> find(activity, arg.substringBefore("=")).let { it as? EditText ?: (it as ViewGroup).getChildAt(0) as EditText }
                    .setText(arg.substringAfter("=").replace("@code", lastCode()))
                "pick" -> TestSupport.pick(File(arg), if (arg.endsWith(".mp4")) "video/mp4" else "image/" + arg.substringAfterLast('.'))
                "back" -> activity.onBackPressed()
                "wait" -> Unit
            }
            activity = settle(activity, if (kind == "wait") arg.toLong() else 1000)
        }
        val out = System.getProperty("launch.out", "target/screen")
        File("$out.txt").apply { parentFile?.mkdirs() }.writeText(report.toString())
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("$out.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} -> $out.txt, $out.png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { HostCamera.createSurfaces(it) }
    }

    private fun lastCode(): String = Regex("code for .*: (\\d+)")
        .findAll(File(System.getProperty("trust.backend.log")!!).readText()).lastOrNull()?.groupValues?.get(1) ?: ""

    /** The innermost view of that id: a badge's container takes its target's id, a touch reaches the target. */
    private fun find(activity: Activity, idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val found: View = screen(activity).findViewById(id) ?: activity.findViewById(id) ?: error("no view $idName on ${activity.javaClass.simpleName}")
        return generateSequence(found) { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).firstOrNull { it.id == id } } }.last()
    }

    /** The showing dialog's window, else the activity's. */
    private fun screen(activity: Activity): View =
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window).decorView

    private fun withText(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /**
     * Lets the main looper run for the given time (delays, network answers arriving from other
     * threads), then follows each activity started meanwhile.
     */
    private fun settle(activity: Activity, millis: Long): Activity {
        var current = activity
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity
            // PictureSelector's own gallery isn't run: a "pick" step answers it.
            if (next != null && !next.component!!.className.startsWith("com.luck.picture.lib")) {
                back.addLast(current)
                current = start(next)
            }
            back.removeAll { it.isFinishing }
            if (current.isFinishing) current = back.removeLastOrNull() ?: current
        } while (System.currentTimeMillis() < end)
        report.append("== ").append(current.javaClass.name).append('\n')
        texts(screen(current), report)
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
