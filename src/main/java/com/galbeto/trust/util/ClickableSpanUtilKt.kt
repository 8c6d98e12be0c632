/*
 * Lets a TextView build its text from a DSL block applied to a fresh builder.
 */
@file:JvmName("ClickableSpanUtilKt")

package com.galbeto.trust.util

import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.buildSpannableString(init: SpannableStringBuilderUtil.() -> Unit) {
    val instance = SpannableStringUtilBuilderImpl()
    init(instance)
    // Without LinkMovementMethod, taps on ClickableSpan text do nothing.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = instance.build()
}
