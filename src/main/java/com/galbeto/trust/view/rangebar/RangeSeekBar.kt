/*
 * Draws a horizontal bar with one or two draggable thumbs and turns touches into values in
 * min..max. Thumb positions are kept as fractions of the bar (leftPercent, rightPercent) and are
 * turned into values only when read or reported. init reads every styled attribute. onMeasure
 * reserves height for the indicator bubble, the tick texts and the thumb row. onDraw paints the
 * bar, the selected part, the step marks, the tick texts and the thumbs with their indicators.
 * Touch and the setters both move the fractions, clamp them by minInterval and report through
 * OnRangeChangedListener. paint, textPaint and rectF are shared by all drawing helpers, so each
 * helper sets its own size and colour before it uses them.
 */
package com.galbeto.trust.view.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.galbeto.trust.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A seek bar with two thumbs over the range [min, max] (rsb_mode range, the default) or one
 * (rsb_mode single). The thumbs keep at least rsb_min_interval apart; with rsb_steps the range is
 * cut into equal steps and a released thumb moves to the nearest one (rsb_step_auto_bonding).
 * An indicator bubble above a thumb can show its value (rsb_indicator_show_mode), and texts of
 * rsb_tick_mark_text_array can be written along the bar.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The mode values match the integers read from rsb_mode in init. Any value other than
     * MODE_SINGLE ends up as MODE_RANGE through the seekBarMode setter.
     */
    companion object {
        const val MODE_SINGLE = 1
        const val MODE_RANGE = 2

        const val GRAVITY_TOP = 0
        const val GRAVITY_BOTTOM = 1
        const val GRAVITY_CENTER = 2

        /**
         * Read by drawThumb to decide when a bubble is drawn. Layout reserves bubble space for
         * every value except INDICATOR_ALWAYS_HIDE, including values that drawThumb never shows.
         */
        const val INDICATOR_SHOW_WHEN_TOUCH = 0
        const val INDICATOR_ALWAYS_HIDE = 1
        const val INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2
        const val INDICATOR_ALWAYS_SHOW = 3

        /**
         * NUMBER places each text at the value it parses to. OTHER, or a text that does not parse
         * as a float, spaces the texts evenly by index.
         */
        const val TICK_MARK_MODE_NUMBER = 0
        const val TICK_MARK_MODE_OTHER = 1

        /**
         * Where a tick text sits relative to its x: LEFT ends the text at x, RIGHT starts it at x,
         * and CENTER centres it on x.
         */
        const val TICK_MARK_GRAVITY_LEFT = 0
        const val TICK_MARK_GRAVITY_CENTER = 1
        const val TICK_MARK_GRAVITY_RIGHT = 2

        const val TICK_MARK_LAYOUT_TOP = 0
        const val TICK_MARK_LAYOUT_BOTTOM = 1

        /**
         * Default passed to getLayoutDimension for the indicator size. Any result that is not
         * above 0 means the box is sized from its text and padding.
         */
        private const val WRAP_CONTENT = -1
    }

    /**
     * Changed only by init and setRange, and both keep max > min. So the span max - min that the
     * code divides by is never zero.
     */
    var min = 0f
        private set
    var max = 100f
        private set
    /**
     * In value units, held within 0..max-min. It is divided by the span to get the minimum gap as
     * a fraction of the bar.
     */
    var minInterval = 0f
        private set
    var seekBarMode = MODE_RANGE
        set(value) {
            // Every assignment redraws, including the one made from init.
            field = if (value == MODE_SINGLE) MODE_SINGLE else MODE_RANGE
            invalidate()
        }

    /**
     * Only matters when the view is taller than it needs; lineY uses it to place the bar within
     * the spare height.
     */
    private var gravity = GRAVITY_CENTER
    private var progressColor: Int
    private var progressDefaultColor: Int
    /**
     * Thickness of the bar in pixels. It is also the lower bound of thumbSpace.
     */
    private var progressHeight: Float
    /**
     * Negative (the default is -1) means half of progressHeight, which gives the bar fully rounded
     * ends.
     */
    private var progressRadius: Float
    /**
     * Number of equal intervals, so steps + 1 marks are drawn; 0 turns stepping off.
     */
    private var steps = 0
    /**
     * When true, a released thumb snaps to a step (snapToStep). When false, moveThumb snaps it
     * continuously during the drag.
     */
    private var stepAutoBonding = true
    private var stepColor: Int
    private var stepWidth: Float
    private var stepHeight: Float
    private var stepRadius: Float
    /**
     * Drawn for the thumb being dragged, and for every thumb when thumbInactivatedDrawable is
     * null.
     */
    private var thumbDrawable: Drawable?
    private var thumbInactivatedDrawable: Drawable?
    private var thumbWidth: Int
    private var thumbHeight: Int
    /**
     * Applied only to the thumb being dragged. thumbSpace reserves height for the scaled size so
     * the grown thumb still fits.
     */
    private var thumbScaleRatio = 1f
    private var indicatorShowMode = INDICATOR_ALWAYS_HIDE
    private var indicatorTextColor: Int
    private var indicatorTextSize: Float
    private var indicatorBackgroundColor: Int
    private var indicatorDrawable: Drawable?
    private var indicatorWidth: Int
    private var indicatorHeight: Int
    private var indicatorPaddingLeft: Int
    private var indicatorPaddingRight: Int
    private var indicatorPaddingTop: Int
    private var indicatorPaddingBottom: Int
    private var indicatorRadius: Float
    private var indicatorMargin: Int
    private var indicatorArrowSize: Int
    private var tickMarkMode = TICK_MARK_MODE_NUMBER
    private var tickMarkGravity = TICK_MARK_GRAVITY_CENTER
    /**
     * Texts are drawn above the bar (TOP, the default) or below it, and their height goes into
     * topReserve or bottomReserve to match.
     */
    private var tickMarkLayoutGravity = TICK_MARK_LAYOUT_TOP
    private var tickMarkTexts: Array<CharSequence> = emptyArray()
    private var tickMarkTextColor: Int
    /**
     * Defaults to tickMarkTextColor, so texts inside the selection change colour only when this
     * attribute is set.
     */
    private var tickMarkInRangeTextColor: Int
    private var tickMarkTextSize: Float
    private var tickMarkTextMargin: Int

    /** Thumb positions as fractions of the bar, 0..1. */
    private var leftPercent = 0f
    private var rightPercent = 1f

    /** The thumb being dragged: true left, false right, null none. */
    private var touchingLeft: Boolean? = null
    /**
     * Set on the first ACTION_DOWN and never cleared here. It drives
     * INDICATOR_ALWAYS_SHOW_AFTER_TOUCH.
     */
    private var touchedOnce = false
    private var listener: OnRangeChangedListener? = null

    /**
     * Both paints are shared between measuring and drawing helpers. indicatorBoxHeight,
     * tickTextHeight, drawTickMarks and drawIndicator each set textSize again before reading font
     * metrics.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused by every draw call instead of allocating new shapes per frame.
     */
    private val rectF = RectF()
    private val textBounds = Rect()
    private val arrowPath = Path()

    /**
     * Order matters here: max is repaired before minInterval is clamped to max - min, and
     * thumbDrawable is resolved before its intrinsic size is used as the default thumb size.
     */
    init {
        val dm = resources.displayMetrics
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm)
        fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, dm)
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        // The typed array must be read fully before the recycle at the end of this block.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyleAttr, 0)
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f)
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f)
        // Keeps the span positive. For example rsb_min 10 with rsb_max 5 gives max 11.
        if (max <= min) max = min + 1f
        // For example min 0, max 100 and rsb_min_interval 150 gives 100, so the two thumbs then
        // sit at the ends of the bar.
        minInterval = a.getFloat(R.styleable.RangeSeekBar_rsb_min_interval, 0f).coerceIn(0f, max - min)
        seekBarMode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, MODE_RANGE)
        gravity = a.getInt(R.styleable.RangeSeekBar_rsb_gravity, GRAVITY_CENTER)
        progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, primary)
        progressDefaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFD7D7D7.toInt())
        progressHeight = a.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, dp(2f))
        // -1 is a marker read by onDraw, meaning half the bar height.
        progressRadius = a.getDimension(R.styleable.RangeSeekBar_rsb_progress_radius, -1f)
        // A negative step count is treated as 0, which means no steps.
        steps = a.getInt(R.styleable.RangeSeekBar_rsb_steps, 0).coerceAtLeast(0)
        stepAutoBonding = a.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, true)
        stepColor = a.getColor(R.styleable.RangeSeekBar_rsb_step_color, Color.TRANSPARENT)
        stepWidth = a.getDimension(R.styleable.RangeSeekBar_rsb_step_width, 0f)
        stepHeight = a.getDimension(R.styleable.RangeSeekBar_rsb_step_height, 0f)
        stepRadius = a.getDimension(R.styleable.RangeSeekBar_rsb_step_radius, 0f)
        thumbDrawable = a.getDrawable(R.styleable.RangeSeekBar_rsb_thumb_drawable)
            ?: ContextCompat.getDrawable(context, R.drawable.rsb_default_thumb)
        thumbInactivatedDrawable = a.getDrawable(R.styleable.RangeSeekBar_rsb_thumb_inactivated_drawable)
        // Uses the attribute if set, else the drawable's intrinsic width if it is positive
        // (drawables without a size report -1), else 26dp.
        thumbWidth = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_width,
            thumbDrawable?.intrinsicWidth?.takeIf { it > 0 } ?: dp(26f).roundToInt())
        thumbHeight = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_height,
            thumbDrawable?.intrinsicHeight?.takeIf { it > 0 } ?: dp(26f).roundToInt())
        // Kept at 0.1 or more so a dragged thumb never shrinks to nothing.
        thumbScaleRatio = a.getFloat(R.styleable.RangeSeekBar_rsb_thumb_scale_ratio, 1f).coerceAtLeast(0.1f)
        indicatorShowMode = a.getInt(R.styleable.RangeSeekBar_rsb_indicator_show_mode, INDICATOR_ALWAYS_HIDE)
        indicatorTextColor = a.getColor(R.styleable.RangeSeekBar_rsb_indicator_text_color, Color.WHITE)
        indicatorTextSize = a.getDimension(R.styleable.RangeSeekBar_rsb_indicator_text_size, sp(14f))
        indicatorBackgroundColor = a.getColor(R.styleable.RangeSeekBar_rsb_indicator_background_color, primary)
        indicatorDrawable = a.getDrawable(R.styleable.RangeSeekBar_rsb_indicator_drawable)
        // match_parent and wrap_content come back negative here, so both mean "size from the
        // text".
        indicatorWidth = a.getLayoutDimension(R.styleable.RangeSeekBar_rsb_indicator_width, WRAP_CONTENT)
        indicatorHeight = a.getLayoutDimension(R.styleable.RangeSeekBar_rsb_indicator_height, WRAP_CONTENT)
        indicatorPaddingLeft = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_left, dp(6f).roundToInt())
        indicatorPaddingRight = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_right, dp(6f).roundToInt())
        indicatorPaddingTop = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_top, dp(2f).roundToInt())
        indicatorPaddingBottom = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_bottom, dp(2f).roundToInt())
        indicatorRadius = a.getDimension(R.styleable.RangeSeekBar_rsb_indicator_radius, dp(4f))
        indicatorMargin = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_margin, dp(2f).roundToInt())
        // 0 means no arrow and no extra height reserved for it.
        indicatorArrowSize = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_arrow_size, 0)
        tickMarkMode = a.getInt(R.styleable.RangeSeekBar_rsb_tick_mark_mode, TICK_MARK_MODE_NUMBER)
        tickMarkGravity = a.getInt(R.styleable.RangeSeekBar_rsb_tick_mark_gravity, TICK_MARK_GRAVITY_CENTER)
        tickMarkLayoutGravity = a.getInt(R.styleable.RangeSeekBar_rsb_tick_mark_layout_gravity, TICK_MARK_LAYOUT_TOP)
        // getTextArray returns null when the attribute is absent; an empty array turns tick texts
        // off.
        tickMarkTexts = a.getTextArray(R.styleable.RangeSeekBar_rsb_tick_mark_text_array) ?: emptyArray()
        tickMarkTextColor = a.getColor(R.styleable.RangeSeekBar_rsb_tick_mark_text_color, 0xFF999999.toInt())
        tickMarkInRangeTextColor = a.getColor(R.styleable.RangeSeekBar_rsb_tick_mark_in_range_text_color, tickMarkTextColor)
        tickMarkTextSize = a.getDimension(R.styleable.RangeSeekBar_rsb_tick_mark_text_size, sp(12f))
        tickMarkTextMargin = a.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_tick_mark_text_margin, dp(7f).roundToInt())
        a.recycle()
    }

    /** The left (or only) thumb's value. */
    val leftValue: Float
        get() = valueOf(leftPercent)

    /** The right thumb's value; max in single mode. */
    val rightValue: Float
        get() = if (seekBarMode == MODE_SINGLE) max else valueOf(rightPercent)

    /**
     * Only one listener is held: a new one replaces the old, and null stops reports.
     */
    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /**
     * Sets the range the thumbs move over; the current values are kept where they fit, else
     * moved into it.
     */
    @JvmOverloads
    fun setRange(min: Float, max: Float, minInterval: Float = this.minInterval) {
        // Throws IllegalArgumentException before any state changes.
        require(max > min) { "max ($max) must be greater than min ($min)" }
        // The current values are read while the old min and max still apply, because leftValue and
        // rightValue are derived from the fractions.
        val left = leftValue
        val right = rightValue
        this.min = min
        this.max = max
        this.minInterval = minInterval.coerceIn(0f, max - min)
        // setValue clamps the old values into the new range and reports them with isFromUser
        // false. For example, range 0..100 with values 20 and 80, then setRange(50, 150), gives
        // fractions 0 and 0.3.
        setValue(left, right)
    }

    /** Moves both thumbs (single mode: the thumb to left); reported with isFromUser false. */
    fun setValue(left: Float, right: Float) {
        val span = max - min
        // For example min 0, max 200 and left 50 gives 0.25.
        var l = ((left.coerceIn(min, max) - min) / span)
        var r = ((right.coerceIn(min, max) - min) / span)
        // Swaps the pair so that l <= r.
        if (l > r) l = r.also { r = l }
        val interval = minInterval / span
        // Widens the pair to the minimum gap: r grows first, and if it hits 1, l is pulled down.
        // For example interval 0.2, l 0.9 and r 0.95 give r 1 and l 0.8.
        if (seekBarMode == MODE_RANGE && r - l < interval) {
            r = (l + interval).coerceAtMost(1f)
            l = (r - interval).coerceAtLeast(0f)
        }
        leftPercent = l
        rightPercent = r
        invalidate()
        // Reports on every call, even when nothing moved.
        notifyChanged(false)
    }

    /** Moves the only thumb (single mode) or the left one. */
    fun setValue(value: Float) {
        // Single mode passes max so the right fraction stays 1. Range mode keeps the right thumb's
        // current value.
        setValue(value, if (seekBarMode == MODE_SINGLE) max else rightValue)
    }

    /** Same as setValue(left, right). */
    fun setProgress(left: Float, right: Float) = setValue(left, right)

    /** Same as setValue(value). */
    fun setProgress(value: Float) = setValue(value)

    /**
     * The inverse of the percent conversion in setValue. For example min 10, max 110 and percent
     * 0.25 give 35.
     */
    private fun valueOf(percent: Float): Float = min + percent * (max - min)

    private fun notifyChanged(fromUser: Boolean) {
        listener?.onRangeChanged(this, leftValue, rightValue, fromUser)
    }

    // ---- layout

    private val lineLeft: Float get() = paddingLeft + thumbWidth / 2f
    /**
     * Both ends are inset by half a thumb, so a thumb at fraction 0 or 1 stays inside the padding.
     */
    private val lineRight: Float get() = width - paddingRight - thumbWidth / 2f
    /**
     * At least 1 so the divisions in moveThumb are never by zero when the view is narrower than a
     * thumb.
     */
    private val lineWidth: Float get() = (lineRight - lineLeft).coerceAtLeast(1f)

    private fun indicatorShown(): Boolean = indicatorShowMode != INDICATOR_ALWAYS_HIDE

    private fun indicatorBoxHeight(): Int {
        // A fixed height wins; otherwise the box is one line of font height plus the vertical
        // paddings.
        if (indicatorHeight > 0) return indicatorHeight
        textPaint.textSize = indicatorTextSize
        val fm = textPaint.fontMetrics
        return (fm.descent - fm.ascent).roundToInt() + indicatorPaddingTop + indicatorPaddingBottom
    }

    /**
     * Returns 0 when there are no texts, so no space is reserved for them.
     */
    private fun tickTextHeight(): Int {
        if (tickMarkTexts.isEmpty()) return 0
        textPaint.textSize = tickMarkTextSize
        val fm = textPaint.fontMetrics
        return (fm.descent - fm.ascent).roundToInt() + tickMarkTextMargin
    }

    /**
     * Height of the row that holds the bar and the thumb, sized for the scaled thumb. For example
     * thumbHeight 78, ratio 1.2 and progressHeight 6 give 93.6, rounded to 94.
     */
    private fun thumbSpace(): Int = max(thumbHeight * thumbScaleRatio, progressHeight).roundToInt()

    /**
     * Indicator box, its margin and its arrow, plus the tick texts when they are laid out above
     * the bar.
     */
    private fun topReserve(): Int =
        (if (indicatorShown()) indicatorBoxHeight() + indicatorMargin + indicatorArrowSize else 0) +
            (if (tickMarkLayoutGravity == TICK_MARK_LAYOUT_TOP) tickTextHeight() else 0)

    private fun bottomReserve(): Int = if (tickMarkLayoutGravity == TICK_MARK_LAYOUT_BOTTOM) tickTextHeight() else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The same sum that lineY uses, so at exactly this height the bar sits at the same place
        // for every gravity.
        val wanted = paddingTop + paddingBottom + topReserve() + thumbSpace() + bottomReserve()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) suggestedMinimumWidth.coerceAtLeast(thumbWidth * 4) else width,
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    /** Vertical centre of the bar. */
    private fun lineY(): Float {
        // top and bottom are the highest and lowest allowed bar centres. At exactly the measured
        // height they are equal.
        val half = thumbSpace() / 2f
        val top = paddingTop + topReserve() + half
        val bottom = height - paddingBottom - bottomReserve() - half
        return when (gravity) {
            GRAVITY_TOP -> top
            GRAVITY_BOTTOM -> bottom
            else -> (top + bottom) / 2
        }
    }

    // ---- drawing

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = lineY()
        val radius = if (progressRadius >= 0) progressRadius else progressHeight / 2
        // whole bar
        paint.style = Paint.Style.FILL
        paint.color = progressDefaultColor
        rectF.set(lineLeft, y - progressHeight / 2, lineRight, y + progressHeight / 2)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // selected part
        val startX = if (seekBarMode == MODE_SINGLE) lineLeft else lineLeft + leftPercent * lineWidth
        val endX = if (seekBarMode == MODE_SINGLE) lineLeft + leftPercent * lineWidth else lineLeft + rightPercent * lineWidth
        paint.color = progressColor
        rectF.set(startX, y - progressHeight / 2, endX, y + progressHeight / 2)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Steps and texts go over the bar and thumbs go last so they stay on top. The right thumb
        // is drawn after the left one and overlaps it.
        drawSteps(canvas, y)
        drawTickMarks(canvas, y)
        drawThumb(canvas, true, y)
        if (seekBarMode == MODE_RANGE) drawThumb(canvas, false, y)
    }

    private fun drawSteps(canvas: Canvas, y: Float) {
        // stepColor defaults to transparent, so step marks appear only once a colour and a width
        // are set.
        if (steps <= 0 || stepWidth <= 0f || stepColor == Color.TRANSPARENT) return
        paint.color = stepColor
        val h = if (stepHeight > 0) stepHeight else progressHeight
        // Marks are drawn at both ends too. For example steps 4 on a lineWidth of 400 puts them at
        // lineLeft + 0, 100, 200, 300 and 400.
        for (i in 0..steps) {
            val x = lineLeft + lineWidth * i / steps
            rectF.set(x - stepWidth / 2, y - h / 2, x + stepWidth / 2, y + h / 2)
            canvas.drawRoundRect(rectF, stepRadius, stepRadius, paint)
        }
    }

    private fun drawTickMarks(canvas: Canvas, y: Float) {
        if (tickMarkTexts.isEmpty()) return
        textPaint.textSize = tickMarkTextSize
        val fm = textPaint.fontMetrics
        val half = thumbSpace() / 2f
        // Below the bar, the text top (ascent is negative) sits a margin under the thumb row.
        // Above the bar, the descent sits a margin over it.
        val baseline = if (tickMarkLayoutGravity == TICK_MARK_LAYOUT_BOTTOM) {
            y + half + tickMarkTextMargin - fm.ascent
        } else {
            y - half - tickMarkTextMargin - fm.descent
        }
        val count = tickMarkTexts.size
        for ((i, text) in tickMarkTexts.withIndex()) {
            val s = text.toString()
            // For example min 0, max 200 and text "50" give 0.25. Three non-numeric texts give 0,
            // 0.5 and 1; a single one gives 0.
            val percent = if (tickMarkMode == TICK_MARK_MODE_OTHER || s.toFloatOrNull() == null) {
                if (count == 1) 0f else i.toFloat() / (count - 1)
            } else {
                ((s.toFloat() - min) / (max - min)).coerceIn(0f, 1f)
            }
            // The selected part: from the start to the thumb (single), between the thumbs (range).
            val from = if (seekBarMode == MODE_SINGLE) 0f else leftPercent
            val to = if (seekBarMode == MODE_SINGLE) leftPercent else rightPercent
            // A tolerance of 1e-4 lets a text lying exactly at a thumb count as inside the
            // selection despite float rounding.
            val inRange = percent >= from - 1e-4f && percent <= to + 1e-4f
            textPaint.color = if (inRange) tickMarkInRangeTextColor else tickMarkTextColor
            val x = lineLeft + percent * lineWidth
            val textWidth = textPaint.measureText(s)
            val left = when (tickMarkGravity) {
                TICK_MARK_GRAVITY_LEFT -> x - textWidth
                TICK_MARK_GRAVITY_RIGHT -> x
                else -> x - textWidth / 2
            }
            canvas.drawText(s, left, baseline, textPaint)
        }
    }

    private fun drawThumb(canvas: Canvas, left: Boolean, y: Float) {
        val percent = if (left) leftPercent else rightPercent
        val cx = lineLeft + percent * lineWidth
        // True only for the thumb being dragged; when touchingLeft is null neither thumb is
        // active.
        val active = touchingLeft == left
        val scale = if (active) thumbScaleRatio else 1f
        val w = thumbWidth * scale
        val h = thumbHeight * scale
        val drawable = if (active || thumbInactivatedDrawable == null) thumbDrawable else thumbInactivatedDrawable
        drawable?.let {
            it.setBounds((cx - w / 2).roundToInt(), (y - h / 2).roundToInt(), (cx + w / 2).roundToInt(), (y + h / 2).roundToInt())
            it.draw(canvas)
        }
        val showIndicator = when (indicatorShowMode) {
            INDICATOR_ALWAYS_SHOW -> true
            INDICATOR_ALWAYS_SHOW_AFTER_TOUCH -> touchedOnce
            INDICATOR_SHOW_WHEN_TOUCH -> active
            else -> false
        }
        // The bubble is anchored to the top of the possibly scaled thumb, so it rises while the
        // thumb is enlarged.
        if (showIndicator) drawIndicator(canvas, cx, y - h / 2, valueOf(percent))
    }

    private fun drawIndicator(canvas: Canvas, cx: Float, thumbTop: Float, value: Float) {
        // Whole values are shown without decimals and others with one decimal: 25.0 shows "25",
        // 25.37 shows "25.4". String.format follows the default locale's decimal separator.
        val text = if (value == value.roundToInt().toFloat()) value.roundToInt().toString() else String.format("%.1f", value)
        textPaint.textSize = indicatorTextSize
        textPaint.color = indicatorTextColor
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val fm = textPaint.fontMetrics
        // A fixed width is used when set; otherwise the text width plus the horizontal paddings.
        val boxW = if (indicatorWidth > 0) indicatorWidth.toFloat()
        else textPaint.measureText(text) + indicatorPaddingLeft + indicatorPaddingRight
        val boxH = indicatorBoxHeight().toFloat()
        // The arrow fills the gap between the box and the margin above the thumb.
        val bottom = thumbTop - indicatorMargin - indicatorArrowSize
        rectF.set(cx - boxW / 2, bottom - boxH, cx + boxW / 2, bottom)
        val bubble = indicatorDrawable
        // A bubble drawable replaces both the background colour and the arrow.
        if (bubble != null) {
            bubble.setBounds(rectF.left.roundToInt(), rectF.top.roundToInt(), rectF.right.roundToInt(), rectF.bottom.roundToInt())
            bubble.draw(canvas)
        } else {
            paint.color = indicatorBackgroundColor
            canvas.drawRoundRect(rectF, indicatorRadius, indicatorRadius, paint)
            if (indicatorArrowSize > 0) {
                // A downward triangle, 2 × arrowSize wide and arrowSize tall, in the box colour.
                arrowPath.reset()
                arrowPath.moveTo(cx - indicatorArrowSize, bottom)
                arrowPath.lineTo(cx + indicatorArrowSize, bottom)
                arrowPath.lineTo(cx, bottom + indicatorArrowSize)
                arrowPath.close()
                canvas.drawPath(arrowPath, paint)
            }
        }
        val textX = rectF.centerX() - textPaint.measureText(text) / 2
        // Centres the text vertically: half of ascent + descent is taken off the box centre.
        val textY = rectF.centerY() - (fm.ascent + fm.descent) / 2
        canvas.drawText(text, textX, textY, textPaint)
    }

    // ---- touch

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled bar leave touches to its parent.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The chosen thumb jumps to the finger on touch, before any move.
                val isLeft = pickThumb(event.x)
                touchingLeft = isLeft
                touchedOnce = true
                // Keeps a scrolling parent from taking the drag away mid-gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, isLeft)
                moveThumb(isLeft, event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                touchingLeft?.let { moveThumb(it, event.x) }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // An up or cancel with no thumb captured is not handled.
                val isLeft = touchingLeft ?: return false
                // Without auto-bonding, moveThumb has already snapped the thumb. snapToStep does
                // not redraw itself; the invalidate below does.
                if (steps > 0 && stepAutoBonding) snapToStep(isLeft)
                touchingLeft = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                listener?.onStopTrackingTouch(this, isLeft)
                // CANCEL releases the thumb but is not a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** The thumb nearest to x; on a tie the one that can still move towards x. */
    private fun pickThumb(x: Float): Boolean {
        // Single mode always moves the left thumb.
        if (seekBarMode == MODE_SINGLE) return true
        val lx = lineLeft + leftPercent * lineWidth
        val rx = lineLeft + rightPercent * lineWidth
        val dl = abs(x - lx)
        val dr = abs(x - rx)
        return when {
            dl < dr -> true
            dr < dl -> false
            else -> x < lx || rightPercent >= 1f
        }
    }

    private fun moveThumb(isLeft: Boolean, x: Float) {
        // For example lineLeft 20, lineWidth 400 and x 120 give 0.25.
        var p = ((x - lineLeft) / lineWidth).coerceIn(0f, 1f)
        // For example steps 4 and p 0.3: round(1.2) is 1, so p becomes 0.25.
        if (steps > 0 && !stepAutoBonding) p = (p * steps).roundToInt().toFloat() / steps
        val interval = minInterval / (max - min)
        if (seekBarMode == MODE_RANGE) {
            // The left thumb stays at least the interval below the right one and not below 0; the
            // right thumb is mirrored.
            if (isLeft) p = p.coerceAtMost(rightPercent - interval).coerceAtLeast(0f)
            else p = p.coerceAtLeast(leftPercent + interval).coerceAtMost(1f)
        }
        val old = if (isLeft) leftPercent else rightPercent
        if (isLeft) leftPercent = p else rightPercent = p
        invalidate()
        // Reports only real moves, so dragging against a clamp sends nothing.
        if (p != old) notifyChanged(true)
    }

    private fun snapToStep(isLeft: Boolean) {
        val old = if (isLeft) leftPercent else rightPercent
        // For example steps 4 and old 0.6: round(2.4) is 2, so p becomes 0.5.
        var p = (old * steps).roundToInt().toFloat() / steps
        val interval = minInterval / (max - min)
        if (seekBarMode == MODE_RANGE) {
            // The nearest step may be too close to the other thumb: take the next one away.
            if (isLeft) while (p > rightPercent - interval + 1e-4f && p > 0f) p -= 1f / steps
            else while (p < leftPercent + interval - 1e-4f && p < 1f) p += 1f / steps
            // Stepping by 1/steps can overshoot 0 or 1 through float error. For example steps 4,
            // interval 0.3 and right 0.7: the left thumb steps 0.5 down to 0.25.
            p = p.coerceIn(0f, 1f)
        }
        // Reports only when snapping moved the thumb.
        if (p != old) {
            if (isLeft) leftPercent = p else rightPercent = p
            notifyChanged(true)
        }
    }
}
