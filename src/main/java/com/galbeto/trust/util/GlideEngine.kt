package com.galbeto.trust.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * PictureSelector 的图片加载引擎。Pictures are decoded with BitmapFactory on background threads,
 * scaled to the size they are shown at, and kept in a small memory cache.
 */
class GlideEngine private constructor() : ImageEngine {

    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Decoded pictures keyed by source and size, up to an eighth of the app's memory.
     */
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * Last source asked for each view; a picture that arrives for an older request is dropped.
     * Used on the main thread only.
     */
    private val requests = WeakHashMap<ImageView, String>()

    /**
     * Loads asked for while paused; they start on resumeRequests. Main thread only.
     */
    private val pending = mutableListOf<Runnable>()

    private var paused = false

    /**
     * Full picture, fitted to the view (or the screen while the view has no size yet).
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        val width = if (imageView.width > 0) imageView.width else ScreenUtils.getScreenWidth()
        val height = if (imageView.height > 0) imageView.height else ScreenUtils.getScreenHeight()
        load(context, url, imageView, width, height)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        load(context, url, imageView, maxWidth, maxHeight)
    }

    /**
     * Cover of an album in the album list.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        load(context, url, imageView, THUMB_SIZE, THUMB_SIZE)
    }

    /**
     * Thumbnail in the picture grid.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        load(context, url, imageView, THUMB_SIZE, THUMB_SIZE)
    }

    /**
     * While paused (e.g. a fast fling of the grid), new loads wait; loads already running finish.
     */
    override fun pauseRequests(context: Context) {
        paused = true
    }

    override fun resumeRequests(context: Context) {
        paused = false
        val waiting = ArrayList(pending)
        pending.clear()
        waiting.forEach { it.run() }
    }

    private fun load(context: Context, url: String, imageView: ImageView, maxWidth: Int, maxHeight: Int) {
        if (!isUsable(context)) {
            return
        }
        val key = "$url@${maxWidth}x$maxHeight"
        requests[imageView] = key
        val cached = cache.get(key)
        if (cached != null) {
            imageView.setImageBitmap(cached)
            return
        }
        // The view keeps no picture of an earlier row while this one loads.
        imageView.setImageDrawable(null)
        val appContext = context.applicationContext
        val task = Runnable {
            // The view may have been given another picture while this load waited.
            if (requests[imageView] != key) {
                return@Runnable
            }
            executor.execute {
                val bitmap = ImageFileCompressEngine.decodeBitmap(
                    appContext, ImageFileCompressEngine.toUri(url), maxWidth, maxHeight
                )
                mainHandler.post {
                    if (bitmap != null) {
                        cache.put(key, bitmap)
                        if (requests[imageView] == key && isUsable(context)) {
                            imageView.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
        if (paused) {
            pending.add(task)
        } else {
            task.run()
        }
    }

    /**
     * False for an activity that is finishing or destroyed.
     */
    private fun isUsable(context: Context): Boolean {
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }

    companion object {
        /** 缩略图边长 px */
        private const val THUMB_SIZE = 200

        private val instance: GlideEngine by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine {
            return instance
        }
    }
}
