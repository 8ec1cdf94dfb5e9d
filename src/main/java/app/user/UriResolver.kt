/*
 * Fresco cache-key factory that strips a listed mirror's scheme and host from an image URI, so the
 * same path from any mirror gets one cache key. A file URI that has an entry in getCache() is
 * replaced by that entry's uriString.
 */
package app.user

import android.net.Uri
import app.settings.RemoteConfigPrefs
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory

object UriResolver : DefaultCacheKeyFactory() {

    public override fun getCacheKeySourceUri(uri: Uri): Uri {
        // scheme and host of the uri, as listed among the mirrors
        val mirror = "${uri?.scheme}://${uri?.host}/"

        val result = if (RemoteConfigPrefs.serverConfigs.mirrors.contains(mirror)) {
            Uri.parse(uri.toString().removeRange(0, mirror.length))
        } else {
            super.getCacheKeySourceUri(uri)
        }.let { bitmapResUri ->
            if (uri.toString()
                    .startsWith("file://") && getCache().containsKey(uri)
            ) {
                val drawable = getCache()[uri]

                drawable?.uriString?.let { Uri.parse(it) }
            } else {
                bitmapResUri
            }
        }
        return result!!
    }
}
