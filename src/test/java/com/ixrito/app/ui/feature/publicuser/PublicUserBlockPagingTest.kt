package com.ixrito.app.ui.feature.publicuser

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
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
import java.io.File

// A blocked user's items on a later page of the home feed (Ben, user 2, items 2 and 1): with pages of 4 then 2 and one
// more item (8) older than Ben's, the "new" feed's pages are 6, 5, 4, 3 | 2, 1 | 8.
@RunWith(AndroidHostRunner::class)
class PublicUserBlockPagingTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            // the seed with one more item (8, Cleo's), released before Ben's
            val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.apply {
                getAsJsonArray("items").add(JsonParser.parseString("""{"id":8,"title":"Old pier","userId":3,"ageHours":60}"""))
            }
            System.setProperty("stubserver.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
            AppHost.startServer(mapOf("stream_config" to
                """{"itemFetchConfig":{"firstItemFetchAmount":4,"itemFetchAmount":2,"visibleThresholdBeforeFetch":2}}"""))
        }
        @AfterClass @JvmStatic fun stopServer() {
            AppHost.stopServer()
            System.clearProperty("stubserver.seed")
        }
    }

    @After fun unblock() {
        runBlocking { LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).ignoreUserDao().delete(IgnoreUser(2, "Ben")) }
    }

    // a later page that blocking empties keeps the feed paging on to item 8, with no whole-screen error
    @Test
    fun feedGoesOnPastAPageOfOnlyBlockedItems() {
        runBlocking { LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).ignoreUserDao().insert(IgnoreUser(2, "Ben")) }
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "item 8 after Ben's page in the home feed") { 8 in feedIds(activity) }
        val shown = feedIds(activity)
        assertFalse(shown.toString(), 1 in shown || 2 in shown)
        // the whole-screen error (zero items) would hide the list
        assertTrue("the feed's list hidden", feedList(activity).isShown)
    }

    private fun feedIds(activity: Activity) = AppHost.pagedItemIds(activity.findViewById(R.id.placeholder_card_new))

    private fun feedList(activity: Activity): RecyclerView =
        AppHost.views(activity.findViewById(R.id.placeholder_card_new)).filterIsInstance<RecyclerView>().first()
}
