package com.ixrito.app.ui.feature.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Search with history (S9/A15), from the app's start: a query from home opens the search screen with the stand-in
// server's results; each query is kept once in the local history, newest first, and a history row searches again.
@RunWith(AndroidHostRunner::class)
class SearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun queriesShowTheServersItemsAndStayInTheHistoryOnceNewestFirst() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().search("cat")
        val search = awaitResults(activity, "Cat meets cucumber")
        assertFalse(AppHost.texts(search.requireView()).contains("Sunset over the lake"))

        val searchViewModel = ViewModelProvider(search)[SearchViewModel::class.java]
        searchViewModel.updateQuery("sunset")
        awaitResults(activity, "Cat meets cucumber", absent = true)
        awaitResults(activity, "Sunset over the lake")

        assertEquals(listOf("sunset", "cat"), backToHistory(search))

        // a history row runs its query again: the results come back and the row moves to the top, once
        AppHost.tap(historyRows(search).first { AppHost.texts(it).firstOrNull() == "cat" })
        awaitResults(activity, "Cat meets cucumber")
        assertEquals(listOf("cat", "sunset"), backToHistory(search))
    }

    private fun contentNav(search: SearchFragment) =
        (search.childFragmentManager.findFragmentById(R.id.contentNavFragment) as NavHostFragment).navController

    private fun awaitResults(activity: Activity, title: String, absent: Boolean = false): SearchFragment {
        AppHost.pumpUntil(activity, "results ${if (absent) "without" else "with"} $title") {
            val search = AppHost.screen(activity) as? SearchFragment
            search?.view != null && contentNav(search).currentDestination?.id == R.id.nav_search_query &&
                AppHost.texts(search.requireView()).contains(title) != absent
        }
        return AppHost.screen(activity) as SearchFragment
    }

    // The user clears the search box and goes back from the results: the history lists every query.
    private fun backToHistory(search: SearchFragment): List<String> {
        val activity = search.requireActivity()
        AppHost.views(search.requireView()).filterIsInstance<EditText>().first().setText("")
        contentNav(search).navigateUp()
        AppHost.pumpUntil(activity, "history") {
            contentNav(search).currentDestination?.id == R.id.nav_search_histroy && historyRows(search).isNotEmpty()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return historyRows(search).map { AppHost.texts(it).first() }
    }

    private fun historyRows(search: SearchFragment): List<View> {
        val history = search.childFragmentManager.findFragmentById(R.id.contentNavFragment)!!
            .childFragmentManager.primaryNavigationFragment as? SearchHistoryFragment ?: return emptyList()
        val list = history.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
