/*
 * Adds divider decorations to a RecyclerView by turning a few plain arguments into builder calls,
 * for either linear or grid layouts.
 */
package com.galbeto.trust.extend

import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.view.itemdecoration.decorations.GridLayoutDivider
import com.galbeto.trust.view.itemdecoration.decorations.LinearLayoutDivider

/**
 * Every argument has a default, so a bare call gives a vertical divider of thickness 0, with no
 * first or last divider and no padding.
 */
fun RecyclerView.addLinearItemDecoration(
    horizontal: Boolean = false,
    dividerThickness: Int = 0,
    firstDivider: Boolean = false,
    lastDivider: Boolean = false,
    startPadding: Int = 0,
    endPadding: Int = 0
) {
    // Each call adds one more decoration, so calling this twice on the same RecyclerView stacks
    // two dividers.
    addItemDecoration(
        LinearLayoutDivider.Builder()
            .setDividerThickness(dividerThickness)
            .setOrientation(if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL)
            .setStartPadding(startPadding)
            .setEndPadding(endPadding)
            .drawFirstDivider(firstDivider)
            .drawLastDivider(lastDivider)
            .build()
    )
}
/**
 * The defaults give a divider thickness of 0, side thickness of 0, and no left/right, top or
 * bottom edge dividers, each of which must be switched on explicitly.
 */
fun RecyclerView.addGridItemDecoration(dividerThickness: Int = 0, sideDividerThickness: Int = 0, drawLREdgesDivider: Boolean = false, drawTopEdgeDivider: Boolean = false, drawBottomEdgeDivider: Boolean = false) {
    addItemDecoration(
        GridLayoutDivider.Builder()
            .setDividerThickness(dividerThickness)
            .setSideDividerThickness(sideDividerThickness)
            .drawLREdgesDivider(drawLREdgesDivider)
            .drawTopEdgeDivider(drawTopEdgeDivider)
            .drawBottomEdgeDivider(drawBottomEdgeDivider)
            .build()
    )
}
