/*
 * Runnable that starts the fragment's postponed enter transition when it runs.
 */
package com.ixrito.app.ui.feature.preferences

import android.view.View

private class PostponedEnterRunnable(
    private val view: View,
    private val fragment: PreferenceFragment
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
