/*
 * Records one span style: config builds a ClickableSpanUtil from colour, underline, bold and the
 * click action.
 */
package com.galbeto.trust.util

class DslSpanBuilderImpl : SpanBuilderUtil {
    /**
     * Null until config runs; a later call replaces the earlier span.
     */
    var clickableSpanUtil: ClickableSpanUtil? = null
    override fun config(
        color: Int,
        useUnderLine: Boolean,
        isBold: Boolean,
        onClick: () -> Unit
    ) {
        clickableSpanUtil = ClickableSpanUtil(
            mColor = color,
            isUnderlineText = useUnderLine,
            isBold = isBold,
            click = onClick
        )
    }
}
