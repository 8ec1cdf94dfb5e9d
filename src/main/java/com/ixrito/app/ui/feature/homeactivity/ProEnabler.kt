package com.ixrito.app.ui.feature.homeactivity

import app.settings.AppSettings

/**
 * Callback for the pro welcome dialog. It records that the welcome was shown.
 */
object ProEnabler : () -> Unit {
    override fun invoke() {
        AppSettings.proWelcomeShown.set(true)
    }
}
