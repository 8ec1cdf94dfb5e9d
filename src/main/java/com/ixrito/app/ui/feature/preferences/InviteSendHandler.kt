/*
 * Logs an invite event and shares the app when an activity is attached; the string is unused.
 */
package com.ixrito.app.ui.feature.preferences

import app.util.shareApp

/**
 * Handles invite sent event.
 */
class InviteSendHandler(private val fragment: PreferenceFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.analytics.logEvent("user_action_invite_send")
        fragment.activity?.shareApp()
    }
}
