package com.ixrito.app.ui.feature.home.profile

import android.view.View
import android.widget.TextView
import app.databinding.ProfileHeaderBinding2
import com.google.android.material.button.MaterialButton
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.holdAnswers

// Own profile header, signed in as Dev (no admin or premium flag; the trust system is off), on a phone's 360dp width
// with real text measures and a slow network: once loaded, the header shows no loading spinner and only the buttons
// that its binding leaves visible (no Level, Settings, Premium - the offer that HomeFragment.navigateToBuy opens for
// guests only - or Sign in), each word of each on one line, and a touch on Upvotes shows its hint, one on Edit profile
// opens the user's settings.
@RunWith(AndroidHostRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OwnProfileHeaderButtonsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun headerShowsItsBoundButtonsWholeAndEachLeadsSomewhere() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.DEV)
        AppHost.server.holdAnswers(1000)
        AppHost.tap(activity.findViewById(R.id.action_profile))
        fun header() = AppHost.binding<ProfileHeaderBinding2>(activity.window.decorView)
        fun buttons() = header()?.let { AppHost.views(it.root) }?.filterIsInstance<MaterialButton>()?.filter { it.isShown }
        fun settled() = header()?.labelText?.text?.toString() == "Dev" && buttons()!!.all { it.isLaidOut && !it.isLayoutRequested }
        AppHost.pumpUntil(activity, "Dev's header") { settled() }
        assertFalse("the loading spinner over the loaded header", header()!!.root.findViewById<View>(R.id.loading_profile).isShown)
        assertEquals(listOf("Upvotes", "Edit profile", "Refresh"), buttons()!!.map { it.text.toString() })
        assertEquals("words broken across lines", emptyList<String>(), buttons()!!.filter(::breaksAWord).map { it.text.toString() })

        AppHost.tap(buttons()!!.first { it.text.toString() == "Upvotes" })
        val hint = activity.getString(R.string.public_profile_upvotes_hint)
        AppHost.pumpUntil(activity, "Upvotes' hint") { hint in AppHost.texts(activity.window.decorView) }
        AppHost.tap(buttons()!!.first { it.text.toString() == "Edit profile" })
        AppHost.pumpUntil(activity, "the user's settings") { AppHost.navController(activity)!!.currentDestination!!.id != R.id.nav_home_fragment }
    }

    // a line of [view] other than its last that ends inside a word
    private fun breaksAWord(view: TextView) = (0 until view.layout.lineCount - 1).any { view.text[view.layout.getLineEnd(it) - 1] != ' ' }
}
