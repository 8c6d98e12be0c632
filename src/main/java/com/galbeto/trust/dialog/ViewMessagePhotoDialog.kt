/*
 * Full-screen viewer for one message photo, loaded by URL through Fresco and closed by a single
 * tap on the image.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import com.galbeto.trust.R
import com.galbeto.trust.databinding.DialogViewMessagePhotoBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * @Description: 看大图
 */
class ViewMessagePhotoDialog(context: Context, private val url: String) : Dialog(context, R.style.fullscreen_dialog) {

    private val binding = DialogViewMessagePhotoBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setImageContent()
    }

    private fun setImageContent() {
        // Spaces are removed from the URL before parsing, so "a b.jpg" is requested as "ab.jpg".
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url.replace(" ", ""))).build()
        // The controller reuses the view's previous controller, and a failed load can be retried
        // by tapping the image.
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setTapToRetryEnabled(true)
            .setOldController(binding.photo.controller)
            .build() as PipelineDraweeController
        binding.photo.apply {
            binding.photo.controller = controller
            setTapListener(object : GestureDetector.SimpleOnGestureListener() {
                // A single tap closes the dialog; returning false reports the event to the
                // detector as not consumed.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    dismiss()
                    return false
                }
            })
        }

    }
}
