/*
 * Declares a bitmap memory cache keyed by Coil's MemoryCache.Key, with lookup, storage with a
 * size, reuse checks and trimming by level.
 */
package app.imageloader

import android.graphics.Bitmap

interface BitmapMemoryCache {

    fun isReusable(bitmap: Bitmap):kotlin.Boolean

    operator fun get(key: coil.memory.MemoryCache.Key): ImageMemoryCache.CacheValue?


    operator fun set(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, ignoreExistingValue: kotlin.Boolean, size: kotlin.Int)

    fun trimMemory(level : kotlin.Int)

}
