package com.ixrito.app.ui.feature.home.profile

import android.view.View
import app.databinding.ProfileHeaderBinding2
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.network.user.model.BookmarkRequest
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Own profile tab (S7): signed in as seed user Cleo (3), with an item bookmarked through the app's repository, the
// bottom nav's profile tab shows her header (GET users/3?auth) and her bookmarks (GET users/3/bookmarks).
@RunWith(AndroidHostRunner::class)
class HomeProfileTabTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun profileTabShowsTheUserAndHerBookmarks() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.CLEO)
        assertEquals(3, UserUtil.getServerId())

        val repository = EntryPoints.get(activity.application, ShareReceiver.ShareReceiverEntryPoint::class.java).detailRepository()
        val bookmark = CoroutineScope(Dispatchers.IO).async { repository.usersBookmarksCreateAsync(request = BookmarkRequest(itemId = 2)) }
        AppHost.pumpUntil(activity, "the bookmark") { bookmark.isCompleted }

        activity.findViewById<View>(R.id.action_profile).performClick()
        AppHost.pumpUntil(activity, "Cleo's header and bookmarks") { "Cleo" in headerTexts(activity) && 2 in bookmarkIds(activity) }
        assertTrue("header: ${headerTexts(activity)}", "Cleo" in headerTexts(activity))
        assertTrue("bookmarks: ${bookmarkIds(activity)}", 2 in bookmarkIds(activity))
    }

    // the texts the profile header (fragment_profile_header) shows
    private fun headerTexts(activity: HomeActivity): List<String> =
        AppHost.binding<ProfileHeaderBinding2>(activity.window.decorView)?.let { AppHost.texts(it.root) } ?: emptyList()

    // ids of the items in the profile pager's card lists (the bookmarks tab is the first)
    private fun bookmarkIds(activity: HomeActivity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_content_profile))
}
