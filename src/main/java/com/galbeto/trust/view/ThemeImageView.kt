package com.galbeto.trust.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.galbeto.trust.R

/**
 * An ImageView tinted with the app's theme colour (colorPrimary of the theme, or fixedColor).
 *
 * - needTheme: tint at all; without it only selectColor applies, while selected or pressed.
 * - needThemeInNormal: also tint in the normal state (default true); false tints only while
 *   selected or pressed.
 * - selectColor: tint while selected or pressed instead of the theme colour.
 * - drawablePosition: 0 tints the image (src), 1 the background.
 */
class ThemeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val POSITION_SRC = 0
        const val POSITION_BACKGROUND = 1
    }

    var needTheme: Boolean = false
        set(value) {
            field = value
            applyTint()
        }

    var needThemeInNormal: Boolean = true
        set(value) {
            field = value
            applyTint()
        }

    /** 0 (POSITION_SRC) tints the image, 1 (POSITION_BACKGROUND) the background. */
    var drawablePosition: Int = POSITION_SRC
        set(value) {
            field = value
            applyTint()
        }

    /** Colour used instead of the theme colour; null uses the theme's colorPrimary. */
    var fixedColor: Int? = null
        set(value) {
            field = value
            applyTint()
        }

    /** Tint while selected or pressed; null keeps the theme colour in those states too. */
    var selectColor: Int? = null
        set(value) {
            field = value
            applyTint()
        }

    private var initialized = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ThemeImageView, defStyleAttr, 0)
        needTheme = a.getBoolean(R.styleable.ThemeImageView_needTheme, false)
        needThemeInNormal = a.getBoolean(R.styleable.ThemeImageView_needThemeInNormal, true)
        drawablePosition = a.getInt(R.styleable.ThemeImageView_drawablePosition, POSITION_SRC)
        if (a.hasValue(R.styleable.ThemeImageView_fixedColor)) {
            fixedColor = a.getColor(R.styleable.ThemeImageView_fixedColor, 0)
        }
        if (a.hasValue(R.styleable.ThemeImageView_selectColor)) {
            selectColor = a.getColor(R.styleable.ThemeImageView_selectColor, 0)
        }
        a.recycle()
        initialized = true
        applyTint()
    }

    /** The colour the view is tinted with: fixedColor, else the theme's colorPrimary. */
    fun themeColor(): Int {
        fixedColor?.let { return it }
        val value = TypedValue()
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        return ContextCompat.getColor(context, R.color.colorPrimary)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyTint()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        applyTint()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        applyTint()
    }

    private fun applyTint() {
        // Property setters run from the constructor before the fields are all read.
        if (!initialized) return
        val active = isSelected || isPressed
        val color: Int? = when {
            active && selectColor != null -> selectColor
            needTheme && (needThemeInNormal || active) -> themeColor()
            else -> null
        }
        if (drawablePosition == POSITION_BACKGROUND) {
            background?.let { bg ->
                if (color == null) bg.clearColorFilter() else bg.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        } else {
            if (color == null) clearColorFilter() else setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
