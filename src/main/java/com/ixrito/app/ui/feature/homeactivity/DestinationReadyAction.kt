/*
 * Runs on every destination change that DestinationChangedListener reports. While the launch
 * fragment is current it does nothing, so the listener stays registered. The first other
 * destination schedules ResumeLaunchRunnable for the decor view's next pre-draw, and that runnable
 * opens the upload screen with the url.
 */
package com.ixrito.app.ui.feature.homeactivity

import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixrito.app.R

class DestinationReadyAction(
    private val destination: NavDestination,
    private val controller: NavController,
    private val listener: DestinationChangedListener,
    private val activity: HomeActivity,
    private val url: String
) : (DestinationChangedListener) -> Unit {

    override fun invoke(it: DestinationChangedListener) {

        // Wait until the launch screen is left before opening the upload screen
        if (destination.id != R.id.nav_launch_fragment) {
            // Removed first, so later changes, including the upload navigation itself, schedule
            // nothing more.
            controller.removeOnDestinationChangedListener(listener)
            val view = activity.window.decorView
            OneShotPreDrawListener.add(
                view,
                ResumeLaunchRunnable(view, url, listener, controller)
            )
        }
    }
}
