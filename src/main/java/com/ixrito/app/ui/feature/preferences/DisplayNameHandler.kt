/*
 * Validates a new display name, marks the preference as updating, and sends the name through the
 * fragment's userUtil. Both callbacks wait until the fragment is resumed, then show the outcome
 * and restore the preference.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.ErrorResponse
import app.settings.RemoteConfigPrefs

/**
 * Handles changes to display name inputted by user.
 */
class DisplayNameHandler(private val fragment: PreferenceFragment) : (String) -> Unit {
    override fun invoke(displayName: String) {
        // Names that are too short are rejected locally and no request is sent. For example, with
        // a minimum of 3, "ab" (length 2) only shows an error.
        if (displayName.length < RemoteConfigPrefs.userNameMinLength) {
            fragment.getPreferenceViewModelOf().showErrorResource(R.string.pref_error_display_name_too_short)
            return
        }
        val userName = fragment.getPreference("userDisplayName")
        // Disabling the preference blocks a second edit while the request is pending, and both
        // callbacks re-enable it.
        userName?.isEnabled = false
        userName?.title =
            fragment.getString(R.string.pref_pro_name_title) + " (" + fragment.getString(
                R.string.pref_user_updating
            ) + ")"
        fragment.userUtil.updateDisplayName(
            displayName,
            onError = { errorCode: ErrorResponse? ->
                fragment.lifecycleScope.launchWhenResumed {
                    // Known error codes map to localized text, other codes show the server's
                    // message, and a missing response shows a generic unknown error.
                    val errorString: String =
                        if (errorCode != null) {
                            when (errorCode.asEnum()) {
                                ErrorEnum.ALREADY_EXISTS -> fragment.getString(R.string.error_server_name_exists)
                                ErrorEnum.PROFANE_TEXT -> fragment.getString(R.string.pref_error_username_declined)
                                else -> errorCode.message
                            }
                        } else {
                            fragment.getString(R.string.error_server_unknown)
                        }
                    fragment.getPreferenceViewModelOf().showErrorMessage(errorString)

                    userName?.isEnabled = true
                    userName?.setTitle(R.string.pref_pro_name_title)
                }
            }
        ) {
            fragment.lifecycleScope.launchWhenResumed {
                fragment.findPreference<Preference>("userDisplayName")?.summary = displayName
                // The stored name is updated only after the server accepts it, and then the user
                // is refreshed.
                RemoteConfigPrefs.userDisplayName.update(displayName)
                fragment.callUpdateUser()

                userName?.isEnabled = true
                userName?.setTitle(R.string.pref_pro_name_title)
            }
        }
    }
}
