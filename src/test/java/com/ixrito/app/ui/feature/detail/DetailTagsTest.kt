package com.ixrito.app.ui.feature.detail

import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.tag.TagDetailsFragment
import com.ixrito.app.util.ext.capitalizeWords
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

// Tags (TagsLiveData): the page a card tap opens shows the item's tags as chips in its tag row; a tap on a chip opens
// that tag's screen. For the second and third card of the new feed.
@RunWith(AndroidHostRunner::class)
class DetailTagsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun tagChipsShowAndOpenTheTag() {
        val activity = AppHost.startHome()
        for (position in listOf(1, 2)) {
            val item = AppHost.openItemFromNewFeed(activity, position)
            val row = DataBindingUtil.findBinding<BaseDetailCardBinding>(AppHost.detailPage(activity)!!.findViewById(R.id.btn_upvotes))!!.tagsLayout
            val names = item.tags.map { it.name.capitalizeWords() }
            AppHost.pumpUntil(activity, "the tag chips $names") { row.isShown && AppHost.texts(row) == names }

            assertTrue(row.getChildAt(0).performClick())
            AppHost.pumpUntil(activity, "the tag screen") { AppHost.screen(activity) is TagDetailsFragment }
            assertEquals(item.tags[0].id, AppHost.screen(activity)!!.requireArguments().getInt("id"))
            AppHost.navController(activity)!!.popBackStack(R.id.nav_home_fragment, false)
            AppHost.pumpUntil(activity, "home again") { AppHost.screen(activity) is HomeFragment }
        }
    }
}
