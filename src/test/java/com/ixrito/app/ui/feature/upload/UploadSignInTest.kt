package com.ixrito.app.ui.feature.upload

import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The upload screen's Sign in: a guest who shares a picture finds Sign in there, and its touch opens sign-in; signed
// in (as Ada), the screen shows Sign in no more.
@RunWith(AndroidHostRunner::class)
class UploadSignInTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aGuestsSignInOpensSignInAndGoesOnceSignedIn() {
        val activity = AppHost.shareAPictureAndAcceptTheRules()

        fun signIn() = (AppHost.screen(activity) as? UploadFragment)?.view?.let { AppHost.views(it) }?.filterIsInstance<MaterialButton>()
            ?.firstOrNull { it.isShown && it.text.toString() == "Sign in" }
        // scrolled up as a finger does: the app bar collapsed and the screen's end in view
        AppHost.pumpUntil(activity, "the upload screen") { signIn() != null }
        AppHost.views(activity.window.decorView).forEach {
            (it as? AppBarLayout)?.setExpanded(false, false)
            (it as? NestedScrollView)?.scrollTo(0, it.getChildAt(0).height)
        }
        AppHost.pumpUntil(activity, "the guest's Sign in in view") {
            signIn()?.let { b -> b.isLaidOut && !b.isLayoutRequested && IntArray(2).also { b.getLocationInWindow(it) }[1] + b.height <= activity.window.decorView.height } == true
        }
        AppHost.tap(signIn()!!)
        AppHost.signIn(activity, AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's upload screen without Sign in") { AppHost.screen(activity) is UploadFragment && signIn() == null }
    }
}
