package app.settings

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrito.app.R

/**
 * Directions inside the search graph: the history screen, or the results for a query.
 */
object SettingsNavActions {
    fun actionDefault(): NavDirections = ActionOnlyNavDirections(R.id.nav_search_histroy)

    fun actionWithQuery(query: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.nav_search_query
        override val arguments = bundleOf("query" to query)
    }
}
