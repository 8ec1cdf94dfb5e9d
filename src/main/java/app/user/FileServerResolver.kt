/*
 * Returns the string prefixed with a remote-config mirror when mirrors exist, otherwise unchanged;
 * the log line resolves it once more.
 */
package app.user

import app.settings.RemoteConfigPrefs
import timber.log.Timber

fun String.resolveFileServerUrl(): String =
    RemoteConfigPrefs.serverConfigs.run {
        Timber.d("file server is ${this.resolveUrl(this@resolveFileServerUrl)}")
        if (this.hasMirrors()) {
            this.resolveUrl(this@resolveFileServerUrl)
        } else {
            this@resolveFileServerUrl
        }
    }
