package com.ixrito.app.ui.feature.detail

import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Admin menu (A31): signed in as seed admin Ada (1), the detail page's menu lists each entry once: the admin rows
// (detail_more_admin) follow the base rows (detail_more) without repeating them.
@RunWith(AndroidHostRunner::class)
class DetailAdminMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun adminMenuListsEachEntryOnce() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("2", null))
        AppHost.pumpUntil(activity, "item 2's page") { activity.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true }
        // binding_16, the page's menu button
        AppHost.tap(DataBindingUtil.findBinding<BaseDetailCardBinding>(activity.findViewById(R.id.btn_upvotes))!!.shareButton)
        AppHost.pumpUntil(activity, "the menu's Edit tags") { "Edit tags" in titles(activity) }
        assertEquals(titles(activity).distinct(), titles(activity))
    }

    // the rows of the popup menu shown last
    private fun titles(activity: android.app.Activity): List<String> =
        shadowOf(activity.application).latestPopupWindow?.contentView?.let { AppHost.views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
            ?.let { menu -> (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as MenuItem).title.toString() } } ?: emptyList()
}
