/*
 * Implements Fresco's MemoryTrimmableRegistry by trimming each object the moment it is registered,
 * using the foreground low-memory trim type, then logging it; unregistering has no effect.
 */
package com.galbeto.trust.application;

import android.util.Log;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

/***************************************************************
 * Class describe: 自定义内存相关
 ****************************************************************/
public class MyMemoryTrimmableRegistry implements MemoryTrimmableRegistry {

    /**
     * Trimming happens once, at registration; no reference is kept, so later memory pressure
     * cannot reach the trimmable through this registry.
     */
    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        // 参数说明：
        // 此Type可根据自己需求配置    OnCloseToDalvikHeapLimit    OnSystemLowMemoryWhileAppInForeground      OnSystemLowMemoryWhileAppInBackground
        trimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
        Log.d("memdebug","registerMemoryTrimmable size: " + trimmable);
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {

    }
}
