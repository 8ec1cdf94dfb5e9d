package com.ixrito.app.ui.feature.detail

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Time spent on an item is counted (ViewTrackingTask): the page a card tap opens counts its time while it is
// shown; going back records it and the pause sends it (POST users/{u}/actions viewDuration), so the server counts a
// view. For the second and third card of home's "new" feed.
@RunWith(AndroidHostRunner::class)
class DetailViewTrackingTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun timeOnThePageCountsAView() {
        val activity = AppHost.startHome()
        for (position in listOf(1, 2)) {
            val item = AppHost.openItemFromNewFeed(activity, position)
            val before = serverViews(item.id)
            val until = System.currentTimeMillis() + 1000
            AppHost.pumpUntil(activity, "a moment on the page") { System.currentTimeMillis() >= until }
            AppHost.navController(activity)!!.popBackStack()
            AppHost.pumpUntil(activity, "item ${item.id}'s view on the server") { AppHost.screen(activity) is HomeFragment && serverViews(item.id) > before }
            assertEquals(before + 1, serverViews(item.id))
        }
    }

    private fun serverViews(id: Int): Int = AppHost.serverJson("items/$id").getAsJsonArray("items")[0].asJsonObject.get("views").asInt
}
