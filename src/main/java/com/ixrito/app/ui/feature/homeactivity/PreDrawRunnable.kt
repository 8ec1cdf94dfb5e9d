package com.ixrito.app.ui.feature.homeactivity

import android.view.View
import app.util.runSafely
import kotlinx.coroutines.CoroutineScope

class PreDrawRunnable(
    private val view: View,
    private val scope: CoroutineScope,
    private val activity: HomeActivity
) : Runnable {

    /**
     * Runs once before the next draw. Errors from the action go through runSafely.
     */
    override fun run() {
        scope.runSafely(block = AppBecomesActiveAction(activity))
    }
}
