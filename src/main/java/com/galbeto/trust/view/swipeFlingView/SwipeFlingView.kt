package com.galbeto.trust.view.swipeFlingView

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.AdapterView
import com.galbeto.trust.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A stack of cards from an Adapter: the card of [curPosition] lies on top, up to max_visible cards
 * are stacked under it. The top card is dragged with a finger (it tilts by up to
 * rotation_degrees) and leaves to the left or right when dragged past a third of the view's width
 * or flung that way, if the listener allows it; otherwise it springs back. [selectLeft] and
 * [selectRight] send it out by code. After a card has left, curPosition points at the next one.
 *
 * A tap on the top card (outside its own clickable views) goes to the item click listener.
 * The adapter's data is read as a new deck on every change: the stack starts again at item 0.
 */
class SwipeFlingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdapterView<Adapter>(context, attrs, defStyleAttr) {

    interface OnSwipeFlingListener {
        /** May the top card leave to the left now (asked on release and on selectLeft). */
        fun canLeftCardExit(): Boolean

        fun canRightCardExit(): Boolean

        /**
         * The top card left to the left. index is one past the card that left (the new
         * curPosition); trigger is true for a drag, or what selectLeft was given.
         */
        fun onLeftCardExit(selectedView: View?, index: Int, trigger: Boolean)

        fun onRightCardExit(selectedView: View?, index: Int, trigger: Boolean)

        /** No more than min_adapter_stack cards (0 by default) are left. */
        fun onAdapterEmpty()

        /** The top card moved: -1 (fully left) .. 0 (centre) .. 1 (fully right). */
        fun onScroll(selectedView: View, scrollProgressPercent: Float)

        /** The top card came to rest: it sprang back, or the next card is on top. */
        fun onTopCardViewFinish()
    }

    fun interface OnCardClickListener {
        fun onItemClicked(itemPosition: Int, dataObject: Any?)
    }

    private val maxVisible: Int
    private val minAdapterStack: Int
    private val rotationDegrees: Float

    /** Adapter position of the top card. */
    var curPosition = 0
        private set

    private var mAdapter: Adapter? = null
    private var flingListener: OnSwipeFlingListener? = null
    private var cardClickListener: OnCardClickListener? = null

