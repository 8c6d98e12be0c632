package com.galbeto.trust.view.itemdecoration.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps in a grid (GridLayoutManager, span sizes honoured, or StaggeredGridLayoutManager):
 * dividerThickness between rows, sideDividerThickness between columns, the columns kept equally
 * wide. drawLREdgesDivider adds a side gap at the left and right edges too, drawTopEdgeDivider a
 * row gap above the first row, drawBottomEdgeDivider one below the last row. For a horizontal
 * grid rows and columns swap. Built with [Builder].
 */
class GridLayoutDivider private constructor(
    val dividerThickness: Int,
    val sideDividerThickness: Int,
    val drawLREdgesDivider: Boolean,
    val drawTopEdgeDivider: Boolean,
    val drawBottomEdgeDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /** Where an item sits: first span, spans taken, of spanCount; first / last line. */
    private class Cell(val span: Int, val spanSize: Int, val spanCount: Int, val firstLine: Boolean, val lastLine: Boolean)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val lm = parent.layoutManager
        val cell = cellOf(lm, view, position, itemCount)
        val vertical = when (lm) {
            is GridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
            is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
            else -> true
        }

        // Across the lines: equal column widths, each column giving up the same total space.
        val s = sideDividerThickness
        val n = cell.spanCount
        val lastSpan = cell.span + cell.spanSize - 1
        val startSide: Int
        val endSide: Int
        if (drawLREdgesDivider) {
            startSide = s - cell.span * s / n
            endSide = (lastSpan + 1) * s / n
        } else {
            startSide = cell.span * s / n
            endSide = s - (lastSpan + 1) * s / n
        }
        // Along the lines: a gap above every line but the first, plus the optional edges.
        val before = if (cell.firstLine) (if (drawTopEdgeDivider) dividerThickness else 0) else dividerThickness
        val after = if (cell.lastLine && drawBottomEdgeDivider) dividerThickness else 0

        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (vertical) {
            if (rtl) outRect.set(endSide, before, startSide, after) else outRect.set(startSide, before, endSide, after)
        } else {
            if (rtl) outRect.set(after, startSide, before, endSide) else outRect.set(before, startSide, after, endSide)
        }
    }

    private fun cellOf(lm: RecyclerView.LayoutManager?, view: View, position: Int, itemCount: Int): Cell {
        return when (lm) {
            is GridLayoutManager -> {
                val n = lm.spanCount
                val lookup = lm.spanSizeLookup
                val group = lookup.getSpanGroupIndex(position, n)
                val lastGroup = lookup.getSpanGroupIndex(itemCount - 1, n)
                Cell(lookup.getSpanIndex(position, n), lookup.getSpanSize(position).coerceAtMost(n), n,
                    group == 0, group == lastGroup)
            }
            is StaggeredGridLayoutManager -> {
                val n = lm.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val full = lp.isFullSpan
                val span = if (full) 0 else lp.spanIndex.coerceAtLeast(0)
                // Without measuring the columns, the first n items are the first line and the
                // last n the last one.
                Cell(span, if (full) n else 1, n, position < n, position >= itemCount - n)
            }
            else -> Cell(0, 1, 1, position == 0, position == itemCount - 1)
        }
    }

    class Builder {
        private var dividerThickness = 0
        private var sideDividerThickness = 0
        private var drawLREdgesDivider = false
        private var drawTopEdgeDivider = false
        private var drawBottomEdgeDivider = false

        /** Gap between rows, in pixels. */
        fun setDividerThickness(thickness: Int) = apply { dividerThickness = thickness }

        /** Gap between columns, in pixels. */
        fun setSideDividerThickness(thickness: Int) = apply { sideDividerThickness = thickness }

        fun drawLREdgesDivider(draw: Boolean) = apply { drawLREdgesDivider = draw }

        fun drawTopEdgeDivider(draw: Boolean) = apply { drawTopEdgeDivider = draw }

        fun drawBottomEdgeDivider(draw: Boolean) = apply { drawBottomEdgeDivider = draw }

        fun build() = GridLayoutDivider(
            dividerThickness, sideDividerThickness, drawLREdgesDivider, drawTopEdgeDivider, drawBottomEdgeDivider
        )
    }
}
