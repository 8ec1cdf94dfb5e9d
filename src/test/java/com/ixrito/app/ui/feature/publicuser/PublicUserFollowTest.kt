package com.ixrito.app.ui.feature.publicuser

import android.app.Activity
import app.databinding.PublicUserBinding
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.userSubscriptions

// Follow a user (A13) on the public profile that home opens: a guest's press on the bell leads to sign-in; signed in
// (seed user 3, Cleo, whose address was verified before), the bell makes the stand-in server hold Cleo following Ben
// (user 2) and shows followed.
@RunWith(AndroidHostRunner::class)
class PublicUserFollowTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun bellFollowsTheUserOnTheServer() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openPublicProfile(2, null)
        AppHost.pumpUntil(activity, "Ben's profile with its bell") {
            header(activity)?.let { h -> h.titleText.text.toString() == "Ben" && h.secondaryButton.isShown } == true
        }

        // a guest's press leads to the sign-in screen
        AppHost.tap(bell(activity))
        AppHost.signIn(activity, AppHost.SeedUser.CLEO)
        assertEquals(3, UserUtil.getServerId())

        AppHost.tap(bell(activity))
        AppHost.pumpUntil(activity, "Cleo following Ben") { "2:3" in AppHost.server.userSubscriptions() && bell(activity).isChecked }
        assertTrue("server: ${AppHost.server.userSubscriptions()}", "2:3" in AppHost.server.userSubscriptions())
        assertTrue("bell shows followed", bell(activity).isChecked)
    }

    // the profile header (fragment_public_user_header) and its notification bell
    private fun header(activity: Activity): PublicUserBinding? = AppHost.binding(activity.window.decorView)

    private fun bell(activity: Activity): MaterialButton = header(activity)!!.secondaryButton
}