    private var topView: View? = null
    private var needRebuild = true
    private val scrap = mutableListOf<View>()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private val stackOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var tracking = false
    private var dragging = false
    /** Grabbed in the card's upper half: the card tilts the way it is dragged, else the other way. */
    private var grabbedAbove = true
    private var animating = false
    private val hitRect = Rect()

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            newDeck()
        }

        override fun onInvalidated() {
            newDeck()
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingView, defStyleAttr, 0)
        maxVisible = a.getInt(R.styleable.SwipeFlingView_max_visible, 4).coerceAtLeast(1)
        minAdapterStack = a.getInt(R.styleable.SwipeFlingView_min_adapter_stack, 0).coerceAtLeast(0)
        rotationDegrees = a.getFloat(R.styleable.SwipeFlingView_rotation_degrees, 15f)
        a.recycle()
    }

    fun setOnSwipeFlingListener(listener: OnSwipeFlingListener?) {
        flingListener = listener
    }

    fun setOnItemClickListener(listener: OnCardClickListener?) {
        cardClickListener = listener
    }

    override fun getAdapter(): Adapter? = mAdapter

    override fun setAdapter(adapter: Adapter?) {
        mAdapter?.unregisterDataSetObserver(observer)
        mAdapter = adapter
        adapter?.registerDataSetObserver(observer)
        newDeck()
    }

    override fun getSelectedView(): View? = topView

    /** Puts the card of position on top. */
    override fun setSelection(position: Int) {
        curPosition = position.coerceAtLeast(0)
        needRebuild = true
        requestLayout()
    }

    /** Sends the top card out to the left, as a drag would; trigger is passed to onLeftCardExit. */
    fun selectLeft(trigger: Boolean) {
        if (flingListener?.canLeftCardExit() == false) return
        exitTopCard(false, trigger)
    }

    /** Sends the top card out to the right; trigger is passed to onRightCardExit. */
    fun selectRight(trigger: Boolean) {
        if (flingListener?.canRightCardExit() == false) return
        exitTopCard(true, trigger)
    }

    private fun newDeck() {
        topView?.animate()?.cancel()
        animating = false
        dragging = false
        tracking = false
        curPosition = 0
        needRebuild = true
        requestLayout()
        invalidate()
    }

    // ---- layout

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            measureCard(getChildAt(i))
        }
    }

    private fun measureCard(child: View) {
        val lp = child.layoutParams as MarginLayoutParams
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        child.measure(
            getChildMeasureSpec(widthSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width),
            getChildMeasureSpec(heightSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val adapter = mAdapter ?: return
        if (needRebuild) {
            rebuild(adapter)
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth
            val h = child.measuredHeight
            // Centred across, from the top down.
            val space = width - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
            val l = paddingLeft + lp.leftMargin + (space - w) / 2
            val t = paddingTop + lp.topMargin
            child.layout(l, t, l + w, t + h)
        }
        if (!dragging && !animating) updateStack(0f)
    }

    /** Takes the cards of curPosition.. from the adapter, the top card added last (drawn on top). */
    private fun rebuild(adapter: Adapter) {
        needRebuild = false
        for (i in 0 until childCount) {
            scrap.add(getChildAt(i))
        }
        removeAllViewsInLayout()
        topView = null
        val count = adapter.count
        if (curPosition >= count) return
        val last = min(curPosition + maxVisible, count) - 1
        val reuse = adapter.viewTypeCount == 1
        for (position in last downTo curPosition) {
            val convert = if (reuse && scrap.isNotEmpty()) scrap.removeAt(scrap.size - 1) else null
            val view = adapter.getView(position, convert, this)
            resetCard(view)
            val lp = view.layoutParams?.let { if (checkLayoutParams(it)) it else generateLayoutParams(it) }
                ?: generateDefaultLayoutParams()
            addViewInLayout(view, -1, lp, true)
            measureCard(view)
            if (position == curPosition) {
                topView = view
                view.setOnClickListener {
                    if (!dragging && !animating && curPosition < adapter.count) {
                        cardClickListener?.onItemClicked(curPosition, adapter.getItem(curPosition))
                    }
                }
            } else {
                view.setOnClickListener(null)
                view.isClickable = false
            }
        }
        scrap.clear()
    }

    private fun resetCard(view: View) {
        view.animate().cancel()
        view.translationX = 0f
        view.translationY = 0f
        view.rotation = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    /**
     * Cards under the top one are drawn smaller and lower, one step per depth; while the top card
     * moves out (progress 0..1) they rise by up to one step.
     */
    private fun updateStack(progress: Float) {
        val top = topView ?: return
        val topIndex = indexOfChild(top)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === top) continue
            val depth = (topIndex - i - abs(progress)).coerceAtLeast(0f)
            val scale = 1f - 0.05f * depth
            child.scaleX = scale
            child.scaleY = scale
            child.translationY = stackOffset * depth + child.height * (1f - scale) / 2
        }
    }

    // ---- touch

    private fun touchOnTopCard(x: Float, y: Float): Boolean {
        val top = topView ?: return false
        top.getHitRect(hitRect)
        return hitRect.contains(x.toInt(), y.toInt())
    }

    private fun startTracking(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        tracking = true
        dragging = false
        topView?.let { grabbedAbove = ev.y < it.top + it.height / 2f }
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain().also { it.addMovement(ev) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (animating) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (touchOnTopCard(ev.x, ev.y)) startTracking(ev) else tracking = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (tracking) {
                    velocityTracker?.addMovement(ev)
                    if (!dragging && passedSlop(ev)) {
                        dragging = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                dragging = false
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val top = topView
        if (top == null || animating) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!touchOnTopCard(event.x, event.y)) return false
                startTracking(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!tracking) return false
                velocityTracker?.addMovement(event)
                if (!dragging && passedSlop(event)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    top.translationX = dx
                    top.translationY = dy
                    top.rotation = tiltFor(dx)
                    val progress = progressOf(dx)
                    updateStack(progress)
                    flingListener?.onScroll(top, progress)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val wasDragging = dragging
                tracking = false
                dragging = false
                if (!wasDragging) return true
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000)
                val vx = velocityTracker?.xVelocity ?: 0f
                velocityTracker?.recycle()
                velocityTracker = null
                val dx = event.x - downX
                val threshold = exitThreshold()
                val toRight = dx > threshold || (vx > minFlingVelocity && dx > 0)
                val toLeft = dx < -threshold || (vx < -minFlingVelocity && dx < 0)
                when {
                    toRight && flingListener?.canRightCardExit() != false -> exitTopCard(true, true)
                    toLeft && flingListener?.canLeftCardExit() != false -> exitTopCard(false, true)
                    else -> springBack()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                tracking = false
                dragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                if (wasDragging) springBack()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun passedSlop(ev: MotionEvent): Boolean =
        abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop

    private fun exitThreshold(): Float = max(width / 3f, 1f)

    private fun progressOf(dx: Float): Float = (dx / exitThreshold()).coerceIn(-1f, 1f)

    private fun tiltFor(dx: Float): Float {
        val fraction = (dx / max(width, 1)).coerceIn(-1f, 1f)
        return rotationDegrees * fraction * (if (grabbedAbove) 1f else -1f)
    }

    // ---- animations

    private fun springBack() {
        val top = topView ?: return
        animating = true
        top.animate()
            .translationX(0f).translationY(0f).rotation(0f)
            .setDuration(200)
            .setUpdateListener {
                val progress = progressOf(top.translationX)
                updateStack(progress)
                flingListener?.onScroll(top, progress)
            }
            .withEndAction {
                top.animate().setUpdateListener(null)
                animating = false
                updateStack(0f)
                flingListener?.onScroll(top, 0f)
                flingListener?.onTopCardViewFinish()
            }
            .start()
    }

    private fun exitTopCard(toRight: Boolean, trigger: Boolean) {
        val top = topView ?: return
        if (animating) return
        animating = true
        val sign = if (toRight) 1f else -1f
        val targetX = sign * (width + top.width).toFloat()
        // Keeps the direction of the drag: a card pulled down leaves downwards.
        val targetY = if (abs(top.translationX) > 1f) {
            (top.translationY * abs(targetX / top.translationX)).coerceIn(-height.toFloat(), height.toFloat())
        } else {
            top.translationY
        }
        top.animate()
            .translationX(targetX).translationY(targetY).rotation(sign * abs(rotationDegrees))
            .setDuration(250)
            .setUpdateListener {
                updateStack(progressOf(top.translationX))
                flingListener?.onScroll(top, sign)
            }
            .withEndAction {
                top.animate().setUpdateListener(null)
                onTopCardExited(top, toRight, trigger)
            }
            .start()
    }

    private fun onTopCardExited(view: View, toRight: Boolean, trigger: Boolean) {
        animating = false
        curPosition++
        needRebuild = true
        requestLayout()
        if (toRight) {
            flingListener?.onRightCardExit(view, curPosition, trigger)
        } else {
            flingListener?.onLeftCardExit(view, curPosition, trigger)
        }
        val left = (mAdapter?.count ?: 0) - curPosition
        if (left <= minAdapterStack) {
            flingListener?.onAdapterEmpty()
        }
        flingListener?.onTopCardViewFinish()
    }
}
