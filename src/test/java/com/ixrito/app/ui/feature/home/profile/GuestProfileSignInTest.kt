package com.ixrito.app.ui.feature.home.profile

import app.databinding.ProfileHeaderBinding2
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// A guest's profile tab: the header's button that says Sign in, touched, opens the sign-in screen (profile header's
// showLogin); signed in there as Cleo, the header shows her.
@RunWith(AndroidHostRunner::class)
class GuestProfileSignInTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aGuestsSignInButtonOpensSignIn() {
        val activity = AppHost.startHome()
        AppHost.tap(activity.findViewById(R.id.action_profile))
        fun header() = AppHost.binding<ProfileHeaderBinding2>(activity.window.decorView)
        fun signIn() = header()?.let { AppHost.views(it.root) }?.filterIsInstance<MaterialButton>()
            ?.firstOrNull { it.isShown && it.text.toString() == "Sign in" }
        AppHost.pumpUntil(activity, "the guest's Sign in button") { signIn()?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(signIn()!!)
        AppHost.signIn(activity, AppHost.SeedUser.CLEO)
        AppHost.pumpUntil(activity, "Cleo's header") { header()?.let { "Cleo" in AppHost.texts(it.root) } == true }
    }
}
