/*
 * Shows a loading icon that spins while the dialog is visible: the animation is loaded once when
 * the dialog is built, started in onStart and cleared in onStop, so each show and dismiss restarts
 * and stops the same animation.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.galbeto.trust.R
import com.galbeto.trust.databinding.ProgressDialogBinding

/**
 * 加载中弹窗：转动的加载图标。Back closes it, a touch outside does not.
 */
class LoadProgressDialog(context: Context) : Dialog(context, R.style.ProgressDialog) {

    private val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * loading旋转动画
     */
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_forever)

    /**
     * Runs after binding and rotateAnimation are set, since Kotlin initializes properties and init
     * blocks in declaration order.
     */
    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The icon turns only while the dialog is on screen.
     */
    override fun onStart() {
        super.onStart()
        binding.ivLoading.startAnimation(rotateAnimation)
    }

    override fun onStop() {
        // Clearing the animation here stops the spin once the dialog is dismissed, so it does not
        // keep running off screen.
        binding.ivLoading.clearAnimation()
        super.onStop()
    }
}
