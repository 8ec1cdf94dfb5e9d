/*
 * Walks from home into the settings and opens the report sheet, then checks that text typed there
 * is sent only when it holds more than spaces. A blank entry is tapped and given a second of
 * main-looper time, after which the sheet must still be showing. Real text must close the sheet
 * and then appear as the one stored rating on the server. The local helpers look the sheet and its
 * button up again on every call, so each check sees the dialog as it is at that moment. The test
 * ends by reading the settings' Version row.
 */
package com.ixrito.app.ui.feature.preferences

import android.os.Looper
import android.widget.Button
import androidx.preference.Preference
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.BottomSheetEtBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubserver.ratings

// Settings -> Report a problem (A25): the review sheet sends its text to POST users/{u}/ratings; with only spaces
// typed its Send takes no touch. The settings' Version row shows the app's version name and code.
@RunWith(AndroidHostRunner::class)
class ReviewSheetTest {

    /**
     * One server serves every test in the class and is stopped after the last one.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun reviewTextReachesTheServerAndABlankOneCannotBeSent() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        // This is null until navigation has put a PreferenceFragment on screen.
        fun settings() = AppHost.screen(activity) as? PreferenceFragment
        AppHost.pumpUntil(activity, "the settings") { settings()?.view != null }

        settings()!!.reportIssue()
        AppHost.pumpUntil(activity, "the review sheet") { sheet() != null }
        // The Send button is matched by this text, and only among shown buttons in the latest
        // dialog's window.
        val send = activity.getString(R.string.dialog_review_cta)
        fun button() = AppHost.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
            .firstOrNull { it.isShown && it.text.toString() == send }
        sheet()!!.editText.setText("   ")
        // The tap waits until the button is laid out with no layout pending, so it lands on the
        // button's final size and place.
        AppHost.pumpUntil(activity, "the send button") { button()?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(button()!!)
        // This gives a send or a dismissal a second to run before the sheet is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the sheet stays open", sheet() != null)

        sheet()!!.editText.setText("Works well")
        AppHost.tap(button()!!)
        AppHost.pumpUntil(activity, "the sheet closed") { sheet() == null }
        // The sheet closing does not show that the request arrived, so the stored ratings are
        // awaited on their own.
        AppHost.pumpUntil(activity, "the review on the server") { AppHost.server.ratings().isNotEmpty() }
        // The list must hold exactly one review, which also shows that the blank text was never
        // stored.
        assertEquals(listOf("Works well"), AppHost.server.ratings().map { it["review"].asString })

        // the About section's Version row names the app's version
        AppHost.pumpUntil(activity, "the settings again") { settings()?.view != null }
        val version = settings()!!.findPreference<Preference>("about_version")!!
        assertTrue("${version.title} / ${version.summary}", "5.7.32" in version.title.toString() && "602" in version.summary.toString())
    }

    /**
     * This returns null when no dialog is showing or when the showing one is not inflated from the
     * sheet's layout.
     */
    private fun sheet(): BottomSheetEtBinding? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHost.binding<BottomSheetEtBinding>(it) }
}
