package com.ixrito.app.ui.feature.preferences

import android.app.Activity
import androidx.preference.Preference
import app.databinding.DialogBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// Edit the display name (A18) and the status: signed in as seed user Cleo (3), the user settings that home opens show the
// userDisplayName and userStatusMessage rows; each one's dialog, given a new text and confirmed, makes the stand-in server
// hold it, and the row then shows it (twice each).
@RunWith(AndroidHostRunner::class)
class DisplayNameJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun nameAndStatusDialogsChangeTheServersAndTheRows() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)

        // the profile's settings button: home opens the user settings
        (AppHost.screen(activity) as HomeFragment).getViewModel().openUserSettings()
        AppHost.pumpUntil(activity, "the user settings") { row(activity, "userDisplayName")?.isEnabled == true }

        for ((name, status) in listOf("Cleo Park" to "Sketching trains", "Cleo Reyes" to "Painting boats")) {
            change(activity, "userDisplayName", R.string.pref_pro_name_title, name)
            AppHost.pumpUntil(activity, "the name $name on the server and in its row") {
                serverUser()["userName"].asString == name && row(activity, "userDisplayName")?.summary?.toString() == name
            }
            change(activity, "userStatusMessage", R.string.pref_pro_status_title, status)
            AppHost.pumpUntil(activity, "the status $status on the server and in its row") {
                serverUser()["statusText"].asString == status && row(activity, "userStatusMessage")?.summary?.toString() == status
            }
        }
    }

    private fun row(activity: Activity, key: String) = (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>(key)

    private fun serverUser() = AppHost.serverJson("users/3/public")

    /** Opens row [key]'s dialog (titled [title]), types [text] and confirms. */
    private fun change(activity: Activity, key: String, title: Int, text: String) {
        row(activity, key)!!.performClick()
        AppHost.pumpUntil(activity, "the dialog of $key") { dialog(title) != null }
        val dialog = dialog(title)!!
        dialog.includedBar.inputField.setText(text)
        dialog.confirmButton.performClick()
    }

    private fun dialog(title: Int): DialogBinding? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        return AppHost.binding<DialogBinding>(root)
            ?.takeIf { d -> d.root.context.getString(title) in listOf(d.title, d.message).map { it.text.toString() } }
    }
}
