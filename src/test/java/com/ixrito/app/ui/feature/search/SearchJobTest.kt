package com.ixrito.app.ui.feature.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

// Search with history (S9/A15), from the app's start: a query from home opens the search screen with the stand-in
// server's results; each query is kept once in the local history, newest first, and a history row searches again.
@RunWith(AndroidHostRunner::class)
class SearchJobTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config"}}""")
            System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun queriesShowTheServersItemsAndStayInTheHistoryOnceNewestFirst() {
        val activity = startApp()
        (screen(activity) as HomeFragment).getViewModel().search("cat")
        val search = awaitResults(activity, "Cat meets cucumber")
        assertFalse(texts(search.requireView()).contains("Sunset over the lake"))

        val searchViewModel = ViewModelProvider(search)[SearchViewModel::class.java]
        searchViewModel.updateQuery("sunset")
        awaitResults(activity, "Cat meets cucumber", absent = true)
        awaitResults(activity, "Sunset over the lake")

        assertEquals(listOf("sunset", "cat"), backToHistory(search))

        // a history row runs its query again: the results come back and the row moves to the top, once
        historyRows(search).first { texts(it).firstOrNull() == "cat" }.performClick()
        awaitResults(activity, "Cat meets cucumber")
        assertEquals(listOf("cat", "sunset"), backToHistory(search))
    }

    private fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch.setClassName(app, info.name)).setup().get()
        pumpUntil(activity, "home") { screen(activity) is HomeFragment && screen(activity)?.view != null }
        return activity
    }

    private fun screen(activity: Activity): Fragment? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun contentNav(search: SearchFragment) =
        (search.childFragmentManager.findFragmentById(R.id.contentNavFragment) as NavHostFragment).navController

    private fun awaitResults(activity: Activity, title: String, absent: Boolean = false): SearchFragment {
        pumpUntil(activity, "results ${if (absent) "without" else "with"} $title") {
            val search = screen(activity) as? SearchFragment
            search?.view != null && contentNav(search).currentDestination?.id == R.id.nav_search_query &&
                texts(search.requireView()).contains(title) != absent
        }
        return screen(activity) as SearchFragment
    }

    // The user clears the search box and goes back from the results: the history lists every query.
    private fun backToHistory(search: SearchFragment): List<String> {
        val activity = search.requireActivity()
        edits(search.requireView()).first().setText("")
        contentNav(search).navigateUp()
        pumpUntil(activity, "history") {
            contentNav(search).currentDestination?.id == R.id.nav_search_histroy && historyRows(search).isNotEmpty()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return historyRows(search).map { texts(it).first() }
    }

    private fun historyRows(search: SearchFragment): List<View> {
        val history = search.childFragmentManager.findFragmentById(R.id.contentNavFragment)!!
            .childFragmentManager.primaryNavigationFragment as? SearchHistoryFragment ?: return emptyList()
        val list = history.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pumpUntil(activity: Activity, what: String, done: () -> Boolean) {
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("no $what after 20 s; on screen: " + texts(root))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
