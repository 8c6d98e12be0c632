/*
 * Builds a SpannableStringBuilder one piece at a time. Each addText appends the text and runs the
 * optional lambda on a fresh DslSpanBuilderImpl. Whatever clickableSpanUtil that produces is
 * attached over that piece's range only.
 */
package com.galbeto.trust.util

import android.text.SpannableStringBuilder
import android.text.Spanned

class SpannableStringUtilBuilderImpl : SpannableStringBuilderUtil {

	private val builder = SpannableStringBuilder()

	override fun addText(text: String, addTextNeedSpace: Boolean, method: (SpanBuilderUtil.() -> Unit)?) {
		// No space goes before the first piece, so adding "a" and then "b" with spaces gives "a
		// b".
		if (builder.isNotEmpty() && addTextNeedSpace) {
			builder.append(" ")
		}

		val start = builder.length
		builder.append(text)
		val end = builder.length

		val clickAbleSpan = DslSpanBuilderImpl().apply {
			method?.invoke(this)
		}
		clickAbleSpan.clickableSpanUtil?.let {
			// With SPAN_EXCLUSIVE_EXCLUSIVE, text appended later does not extend this span.
			builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	/**
	 * This returns the live builder, so any later addText calls still change it.
	 */
	fun build() = builder

}
