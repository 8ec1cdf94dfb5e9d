package com.ixrito.app.ui.feature.detail

import android.app.Activity
import app.databinding.DetailCardBindingImpl
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// The detail page's author (A5): a tap on the author's avatar of item 1 opens the public profile of its uploader,
// Ben (2), with the stand-in server's name and status.
@RunWith(AndroidHostRunner::class)
class DetailAuthorTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun avatarTapOpensTheAuthorsProfile() {
        val activity = AppHost.startHome()
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("1", null))
        AppHost.pumpUntil(activity, "the page's author avatar") { card(activity)?.let { it.avatarImage.hasOnClickListeners() && it.mUiState?.item != null } == true }

        card(activity)!!.avatarImage.performClick()
        AppHost.pumpUntil(activity, "Ben's profile") {
            (AppHost.screen(activity) as? PublicUserFragment)?.view?.let { AppHost.texts(it).containsAll(listOf("Ben", "Cats and clouds")) } == true
        }
    }

    // the page's card (detail_item_scroll) with the author's avatar and name
    private fun card(activity: Activity): DetailCardBindingImpl? = AppHost.binding<DetailCardBindingImpl>(activity.window.decorView)
}
