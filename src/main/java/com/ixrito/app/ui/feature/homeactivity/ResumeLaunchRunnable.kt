package com.ixrito.app.ui.feature.homeactivity

import android.view.View
import androidx.navigation.NavController
import app.util.tryOrNull

class ResumeLaunchRunnable(
    private val view: View,
    private val url: String,
    private val listener: DestinationChangedListener,
    private val controller: NavController
) : Runnable {

    /**
     * Runs before the first draw after the launch screen is left. Navigation errors go through
     * tryOrNull.
     */
    override fun run() {
        gh.a_2.a.a("ACTION SEND - resume launch: $url")
        listener.tryOrNull(block = NavigateUploadAction(controller, url))
    }
}
