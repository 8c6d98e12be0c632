package com.galbeto.trust

import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.PoolFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's side of Fresco (not a test): Fresco's native memory (libimagepipeline) is built for
 * Android devices and can't load on the JVM, so its pools hand out Fresco's own Java buffer chunks
 * where native ones are asked for. The app's Fresco setup (TrustApp) stays as it is. Needs
 * com.facebook.imagepipeline.memory among the instrumented packages.
 */
@Implements(PoolFactory::class)
class HostFresco {

    @RealObject
    private lateinit var real: PoolFactory

    @Implementation
    fun getNativeMemoryChunkPool(): MemoryChunkPool? = real.bufferMemoryChunkPool
}
