package com.ixrito.app.ui.feature.tag

import android.app.Activity
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.databinding.FragmentTagHeaderBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.tagSubscriptions

// Subscribe to a tag (A14), touched as a finger does: on the tag screen that home opens, the header's bell sends a
// guest to sign in; signed in (seed user 3, Cleo, whose address was verified before), the bell makes the stand-in
// server hold Cleo's subscription to tag 2 and shows subscribed.
@RunWith(AndroidHostRunner::class)
class TagSubscribeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun headerBellSubscribesTheSignedInUserToTheTag() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).provideViewModel().openTag(2, "Discover")
        AppHost.pumpUntil(activity, "the tag header's bell") { bell(activity)?.isShown == true }

        // a guest's touch leads to the sign-in screen
        AppHost.tap(bell(activity)!!)
        AppHost.signIn(activity, AppHost.SeedUser.CLEO)
        assertEquals(3, UserUtil.getServerId())

        AppHost.tap(bell(activity)!!)
        AppHost.pumpUntil(activity, "Cleo's subscription to tag 2") { "2:3" in AppHost.server.tagSubscriptions() && bell(activity)!!.isChecked }
        assertTrue("server: ${AppHost.server.tagSubscriptions()}", "2:3" in AppHost.server.tagSubscriptions())
        assertTrue("bell shows subscribed", bell(activity)!!.isChecked)
    }

    // the tag header's subscribe button
    private fun bell(activity: Activity): MaterialButton? =
        AppHost.binding<FragmentTagHeaderBinding>(activity.window.decorView)?.fragmentTagContentButtonAction
}
