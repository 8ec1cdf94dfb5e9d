package com.ixrito.app.ui.feature.admin

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.HomeProfileBinding
import app.databinding.ProfileCardBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Admin console's ratings on a 320dp screen: a rating of 2 draws two filled stars and three empty ones, a rating of 5
// five filled, and all five stars of a rating's row lie inside the screen.
@RunWith(AndroidHostRunner::class)
@Config(qualifiers = "w320dp-h470dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdminRatingStarsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun ratingsDrawTheirFilledStarsInsideTheScreen() {
        for ((user, rating) in listOf(AppHost.SeedUser.CLEO to 2, AppHost.SeedUser.DEV to 5)) {
            AppHost.serverSend("POST", "users/${user.serverId}/ratings", """{"rating":$rating,"review":"${user.name} rates"}""", user)
        }

        // from the launcher, as admin Ada: the profile tab, her name in its header, the console's ratings
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.tap(activity.findViewById(R.id.action_profile))
        fun name() = AppHost.binding<HomeProfileBinding>(activity.window.decorView)?.labelText
        AppHost.pumpUntil(activity, "Ada's profile header") { name()?.let { it.isShown && it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(name()!!)
        AppHost.pumpUntil(activity, "the admin console") { activity.findViewById<View>(R.id.placeholder_nav_admin) != null }
        activity.findViewById<View>(R.id.navigation_rail).findViewById<View>(R.id.ratings).performClick()

        fun stars(review: String) = AppHost.views(activity.findViewById(R.id.placeholder_nav_admin)).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileCardBinding }
            .firstOrNull { it.bodyText.text.contains(review) }?.ratingBar?.takeIf { it.isShown && it.isLaidOut && !it.isLayoutRequested }
        AppHost.pumpUntil(activity, "the stars of Cleo's and Dev's ratings") { stars("CLEO rates") != null && stars("DEV rates") != null }
        // read from the drawn picture: Cleo's 2 fills two stars of five, Dev's 5 all five
        assertEquals("FFEEE", AppHost.drawnStars(stars("CLEO rates")!!))
        assertEquals("FFFFF", AppHost.drawnStars(stars("DEV rates")!!))
        val bar = stars("CLEO rates")!!
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // the width the bar takes for its five stars, as it measures itself with no limit
        val wanted = bar.apply { measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED) }.measuredWidth
        val screen = activity.window.decorView.width
        assertTrue("stars at ${at[0]} of width ${bar.width} (five stars take $wanted) on a $screen px screen",
            bar.width >= wanted && at[0] >= 0 && at[0] + bar.width <= screen)
    }
}
