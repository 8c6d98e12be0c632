package com.galbeto.trust.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.galbeto.trust.application.TrustApp

/**
 * 屏幕相关工具
 */
object ScreenUtils {

    /**
     * Width of the app's display in pixels, in the current orientation.
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        return TrustApp.sInstance.resources.displayMetrics.widthPixels
    }

    /**
     * Height of the app's display in pixels, in the current orientation.
     */
    @JvmStatic
    fun getScreenHeight(): Int {
        return TrustApp.sInstance.resources.displayMetrics.heightPixels
    }

    /**
     * Height of the status bar, which an immersive toolbar pads above its content. Falls back to
     * 24dp when the system does not give it.
     */
    @JvmStatic
    fun getToolbarHeight(context: Context): Int {
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            val height = resources.getDimensionPixelSize(resId)
            if (height > 0) {
                return height
            }
        }
        return (24 * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Whether the activity's content is laid out behind the status bar: a translucent status bar,
     * or the fullscreen layout flag (as UltimateBarX's transparent() sets).
     */
    @JvmStatic
    fun isImmerseStatus(activity: Activity): Boolean {
        val window = activity.window ?: return false
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0) {
            return true
        }
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
    }

    /**
     * Hides the soft keyboard if it is open for this activity's window; otherwise does nothing.
     */
    @JvmStatic
    fun hideSoftKeyboardIfShow(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: activity.window?.peekDecorView() ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
