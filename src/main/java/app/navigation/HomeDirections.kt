/*
 * Gives argument-free navigation directions for one action id, which a NavController resolves
 * against its graph.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrito.app.R

class HomeDirections {
  companion object {
    fun actionToNestedHome(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_launch_fragment_to_nested_home)
  }
}
