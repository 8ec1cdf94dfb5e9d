/*
 * Logs the user out through the SessionManager singleton instance.
 */
package com.ixrito.app.ui.feature.preferences

import app.pipeline.SessionManager

/**
 * Logout action.
 */
object LogoutAction : () -> Unit {
    override fun invoke() {
        SessionManager.getInstance().logOut()
    }
}
