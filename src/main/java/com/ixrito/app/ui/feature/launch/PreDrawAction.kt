/*
 * Runnable fired by the launch fragment's one-shot pre-draw listener, which navigates to the
 * nested home destination with the navigation call wrapped in runSafely.
 */
package com.ixrito.app.ui.feature.launch

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.HomeDirections
import app.util.runSafely

class PreDrawAction(
    private val view: View,
    private val fragment: LaunchFragment
) : Runnable {
    override fun run() {
        fragment.run {
            runSafely {
                findNavController().navigate(HomeDirections.actionToNestedHome())
            }
        }
    }
}
