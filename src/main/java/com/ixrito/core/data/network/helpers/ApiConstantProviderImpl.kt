package com.ixrito.core.data.network.helpers

import android.content.Context
import android.webkit.URLUtil
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.quotes.R

/**
 * The stored server setting with scheme, host and port, else Remote Config's host (as BaseUrlIntercept
 * reads them), else the bundled default URL.
 */
class ApiConstantProviderImpl(private val context: Context) : ApiConstantProvider {
    override fun apiBaseUrl(): String {
        val endpoint = Settings.serverHost.get()?.takeIf { URLUtil.isValidUrl(it) } ?: RemoteConfigManager.appConfigHost ?: ""
        return if (endpoint.startsWith("http", true) && URLUtil.isValidUrl(endpoint)) endpoint else context.getString(R.string.default_url)
    }
}
