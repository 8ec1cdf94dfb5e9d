package com.ixrito.app.ui.feature.tag

import android.app.Activity
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.databinding.FragmentTagHeaderBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.tagSubscriptions
import ui.discover.PagedSection

// Subscribe to a category (A14), touched as a finger does: on the category screen that home opens for filter 12
// "Outdoors", the header's bell makes the stand-in server hold the signed-in Cleo's (seed user 3) subscription to the
// category (the stand-in's key "f12") and shows subscribed.
@RunWith(AndroidHostRunner::class)
class CategorySubscribeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun headerBellSubscribesTheSignedInUserToTheCategory() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openFilter(PagedSection(12, "Outdoors"), "Discover")
        AppHost.pumpUntil(activity, "the category header's bell") { AppHost.screen(activity) is CategoryDetailsFragment && bell(activity)?.isShown == true }

        AppHost.tap(bell(activity)!!)
        AppHost.pumpUntil(activity, "Cleo's subscription to category 12") { "f12:3" in AppHost.server.tagSubscriptions() && bell(activity)!!.isChecked }
    }

    // the category header's subscribe button
    private fun bell(activity: Activity): MaterialButton? =
        AppHost.binding<FragmentTagHeaderBinding>(activity.window.decorView)?.fragmentTagContentButtonAction
}
