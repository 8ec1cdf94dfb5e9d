package com.ixrito.app.ui.feature.publicuser

import android.app.Activity
import app.databinding.PublicUserBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.user.model.IgnoreUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// Block a user (A11) from the public profile's menu: Ben (user 2) uploaded items 1 and 2, which the home feed shows;
// "Block user" and the confirmation take the user back home, where the feed no longer shows Ben's items.
@RunWith(AndroidHostRunner::class)
class PublicUserBlockTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    // the app's database outlives a test in this process: a rerun starts with Ben not blocked
    @After fun unblock() {
        runBlocking { LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).ignoreUserDao().delete(IgnoreUser(2, "Ben")) }
    }

    @Test
    fun blockedUsersItemsLeaveTheHomeFeed() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "Ben's items in the home feed") { feedIds(activity).containsAll(listOf(1, 2, 3)) }
        (AppHost.screen(activity) as HomeFragment).getViewModel().openPublicProfile(2, null)
        AppHost.pumpUntil(activity, "Ben's profile") { header(activity)?.titleText?.text?.toString() == "Ben" }

        // the profile's menu, its "Block user" row
        AppHost.tap(header(activity)!!.primaryButton)
        AppHost.pickPopupMenuItem(activity, "Block user")

        // the confirmation's OK
        AppHost.pressOk(activity, activity.getString(R.string.detail_dialog_ignore_user_title))

        AppHost.pumpUntil(activity, "the home feed without Ben's items") {
            AppHost.screen(activity) is HomeFragment && feedIds(activity).let { 3 in it && 1 !in it && 2 !in it }
        }
        val shown = feedIds(activity)
        assertTrue(shown.toString(), 3 in shown)
        assertFalse(shown.toString(), 1 in shown || 2 in shown)
    }

    private fun feedIds(activity: Activity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_card_new))

    // the profile header (fragment_public_user_header): its menu button and the user's name
    private fun header(activity: Activity): PublicUserBinding? = AppHost.binding(activity.window.decorView)
}
