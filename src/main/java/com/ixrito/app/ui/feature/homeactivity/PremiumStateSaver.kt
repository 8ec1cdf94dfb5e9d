package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Level

class PremiumStateSaver(private val value: Boolean) {

    /**
     * Clears the welcome-shown flag, saves the new pro state, then notifies.
     */
    suspend fun run() {
        Settings.premiumDialogShown.setAsync(false)
        Settings.isPro.set(value)
        // An admin or moderator keeps that level: the pro state stands beside it.
        if (Settings.userLevel == Level.NORMAL || Settings.userLevel == Level.PREMIUM)
            Settings.setUserLevel(if (value) Level.PREMIUM else Level.NORMAL)
        timber.log.Timber.d("User is premium changeProState to: $value done.")
        Settings.requestServerUpdate()
    }
}
