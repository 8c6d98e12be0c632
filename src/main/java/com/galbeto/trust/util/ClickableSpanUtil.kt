package com.galbeto.trust.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanUtil(
    private val mColor: Int,
    private val isUnderlineText: Boolean,
    private val isBold: Boolean = false,
    private val click: () -> Unit = {}
) : ClickableSpan() {
    override fun onClick(widget: View) {
        click.invoke()
    }

    // Replaces the default link styling: the given colour is used, and the underline and bold
    // appear only if requested.
    override fun updateDrawState(ds: TextPaint) {
        ds.color = mColor //设置文本颜色
        // 设置是否显示下划线
        ds.isUnderlineText = isUnderlineText
        ds.isFakeBoldText = isBold
    }
}
