/*
 * Fresco cache key factory: content-server URIs are keyed without their scheme and host, and local
 * files recorded by FrescoUtil.cacheFile are keyed as their downloaded URL.
 */
package com.ixrito.common.uihelper

import android.net.Uri
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.ixrito.app.Settings

object ContentCacheKeyFactory : DefaultCacheKeyFactory() {
    public override fun getCacheKeySourceUri(uri: Uri): Uri {
        val prefix = "${uri?.scheme}://${uri?.host}/"
        val isContentServerUri: Boolean = Settings.fileServers.servers.contains(prefix)

        // Content server URIs are keyed without their scheme and host
        var sourceUri: Uri? = if (isContentServerUri) {
            Uri.parse(uri.toString().removeRange(0, prefix.length))
        } else {
            super.getCacheKeySourceUri(uri)
        }
        if (uri.toString().startsWith("file://") && cache.containsKey(uri)) {
            sourceUri = cache[uri]?.uriString?.let { Uri.parse(it) }
        }
        return sourceUri!!
    }
}
