package com.ixrito.app.ui.feature.home.profile

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// The private profile link (https:// + R.string.deep_link_private_profile), opened from another app, shows home on
// its profile tab.
@RunWith(AndroidHostRunner::class)
class PrivateProfileLinkTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun privateProfileLinkOpensTheProfileTab() {
        // The scheme is added here, so the resource must hold host and path only; a resource with
        // its own scheme would produce a doubled one.
        val link = Uri.parse("https://" + RuntimeEnvironment.getApplication().getString(R.string.deep_link_private_profile))
        // No component is named, so the intent is matched by its action, category and data, like a
        // link from another app; get() takes the activity from the returned controller.
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)).get()
        AppHost.pumpUntil(activity, "the profile tab") {
            val home = AppHost.screen(activity) as? HomeFragment
            // Any null on this chain makes the condition false, and the pump simply tries again.
            val tab = home?.childFragmentManager?.findFragmentById(R.id.placeholder_nav_home)?.childFragmentManager?.primaryNavigationFragment
            // The fragment type alone is not enough: its view must exist and the bottom nav must
            // select the profile item.
            tab is HomeProfileFragment && tab.view != null &&
                AppHost.views(home.requireView()).filterIsInstance<BottomNavigationView>().first().selectedItemId == R.id.action_profile
        }
    }
}
