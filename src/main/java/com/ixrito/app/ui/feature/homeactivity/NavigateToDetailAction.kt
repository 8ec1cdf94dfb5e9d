/*
 * Opens the detail screen for the given id through the global detail action. When the current
 * destination's label already equals the navigation_detail string, nothing happens.
 */
package com.ixrito.app.ui.feature.homeactivity

import androidx.navigation.NavController
import com.ixrito.app.R
import app.ui.detail.DetailFragmentArgs

class NavigateToDetailAction(
    private val controller: NavController,
    private val activity: HomeActivity,
    private val id: String
) : (HomeActivity) -> Unit {

    override fun invoke(it: HomeActivity) {
        if (controller.currentDestination?.label != activity.getString(R.string.navigation_detail)) {
            controller.navigate(R.id.action_global_nav_detail_fragment, DetailFragmentArgs(id).toBundle())
        }
    }
}
