/*
 * Builds ExoPlayer data sources that read media from a disk cache in the app's cache directory and
 * fall back to HTTP, writing fetched bytes back into that cache. The cache is built once, on the
 * first createDataSource call or read of cache, and every data source the factory makes shares it.
 * Defaults cap the cache at 90 MiB by least-recent eviction and split written files into 5 MiB
 * fragments.
 */
package app.cache2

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

class CacheDataSourceFactory(
    private val context: Context,
    private val cacheSize: Long = 90L * 1024L * 1024L,
    private val fragmentSize: Long = 5 * 1024L * 1024L
) : DataSource.Factory {
    /**
     * ExoPlayer allows one SimpleCache per directory at a time, so two factories in one process
     * that both touch cache would clash.
     */
    private val lazyCache = lazy {
        SimpleCache(
            context.cacheDir,
            LeastRecentlyUsedCacheEvictor(cacheSize),
            StandaloneDatabaseProvider(context)
        )
    }

    val cache by lazyCache

    private val upstreamFactory = DefaultHttpDataSource.Factory().apply {
        setUserAgent(Util.getUserAgent(context, context.packageName))
    }

    override fun createDataSource(): DataSource {
        return CacheDataSource(
            cache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, fragmentSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }
}
