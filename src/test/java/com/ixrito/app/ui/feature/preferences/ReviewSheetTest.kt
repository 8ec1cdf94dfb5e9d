package com.ixrito.app.ui.feature.preferences

import android.widget.Button
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.BottomSheetEtBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubserver.ratings

// Settings -> Report a problem (A25): the review sheet sends its text to POST users/{u}/ratings; sent empty, it
// sends nothing.
@RunWith(AndroidHostRunner::class)
class ReviewSheetTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun reviewTextReachesTheServerAndAnEmptyOneNothing() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun settings() = AppHost.screen(activity) as? PreferenceFragment
        AppHost.pumpUntil(activity, "the settings") { settings()?.view != null }

        fun send(text: String) {
            settings()!!.reportIssue()
            AppHost.pumpUntil(activity, "the review sheet") { sheet() != null }
            sheet()!!.editText.setText(text)
            val send = activity.getString(R.string.dialog_review_cta)
            fun button() = AppHost.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
                .firstOrNull { it.isShown && it.text.toString() == send }
            AppHost.pumpUntil(activity, "the send button") { button()?.let { it.isLaidOut && !it.isLayoutRequested } == true }
            AppHost.tap(button()!!)
            AppHost.pumpUntil(activity, "the sheet closed") { sheet() == null }
        }

        send("")
        AppHost.pumpUntil(activity, "the settings again") { settings()?.view != null }
        send("Works well")
        AppHost.pumpUntil(activity, "the review on the server") { AppHost.server.ratings().isNotEmpty() }
        assertEquals(listOf("Works well"), AppHost.server.ratings().map { it["review"].asString })
    }

    private fun sheet(): BottomSheetEtBinding? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHost.binding<BottomSheetEtBinding>(it) }
}
