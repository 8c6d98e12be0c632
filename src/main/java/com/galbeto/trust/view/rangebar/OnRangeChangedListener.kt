package com.galbeto.trust.view.rangebar

/**
 * Reports the values of a [RangeSeekBar]. In single mode rightValue equals the bar's max.
 */
interface OnRangeChangedListener {
    /** A value changed: by a drag (isFromUser) or by setValue / setProgress / setRange. */
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    /** A thumb (the left one, or the right one) was touched. */
    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)

    /** The thumb was released. */
    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}
