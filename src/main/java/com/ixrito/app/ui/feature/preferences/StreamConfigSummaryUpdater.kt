/*
 * Writes the current stream ad config, serialized to JSON by toJson2, into the given preference's
 * summary; call update again whenever that config changes.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.preference.Preference
import com.ixrito.app.core.rc.RemoteConfigManager as RemoteConfigPrefs
import app.util.toJson2

class StreamConfigSummaryUpdater(private val label: Preference) {

    fun update(){
        val config = RemoteConfigPrefs.streamConfig.adConfig
        val json = config.toJson2()
        label.summary = "Stream config: ${json}"
    }
}
