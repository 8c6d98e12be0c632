package com.galbeto.trust.extend

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.galbeto.trust.application.TrustApp

/**
 * The 0.5f rounds to the nearest pixel for non-negative input, e.g. 10 at density 2.75 gives 27.5
 * + 0.5 = 28. Negative input truncates toward zero, so -10 gives -27. A null context falls back to
 * TrustApp.sInstance.
 */
fun Int.dp2Px(context: Context? = null): Int {

    // Get the screen's density scale
    val scale = (context ?: TrustApp.sInstance).resources.displayMetrics.density
    // Convert the dps to pixels, based on density scale
    return (this * scale + 0.5f).toInt()
}

fun Float.dp2Px(context: Context? = null): Int {

    // Get the screen's density scale
    val scale = (context ?: TrustApp.sInstance).resources.displayMetrics.density
    // Convert the dps to pixels, based on density scale
    return (this * scale + 0.5f).toInt()
}

/**
 * Uses scaledDensity, so the result also follows the user's font-size setting, unlike dp2Px.
 */
fun Int.sp2Px(context: Context? = null): Int {

    // Get the screen's scaled density
    val scale = (context ?: TrustApp.sInstance).resources.displayMetrics.scaledDensity
    // Convert the sps to pixels, based on scaled density
    return (this * scale + 0.5f).toInt()
}

fun Float.sp2Px(context: Context? = null): Int {

    // Get the screen's scaled density
    val scale = (context ?: TrustApp.sInstance).resources.displayMetrics.scaledDensity
    // Convert the sps to pixels, based on scaled density
    return (this * scale + 0.5f).toInt()
}

/**
 * Reads Resources.getSystem() display metrics rather than a context's, and returns an unrounded
 * Float.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

val Int.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
