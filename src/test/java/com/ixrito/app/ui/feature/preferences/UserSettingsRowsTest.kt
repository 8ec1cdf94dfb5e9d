package com.ixrito.app.ui.feature.preferences

import android.app.Activity
import androidx.preference.Preference
import app.databinding.DialogBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// The user settings' name and status rows, signed in as seed user Ada (1): they show her name and her status, the
// status dialog opens with her status, and the server's avatar of her is not her e-mail address.
@RunWith(AndroidHostRunner::class)
class UserSettingsRowsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun nameAndStatusRowsShowTheUsersOwn() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        // the user opens the settings a moment later, once the app has stored her account's data
        var frames = 0
        AppHost.pumpUntil(activity, "a moment") { frames++ > 40 }
        (AppHost.screen(activity) as HomeFragment).getViewModel().openUserSettings()
        AppHost.pumpUntil(activity, "the user settings") { summary(activity, "userDisplayName") != null }
        assertEquals("Ada", summary(activity, "userDisplayName"))
        assertEquals("Keeping things tidy", summary(activity, "userStatusMessage"))

        (AppHost.screen(activity) as PreferenceFragment).findPreference<Preference>("userStatusMessage")!!.performClick()
        AppHost.pumpUntil(activity, "the status dialog") { statusDialog() != null }
        assertEquals("Keeping things tidy", statusDialog()!!.includedBar.inputField.text.toString())
        assertNotEquals("ada@example.com", AppHost.serverJson("users/1/public")["avatarUrl"].asString)
    }

    private fun summary(activity: Activity, key: String) =
        (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>(key)?.summary?.toString()

    private fun statusDialog(): DialogBinding? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        return AppHost.binding<DialogBinding>(root)?.takeIf { d ->
            d.root.context.getString(R.string.pref_pro_status_title) in listOf(d.title, d.message).map { it.text.toString() }
        }
    }
}
