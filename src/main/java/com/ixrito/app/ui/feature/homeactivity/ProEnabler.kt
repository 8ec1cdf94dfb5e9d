/*
 * Callback given to showBought; it records the premium dialog as shown.
 */
package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.Settings

object ProEnabler : () -> Unit {
    override fun invoke() {
        Settings.premiumDialogShown.set(true)
    }
}
