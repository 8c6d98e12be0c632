package com.galbeto.trust.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.galbeto.trust.R

/**
 * A TextView whose fontType attribute picks its font from res/font, either by name
 * (app:fontType="@string/mon_medium" or "mon_medium") or as a font reference (@font/mon_medium).
 * Without fontType, or with a name that res/font does not hold, the default typeface stays.
 */
class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0)
        val fontRes = fontResOf(a.peekValue(R.styleable.CustomTextView_fontType)?.resourceId ?: 0,
            a.getString(R.styleable.CustomTextView_fontType))
        a.recycle()
        if (fontRes != 0) {
            setFontType(fontRes)
        }
    }

    /**
     * Sets the font res/font holds under fontRes, e.g. R.font.mon_medium, keeping the current
     * style (bold, italic).
     */
    fun setFontType(fontRes: Int) {
        val font = try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Resources.NotFoundException) {
            null
        } catch (e: RuntimeException) {
            // A font file the platform cannot read leaves the default typeface.
            null
        } ?: return
        setTypeface(font, typeface?.style ?: Typeface.NORMAL)
    }

    /**
     * A font reference is used as it is; a string such as "mon_medium" or "res/font/mon_medium.ttf"
     * is looked up by its file name among the fonts of res/font.
     */
    private fun fontResOf(resourceId: Int, value: String?): Int {
        if (resourceId != 0 && runCatching { resources.getResourceTypeName(resourceId) }.getOrNull() == "font") {
            return resourceId
        }
        if (value.isNullOrBlank()) return 0
        val name = value.substringAfterLast('/').substringBefore('.').trim()
        return when (name) {
            "mon_medium" -> R.font.mon_medium
            "trust_mon_medium" -> R.font.trust_mon_medium
            else -> 0
        }
    }
}
