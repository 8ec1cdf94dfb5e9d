/*
 * Rewrites the host of each outgoing request to the host of a base URL that is picked again for
 * every call. getBaseUrl takes the server host from Settings, falls back to the remote config
 * host, and finally to the default_url string resource. updateHostConfiguration then swaps only
 * the host and leaves the request's scheme, port, path and query as they are.
 */
package com.ixrito.core.data.network

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.quotes.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class BaseUrlIntercept(private val context: Context) : Interceptor {

    /**
     * Settings.serverHost must be non-empty and pass URLUtil.isValidUrl to be kept; the remote
     * config value is not put through that check.
     */
    private fun getBaseUrl(): String {
        var endpoint = Settings.serverHost.value ?: ""
        val isValidUrl = endpoint.isNotEmpty() && URLUtil.isValidUrl(endpoint)
        if (!isValidUrl) {
            // fallback to rc value
            endpoint = RemoteConfigManager.appConfigHost ?: ""
        }

        if (!endpoint.startsWith("http", true)) {
            Timber.w("Error with content service! Settings are not available")
            Exception().printStackTrace()
            endpoint = context.getString(R.string.default_url)
        }
        return endpoint
    }

    private fun updateHostConfiguration(request: Request): Request {
        val host = Uri.parse(getBaseUrl()).host
        var updatedRequest = request

        if (host != null && updatedRequest.url.host != host) {
            Timber.d("OkHttp: --> Change host to: " + host + " old: " + updatedRequest.url.host)
            val url = updatedRequest.url.newBuilder().host(host).build()
            updatedRequest = updatedRequest.newBuilder().url(url).build()
        }

        return updatedRequest
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The base URL is read on every request, so a new Settings.serverHost takes effect on the
        // next call without rebuilding the client.
        val request = updateHostConfiguration(chain.request())
        return chain.proceed(request)
    }
}
