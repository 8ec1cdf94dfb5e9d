package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Level

class PremiumStateSaver(private val value: Boolean) {

    /**
     * Clears the welcome-shown flag, saves the new pro state, then notifies.
     */
    suspend fun run() {
        Settings.premiumDialogShown.setAsync(false)
        Settings.setUserLevel(if (value) Level.PREMIUM else Level.NORMAL)
        timber.log.Timber.d("User is premium changeProState to: $value done.")
        Settings.requestServerUpdate()
    }
}
