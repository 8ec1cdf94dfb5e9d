/*
 * Holds one CacheDataSourceFactory, built on first request, so every caller of this instance
 * shares the same cache.
 */
package com.ixrito.common.videohelper

import android.content.Context

class VideoCacheUtil(private val context: Context) {

    private val cacheDataSourceFactory: Lazy<CacheDataSourceFactory> = lazy {
        CacheDataSourceFactory(context)
    }

    fun getCacheDataSourceFactory(): CacheDataSourceFactory {
        return cacheDataSourceFactory.value
    }
}
