/*
 * Sends a new status message through the fragment's userUtil and passes errors to
 * ErrorResponseHandler. On success it updates the summary, the stored value and the user.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import kotlinx.coroutines.launch
import app.settings.RemoteConfigPrefs
import uf.d1_2

/**
 * Handles changes to user status message.
 */
class StatusMessageHandler(private val fragment: PreferenceFragment) : (String) -> Unit {
    override fun invoke(statusMessage: String) {
        Timber.d("EditText: $statusMessage")
        fragment.userUtil.updateStatusMessage(statusMessage, ErrorResponseHandler(fragment)) {
            // The success work runs in the home activity view model's scope rather than the
            // fragment's lifecycle scope.
            fragment.homeActivityViewModel.viewModelScope.launch(d1_2.c()) {
                fragment.getPreference("userStatusMessage")?.summary = statusMessage
                RemoteConfigPrefs.userStatusMessage.update(statusMessage)
                fragment.callUpdateUser()
            }
        }
    }
}
