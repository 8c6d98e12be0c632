/*
 * Presents a bottom-anchored action dialog. It offers delete when isSelf is true, or block and
 * report otherwise, plus cancel in both cases. The binding initializer chooses which actions are
 * visible, then init positions the window and attaches click handlers. Each handler runs the
 * matching callback before dismissing the dialog.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galbeto.trust.R
import com.galbeto.trust.databinding.DialogBlockAndReportBinding
import com.galbeto.trust.extend.visible
import com.galbeto.trust.util.ScreenUtils
import com.dalrotia.base.ext.click

class BlockAndReportDialog(
    context: Context,
    private val onBlockClick: () -> Unit,
    private val onReportClick: () -> Unit,
    private val isSelf: Boolean = false,
    private val onDeleteClick: (() -> Unit)? = null
) : Dialog(context, R.style.AlertDialogStyle) {


    private var binding = DialogBlockAndReportBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
        // The dialog spans the full screen width and wraps its height.
        lnlAlertDialogRootView.layoutParams =
            FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isSelf) {
            tvDelete.visible(true)
            tvBlock.visible(false)
            tvReport.visible(false)
        } else {
            tvDelete.visible(false)
            tvBlock.visible(true)
            tvReport.visible(true)
        }

    }

    init {
        // Gravity and the enter/exit animation are set on the window during construction, and the
        // !! throws if the dialog has no window.
        this.window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DataChooseDialog_Anim)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initListener()
    }


    private fun initListener() {
        binding.tvBlock.click {
            onBlockClick.invoke()
            this@BlockAndReportDialog.dismiss()
        }
        binding.tvReport.click {
            onReportClick.invoke()
            this@BlockAndReportDialog.dismiss()
        }

        // Cancel only closes the dialog; no callback runs.
        binding.tvCancel.click {
            this@BlockAndReportDialog.dismiss()
        }

        // onDeleteClick is optional, so without it a delete tap just dismisses.
        binding.tvDelete.click {
            onDeleteClick?.invoke()
            this@BlockAndReportDialog.dismiss()
        }
    }

}
