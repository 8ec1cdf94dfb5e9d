/*
 * Passes a new Boolean setting value on to RemoteConfigPrefs.toggleSetting; a non-Boolean argument
 * makes the cast throw.
 */
package com.ixrito.app.ui.feature.preferences

import app.settings.RemoteConfigPrefs

object AdToggleListener : (Any) -> Unit {
    override fun invoke(it: Any) {
        RemoteConfigPrefs.toggleSetting.update(it as Boolean)
    }
}
