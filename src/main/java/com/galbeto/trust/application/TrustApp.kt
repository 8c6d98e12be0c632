/*
 * Sets up the process at startup. It publishes the application through a static instance and a
 * Handler, then configures and starts the Fresco image pipeline. The disk cache shrinks as free
 * space drops, and bitmaps are decoded in a reduced pixel format.
 */
package com.galbeto.trust.application

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import androidx.multidex.MultiDexApplication
import com.galbeto.trust.R
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig

class TrustApp : MultiDexApplication() {

    companion object {
        lateinit var sInstance: TrustApp
    }

    private lateinit var mHandler: Handler

    val handler: Handler
        get() = mHandler

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate and before any activity is created, so sInstance
        // is ready for all later code. Reading it earlier throws, since it is lateinit.
        sInstance = this
    }

    override fun onCreate() {
        super.onCreate()
        initHandler()
        // The same config backs both the main and the small-image disk caches, in a folder named
        // after the app inside cacheDir. The caps are 100 MB normally, 50 MB on low disk space and
        // 35 MB on very low disk space.
        val cacheDisk = DiskCacheConfig.newBuilder(this)
            .setBaseDirectoryPath(cacheDir)
            .setBaseDirectoryName(getString(R.string.app_name))
            .setMaxCacheSize(100 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnLowDiskSpace(50 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnVeryLowDiskSpace(35 * ByteConstants.MB.toLong())
            .build()
        val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val frescoConfig = ImagePipelineConfig.newBuilder(this)
            .setBitmapMemoryCacheParamsSupplier(MyBitmapMemoryCacheParamsSupplier(manager))
            .setMemoryTrimmableRegistry(MyMemoryTrimmableRegistry())
            .setMainDiskCacheConfig(cacheDisk)
            .setSmallImageDiskCacheConfig(cacheDisk)
            .setDiskCacheEnabled(true)
            .setDownsampleEnabled(true)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .build()
        // Any exception from initialization is swallowed, so startup goes on regardless.
        try {
            Fresco.initialize(this, frescoConfig)
        } catch (e: Exception) {
        }
    }

    private fun initHandler() {
        // A Handler built without a Looper binds to the current thread. onCreate runs on the main
        // thread, so posts run there.
        mHandler = Handler()
    }

}
