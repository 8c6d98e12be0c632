/*
 * Bottom sheet that asks whether to take a photo or pick one from the album, and hands the choice
 * to the caller's callbacks. All setup runs in the constructor: it inflates the layout, sizes it
 * and docks the window at the bottom with an animation, then wires the buttons.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galbeto.trust.R
import com.galbeto.trust.databinding.DialogChoosePhotoBinding
import com.galbeto.trust.util.ScreenUtils
import com.dalrotia.base.ext.click

class ChoosePhotoDialog(context: Context, private val onCameraClick: () -> Unit, private val onAlbumClick: () -> Unit) :
    Dialog(context, R.style.AlertDialogStyle) {

    private val binding: DialogChoosePhotoBinding

    init {
        binding = DialogChoosePhotoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The root is forced to the screen width so the sheet spans edge to edge, while its height
        // follows the content.
        binding.lnlAlertDialogRootView.layoutParams = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(),
            FrameLayout.LayoutParams.WRAP_CONTENT)
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DataChooseDialog_Anim) // 添加动画

        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initListener()
    }

    private fun initListener() {
        // Each choice runs its callback before dismissing, so the callback runs while the dialog
        // is still showing.
        binding.tvCamera.click {
            onCameraClick()
            dismiss()
        }

        binding.tvGallery.click {
            onAlbumClick()
            dismiss()
        }

        binding.tvCancel.click {
            dismiss()
        }
    }

}
