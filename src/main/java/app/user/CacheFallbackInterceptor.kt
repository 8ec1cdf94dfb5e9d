/*
 * Lets a failed network call be answered from OkHttp's cache instead. Both attempts come from the
 * same builder, so the retry is the original request with only its cache control changed.
 */
package app.user

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheFallbackInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cachedRequest = chain.request()
            .newBuilder()
        // After an IOException the request is retried once with CacheControl.FORCE_CACHE applied;
        // a second failure propagates.
        return try {
            chain.proceed(cachedRequest.build())
        } catch (e: IOException) {
            timber.log.Timber.d("Error on network call. Fallback to cache if present.")
            // Under FORCE_CACHE, OkHttp answers with a 504 response rather than an exception when
            // nothing is cached.
            chain.proceed(
                cachedRequest
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            )
        }
    }
}
