package com.ixrito.app.ui.feature.preferences

import androidx.preference.Preference
import app.databinding.DialogBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// Edit the display name (A18): signed in as seed user Cleo (3), the user settings that home opens show the
// userDisplayName preference; its name dialog, given a new name and confirmed, makes the stand-in server hold it.
@RunWith(AndroidHostRunner::class)
class DisplayNameJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun nameDialogChangesTheNameOnTheServer() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)

        // the profile's settings button: home opens the user settings
        (AppHost.screen(activity) as HomeFragment).getViewModel().openUserSettings()
        fun settings() = AppHost.screen(activity) as? PreferenceFragment
        AppHost.pumpUntil(activity, "the user settings") { settings()?.findPreference<Preference>("userDisplayName")?.isEnabled == true }
        settings()!!.findPreference<Preference>("userDisplayName")!!.performClick()

        AppHost.pumpUntil(activity, "the name dialog") { nameDialog() != null }
        val dialog = nameDialog()!!
        dialog.includedBar.inputField.setText("Cleo Renamed")
        dialog.confirmButton.performClick()

        AppHost.pumpUntil(activity, "the new name on the server") { serverName() == "Cleo Renamed" }
        assertEquals("the server's name of user 3", "Cleo Renamed", serverName())
    }

    private fun serverName(): String = AppHost.serverJson("users/3/public")["userName"].asString

    private fun nameDialog(): DialogBinding? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        return AppHost.binding<DialogBinding>(root)
            ?.takeIf { d -> d.root.context.getString(R.string.pref_pro_name_title) in listOf(d.title, d.message).map { it.text.toString() } }
    }
}
