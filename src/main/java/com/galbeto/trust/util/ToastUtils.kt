/*
 * Shows toasts with a custom view inflated from popup_snack_top, pinned to the top and stretched
 * across the screen width. The background shows success or failure depending on the level. Both
 * textToast overloads drop empty input and forward to topToast, which also drops any text
 * containing "Session expired". Only one toast is kept in mToast. Each new toast cancels the
 * previous one first, so rapid calls replace each other instead of queueing.
 */
package com.galbeto.trust.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.galbeto.trust.R
import com.galbeto.trust.application.TrustApp
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.string

/**
 * 吐司的封装
 */

object ToastUtils {
	const val LENGTH_SHORT = 0 //时间0代表短  和系统的吐司保持一致 1是长
	private const val LENGTH_LONG = 1
	private var mToast: Toast? = null
	/**
	 * Any level other than TOAST_LEVEL_SUCCESS gets the failed background, not just
	 * TOAST_LEVEL_FAIL.
	 */
	var TOAST_LEVEL_SUCCESS = 10
	var TOAST_LEVEL_FAIL = -10

	private fun cancelToast() {
		mToast?.cancel()
	}

	//context 不能传null
	fun textToast(
		text: String?,
		context: Context = TrustApp.sInstance,
		toastLevel: Int = TOAST_LEVEL_FAIL,
		duration: Int = LENGTH_LONG,
		marginTop: Int = 0
	) {
		text?.takeIf { it.isNotEmpty() }?.let {
			topToast(context, text, duration, toastLevel, marginTop)
		}
	}

	fun textToast(
		stringId: Int,
		context: Context = TrustApp.sInstance,
		toastLevel: Int = TOAST_LEVEL_FAIL,
		duration: Int = LENGTH_LONG,
		marginTop: Int = 0
	) {
		// A zero id counts as no message, so nothing is shown.
		if (stringId == 0) return
		topToast(context, string(stringId), duration, toastLevel, marginTop)
	}

	@SuppressLint("RestrictedApi")
	private fun topToast(context: Context, text: CharSequence, duration: Int = LENGTH_LONG, toastLevel: Int, marginTop: Int = 0) {
		if (text.isEmpty()) return
		if (text.contains("Session expired")) {
			return
		}
		@SuppressLint("InflateParams") val toastLayout: View? = LayoutInflater.from(context).inflate(R.layout.popup_snack_top, null)
		toastLayout!!.apply {
			findViewById<TextView>(R.id.tvPrompt)!!.text = text
			if (toastLevel == TOAST_LEVEL_SUCCESS) {
				background = context.drawable(R.drawable.toast_tip_start_success)
			} else {
				background = context.drawable(R.drawable.toast_tip_start_failed)
			}
		}
		cancelToast()
		// Creating or showing the toast can throw, for example on a thread without a Looper; such
		// failures are only printed.
		try {
			mToast = Toast(context)
			mToast?.apply {
				// marginTop becomes the y offset from the top edge.
				setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, marginTop)
				this.duration = duration
				this.view = toastLayout
				show()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
