package com.galbeto.trust.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.galbeto.trust.application.TrustApp

/**
 * 资源与视图相关工具，资源取自 Application
 */
object ViewUtils {

    /**
     * 用户名只允许字母、数字和下划线
     */
    private val USERNAME_REGEX = Regex("^[\\p{L}\\p{N}_]+$")

    /**
     * The string, with its format arguments filled in when any are given.
     */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return TrustApp.sInstance.getString(resId, *formatArgs)
    }

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(TrustApp.sInstance, resId)
    }

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(TrustApp.sInstance, resId)
    }

    /**
     * True when the name holds only letters, digits and underscores, e.g. "anna_92"; false for
     * spaces, punctuation or an empty name. Length is checked by the callers.
     */
    @JvmStatic
    fun usernameFormat(username: String): Boolean {
        return USERNAME_REGEX.matches(username)
    }
}
