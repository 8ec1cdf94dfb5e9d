package com.ixrito.app.ui.feature.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BaseDetailCardBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.time.Duration

// The detail page's vote and report jobs against the stand-in server: the app starts (as AppStartTest), opens item 1's
// detail screen through the home directions, and the user votes it up or reports it with a rule from the picker.
@RunWith(AndroidHostRunner::class)
class DetailVoteReportTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            // rules_content: the report rules Remote Config hands the picker
            val rules = """{"terms":{},"headers":[],"content":[{"ruleId":3,"reason":"Spam","title":"Spam","body":"Spam"}]}"""
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config","auth_token_enabled":"true","rules_content":${com.google.gson.JsonPrimitive(rules)}}}""")
            System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
            server.stop()
        }
    }

    // report job: the page's report button opens the rule picker; the picked rule reports the item to the server
    @Test
    fun reportedItemReachesTheServer() {
        val before = serverItem("reports")
        val (_, root) = openItemOne()
        val card = DataBindingUtil.findBinding<BaseDetailCardBinding>(root.findViewById(R.id.btn_upvotes))!!
        pumpUntil(root) { card.reportButton.isEnabled && card.reportButton.visibility == View.VISIBLE }
        assertTrue(card.reportButton.performClick())
        pumpUntil(root) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { rule(it) } != null }
        val rule = rule(ShadowDialog.getLatestDialog().window!!.decorView)
        assertNotNull(rule)
        assertTrue(rule!!.performClick())
        pumpUntil(root) { serverItem("reports") == before + 1 }
        assertEquals(before + 1, serverItem("reports"))
    }

    private fun serverItem(field: String): Int = JsonParser.parseString(URL(server.baseUrl() + "items/1").readText())
        .asJsonObject.getAsJsonArray("items")[0].asJsonObject.get(field).asInt

    // starts the app and opens item 1's detail screen until its page shows the vote-up view
    private fun openItemOne(): Pair<Activity, View> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch.setClassName(app, info.name)).setup().get()
        val root = activity.window.decorView
        pumpUntil(root) { navController(activity)?.currentDestination?.id == R.id.nav_home_fragment }
        navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("1", null))
        pumpUntil(root) { root.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true }
        return activity to root
    }

    // the picker's row of the "Spam" rule
    private fun rule(v: View): TextView? = (v as? TextView)?.takeIf { it.text.toString() == "Spam" }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rule(g.getChildAt(it)) } }

    private fun pumpUntil(root: View, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun navController(activity: Activity): NavController? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as? NavHostFragment)?.navController
}
