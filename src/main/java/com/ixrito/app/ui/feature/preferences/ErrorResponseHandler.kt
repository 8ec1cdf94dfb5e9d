/*
 * Picks a user-facing message from an optional error response and hands it to the fragment's
 * preference view model to display.
 */
package com.ixrito.app.ui.feature.preferences

import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.ErrorResponse

/** Renders a server error response into the preferences view model. */
class ErrorResponseHandler(
    private val fragment: PreferenceFragment
) : Function1<ErrorResponse?, Unit> {
    override fun invoke(errorResponse: ErrorResponse?) {
        showError(errorResponse)
    }

    private fun showError(errorResponse: ErrorResponse?) {
        val localizedMessage = if (errorResponse != null) {
            // A profane-text error gets the localized string; every other error code shows the
            // server's own message.
            when (errorResponse.asEnum()) {
                ErrorEnum.PROFANE_TEXT -> {
                    fragment.getString(R.string.error_server_profane_text)
                }
                else -> errorResponse.message
            }
        } else {
            // A null response falls back to the unknown-server-error string.
            fragment.getString(R.string.error_server_unknown)
        }

        PreferenceFragment.getPreferenceViewModelOf(fragment).showErrorMessage(localizedMessage)
    }
}
