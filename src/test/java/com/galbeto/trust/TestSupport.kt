package com.galbeto.trust

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galbeto.trust.bean.UserEntity
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.websocket.WebSocketService
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import q.rorbin.badgeview.QBadgeView
import java.io.File
import java.time.Duration

/** What the tests share: signing seed members in on the backend stand-in, waiting, the host's parts. */
object TestSupport {

    /** Password of every seed member of the stand-in (stubs/backend/data). */
    const val PASSWORD = "trust123"

    /** Signs in with a fresh anonymous token: the stand-in binds the token a sign-in uses to that member. */
    fun signIn(name: String, password: String = PASSWORD): UserEntity {
        freshSession()
        UserManager.getInstance().user = null
        val user = ApiService.getApi().signIn(name, password).blockingFirst().data!!
        UserManager.getInstance().user = user
        return user
    }

    /**
     * A new member on the stand-in (a woman of 25 seeking men — gender 1, seeking 2 —, no place, no photo), signed in: for
     * tests that change what a member has, so that they don't depend on each other's order.
     */
    fun register(name: String): UserEntity {
        freshSession()
        UserManager.getInstance().user = null
        val user = ApiService.getApi().signUp(name, "$name@example.com", PASSWORD, "25", 1, 2, 0, 0, 0, "", "", "")
            .blockingFirst().data!!
        UserManager.getInstance().user = user
        return user
    }

    /**
     * No token yet, as on a fresh install. PictureSelector ignores an opening within 600 ms of its
     * last one (a static, kept across tests) by the clock, which starts again in each test: that
     * last opening belongs to an earlier test, so it is forgotten.
     */
    private fun freshSession() {
        UserManager.getInstance().accessToken = null
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /** Runs the main looper until [what] holds (answers arrive from other threads) or 45 s pass (a loaded machine). */
    fun waitUntil(what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 45000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (what()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The text of the latest toast (ToastUtils shows it in tvPrompt), or null when none was shown. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvPrompt)?.text?.toString()

    /** The count on [target]'s red point (QBadgeView sets it beside the target), 0 when it has none. */
    fun badge(target: View): Int =
        (target.parent as? ViewGroup)?.let { c -> (0 until c.childCount).map(c::getChildAt) }
            ?.filterIsInstance<QBadgeView>()?.singleOrNull()?.badgeNumber ?: 0

    /** As the system would, binding starts the app's service (Robolectric leaves that to the host). */
    fun bindSocketService(): WebSocketService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(WebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.onBind(null))
        return service
    }

    /**
     * As the push service does: the message's data as the extras of an intent that starts the app's
     * messaging service (the one the manifest registers for it).
     */
    @Suppress("UNCHECKED_CAST")
    fun push(data: Map<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(Class.forName(service) as Class<Service>, intent.setClassName(app, service)).create().startCommand(0, 1)
    }

    /** As the system reports it: the app's process in the foreground, or cached in the background. */
    fun foreground(shown: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val process = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (shown) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    /** A small PNG written for a test to pick. */
    fun writeImage(name: String = "picked.png"): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * The user picks [file] in PictureSelector's gallery or camera: the host answers the listener
     * that the screen's forResult handed to PictureSelector, as its own activity does on a pick.
     */
    fun pick(file: File, mimeType: String = "image/png") {
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        // As the gallery's own result, the media carries the file's real path (the screens read realPath).
        listener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, mimeType).apply { realPath = file.path }))
    }

    /** A finger down on the middle of [view], dragged to its right (or left) edge and lifted. */
    fun swipe(view: View, right: Boolean) {
        val y = view.height / 2f
        val from = view.width / 2f
        val to = if (right) view.width - 1f else 1f
        val down = SystemClock.uptimeMillis()
        listOf(from, (from + to) / 2, to).forEachIndexed { i, x ->
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 150L, MotionEvent.ACTION_UP, to, y, 0))
    }

    /** The last code the stand-in "sent" to [target] (an e-mail address or number): it writes codes to its log. */
    fun code(target: String): String {
        var line: String? = null
        // The stand-in may write its log line just after it answers.
        waitUntil { line = File(System.getProperty("trust.backend.log")).readLines().lastOrNull { it.contains(" code for $target ") }; line != null }
        return line!!.substringAfter("): ").substringBefore(" ")
    }
}
