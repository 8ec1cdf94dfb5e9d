/*
 * Gives seed user CLEO a permanent upload ban through an admin PATCH made as ADA before the app
 * starts, then signs in as CLEO. It walks from profile to the uploads tab, the fab, the rules and
 * the upload screen, waiting with pumpUntil at each step before the next tap.
 */
package com.ixrito.app.ui.feature.upload

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentHomeBinding
import app.databinding.RulesFragmentBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.rules.RulesFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// A user whom an admin banned from uploading for good (the admin's upload ban, level 4) opens the upload screen
// from the button on her profile's uploads and reads the ban in plain words.
@RunWith(AndroidHostRunner::class)
class UploadBanTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun aPermanentlyBannedUserReadsTheBan() {
        // The ban is set before the activity launches, so the app meets it from the first sign-in,
        // and it targets users/3.
        AppHost.serverSend("PATCH", "admin/1/users/3", """{"uploadBanLevel":4}""", AppHost.SeedUser.ADA)
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)

        AppHost.tap(activity.findViewById(R.id.action_profile))
        val uploads = activity.getString(R.string.profile_tab_uploads)
        AppHost.pumpUntil(activity, "the profile's tabs") { uploads in AppHost.texts(activity.window.decorView) }
        // The tab is the first shown TextView whose text equals the uploads label.
        AppHost.tap(AppHost.views(activity.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == uploads })
        // The fab comes from the current screen's FragmentHomeBinding, read once and then polled
        // until it is shown.
        val fab = DataBindingUtil.getBinding<FragmentHomeBinding>(AppHost.screen(activity)!!.requireView())!!.fab
        AppHost.pumpUntil(activity, "the upload button on the profile's uploads") { fab.isShown }
        AppHost.tap(fab)
        AppHost.pumpUntil(activity, "the rules") { (AppHost.screen(activity) as? RulesFragment)?.view != null }
        // The rules must be accepted before the upload screen appears.
        AppHost.tap(DataBindingUtil.getBinding<RulesFragmentBinding>(AppHost.screen(activity)!!.requireView())!!.applyButton)
        val text = activity.getString(R.string.upload_ban_permanent)
        AppHost.pumpUntil(activity, "the ban on the upload screen") {
            AppHost.screen(activity) is UploadFragment && text in AppHost.texts(activity.window.decorView)
        }
        // A '%' left in the shown text would mean an unfilled format placeholder; the text itself
        // serves as the failure message.
        assertFalse(text, '%' in text)
    }
}
