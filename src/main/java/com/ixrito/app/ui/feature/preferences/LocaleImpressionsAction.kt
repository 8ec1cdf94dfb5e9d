/*
 * Copies a preference value into the admin ad-impressions flag, but only for admin users.
 */
package com.ixrito.app.ui.feature.preferences

import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.user.UserUtil

/** Mirrors the admin impressions preference into RemoteConfigPrefs. */
object LocaleImpressionsAction : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        applyImpressions(value)
    }

    private fun applyImpressions(value: Any?) {
        if (UserUtil.isAdmin()) {
            Logger2.instance.log("admin_show_impressions: " + value + " admin: " + UserUtil.isAdmin())
            // Stored as true only for a Boolean true; null or any other type stores false.
            RemoteConfigPrefs.adminShowAdImpressions.set(value == true)
        }
    }
}
