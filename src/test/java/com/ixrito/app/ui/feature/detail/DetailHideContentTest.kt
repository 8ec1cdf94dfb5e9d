package com.ixrito.app.ui.feature.detail

import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Hide content (the page's item menu): the page closes and the home feed reloads without the item. For the second
// card of the new feed, then the second card of the feed without it.
@RunWith(AndroidHostRunner::class)
class DetailHideContentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun hideContentTakesTheItemOffTheFeed() {
        val activity = AppHost.startHome()
        val feed = { AppHost.pagedItemIds(activity.window.decorView) }
        val hidden = mutableListOf<Int>()
        repeat(2) {
            val item = AppHost.openItemFromNewFeed(activity, 1)
            val card = DataBindingUtil.findBinding<BaseDetailCardBinding>(AppHost.detailPage(activity)!!.findViewById(R.id.btn_upvotes))!!
            // binding_16, the page's menu button
            assertTrue(card.shareButton.performClick())
            AppHost.pumpUntil(activity, "the item menu") { shadowOf(activity.application).latestPopupWindow?.isShowing == true }
            AppHost.pickPopupMenuItem(activity, "Hide content")
            hidden += item.id
            AppHost.pumpUntil(activity, "the home feed without items $hidden") {
                AppHost.screen(activity) is HomeFragment && feed().isNotEmpty() && hidden.none { it in feed() }
            }
        }
        assertTrue(hidden.distinct().size == 2 && hidden.none { it in feed() })
    }
}
