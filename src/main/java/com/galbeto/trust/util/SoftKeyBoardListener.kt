package com.galbeto.trust.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 监听软键盘弹出与收起：比较窗口可见区域高度的变化
 */
class SoftKeyBoardListener(activity: Activity?) {

    private val rootView: View? = activity?.window?.decorView

    /**
     * Visible height of the window at the last layout; 0 until the first layout is seen.
     */
    private var rootViewVisibleHeight = 0

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            // Changes of MIN_KEYBOARD_HEIGHT px or less (e.g. the navigation bar) are not a keyboard.
            val change = rootViewVisibleHeight - visibleHeight
            if (change > MIN_KEYBOARD_HEIGHT) {
                onSoftKeyBoardChangeListener?.keyBoardShow(change)
                rootViewVisibleHeight = visibleHeight
            } else if (-change > MIN_KEYBOARD_HEIGHT) {
                onSoftKeyBoardChangeListener?.keyBoardHide(-change)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        onSoftKeyBoardChangeListener = listener
    }

    interface OnSoftKeyBoardChangeListener {
        /**
         * @param height keyboard height in px
         */
        fun keyBoardShow(height: Int)

        /**
         * @param height height of the keyboard just closed, in px
         */
        fun keyBoardHide(height: Int)
    }

    companion object {
        private const val MIN_KEYBOARD_HEIGHT = 200
    }
}
