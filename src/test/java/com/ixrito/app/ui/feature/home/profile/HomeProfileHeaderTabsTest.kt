/*
 * Signs in as Cleo, opens the profile tab and runs the app until her name, a strip of more than
 * one tab and a pager with an adapter all show. It then checks the name label against every other
 * shown leaf view for overlap, touches the second tab and waits for the pager to reach page 1.
 */
package com.ixrito.app.ui.feature.home.profile

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentHomeProfileBinding
import app.databinding.ProfileHeaderBinding2
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Own profile tab by touch: signed in as Cleo, the header above the tab strip shows her name with nothing over it,
// and touching the strip's second tab (through the window) turns the profile's pager to that page.
@RunWith(AndroidHostRunner::class)
class HomeProfileHeaderTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun headerShowsTheNameAndATouchedTabItsPage() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        AppHost.tap(activity.findViewById(R.id.action_profile))
        // Each helper looks the binding up again on every call, so a check sees the views as they
        // are at that moment.
        fun profile() = AppHost.binding<FragmentHomeProfileBinding>(activity.window.decorView)
        fun header() = AppHost.binding<ProfileHeaderBinding2>(activity.window.decorView)
        fun pager() = profile()?.profileFrame?.let(AppHost::views)?.filterIsInstance<ViewPager2>()?.firstOrNull()
        AppHost.pumpUntil(activity, "Cleo's header, the tabs and pages") {
            header()?.labelText?.let { it.isShown && it.text.toString() == "Cleo" } == true &&
                profile()!!.tabs.tabCount > 1 && pager()?.adapter != null
        }
        val name = header()!!.labelText
        // Leaf views only, because a parent's bounds always contain the name.
        val over = AppHost.views(profile()!!.root).filter { it.isShown && it !is ViewGroup && it !== name && Rect.intersects(rect(it), rect(name)) }
        assertEquals("views over the name", emptyList<View>(), over)

        // The earlier wait made sure tabCount > 1, so getTabAt(1) has a tab.
        AppHost.tap(profile()!!.tabs.getTabAt(1)!!.view)
        AppHost.pumpUntil(activity, "the profile's second page") { pager()?.currentItem == 1 }
    }

    /**
     * A view at window (10, 200) that is 80×20 gives Rect(10, 200, 90, 220). Rect.intersects
     * ignores edges that only touch.
     */
    private fun rect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
}
