package com.ixrito.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

// The program's start as its host does it: the stand-in server runs on this machine where the app's own settings
// point (its default address, and Remote Config's host settings), Android (Robolectric, with the manifest's
// providers first) creates the manifest's Application, resolves the MAIN/LAUNCHER intent and runs the main looper
// and frames until the home screen shows the server's items (or 20 s pass). Prints the visible screen and writes
// target/start-screen.png.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // the app's own default address (R.string.default_url) points at this machine's port 8080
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
    fun launcherOpensTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(Application::class.java, app.javaClass)
        // install-time permissions a device grants with the app
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch.setClassName(app, info.name)).setup().get()
        val root = activity.window.decorView

        val deadline = System.currentTimeMillis() + 20_000
        while ((currentScreen(activity) != R.id.nav_home_fragment || feedRows(root) == 0) && System.currentTimeMillis() < deadline) {
            // the display's frames: the host's clock moves on and each frame is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Screen: " + app.resources.getResourceEntryName(currentScreen(activity) ?: 0) + ", feed rows: " + feedRows(root))
        printViews(root, "")
        writePicture(root, File("target/start-screen.png"))

        assertTrue(activity is HomeActivity)
        assertEquals(MainInitializer.STATE.DONE, (activity as HomeActivity).getMainInitializer().state.value)
        assertEquals(R.id.nav_home_fragment, currentScreen(activity))
        assertTrue(feedRows(root) > 0)
        assertTrue(root.isShown)
    }

    private fun currentScreen(activity: Activity): Int? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    // rows of the home tab's card feed (items from the server)
    private fun feedRows(root: View): Int {
        val feed = root.findViewById<View>(R.id.placeholder_card_new) ?: return 0
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(feed)?.childCount ?: 0
    }

    private fun printViews(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }

    private fun writePicture(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}
