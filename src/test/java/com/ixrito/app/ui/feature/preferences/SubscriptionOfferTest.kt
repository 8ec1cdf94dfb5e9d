package com.ixrito.app.ui.feature.preferences

import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import app.user.UserUtil
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Settings -> Subscription for users without pro: a guest and seed user Ada (1, not pro) are not premium, and the row
// opens the offer (the buy screen, which the PiracyChecker stand-in's refusal closes again), not the store's
// subscription page.
@RunWith(AndroidHostRunner::class)
class SubscriptionOfferTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun subscriptionRowOffersProToAUserWithoutIt() {
        val activity = AppHost.startHome()
        assertFalse("the guest counts as premium", UserUtil.isPremium())
        ViewModelProvider(activity)[HomeActivityViewModel::class.java].login(Analytics.LoginSource.PROFILE)
        AppHost.signIn(activity, AppHost.SeedUser.ADA)
        assertFalse("Ada counts as premium", UserUtil.isPremium())

        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun row() = (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>("about_subscription")
        AppHost.pumpUntil(activity, "the subscription row") { row() != null }
        val shown = mutableListOf<Int>()
        AppHost.navController(activity)!!.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        row()!!.performClick()
        AppHost.pumpUntil(activity, "the buy screen") { R.id.nav_buy_fragment in shown }
    }
}
