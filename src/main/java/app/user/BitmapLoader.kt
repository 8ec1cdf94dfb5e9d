/*
 * Downloads an image over HTTP and decodes it into a Bitmap, returning null after logging any
 * failure. The blocking and suspending entry points both run the download on the IO dispatcher. It
 * also holds a shared map from local file Uris to Fresco cache keys, which
 * FrescoImageLoader.cacheImage fills through getCache.
 */
package app.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.facebook.cache.common.CacheKey
import java.net.HttpURLConnection
import java.net.URL

private val cache: MutableMap<Uri, CacheKey> = mutableMapOf()

fun fetchBitmap(src: String): Bitmap? {
    var bitmap: Bitmap? = null
    // Logging http
    try {
        val url = URL(src)

        with(FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection) {
            try {
                doInput = true
                connect()
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                disconnect()
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
    }
    return bitmap
}

fun getBitmap(url: String?): Bitmap? {
    return if (url.isNullOrEmpty()) null else {
        // runBlocking keeps the calling thread waiting until the download and decode finish; a
        // null or empty url skips the network entirely.
        runBlocking(Dispatchers.IO) { fetchBitmap(url) }
    }
}

suspend fun getBitmapAsync(url: String?) = withContext(Dispatchers.IO) {
    fetchBitmap(url.orEmpty())
}

fun getCache(): MutableMap<Uri, CacheKey> = cache
