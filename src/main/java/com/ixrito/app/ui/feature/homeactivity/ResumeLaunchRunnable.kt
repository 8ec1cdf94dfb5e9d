package com.ixrito.app.ui.feature.homeactivity

import android.view.View
import androidx.navigation.NavController
import app.util.runSafely

class ResumeLaunchRunnable(
    private val view: View,
    private val url: String,
    private val listener: DestinationChangedListener,
    private val controller: NavController
) : Runnable {

    /**
     * Runs before the first draw after the launch screen is left. Navigation errors go through
     * runSafely.
     */
    override fun run() {
        timber.log.Timber.d("ACTION SEND - resume launch: $url")
        listener.runSafely(block = NavigateUploadAction(controller, url))
    }
}
