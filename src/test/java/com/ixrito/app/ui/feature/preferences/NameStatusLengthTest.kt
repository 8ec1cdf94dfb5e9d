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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

// The settings' name and status inputs stop at Remote Config's lengths (user_name_length, user_status_length, here
// 12 and 20): signed in as seed user Cleo (3), the display-name dialog's input keeps the first 12 of 52 typed
// characters (EditTextLengthConfigurator), the status dialog's input the first 20 (EditTextLengthLimiter).
@RunWith(AndroidHostRunner::class)
class NameStatusLengthTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() =
            AppHost.startServer(mapOf("user_name_length" to "12", "user_status_length" to "20"))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun nameAndStatusInputsStopAtTheRemoteConfigLengths() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        (AppHost.screen(activity) as HomeFragment).getViewModel().openUserSettings()
        AppHost.pumpUntil(activity, "the user settings") { row(activity, "userDisplayName")?.isEnabled == true }

        assertEquals("Cleo Renamed", typeInto(activity, "userDisplayName", R.string.pref_pro_name_title))
        dialog(R.string.pref_pro_name_title)!!.cancelButton.performClick()
        AppHost.pumpUntil(activity, "the name dialog closed") { dialog(R.string.pref_pro_name_title) == null }
        assertEquals("Cleo Renamed Cleo Re", typeInto(activity, "userStatusMessage", R.string.pref_pro_status_title))
    }

    // opens the row's dialog, types "Cleo Renamed " four times into its input and answers what it holds
    private fun typeInto(activity: Activity, key: String, title: Int): String {
        row(activity, key)!!.performClick()
        AppHost.pumpUntil(activity, "the $key dialog") { dialog(title) != null }
        val input = dialog(title)!!.includedBar.inputField
        input.setText("")
        input.text!!.append("Cleo Renamed ".repeat(4))
        return input.text.toString()
    }

    private fun row(activity: Activity, key: String) =
        (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>(key)

    private fun dialog(title: Int): DialogBinding? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        return AppHost.binding<DialogBinding>(root)
            ?.takeIf { d -> d.root.context.getString(title) in listOf(d.title, d.message).map { it.text.toString() } }
    }
}
