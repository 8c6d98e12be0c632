/*
 * A ConstraintLayout-based toolbar that holds four lazily created child containers: a left row
 * pinned to the start, a right row pinned to the end, a centred FrameLayout, and a full-width row
 * spanning both edges. Each container is built and added to the toolbar the first time a left,
 * right, center or fullWidth method touches it, so only the areas in use exist. The top padding
 * comes from isImmerse, which init sets from the host Activity. attachToolbar then inserts the
 * toolbar into a root layout, and for a ConstraintLayout root it re-anchors children so they sit
 * below the toolbar.
 */
package com.galbeto.trust.view.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galbeto.trust.R
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.util.ScreenUtils

class ToolbarView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var toolHeight = 0
    /**
     * Fixed ids let the containers reference each other when the center is stretched. They also
     * let attachToolbar anchor sibling views to this toolbar with topToBottom.
     */
    private val idParent = 1153298
    private val idLeft = idParent + 1
    private val idCenter = idParent + 2
    private val idRight = idParent + 3
    private val idFullWidth = idParent + 4

    /** 默认高度 */
    private val defaultHeight = 50.dp2Px()

    /**
     * Each lazy container appends itself here when it is created, so the list order is the order
     * in which the areas were first used.
     */
    private val initViews: MutableList<ViewGroup> by lazy { mutableListOf() }

    /** 是否是沉浸式布局 */
    var isImmerse: Boolean = true
        set(value) {
            field = value
            // When isImmerse is false, toolHeight becomes 0 and the padding applied next removes
            // any reserved top space. Every assignment reapplies the padding.
            toolHeight = if (value) ScreenUtils.getToolbarHeight(context) else 0
            setPadding(0, toolHeight, 0, 0)
        }

    private var background: Int = R.drawable.tool_bar_background
    val backgroundRes: Int
        get() = background

    /**
     * The height passed to the constructor is MATCH_PARENT, but it is overridden with
     * defaultHeight (50dp). Only the start edge is constrained, so the row hugs the parent's
     * start.
     */
    private val mLeftContainer by lazy {
        LinearLayout(context).also {
            it.id = idLeft
            it.orientation = LinearLayout.HORIZONTAL
            it.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also { layout ->
                layout.height = defaultHeight
                layout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            initViews.add(it)
            this.addView(it)
        }
    }

    /**
     * Constraining both edges with MATCH_PARENT width makes this row span the whole toolbar,
     * overlapping the other containers.
     */
    private val mFullWidthContainer by lazy {
        LinearLayout(context).also {
            it.id = idFullWidth
            it.orientation = LinearLayout.HORIZONTAL
            it.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also { layout ->
                layout.height = defaultHeight
                layout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            initViews.add(it)
            this.addView(it)
        }
    }
    private val mRightContainer by lazy {
        LinearLayout(context).also {
            it.id = idRight
            it.orientation = LinearLayout.HORIZONTAL
            it.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also { layout ->
                layout.height = defaultHeight
                layout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            initViews.add(it)
            this.addView(it)
        }
    }
    /**
     * Constraining both edges while the width wraps content centres the container across the full
     * toolbar, whatever the left and right widths are, until isParentMatch rewires it.
     */
    private val mCenterContainer by lazy {
        FrameLayout(context).also {
            it.id = idCenter
            it.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also { layout ->
                layout.height = defaultHeight
                layout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            initViews.add(it)
            this.addView(it)
        }
    }

    init {
        // The toolbar needs an id so that ConstraintLayout siblings can be constrained to its
        // bottom in attachToolbar.
        id = idParent
        // Assigning through the setter computes toolHeight and the padding. Contexts that are not
        // an Activity default to immersive.
        isImmerse = if (context is Activity) ScreenUtils.isImmerseStatus(context) else true

        setBackground(R.drawable.tool_bar_background)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(0, toolHeight, 0, 0)
    }

    /**
     * Resolves the resource id with the drawable extension and hands the Drawable to View's own
     * setBackground overload.
     */
    fun setBackground(value: Int) {
        setBackground(drawable(value))
    }

    /**
     * 添加左边的按钮
     * @param id
     * @param rect
     */
    fun left(id: Int, rect: Rect? = Rect(15, 15, 10, 15)): ImageView {
        // The Rect holds dp padding. The default is 15dp on the left, top and bottom and 10dp on
        // the right. Passing null leaves the image unpadded.
        val imgBtn = ImageView(context)
        rect?.run {
            imgBtn.setPadding(left.dp2Px(), top.dp2Px(), right.dp2Px(), bottom.dp2Px())
        }
        imgBtn.setImageResource(id)
        imgBtn.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imgBtn.layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, defaultHeight)
        mLeftContainer.addView(imgBtn)
        return imgBtn
    }

    /**
     * The cast to T is unchecked, so a wrong T only fails where the caller uses the result.
     */
    fun <T : View> left(view: View): T {
        mLeftContainer.addView(view)
        return view as T
    }

    /**
     * 设置标题文字
     * @param s 标题文字
     * @param color 文字颜色
     */
    fun center(s: String, color: Int = R.color.white, padRect: Rect = Rect(0, 0, 0, 0), isParentMatch: Boolean = false, allCaps: Boolean = false, lines: Int = 1): TextView {
        // Inflating with a null parent leaves titleLayout without layout params. The FrameLayout
        // supplies default params when center adds it, which keeps the cast in center valid.
        val titleLayout = LayoutInflater.from(this@ToolbarView.context).inflate(
            R.layout.toolbar_center_text, null, false
        )
        // The layout must contain tvTitle, otherwise the non-null assertion throws.
        val textView = titleLayout.findViewById<TextView>(R.id.tvTitle)!!.apply {
            text = s
            setTextColor(color(color))
            isAllCaps = allCaps
            maxLines = lines
            setPadding(padRect.left.dp2Px(), padRect.top.dp2Px(), padRect.right.dp2Px(), padRect.bottom.dp2Px())
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, defaultHeight).apply {
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER
        }
        // The margin Rect is all zeros here, so the title only gets the padding from padRect and
        // no extra margin.
        center<View>(titleLayout, isParentMatch, Rect(0, 0, 0, 0))
        return textView
    }

    /**
     * With isParentMatch, width 0 combined with start-to-left-end and end-to-right-start makes the
     * center fill the gap between the side rows. Reading their ids creates both side containers
     * even if they stay empty. The rewiring persists for all later calls.
     */
    fun <T : View> center(v: View, isParentMatch: Boolean = false, margRect: Rect? = Rect(15, 0, 15, 0)): T {
        if (isParentMatch) {
            val params = mCenterContainer.layoutParams as LayoutParams
            params.width = 0
            params.startToStart = LayoutParams.UNSET
            params.startToEnd = mLeftContainer.id
            params.endToEnd = LayoutParams.UNSET
            params.endToStart = mRightContainer.id
        }
        // addView runs before the cast because the FrameLayout converts missing or foreign params
        // into FrameLayout.LayoutParams. The default margins are 15dp on each side.
        mCenterContainer.addView(v)
        margRect?.run {
            val params = v.layoutParams as FrameLayout.LayoutParams
            params.setMargins(left.dp2Px(), top.dp2Px(), right.dp2Px(), bottom.dp2Px())
        }
        return v as T
    }

    fun <T : View> center(layout: Int, isParentMatch: Boolean = false, margRect: Rect? = Rect(0, 0, 0, 0)): T {
        // The view is inflated without a parent, so its params come from the center container when
        // it is added.
        val v = inflate(context, layout, null)
        return center(v, isParentMatch, margRect)
    }

    /**
     * 添加右边的按钮
     * @param s 按钮文字
     * @param color 文字颜色
     */
    fun right(s: String, color: Int = R.color.text_theme, padRect: Rect = Rect(0, 0, 15, 0), isParentMatch: Boolean = false, allCaps: Boolean = true): TextView {
        val textView = TextView(context).apply {
            setTextColor(context.color(color))
            textSize = 14f
            // FILL_AND_STROKE with a 1px stroke thickens the glyphs beyond the normal fill.
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1f
            ellipsize = TextUtils.TruncateAt.END
            setPadding(padRect.left.dp2Px(), padRect.top.dp2Px(), padRect.right.dp2Px(), padRect.bottom.dp2Px())
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, defaultHeight).apply {
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER

            text = s
            letterSpacing = 0.07f

            maxLines = 1
            maxWidth = 200.dp2Px()
            filters = arrayOf(InputFilter.LengthFilter(15))
            isAllCaps = allCaps
        }
        // No margin is passed because the 15dp right padding from padRect already supplies the gap
        // to the edge.
        right<View>(textView, isParentMatch, null)
        return textView
    }

    fun right(view: View, margRect: Rect? = Rect(0, 0, 0, 0)): View {
        // This non-generic overload never stretches the center container and defaults to zero
        // margins.
        return right(view, false, margRect)
    }

    fun <T : View> right(v: View, isParentMatch: Boolean = false, margRect: Rect? = Rect(0, 0, 15, 0)): T {
        // isParentMatch here rewires the center container, not the right one, exactly as center
        // does.
        if (isParentMatch) {
            val params = mCenterContainer.layoutParams as LayoutParams
            params.width = 0
            params.startToStart = LayoutParams.UNSET
            params.startToEnd = mLeftContainer.id
            params.endToEnd = LayoutParams.UNSET
            params.endToStart = mRightContainer.id
        }
        // After addView the right row has converted the params to LinearLayout.LayoutParams, so
        // the cast below holds. The default right margin is 15dp.
        mRightContainer.addView(v)
        margRect?.run {
            val params = v.layoutParams as LinearLayout.LayoutParams
            params.setMargins(left.dp2Px(), top.dp2Px(), right.dp2Px(), bottom.dp2Px())
        }
        return v as T
    }

    /**
     * Mirrors left(id) but adds the image to the right row.
     */
    fun right(id: Int, rect: Rect? = Rect(15, 15, 10, 15)): ImageView {
        val imgBtn = ImageView(context)
        rect?.run {
            imgBtn.setPadding(left.dp2Px(), top.dp2Px(), right.dp2Px(), bottom.dp2Px())
        }
        imgBtn.setImageResource(id)
        imgBtn.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imgBtn.layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, defaultHeight)
        mRightContainer.addView(imgBtn)
        return imgBtn
    }

    fun <T : View> fullWidth(view: View): T {
        mFullWidthContainer.addView(view)
        // addView runs first so the row can give the view LinearLayout.LayoutParams before they
        // are cast and widened to MATCH_PARENT.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.setMargins(view.left.dp2Px(), view.top.dp2Px(), view.right.dp2Px(), view.bottom.dp2Px())
        params.width = LayoutParams.MATCH_PARENT
        return view as T
    }

    fun attachToolbar(root: View?) {
        // Does nothing if the toolbar already has a parent or root is null. Root types other than
        // the three below are ignored.
        if (parent == null && root != null) {
            if (root is LinearLayout) {
                // Index 0 puts the toolbar above the existing children of a linear root.
                root.addView(this, 0)
            } else if (root is FrameLayout) {
                // A FrameLayout root gets the toolbar as its last child, drawn over the content
                // without shifting it.
                root.addView(this)
            } else if (root is ConstraintLayout) {
                (layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID

                // The loop runs before the toolbar is added, so it only visits existing children.
                // The toolbar's own params are ConstraintLayout params from init, which is why the
                // cast above holds.
                val childCount = root.childCount
                for (index in 0 until childCount) {
                    root.getChildAt(index)?.let {
                        val isConstraint = it.layoutParams is ConstraintLayout.LayoutParams
                        // A child tied to the parent's top is moved to the toolbar's bottom
                        // instead, so the toolbar does not cover it.
                        if (isConstraint && (it.layoutParams as ConstraintLayout.LayoutParams).topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).topToBottom = this.id
                            (it.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                        // A MATCH_PARENT child becomes a 0-height match-constraint view between
                        // the toolbar bottom and the parent bottom. For example, in an 800px root
                        // with a 150px toolbar, the child gets 650px.
                        if (isConstraint && it.layoutParams.height == LayoutParams.MATCH_PARENT) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).topToBottom = this.id
                            it.layoutParams.height = 0
                            (it.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                }
                // The toolbar is added last, so it draws above the re-anchored siblings.
                root.addView(this)
            }
        }
    }

}
