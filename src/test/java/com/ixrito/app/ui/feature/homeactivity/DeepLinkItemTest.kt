package com.ixrito.app.ui.feature.homeactivity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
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
import java.net.URL
import java.time.Duration

// P2: an ACTION_VIEW intent with the app's item link starts HomeActivity on the item's detail screen, which shows
// the stand-in server's item (its title), and stays there once HomeActivity.handleIntent has taken the link.
@RunWith(AndroidHostRunner::class)
class DeepLinkItemTest {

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
    fun itemLinkOpensTheDetailScreenWithTheServersItem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val title = JsonParser.parseString(URL(server.baseUrl() + "items/1").readText())
            .asJsonObject.getAsJsonArray("items")[0].asJsonObject.get("title").asString
        val link = Uri.parse("https://" + app.getString(R.string.deep_link_item).replace("{itemId}", "1"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, link).setClassName(app, HomeActivity::class.java.name)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        val root = activity.window.decorView
        // the activity's own handleIntent has taken the link once the launch is done
        pumpUntil(root) { HomeActivity.handledIntent?.data == link && title in texts(root) }

        assertEquals(R.id.nav_detail_fragment, navHost.navController.currentDestination?.id)
        assertTrue("shown: ${texts(root)}", title in texts(root))
    }

    private fun pumpUntil(root: View, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
