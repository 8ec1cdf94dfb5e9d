package com.ixrito.app.ui.feature.publicuser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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

// Public user profile (S13), from the app's start: opening a user from home shows the stand-in server's profile
// of that user (name, status) and that user's uploads only.
@RunWith(AndroidHostRunner::class)
class PublicUserJobTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(8080)
            val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
            source.writeText("""{"entries":{"app_config_host":"${server.baseUrl()}","app_config_status":"${server.baseUrl()}config"}}""")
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
    fun aUsersProfileShowsTheirDataAndOnlyTheirUploads() {
        val activity = startApp()
        // user 2 (Ben) uploaded "Cat meets cucumber" and "Sunset over the lake"
        (screen(activity) as HomeFragment).getViewModel().openPublicProfile(2, null)
        pumpUntil(activity, "Ben's profile with his uploads") {
            val profile = screen(activity) as? PublicUserFragment
            profile?.view != null && texts(profile.requireView()).let {
                it.contains("Ben") && it.contains("Cats and clouds") && it.contains("Cat meets cucumber") && it.contains("Sunset over the lake")
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = texts(screen(activity)!!.requireView())
        assertTrue(shown.toString(), shown.contains("Ben"))
        assertFalse(shown.toString(), shown.contains("Keep going") || shown.contains("Monday, again") || shown.contains("Foggy forest"))
    }

    private fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch.setClassName(app, info.name)).setup().get()
        pumpUntil(activity, "home") { screen(activity) is HomeFragment && screen(activity)?.view != null }
        return activity
    }

    private fun screen(activity: Activity): Fragment? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun pumpUntil(activity: Activity, what: String, done: () -> Boolean) {
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what after 20 s; on screen: " + texts(root))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
