package com.galbeto.trust.view.itemdecoration.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a linear list. Along the list, dividerThickness separates
 * neighbouring items; drawFirstDivider adds one before the first item, drawLastDivider one after
 * the last. Across it, startPadding and endPadding inset every item (left / right in a vertical
 * list, top / bottom in a horizontal one). Built with [Builder].
 */
class LinearLayoutDivider private constructor(
    val dividerThickness: Int,
    val orientation: Int,
    val startPadding: Int,
    val endPadding: Int,
    val drawFirstDivider: Boolean,
    val drawLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemCount = state.itemCount
        val before = if (position == 0 && drawFirstDivider) dividerThickness else 0
        val after = when {
            position < itemCount - 1 -> dividerThickness
            drawLastDivider -> dividerThickness
            else -> 0
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
            outRect.set(if (rtl) after else before, startPadding, if (rtl) before else after, endPadding)
        } else {
            outRect.set(startPadding, before, endPadding, after)
        }
    }

    class Builder {
        private var dividerThickness = 0
        private var orientation = RecyclerView.VERTICAL
        private var startPadding = 0
        private var endPadding = 0
        private var drawFirstDivider = false
        private var drawLastDivider = false

        /** Gap between neighbouring items, in pixels. */
        fun setDividerThickness(thickness: Int) = apply { dividerThickness = thickness }

        /** RecyclerView.VERTICAL (default) or RecyclerView.HORIZONTAL, as the list's layout manager. */
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        /** Inset of every item at the start of the cross axis (left, or top when horizontal). */
        fun setStartPadding(padding: Int) = apply { startPadding = padding }

        /** Inset of every item at the end of the cross axis (right, or bottom when horizontal). */
        fun setEndPadding(padding: Int) = apply { endPadding = padding }

        fun drawFirstDivider(draw: Boolean) = apply { drawFirstDivider = draw }

        fun drawLastDivider(draw: Boolean) = apply { drawLastDivider = draw }

        fun build() = LinearLayoutDivider(
            dividerThickness, orientation, startPadding, endPadding, drawFirstDivider, drawLastDivider
        )
    }
}
