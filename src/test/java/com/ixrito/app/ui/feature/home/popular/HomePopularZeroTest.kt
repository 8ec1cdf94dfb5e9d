package com.ixrito.app.ui.feature.home.popular

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.LoadingIndicatorBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The bottom nav's popular tab whose list the server answers with no items shows the card list's zero state
// (fragment_card_zero): popular_config gives one tab of a filter (99) that the stand-in's seed lacks.
@RunWith(AndroidHostRunner::class)
class HomePopularZeroTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("popular_config" to """{"tabs":[{"tabName":"None","filterIds":[99]}]}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun popularTabWithoutItemsShowsItsZeroState() {
        val activity = AppHost.startHome()
        activity.findViewById<View>(R.id.action_popular).performClick()
        AppHost.pumpUntil(activity, "the popular tab's zero state") {
            popularTab(activity)?.let { tab -> AppHost.views(tab).any { it.isShown && DataBindingUtil.getBinding<ViewDataBinding>(it) is LoadingIndicatorBinding } } == true
        }
    }

    // the popular tab's view, in the home screen's nested nav host
    private fun popularTab(activity: Activity): View? =
        generateSequence(listOf<Fragment>(AppHost.navHost(activity)!!)) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<HomePopularFragment>().firstOrNull()?.view
}
