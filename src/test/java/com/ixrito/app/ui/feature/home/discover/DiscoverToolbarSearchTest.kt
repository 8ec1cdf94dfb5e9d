package com.ixrito.app.ui.feature.home.discover

import android.view.View
import android.widget.TextView
import app.databinding.HomeDiscoverBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.search.SearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The discover tab's toolbar "Search", touched through the window as a finger does, searches for what its search box
// holds: with nothing typed the app stays on discover; with a word typed (one that none of the top-search chips below
// the toolbar shows) the search screen shows that query's results.
@RunWith(AndroidHostRunner::class)
class DiscoverToolbarSearchTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun toolbarSearchShowsTheResultsForTheTypedQuery() {
        val activity = AppHost.startHome()
        activity.findViewById<View>(R.id.action_discover).performClick()
        fun discover() = AppHost.binding<HomeDiscoverBinding>(activity.window.decorView)
        fun searchAction() = discover()?.toolBar?.let(AppHost::views)?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text.toString() == "Search" }
        AppHost.pumpUntil(activity, "discover's toolbar Search") { discover()?.searchText?.isShown == true && searchAction() != null }
        AppHost.tap(searchAction()!!)
        var frames = 0
        AppHost.pumpUntil(activity, "a moment on discover") { frames++ > 20 }
        assertTrue("discover still shown", discover()?.searchText?.isShown == true && AppHost.screen(activity) !is SearchFragment)
        discover()!!.searchText.setText("forest")
        AppHost.tap(searchAction()!!)
        AppHost.pumpUntil(activity, "the search results for forest") {
            (AppHost.screen(activity) as? SearchFragment)?.view?.let { "Foggy forest" in AppHost.texts(it) } == true
        }
    }
}
