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
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailInputBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.common.widget.ImageEditText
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

// The detail job's comments: the app starts against the stand-in server (as AppStartTest), the home screen opens an
// item's detail screen through its directions, and the page's comment list shows the comments the server holds for it.
@RunWith(AndroidHostRunner::class)
class DetailCommentsTest {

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
    fun detailScreenShowsTheItemsComments() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch.setClassName(app, info.name)).setup().get()
        val root = activity.window.decorView
        pumpUntil(root) { navController(activity)?.currentDestination?.id == R.id.nav_home_fragment }

        // the home feed's card click (CardFragment) opens an item with these directions; without the list's content the
        // screen loads the item from the server. Item 1 of the stand-in's seed has comments.
        navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("1", null))
        val expected = JsonParser.parseString(URL(server.baseUrl() + "items/1/comments").readText())
            .asJsonObject.getAsJsonArray("comments").map { it.asJsonObject.get("text").asString }
        assertTrue(expected.isNotEmpty())
        pumpUntil(root) { commentTexts(root).containsAll(expected) }

        assertEquals(R.id.nav_detail_fragment, navController(activity)?.currentDestination?.id)
        // each of the server's comments shows once
        val shown = commentTexts(root)
        assertTrue("comments shown: $shown, server: $expected", expected.all { text -> shown.count { it == text } == 1 })
    }

    // comment job: a comment typed into the page's input and sent is stored by the server, and the page's list
    // shows it (the item reloads with its comments once the post succeeds)
    @Test
    fun sentCommentReachesTheServerAndShowsInTheList() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch.setClassName(app, info.name)).setup().get()
        val root = activity.window.decorView
        pumpUntil(root) { navController(activity)?.currentDestination?.id == R.id.nav_home_fragment }
        navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("1", null))
        pumpUntil(root) { commentTexts(root).isNotEmpty() && views(root).any { it is ImageEditText } }

        val input = views(root).first { it is ImageEditText } as ImageEditText
        val bottom = DataBindingUtil.findBinding<DetailInputBinding>(input)!!
        val text = "Sent from the detail page ${System.nanoTime()}"
        input.setText(text)
        pumpUntil(root) { bottom.button2.isEnabled }
        assertTrue(bottom.button2.performClick())
        pumpUntil(root) { text in commentTexts(root) }

        val onServer = JsonParser.parseString(URL(server.baseUrl() + "items/1/comments").readText())
            .asJsonObject.getAsJsonArray("comments").map { it.asJsonObject.get("text").asString }
        assertTrue("server: $onServer", text in onServer)
        assertTrue("shown: ${commentTexts(root)}", text in commentTexts(root))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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

    // texts shown in the detail page's comment list
    private fun commentTexts(root: View): List<String> {
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        fun lists(v: View): List<View> = if (v.id == R.id.comments_list && v is RecyclerView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        return lists(root).flatMap { texts(it) }
    }
}
