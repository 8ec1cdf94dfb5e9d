/*
 * Sets the admin preference summary to three lines: the live interstitial interval, the limits
 * config, and the device test id fetched from the fragment's mediation.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.preference.Preference
import app.settings.RemoteConfigPrefs

private suspend fun updateAdminAdsSummary(
    it: Preference,
    fragment: PreferenceFragment
) {
    it.summary = buildString {
        appendLine("Interstitial Interval: ${RemoteConfigPrefs.mediationMainIntervalLive.value}")
        appendLine("Limits: ${RemoteConfigPrefs.limitsConfig}")
        appendLine("Test Id: ${fragment.mediation.getDeviceTestId(fragment.requireContext())}")
    }
}
