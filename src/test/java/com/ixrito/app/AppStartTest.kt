package com.ixrito.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

// The program's start as its host does it: the stand-in server runs on this machine where the app's own settings
// point (its default address, and Remote Config's host settings), Android (Robolectric, with the manifest's
// providers first) creates the manifest's Application, resolves the MAIN/LAUNCHER intent and runs the main looper
// and frames until the home screen shows the server's items. Prints the visible screen and writes
// target/start-screen.png.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun launcherOpensTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(Application::class.java, app.javaClass)
        // the launcher's MAIN/LAUNCHER intent, resolved through the manifest; install-time permissions granted
        val activity = AppHost.launch().get()
        val root = activity.window.decorView
        AppHost.pumpUntil(activity, "the home feed with the server's items") {
            AppHost.navController(activity)?.currentDestination?.id == R.id.nav_home_fragment && feedRows(root) > 0
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Screen: " + app.resources.getResourceEntryName(AppHost.navController(activity)?.currentDestination?.id ?: 0) + ", feed rows: " + feedRows(root))
        printViews(root, "")
        writePicture(root, File("target/start-screen.png"))

        assertTrue(activity is HomeActivity)
        assertEquals(MainInitializer.STATE.DONE, (activity as HomeActivity).getMainInitializer().state.value)
        assertEquals(R.id.nav_home_fragment, AppHost.navController(activity)?.currentDestination?.id)
        assertTrue(feedRows(root) > 0)
        assertTrue(root.isShown)
    }

    // rows of the home tab's card feed (items from the server)
    private fun feedRows(root: View): Int =
        root.findViewById<View>(R.id.placeholder_card_new)?.let { AppHost.views(it).filterIsInstance<RecyclerView>().firstOrNull() }?.childCount ?: 0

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
