package com.galbeto.trust.util

import android.net.Uri
import androidx.annotation.DrawableRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galbeto.trust.R

/**
 * 图片加载（Fresco）。gender follows the app's codes: 1 female, 2 male, anything else unknown.
 */
object LoadPhotoUtils {

    /**
     * Default avatar drawable for a gender.
     */
    @JvmStatic
    @DrawableRes
    fun getDefaultAvatar(gender: Int): Int {
        return when (gender) {
            1 -> R.drawable.icon_default_woman
            2 -> R.drawable.icon_default_man
            else -> R.drawable.icon_default_unknown
        }
    }

    /**
     * Loads url into the view with the placeholder and rounding the view already has. A null or
     * empty url clears the image, leaving the placeholder.
     */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?) {
        clearUrlTag(view)
        setRequest(view, buildRequest(url, 0))
    }

    /**
     * Like loadImage(view, url), but first applies roundingParams and shows the default avatar
     * of gender while loading and when loading fails or url is empty.
     */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?, roundingParams: RoundingParams?, gender: Int) {
        view.hierarchy.roundingParams = roundingParams
        setDefaultImages(view, gender)
        loadImage(view, url)
    }

    /**
     * Shows only the default avatar of gender.
     */
    @JvmStatic
    fun loadDefaultImage(view: SimpleDraweeView, gender: Int) {
        setDefaultImages(view, gender)
        clearUrlTag(view)
        setRequest(view, null)
    }

    /**
     * Avatar in lists that rebind often: the url is kept in the view's tag and the same url is not
     * requested again, so the avatar does not flash on every bind. The image is decoded at about
     * size x size px; an empty url shows the default avatar of gender.
     */
    @JvmStatic
    fun setUserAvatarWithTag(
        view: SimpleDraweeView,
        gender: Int,
        url: String?,
        size: Int,
        roundingParams: RoundingParams?
    ) {
        if (url.isNullOrEmpty()) {
            view.hierarchy.roundingParams = roundingParams
            loadDefaultImage(view, gender)
            return
        }
        if (url == view.tag) {
            return
        }
        view.tag = url
        view.hierarchy.roundingParams = roundingParams
        setDefaultImages(view, gender)
        setRequest(view, buildRequest(url, size))
    }

    /**
     * Forgets the url remembered by setUserAvatarWithTag, so its next call loads again. Tags that
     * are not a url string (e.g. a view holder) are left alone.
     */
    private fun clearUrlTag(view: SimpleDraweeView) {
        if (view.tag is String) {
            view.tag = null
        }
    }

    private fun setDefaultImages(view: SimpleDraweeView, gender: Int) {
        val avatar = getDefaultAvatar(gender)
        view.hierarchy.setPlaceholderImage(avatar, ScalingUtils.ScaleType.CENTER_CROP)
        view.hierarchy.setFailureImage(avatar, ScalingUtils.ScaleType.CENTER_CROP)
    }

    /**
     * null for a null or empty url. size > 0 decodes the image down to about that many pixels a
     * side.
     */
    private fun buildRequest(url: String?, size: Int): ImageRequest? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url.trim()))
            .setProgressiveRenderingEnabled(true)
        if (size > 0) {
            builder.resizeOptions = ResizeOptions(size, size)
        }
        return builder.build()
    }

    private fun setRequest(view: SimpleDraweeView, request: ImageRequest?) {
        // The old controller is passed on so that Fresco can reuse it in recycled rows.
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setImageRequest(request)
            .build()
    }
}
