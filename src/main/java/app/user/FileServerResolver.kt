package app.user

import app.settings.RemoteConfigPrefs
import gh.a_2

fun String.resolveFileServerUrl(): String =
    RemoteConfigPrefs.serverConfigs.run {
        a_2.a.a("file server is ${this.resolveUrl(this@resolveFileServerUrl)}")
        if (this.hasMirrors()) {
            this.resolveUrl(this@resolveFileServerUrl)
        } else {
            this@resolveFileServerUrl
        }
    }
