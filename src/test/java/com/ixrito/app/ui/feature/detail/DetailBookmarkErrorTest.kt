package com.ixrito.app.ui.feature.detail

import android.app.Activity
import app.databinding.DetailInputBinding
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.deleteItem

// A failed bookmark shows its message: the item open on the detail page is deleted on the server, so the
// bookmark button's add (POST users/{u}/bookmarks) fails; DetailViewModel.bookmark's failed-add branch
// (BookmarkErrorHandler) turns the button back off and shows server_error_bookmark.
@RunWith(AndroidHostRunner::class)
class DetailBookmarkErrorTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun failedBookmarkShowsTheServerError() {
        val activity = AppHost.startHome()
        val item = AppHost.openItemFromNewFeed(activity, 5) // item 1, the seed's oldest: the new feed's 6th card
        AppHost.pumpUntil(activity, "the page's bookmark button, unchecked") {
            bookmarkButton(activity)?.let { it.isShown && it.hasOnClickListeners() && !it.isChecked } == true
        }
        AppHost.server.deleteItem(item.id)

        val button = bookmarkButton(activity)!!
        button.performClick()
        val message = activity.getString(R.string.server_error_bookmark)
        AppHost.pumpUntil(activity, "the bookmark error") { message in AppHost.texts(activity.window.decorView) }
        assertFalse(button.isChecked)
    }

    private fun bookmarkButton(activity: Activity): MaterialButton? =
        AppHost.detailPage(activity)?.let { AppHost.binding<DetailInputBinding>(it) }?.button4
}
