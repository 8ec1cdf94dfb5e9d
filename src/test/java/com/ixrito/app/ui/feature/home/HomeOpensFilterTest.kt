package com.ixrito.app.ui.feature.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.tag.CategoryDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import ui.discover.PagedSection
import java.io.File
import java.time.Duration

// Home's "open filter" (the discover screen's filter sections) goes through the activity's nav graph to the
// category screen, which asks the stand-in server for the category and its items
// (seed: filter 12 "Outdoors" = tags 2 and 3 = items 1, 2, 5 and 6).
@RunWith(AndroidHostRunner::class)
class HomeOpensFilterTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config","auth_token_enabled":"true"}}""")
            System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun openFilterShowsTheCategoryScreenWithTheFiltersItems() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HomeActivity::class.java.name)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        pumpUntil(activity) { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment }

        (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).provideViewModel().openFilter(PagedSection(12, "Outdoors"), "Discover")
        val screen = { navHost.childFragmentManager.primaryNavigationFragment as? CategoryDetailsFragment }
        pumpUntil(activity) { screen()?.category != null && itemIds(activity.window.decorView).isNotEmpty() }

        assertEquals(R.id.filterFragment, navHost.navController.currentDestination?.id)
        assertEquals(12, screen()!!.tagId)
        assertEquals("Outdoors" to true, screen()!!.category?.let { it.name to it.isFilter })
        assertEquals(setOf(1, 2, 5, 6), itemIds(activity.window.decorView))
    }

    private fun pumpUntil(activity: HomeActivity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    // ids of the items in the category screen's card list
    private fun itemIds(root: View): Set<Int> {
        val content = root.findViewById<View>(R.id.placeholder_content_tag) ?: return emptySet()
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val adapter = find(content)?.adapter as? PagingDataAdapter<*, *> ?: return emptySet()
        return adapter.snapshot().items.filterIsInstance<Item>().map { it.id }.toSet()
    }
}
