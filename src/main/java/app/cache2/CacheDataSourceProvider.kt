/*
 * Keeps a single CacheDataSourceFactory per provider, built on the first read of
 * dataSourceFactory.
 */
package app.cache2

import android.content.Context

class CacheDataSourceProvider(private val context: Context) {
    private val lazyDataSourceFactory = lazy {
        CacheDataSourceFactory(context)
    }

    val dataSourceFactory by lazyDataSourceFactory
}
