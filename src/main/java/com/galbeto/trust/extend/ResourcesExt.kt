/*
 * Resolves colors, drawables, dimensions, strings, booleans and integers by resource id. Context,
 * Fragment and View receivers all end up at a Context, and the top-level variants read from
 * TrustApp.sInstance, so they work only after that instance is set.
 */
package com.galbeto.trust.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galbeto.trust.application.TrustApp

fun Context.color(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}
fun Fragment.color(@ColorRes color: Int): Int {
    // A Fragment with no context yields -1, which is also the int value of an opaque white color,
    // so callers cannot tell the two apart.
    return this.context?.color(color) ?: -1
}
fun View.color(@ColorRes color: Int): Int {
    return context.color(color)
}
fun Context.drawable(@DrawableRes drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableId)
}
fun Fragment.drawable(@DrawableRes drawableId: Int): Drawable? {
    // Returns null both when the fragment has no context and when the drawable lookup itself gives
    // null.
    this.context?.drawable(drawableId)?.let {
        return it
    } ?: return null
}
fun View.drawable(@DrawableRes drawableId: Int): Drawable? {
    return context.drawable(drawableId)
}
fun Context.dimen(@DimenRes dimen: Int): Int {
    return resources.getDimensionPixelSize(dimen)
}
fun Fragment.dimen(@DimenRes dimen: Int): Int {
    // Gives 0 pixels when the fragment is not attached to a context.
    return context?.dimen(dimen) ?: 0
}
fun View.dimen(@DimenRes dimen: Int): Int {
    return context.dimen(dimen)
}
/**
 * Uses the application's resources, so configuration details of an activity, such as a locale
 * applied only there, are not reflected.
 */
fun string(@StringRes resId: Int): String {
    return TrustApp.sInstance.resources.getString(resId)
}
fun string(@StringRes resId: Int, vararg items: Any): String {
    return TrustApp.sInstance.resources.getString(resId, *items)
}
fun stringArray(@ArrayRes resId: Int): Array<out String> {
    return TrustApp.sInstance.resources.getStringArray(resId)
}
fun Context.boolean(bool: Int): Boolean {
    return resources.getBoolean(bool)
}
fun Fragment.boolean(bool: Int): Boolean {
    // Falls back to false when the fragment has no context.
    return context?.boolean(bool) ?: false
}
fun View.boolean(bool: Int): Boolean {
    return context.boolean(bool)
}
fun boolean(bool: Int): Boolean {
    return TrustApp.sInstance.boolean(bool)
}

fun int(@IntegerRes resId: Int): Int {
    return TrustApp.sInstance.resources.getInteger(resId)
}
/**
 * Reads from TrustApp.sInstance rather than the receiver, as do the Fragment and View versions
 * below, so all four int variants give the same result for the same id.
 */
fun Context.int(integer: Int): Int {
    return TrustApp.sInstance.resources.getInteger(integer)
}

fun Fragment.int(integer: Int): Int {
    return TrustApp.sInstance.resources.getInteger(integer)
}
fun View.int(integer: Int): Int {
    return TrustApp.sInstance.resources.getInteger(integer)
}
