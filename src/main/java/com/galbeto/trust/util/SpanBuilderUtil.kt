/*
 * Declares config, which takes a colour, underline and bold flags, and a click callback.
 */
package com.galbeto.trust.util

interface SpanBuilderUtil {

	fun config(color: Int, useUnderLine: Boolean = true, isBold: Boolean = true, onClick: () -> Unit)

}
