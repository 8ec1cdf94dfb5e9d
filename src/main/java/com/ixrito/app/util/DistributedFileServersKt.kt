/*
 * Prefixes a path with a server chosen from the shared Settings.fileServers, leaving the path as
 * it is when no servers are configured.
 */
package com.ixrito.app.util

import com.ixrito.app.Settings
import timber.log.Timber

fun String.resolveFileUrl(): String {

    val fileServers = Settings.fileServers

    Timber.d("file server is " + fileServers.toServerUrl(this))
    return if (fileServers.hasServers()) {
        fileServers.toServerUrl(this)
    } else {
        this
    }
}
