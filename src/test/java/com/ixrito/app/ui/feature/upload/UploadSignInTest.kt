package com.ixrito.app.ui.feature.upload

import android.content.Intent
import android.net.Uri
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.RulesFragmentBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Base64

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
        val png = File.createTempFile("shared", ".png").apply {
            deleteOnExit()
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
            .setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)
        val activity = AppHost.launch(share).get()
        AppHost.pumpUntil(activity, "the rules") { (AppHost.screen(activity) as? RulesFragment)?.view != null }
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(activity)!!.requireView())!!.applyButton)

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
