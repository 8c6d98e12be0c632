/*
 * Shows a message dialog with an OK button and an optional cancel button and title. Each button
 * runs its callback and then closes the dialog. The binding initializer inflates the layout, sets
 * it as content and fills in the texts before the init block wires the clicks, so the property
 * must stay declared above init.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galbeto.trust.R
import com.galbeto.trust.databinding.DialogAlterBinding
import com.galbeto.trust.extend.visible
import com.galbeto.trust.util.ScreenUtils
import com.dalrotia.base.ext.click

class AlterDialog(
    context: Context,
    private val content: String,
    private val onOKBtnClick: (() -> Unit)? = null,
    private val cancelText: String = "",
    private val okText: String = "",
    private val titleText: String = "",
    private val onCancelBtnClick: (() -> Unit)? = null
) : Dialog(context, R.style.AlertDialogStyle) {

    private val binding = DialogAlterBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
        // The width is 90% of the screen, truncated to an integer: a 1080-pixel screen gives 972.
        lnlAlertDialogRootView.layoutParams =
            FrameLayout.LayoutParams((ScreenUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTip.text = content

        // With an empty okText the OK label keeps the layout's own text, while cancel and title
        // are made visible only when their text is non-empty.
        if (!okText.isNullOrEmpty()) {
            tvOK.text = okText
        }
        if (!cancelText.isNullOrEmpty()) {
            tvCancel.text = cancelText
            tvCancel.visible()
        }
        if (!titleText.isNullOrEmpty()) {
            tvTitle.text = titleText
            tvTitle.visible()
        }
    }

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initListener()
    }


    private fun initListener() {
        binding.tvOK.click {
            onOKBtnClick?.invoke()
            this@AlterDialog.dismiss()
        }
        binding.tvCancel.click {
            onCancelBtnClick?.invoke()
            this@AlterDialog.dismiss()
        }
    }
}
