/*
 * Saves the private notification toggle, and a non-Boolean value throws ClassCastException at the
 * cast.
 */
package com.ixrito.app.ui.feature.preferences

import app.settings.RemoteConfigPrefs

/**
 * Stores the private notification setting.
 */
object SecondToggleSetting : (Any) -> Unit {
    override fun invoke(value: Any) {
        RemoteConfigPrefs.notificationPrivate.update(value as Boolean)
    }
}
