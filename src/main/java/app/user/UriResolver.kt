package app.user

import android.net.Uri
import app.settings.RemoteConfigPrefs
import u3.k_2

object UriResolver : k_2() {

    override fun e(uri: Uri?): Uri {
        // scheme and host of the uri, as listed among the mirrors
        val mirror = "${uri?.scheme}://${uri?.host}/"

        val result = if (RemoteConfigPrefs.serverConfigs.mirrors.contains(mirror)) {
            Uri.parse(uri.toString().removeRange(0, mirror.length))
        } else {
            super.e(uri)
        }.let { bitmapResUri ->
            if (uri.toString()
                    .startsWith("file://") && BitmapLoader.cache.containsKey(uri)
            ) {
                val drawable = BitmapLoader.cache[uri]

                drawable?.a()?.let { Uri.parse(it) }
            } else {
                bitmapResUri
            }
        }
        return result!!
    }
}
