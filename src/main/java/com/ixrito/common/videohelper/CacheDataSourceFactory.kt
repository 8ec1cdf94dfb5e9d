/*
 * Supplies ExoPlayer data sources that fetch media over HTTP and keep it in an LRU disk cache in
 * the app cache directory, and every created source shares one lazily built SimpleCache.
 */
package com.ixrito.common.videohelper

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

/**
 * The defaults give 90 MiB (94,371,840 bytes) of cache and cache files of at most 5 MiB (5,242,880
 * bytes).
 */
class CacheDataSourceFactory(
    private val context: Context,
    private val cacheSize: Long = 90 * 1024 * 1024,
    private val fragmentSize: Long = 5 * 1024 * 1024
) : DataSource.Factory {

    /**
     * The cache is built on first use, so construction does no disk work, and ExoPlayer allows one
     * SimpleCache per folder, so only one instance of this factory should reach it.
     */
    private val simpleCache: Lazy<SimpleCache> = lazy {
        SimpleCache(
            context.cacheDir,
            LeastRecentlyUsedCacheEvictor(cacheSize),
            StandaloneDatabaseProvider(context)
        )
    }

    private inline fun getSimpleCache() = simpleCache.value

    private val httpFactory: DefaultHttpDataSource.Factory =
        DefaultHttpDataSource.Factory().also { httpUserAgent ->
            val userAgent: String = Util.getUserAgent(context, context.packageName)
            httpUserAgent.setUserAgent(userAgent)
        }

    override fun createDataSource(): DataSource {
        return CacheDataSource(
            getSimpleCache(),
            httpFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(getSimpleCache(), fragmentSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }
}
