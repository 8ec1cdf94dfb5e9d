/*
 * Failure callback for anonymous-user creation that logs the exception through Timber at error
 * level.
 */
package com.ixrito.app.net.auth

import timber.log.Timber

internal object CreateNewUserFailureLogger : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Timber.e(
            "Creating anonymous User failed after trying multiple times in AuthorizationIntercept -> $exception"
        )
    }
}
