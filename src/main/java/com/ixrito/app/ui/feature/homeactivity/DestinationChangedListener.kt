package com.ixrito.app.ui.feature.homeactivity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util.runSafely

/**
 * Fires on every destination change until the action removes it. Errors in the action go through
 * runSafely.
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
        runSafely(block = DestinationReadyAction(destination, controller, this, activity, url))
    }
}
