package com.ixrito.app.ui.feature.detail

import android.app.Activity
import app.databinding.DetailInputBinding
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Bookmark job (A6): the detail page's bookmark button (detail_item_bottom's binding_2, DetailInputBinding.button4) bookmarks item 1 for the
// user (the guest's server account: Remote Config's login.bookmark is off by default) through
// POST users/{u}/bookmarks; the server then lists item 1 among the user's bookmarks.
@RunWith(AndroidHostRunner::class)
class DetailBookmarkTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun bookmarkButtonBookmarksTheItemOnTheServer() {
        val activity = AppHost.startHome()
        AppHost.openItemFromNewFeed(activity, 5) // item 1, the seed's oldest: the new feed's 6th card
        AppHost.pumpUntil(activity, "the page's bookmark button, unchecked") {
            bookmarkButton(activity)?.let { it.isShown && it.hasOnClickListeners() && !it.isChecked } == true
        }
        assertFalse(1 in serverBookmarks())

        val button = bookmarkButton(activity)!!
        AppHost.tap(button)
        AppHost.pumpUntil(activity, "item 1 among the user's bookmarks on the server") { 1 in serverBookmarks() && button.isChecked }
        assertTrue(1 in serverBookmarks())
    }

    // the page's bookmark button (DetailInputBinding.button4, which toggle() hands to DetailViewModel.bookmark)
    private fun bookmarkButton(activity: Activity): MaterialButton? =
        AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) }?.button4

    // ids of the items that GET users/{u}/bookmarks lists, read with the user's Firebase ID token
    private fun serverBookmarks(): List<Int> {
        val token = "stub-token:" + (FirebaseAuth.getInstance().currentUser?.uid ?: "")
        return AppHost.serverJson("users/${UserUtil.getServerId()}/bookmarks", token).getAsJsonArray("items")
            .map { it.asJsonObject.get("id").asInt }
    }
}

