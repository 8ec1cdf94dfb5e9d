/*
 * Signs in as a moderator, waits for the moderator level, and then opens Ben's profile from home
 * and presses its menu button. The popup's rows are read from the adapter of its first ListView.
 * Comparing the whole ordered list checks two things at once: the moderator rows come after the
 * base rows, and no row appears twice.
 */
package com.ixrito.app.ui.feature.publicuser

import android.view.MenuItem
import android.widget.ListView
import app.databinding.PublicUserBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Moderator menu: signed in as seed moderator Dev (4), Ben's public profile menu lists each row once: the moderator
// rows (public_more_moderator) follow the base rows (public_more) without repeating them.
@RunWith(AndroidHostRunner::class)
class PublicUserModeratorMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun moderatorMenuListsEachRowOnce() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.DEV)
        // The profile and its menu are opened only after UserUtil reports the moderator level.
        AppHost.pumpUntil(activity, "Dev's moderator level") { UserUtil.isModerator() }
        (AppHost.screen(activity) as HomeFragment).getViewModel().openPublicProfile(2, null)
        fun header(): PublicUserBinding? = AppHost.binding(activity.window.decorView)
        AppHost.pumpUntil(activity, "Ben's profile") { header()?.titleText?.text?.toString() == "Ben" }

        // the profile header's menu button (as PublicUserBlockTest presses it)
        AppHost.tap(header()!!.primaryButton)
        // Each call reads the latest popup window afresh and gives an empty list while no popup is
        // showing. Every adapter item is cast to MenuItem, so any other kind of item throws.
        val titles = {
            shadowOf(activity.application).latestPopupWindow?.contentView?.let { AppHost.views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
                ?.adapter?.let { a -> (0 until a.count).map { (a.getItem(it) as MenuItem).title.toString() } } ?: emptyList()
        }
        // The wait is for a moderator row, so the comparison below runs only once the moderator
        // rows are in the menu.
        AppHost.pumpUntil(activity, "the menu's Ban user") { "Ban user" in titles() }
        // A repeated base row would make the list longer than these five, and the equality would
        // fail.
        assertEquals(listOf("Report user", "Block user", "Upload ban", "Ban user", "Unban user"), titles())
    }
}
