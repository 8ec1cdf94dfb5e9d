package com.ixrito.app.ui.feature.homeactivity

import app.settings.AppSettings

class PremiumStateSaver(private val value: Boolean) {

    /**
     * Clears the welcome-shown flag, saves the new pro state, then notifies.
     */
    suspend fun run() {
        AppSettings.proWelcomeShown.save(false)
        AppSettings.isPro.save(value)
        timber.log.Timber.d("User is premium changeProState to: $value done.")
        AppSettings.onProStateChanged()
    }
}
