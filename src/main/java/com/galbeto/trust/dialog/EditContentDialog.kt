package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.galbeto.trust.R
import com.galbeto.trust.databinding.DialogEditContentBinding
import com.dalrotia.base.ext.click

/**
 * 编辑文字内容弹窗（关于我、关于匹配）：底部弹出，保存时把输入内容交给监听器后关闭
 */
class EditContentDialog(context: Context) : Dialog(context, R.style.DataChooseDialog) {

    private val binding = DialogEditContentBinding.inflate(LayoutInflater.from(context))

    private var onSaveBtnListener: OnSaveBtnListener? = null

    init {
        initWindow()
        initListener()
    }

    private fun initWindow() {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DataChooseDialog_Anim)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The keyboard opens with the dialog and pushes it up instead of covering the input.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    private fun initListener() {
        // The text is passed as typed, empty included, so a saved empty text clears the content.
        binding.tvSave.click {
            onSaveBtnListener?.onSaveBtnClick(binding.etContent.text.toString())
            dismiss()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Fills the input with the current text, with the cursor at its end.
     */
    fun setContent(content: String) {
        binding.etContent.setText(content)
        binding.etContent.setSelection(binding.etContent.text.length)
    }

    fun setOnSaveBtnListener(listener: OnSaveBtnListener) {
        onSaveBtnListener = listener
    }

    interface OnSaveBtnListener {
        fun onSaveBtnClick(content: String)
    }
}
