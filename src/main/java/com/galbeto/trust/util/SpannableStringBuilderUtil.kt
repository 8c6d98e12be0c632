/*
 * Declares addText, which appends text and can configure it through a SpanBuilderUtil receiver
 * lambda.
 */
package com.galbeto.trust.util

/**
 *  用于创建区域可点击的SpannableStringBuilder
 */
interface SpannableStringBuilderUtil {

	fun addText(text: String, addTextNeedSpace: Boolean, method: (SpanBuilderUtil.() -> Unit)? = null)

}
