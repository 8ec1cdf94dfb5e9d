package com.ixrito.app.ui.feature.detail

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.DetailInputBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Insets after a detail page: once item pages were open, a keyboard's insets delivered to the window
// (IME visible, bottom 300) set the end of the page bar's guideline (detail_item_bottom's binding_1,
// bindGuidelineEndInset), and the bar of a page opened after that, registered with InsetterManager then, gets insets.
@RunWith(AndroidHostRunner::class)
class DetailKeyboardInsetsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun keyboardInsetsReachTheBarAfterAPageWasOpen() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, 1)
        val keyboard = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
            .setVisible(WindowInsetsCompat.Type.ime(), true).build()
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, keyboard)
        AppHost.pumpUntil(activity, "the bar's guideline 300 px from the end") { guideEnd(activity) == 300 }

        AppHost.navController(activity)!!.popBackStack()
        AppHost.openItemFromNewFeed(activity, 2)
        AppHost.pumpUntil(activity, "insets on the next page's bar") { guideEnd(activity)?.let { it >= 0 } == true }
    }

    // the guideline end of the current page's bar, -1 until insets set it
    private fun guideEnd(activity: Activity): Int? = AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) }
        ?.let { (it.startGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd }
}
