package com.ixrito.app.ui.feature.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.addReleasedItem

// Home asks the server for the count of new items every check_new_items_interval seconds (Remote Config; here 3 s,
// where the fallback is 5 minutes): an item released after the start shows as 1 on the bottom nav's "new" badge.
@RunWith(AndroidHostRunner::class)
class HomeNewItemsBadgeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("check_new_items_interval" to "3"))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun newItemOnTheServerShowsOnTheNewBadgeWithinTheInterval() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "the new feed's items") { AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_card_new)).isNotEmpty() }
        assertNull(newBadge(activity))
        AppHost.server.addReleasedItem()
        AppHost.pumpUntil(activity, "the new badge") { newBadge(activity) == 1 }
        assertEquals(1, newBadge(activity))
    }

    // the number on the bottom nav's "new" item, while its badge shows
    private fun newBadge(activity: HomeActivity): Int? =
        AppHost.views(activity.window.decorView).filterIsInstance<BottomNavigationView>().firstOrNull()?.getBadge(R.id.app_setting_default_home)?.takeIf { it.isVisible }?.number
}
