/*
 * Drives the search screen through the app's real views: each test starts at home, reaches search
 * through the home view model or Discover's own box, then acts and polls with AppHost.pumpUntil
 * until a check on the window's views holds. The search fragment hosts a child NavHostFragment
 * (contentNavFragment) whose current destination separates results (nav_search_query) from history
 * (nav_search_histroy), and contentDestination and awaitResults both read it. The server starts
 * once for the class with a tag_filter entry, so the Filter sheet offers Outdoors as filter 12.
 */
package com.ixrito.app.ui.feature.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentSearchBinding
import app.databinding.HomeDiscoverBinding
import app.databinding.MenuFilterBinding
import com.google.android.material.chip.Chip
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The search screen's own box (S9): each query typed there and sent with the keyboard's search key shows its
// results, which begin below the box, and an empty one goes back to the history; back from the search screen leaves it
// for home. A filter applied from the search's Filter sheet (Remote Config's tag filter Outdoors) shows as a ticked chip
// that, unticked, stays shown.
@RunWith(AndroidHostRunner::class)
class SearchScreenTest {

    companion object {
        /**
         * All three tests share this one server and its Remote Config map, which is set here
         * rather than per test.
         */
        @BeforeClass @JvmStatic fun startServer() =
            AppHost.startServer(mapOf("tag_filter" to """{"types":[{"filterId":12,"name":"Outdoors"}]}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun queriesTypedInTheSearchBoxShowTheirResultsAndAnEmptyOneTheHistory() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().search("cat")
        awaitResults(activity, "Cat meets cucumber")
        // This is the child nav host's view rather than the whole screen, so its top is where the
        // results begin.
        val results = AppHost.screen(activity)!!.childFragmentManager.findFragmentById(R.id.contentNavFragment)!!.requireView()
        // getLocationInWindow fills [x, y] in window coordinates, so index 1 is the top edge.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // The results must start at or below the box's bottom edge; for example, a box at 100 with
        // height 56 needs results at 156 or lower.
        assertTrue("results at ${top(results)}", top(results) >= top(searchBox(activity)) + searchBox(activity).height)

        submit(searchBox(activity), "sunset")
        // The new title and the old title's absence are two separate polls, and each one also
        // requires the results destination.
        awaitResults(activity, "Sunset over the lake")
        awaitResults(activity, "Cat meets cucumber", absent = true)
        submit(searchBox(activity), "cat")
        awaitResults(activity, "Cat meets cucumber")

        // An empty query sent with the search key should switch the content nav back to the
        // history.
        submit(searchBox(activity), "")
        AppHost.pumpUntil(activity, "the history") { contentDestination(activity) == R.id.nav_search_histroy }
    }

    @Test
    fun backFromASearchLeavesItForHome() {
        val activity = AppHost.startHome()
        activity.findViewById<View>(R.id.action_discover).performClick()
        // The binding is looked up from the decor view and is null until Discover's layout exists,
        // so the poll below retries until then.
        fun discoverBox() = AppHost.binding<HomeDiscoverBinding>(activity.window.decorView)?.searchText
        AppHost.pumpUntil(activity, "discover's search box") { discoverBox()?.isShown == true }
        submit(discoverBox()!!, "cat")
        awaitResults(activity, "Cat meets cucumber")

        // Back goes through the activity's OnBackPressedDispatcher, as the system back does.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.pumpUntil(activity, "home") { (AppHost.screen(activity) as? HomeFragment)?.view != null }
        // Forty rounds of 50 ms idling plus a pre-draw dispatch advance 2 s of clock, so a delayed
        // navigation or pending transition would run before the final check.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
        assertTrue("screen: ${AppHost.screen(activity)}", AppHost.screen(activity) is HomeFragment)
    }

    @Test
    fun anUntickedFilterChipStaysShownUnticked() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().search("cat")
        awaitResults(activity, "Cat meets cucumber")
        // Returns the button only while AppHost.shown accepts it, and null otherwise, so the poll
        // keeps waiting.
        fun filter() = AppHost.binding<MenuFilterBinding>(activity.window.decorView)?.button?.takeIf { AppHost.shown(it) }
        AppHost.pumpUntil(activity, "the search's Filter") { filter() != null }
        AppHost.tap(filter()!!)

        AppHost.applyFilterInSheet(activity, "Outdoors")

        // The chip is found by its text among the search binding's chipGroup views, and is null
        // until it exists.
        fun chip() = AppHost.views(AppHost.binding<FragmentSearchBinding>(AppHost.screen(activity)!!.requireView())!!.chipGroup)
            .filterIsInstance<Chip>().firstOrNull { it.text == "Outdoors" }
        // The let-then-== true pattern treats a missing chip as false instead of throwing.
        AppHost.pumpUntil(activity, "the Outdoors chip ticked") { chip()?.let { AppHost.shown(it) && it.isChecked } == true }
        AppHost.tap(chip()!!)
        // The chip must still be shown after the tap, and only its check state may change.
        AppHost.pumpUntil(activity, "the Outdoors chip shown unticked") { chip()?.let { AppHost.shown(it) && !it.isChecked } == true }
    }

    // the user types [query] and presses the keyboard's search key
    private fun submit(box: EditText, query: String) {
        box.setText(query)
        // Sending IME_ACTION_SEARCH reaches the box's editor-action handling just as the keyboard
        // key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Reads the current screen's binding on every call instead of keeping one view.
     */
    private fun searchBox(activity: Activity): EditText =
        AppHost.binding<FragmentSearchBinding>(AppHost.screen(activity)!!.requireView())!!.searchInput

    /**
     * Gives null unless the current screen is a SearchFragment with a view; otherwise it gives the
     * child nav's destination id.
     */
    private fun contentDestination(activity: Activity): Int? = (AppHost.screen(activity) as? SearchFragment)?.view?.let {
        (AppHost.screen(activity)!!.childFragmentManager.findFragmentById(R.id.contentNavFragment) as NavHostFragment)
            .navController.currentDestination?.id
    }

    /**
     * With absent false the title must be present; with absent true, `contains(title) != absent`
     * needs it missing.
     */
    private fun awaitResults(activity: Activity, title: String, absent: Boolean = false) =
        AppHost.pumpUntil(activity, "results ${if (absent) "without" else "with"} $title") {
            contentDestination(activity) == R.id.nav_search_query &&
                AppHost.texts(AppHost.screen(activity)!!.requireView()).contains(title) != absent
        }
}
