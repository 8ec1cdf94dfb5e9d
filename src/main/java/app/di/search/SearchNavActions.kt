/*
 * Provides the search entry actions by forwarding directly to SettingsNavActions, returning
 * whatever directions it builds for the default and query cases.
 */
package app.di.search

import androidx.navigation.NavDirections
import app.settings.SettingsNavActions

public class SearchNavActions {
    public companion object {
        public fun actionDefault(): NavDirections = SettingsNavActions.actionDefault()

        public fun actionWithQuery(query: String): NavDirections =
            SettingsNavActions.actionWithQuery(query)
    }
}
