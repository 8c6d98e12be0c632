package com.galbeto.trust.application;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import java.util.concurrent.TimeUnit;

/***************************************************************
 * Class describe: 自定义Fresco内存缓存大小
 ****************************************************************/
public class MyBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 56;
    private final ActivityManager mActivityManager;

    public MyBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        mActivityManager = activityManager;
    }

    /**
     * The decoded-bitmap cache gets a quarter of the app's heap class, at most 32 MiB. Nothing
     * waits in the eviction queue, and one entry may fill the whole cache.
     */
    @Override
    public MemoryCacheParams get() {
        int heap = mActivityManager.getMemoryClass() * ByteConstants.MB;
        int maxCacheSize = Math.min(heap / 4, 32 * ByteConstants.MB);
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, 0, 0, maxCacheSize,
                TimeUnit.MINUTES.toMillis(5));
    }
}
