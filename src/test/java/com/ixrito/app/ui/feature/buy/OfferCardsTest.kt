package com.ixrito.app.ui.feature.buy

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import app.databinding.FragmentBuyBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.preferences.PreferenceFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The premium offer, opened from Settings -> Subscription: a touch on a period's card selects that period, so the
// price that Buy continue buys is the one the card shows; Close goes back. The licence check's refusal (the
// PiracyChecker stand-in) still closes the offer on the looper's next turn, so each touch gets its own visit.
@RunWith(AndroidHostRunner::class)
class OfferCardsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun eachPeriodsCardSelectsItAndCloseGoesBack() {
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun row() = (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>("about_subscription")
        AppHost.pumpUntil(activity, "the subscription row") { row() != null }

        listOf("week" to "2.99", "month" to "9.99", "year" to "39.99").forEachIndexed { i, (period, price) ->
            val (offer, binding) = openOffer(activity, row()!!)
            val card = listOf(binding.starterCard, binding.premiumCard, binding.vipCard)[i]
            assertEquals(listOf(period, price), AppHost.texts(card))
            card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height), true) // scrolled to it, as a finger does
            AppHost.tap(card)
            assertEquals(price, offer.getViewModel().selectedProduct.value?.price)
            AppHost.pumpUntil(activity, "the refusal closing the offer") { AppHost.screen(activity) is PreferenceFragment }
        }

        // Close and the refusal each go back one step: from the offer past Settings to home
        val (_, binding) = openOffer(activity, row()!!)
        assertEquals("Close", binding.buyButton.text.toString())
        AppHost.tap(binding.buyButton)
        AppHost.pumpUntil(activity, "home") { AppHost.screen(activity) is HomeFragment }
    }

    // Opens the offer from the Subscription row and runs the looper task by task until it shows, before the licence
    // check's refusal runs; then binds and lays the window out as the next frame does.
    private fun openOffer(activity: Activity, row: Preference): Pair<BuyFragment, FragmentBuyBinding> {
        row.performClick()
        while ((AppHost.screen(activity) as? BuyFragment)?.view == null) shadowOf(Looper.getMainLooper()).runOneTask()
        val offer = AppHost.screen(activity) as BuyFragment
        val binding = DataBindingUtil.getBinding<FragmentBuyBinding>(offer.requireView())!!
        binding.executePendingBindings()
        val decor = activity.window.decorView
        decor.measure(MeasureSpec.makeMeasureSpec(decor.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(decor.height, MeasureSpec.EXACTLY))
        decor.layout(decor.left, decor.top, decor.right, decor.bottom)
        assertTrue("the offer is not shown", offer.requireView().isShown && offer.requireView().visibility == View.VISIBLE)
        return offer to binding
    }
}
