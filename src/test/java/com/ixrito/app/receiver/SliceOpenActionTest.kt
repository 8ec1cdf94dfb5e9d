package com.ixrito.app.receiver

import android.net.Uri
import androidx.slice.builders.SliceAction
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A slice of an item (content://com.ixrito.app/3, built by the manifest's SlicesProvider): its open action starts the
// app on that item's page.
@RunWith(AndroidHostRunner::class)
class SliceOpenActionTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun slicesOpenActionOpensTheItem() {
        val app = RuntimeEnvironment.getApplication()
        val provider = app.contentResolver.acquireContentProviderClient("com.ixrito.app")!!.localContentProvider as SlicesProvider
        val slice = provider.onBindSlice(Uri.parse("content://com.ixrito.app/3"))!!
        val open = slice.items.filterIsInstance<SliceAction>().first().action

        // the system starts the action's activity intent when the user taps the slice
        val activity = AppHost.launch(shadowOf(open).savedIntent).get()
        AppHost.pumpUntil(activity, "item 3's page") { "Monday, again" in AppHost.texts(activity.window.decorView) }
        assertEquals(R.id.nav_detail_fragment, AppHost.navController(activity)?.currentDestination?.id)
    }
}
