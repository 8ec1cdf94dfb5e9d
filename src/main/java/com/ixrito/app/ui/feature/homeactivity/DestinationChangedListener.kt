package com.ixrito.app.ui.feature.homeactivity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util.tryOrNull

/**
 * Fires on every destination change until the action removes it. Errors in the action go through
 * tryOrNull.
 */
class DestinationChangedListener(
    private val activity: HomeActivity,
    private val url: String
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        tryOrNull(block = DestinationReadyAction(destination, controller, this, activity, url))
    }
}
