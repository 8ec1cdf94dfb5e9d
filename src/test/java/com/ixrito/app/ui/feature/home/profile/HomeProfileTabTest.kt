package com.ixrito.app.ui.feature.home.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding2
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.receiver.ShareReceiver
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

// Own profile tab (S7): signed in as seed user Cleo (3), with an item bookmarked through the app's repository, the
// bottom nav's profile tab shows her header (GET users/3?auth) and her bookmarks (GET users/3/bookmarks).
@RunWith(AndroidHostRunner::class)
class HomeProfileTabTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config","auth_token_enabled":"true"}}""")
            System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
            System.setProperty("firebaseui.stub.email", "cleo@example.com")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            System.clearProperty("firebaseui.stub.email")
            server.stop()
        }
    }

    @Test
    fun profileTabShowsTheUserAndHerBookmarks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("com.google.firebase.auth.stub", Context.MODE_PRIVATE).edit()
            .putBoolean("verified:b11b6ad3e195b530c96c9f947746", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HomeActivity::class.java.name)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        pumpUntil(activity) { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment && UserUtil.hasServerId() }

        // sign in as the profile's login does
        ViewModelProvider(activity)[HomeActivityViewModel::class.java].login(Analytics.LoginSource.PROFILE)
        pumpUntil(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        Robolectric.buildActivity(SignInActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        pumpUntil(activity) { UserUtil.getServerId() == 3 && UserUtil.isLoggedIn() }
        assertEquals(3, UserUtil.getServerId())

        val repository = EntryPoints.get(app, ShareReceiver.ShareReceiverEntryPoint::class.java).detailRepository()
        val bookmark = CoroutineScope(Dispatchers.IO).async { repository.usersBookmarksCreateAsync(request = BookmarkRequest(itemId = 2)) }
        pumpUntil(activity) { bookmark.isCompleted }

        activity.findViewById<View>(R.id.action_profile).performClick()
        pumpUntil(activity) { "Cleo" in headerTexts(activity) && 2 in bookmarkIds(activity) }
        assertTrue("header: ${headerTexts(activity)}", "Cleo" in headerTexts(activity))
        assertTrue("bookmarks: ${bookmarkIds(activity)}", 2 in bookmarkIds(activity))
    }

    private fun pumpUntil(activity: HomeActivity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // the texts the profile header (fragment_profile_header) shows
    private fun headerTexts(activity: HomeActivity): List<String> =
        views(activity.window.decorView).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileHeaderBinding2 }
            ?.let { h -> views(h.root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } } ?: emptyList()

    // ids of the items in the profile pager's card lists (the bookmarks tab is the first)
    private fun bookmarkIds(activity: HomeActivity): Set<Int> {
        val content = activity.findViewById<View>(R.id.placeholder_content_profile) ?: return emptySet()
        // the card lists' paged adapter sits inside the ads stream adapter
        fun paged(a: Any?): PagingDataAdapter<*, *>? = a as? PagingDataAdapter<*, *>
            ?: a?.javaClass?.declaredFields?.firstOrNull { it.name == "originalAdapter" }?.apply { isAccessible = true }?.get(a) as? PagingDataAdapter<*, *>
        return views(content).filterIsInstance<RecyclerView>().mapNotNull { paged(it.adapter) }
            .flatMap { a -> a.snapshot().items.filterIsInstance<Item>().map { it.id } }.toSet()
    }
}
