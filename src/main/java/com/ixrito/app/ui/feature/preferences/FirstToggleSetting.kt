/*
 * Saves the notification toggle, and any non-Boolean value throws ClassCastException at the cast.
 */
package com.ixrito.app.ui.feature.preferences

import app.settings.RemoteConfigPrefs

/**
 * Stores the notification setting.
 */
object FirstToggleSetting : (Any) -> Unit {
    override fun invoke(value: Any) {
        RemoteConfigPrefs.notificationEnabled.update(value as Boolean)
    }
}
