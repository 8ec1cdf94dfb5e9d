/*
 * Supplies one navigation action from the launch screen to the nested home graph, with no
 * arguments, through a companion factory.
 */
package com.ixrito.app.ui.feature.launch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrito.quotes.R

abstract class LaunchFragmentDirections private constructor() {
    companion object {
        fun toNestedHome(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_launch_fragment_to_nested_home)
    }
}
