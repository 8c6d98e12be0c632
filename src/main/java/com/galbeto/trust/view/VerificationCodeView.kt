package com.galbeto.trust.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.galbeto.trust.R
import com.galbeto.trust.extend.dp2Px

/**
 * Code entry: one box per character (vcv_et_number boxes, 4 by default). Typing fills the boxes
 * from left to right, delete on an empty box clears the one before it, a pasted code is spread
 * over the boxes. Every change reports the code typed so far to onTextChange; once every box is
 * filled onComplete gets the whole code.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        /** The characters typed so far, left to right. */
        fun onTextChange(view: View, content: String)

        /** Every box is filled: content is the whole code. */
        fun onComplete(view: View, content: String)
    }

    companion object {
        const val INPUT_NUMBER = 0
        const val INPUT_NUMBER_PASSWORD = 1
        const val INPUT_TEXT = 2
        const val INPUT_TEXT_PASSWORD = 3
    }

    private val boxCount: Int
    private val boxWidth: Int
    private val boxSpacing: Int
    private val textColor: Int
    private val textSizePx: Float
    private val inputKind: Int
    private val boxBackground: Int
    private val cursorDrawable: Int
    private val cursorVisible: Boolean

    private val boxes = mutableListOf<EditText>()
    private var listener: OnCodeFinishListener? = null

    /** Set while the boxes are rewritten by code, so the watchers do not react to it. */
    private var updating = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView, defStyleAttr, 0)
        boxCount = a.getInt(R.styleable.vericationCodeView_vcv_et_number, 4).coerceAtLeast(1)
        boxWidth = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width, 45.dp2Px(context))
        boxSpacing = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_spacing, 10.dp2Px(context))
        textColor = a.getColor(R.styleable.vericationCodeView_vcv_et_text_color, Color.BLACK)
        textSizePx = a.getDimension(R.styleable.vericationCodeView_vcv_et_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics))
        inputKind = a.getInt(R.styleable.vericationCodeView_vcv_et_inputType, INPUT_NUMBER)
        boxBackground = a.getResourceId(R.styleable.vericationCodeView_vcv_et_bg, R.drawable.selector_verify_code)
        cursorDrawable = a.getResourceId(R.styleable.vericationCodeView_vcv_et_cursor, R.drawable.verify_code_cursor)
        cursorVisible = a.getBoolean(R.styleable.vericationCodeView_vcv_et_cursor_visible, true)
        a.recycle()
        for (i in 0 until boxCount) {
            addBox(i)
        }
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    /** The characters typed so far, left to right. */
    fun getContent(): String = boxes.joinToString("") { it.text.toString() }

    /** Empties every box and puts the cursor into the first one. */
    fun clear() {
        updating = true
        boxes.forEach { it.text.clear() }
        updating = false
        focusBox(0)
        listener?.onTextChange(this, "")
    }

    private fun addBox(index: Int) {
        val box = EditText(context)
        box.layoutParams = LayoutParams(boxWidth, boxWidth).apply {
            if (index > 0) marginStart = boxSpacing
        }
        box.gravity = Gravity.CENTER
        box.setPadding(0, 0, 0, 0)
        box.includeFontPadding = false
        box.setTextColor(textColor)
        box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        box.isCursorVisible = cursorVisible
        box.isSingleLine = true
        box.inputType = when (inputKind) {
            INPUT_NUMBER_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            INPUT_TEXT -> InputType.TYPE_CLASS_TEXT
            INPUT_TEXT_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_NUMBER
        }
        if (boxBackground != 0) box.setBackgroundResource(boxBackground)
        if (cursorDrawable != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            box.setTextCursorDrawable(cursorDrawable)
        }
        // A whole pasted code may arrive in one box; onBoxChanged spreads it.
        box.filters = arrayOf(InputFilter.LengthFilter(boxCount))
        box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!updating) onBoxChanged(index, s.toString())
            }
        })
        box.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                && box.text.isEmpty() && index > 0
            ) {
                // Delete on an empty box removes the character before it.
                boxes[index - 1].text.clear()
                focusBox(index - 1)
                true
            } else {
                false
            }
        }
        boxes.add(box)
        addView(box)
    }

    private fun onBoxChanged(index: Int, text: String) {
        if (text.length > 1) {
            // Typed into a filled box or pasted: this box keeps the newest character of a
            // single keystroke, a longer paste fills this box and those after it.
            val chars = if (text.length == 2) text.substring(1) else text
            updating = true
            var i = index
            for (c in chars) {
                if (i >= boxCount) break
                boxes[i].setText(c.toString())
                i++
            }
            updating = false
            focusBox((i).coerceAtMost(boxCount - 1))
        } else if (text.length == 1 && index < boxCount - 1) {
            focusBox(index + 1)
        }
        val content = getContent()
        listener?.onTextChange(this, content)
        if (content.length == boxCount && boxes.all { it.text.length == 1 }) {
            listener?.onComplete(this, content)
        }
    }

    private fun focusBox(index: Int) {
        val box = boxes[index]
        box.requestFocus()
        box.setSelection(box.text.length)
    }
}
