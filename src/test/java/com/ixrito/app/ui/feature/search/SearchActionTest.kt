/*
 * Starts the activity from the search action with a query, then waits until the search screen
 * reflects that query. That means the screen's view model holds exactly this query and its inner
 * navigation sits on the query destination. Only then is the optional check on the shown texts
 * applied. The first test sends a second query through the same controller, which reaches the
 * running activity. The second test checks that a query containing a slash comes through whole.
 */
package com.ixrito.app.ui.feature.search

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The assistant's search action (com.google.android.gms.actions.SEARCH_ACTION, SearchManager.QUERY) opens the search
// screen on that query's results, at start and, for the next query, in the running app (onNewIntent).
@RunWith(AndroidHostRunner::class)
class SearchActionTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun searchActionShowsTheResultsForItsQuery() {
        // The intent is implicit, so CATEGORY_DEFAULT is added in searchAction; Android resolves
        // implicit activity intents only to activities that declare that category.
        val controller = AppHost.launch(searchAction("cats"))
        // With { true } no result is required for "cats"; the query and the destination alone are
        // checked.
        awaitResults(controller.get(), "cats") { true }
        // newIntent hands the second intent to the activity that is already running instead of
        // starting a new one.
        val activity = controller.newIntent(searchAction("forest")).get()
        awaitResults(activity, "forest") { "Foggy forest" in it }
    }

    @Test
    fun searchActionWithASlashInItsQueryShowsItsResults() {
        // a "/" stays in the query: the link that carries it still opens the search screen
        val controller = AppHost.launch(searchAction("black/white"))
        // Since the query must equal "black/white" exactly, a query cut off or changed at the
        // slash would keep the wait from ever passing.
        awaitResults(controller.get(), "black/white") { true }
    }

    private fun searchAction(query: String) =
        Intent("com.google.android.gms.actions.SEARCH_ACTION").addCategory(Intent.CATEGORY_DEFAULT).putExtra(SearchManager.QUERY, query)

    private fun awaitResults(activity: Activity, query: String, shown: (List<String>) -> Boolean) =
        AppHost.pumpUntil(activity, "the search results for $query") {
            val search = AppHost.screen(activity) as? SearchFragment
            // Because of &&, the cast and the texts check run only after the view and the query
            // match. The plain `as` throws if contentNavFragment holds anything other than a
            // NavHostFragment.
            search?.view != null && ViewModelProvider(search)[SearchViewModel::class.java].queryLiveData.value == query &&
                (search.childFragmentManager.findFragmentById(R.id.contentNavFragment) as NavHostFragment).navController
                    .currentDestination?.id == R.id.nav_search_query && shown(AppHost.texts(search.requireView()))
        }
}
