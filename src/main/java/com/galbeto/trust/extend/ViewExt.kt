/*
 * Toggles a View between visible, gone and invisible, where visible(false) means GONE rather than
 * INVISIBLE.
 */
package com.galbeto.trust.extend

import android.view.View

fun View.visible(visible: Boolean = true) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    this.visible(false)
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}
