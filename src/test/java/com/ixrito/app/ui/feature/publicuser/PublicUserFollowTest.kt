package com.ixrito.app.ui.feature.publicuser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.databinding.PublicUserBinding
import app.user.UserUtil as ProfileUserUtil
import com.firebase.ui.auth.SignInActivity
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.UserUtil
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
import stubserver.userSubscriptions
import java.io.File
import java.time.Duration

// Follow a user (A13) on the public profile that home opens: a guest's press on the bell leads to sign-in; signed in
// (seed user 3, Cleo, whose address was verified before), the bell makes the stand-in server hold Cleo following Ben
// (user 2) and shows followed.
@RunWith(AndroidHostRunner::class)
class PublicUserFollowTest {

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
    fun bellFollowsTheUserOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS)
        // the Firebase Auth stand-in's record of Cleo's verified address (seed uid)
        app.getSharedPreferences("com.google.firebase.auth.stub", Context.MODE_PRIVATE).edit()
            .putBoolean("verified:b11b6ad3e195b530c96c9f947746", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HomeActivity::class.java.name)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        pumpUntil(activity) { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment && UserUtil.hasServerId() }
        (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).getViewModel().openPublicProfile(2, null)
        pumpUntil(activity) { header(activity)?.let { h -> h.titleText.text.toString() == "Ben" && h.secondaryButton.isShown } == true }

        // a guest's press leads to the sign-in screen
        bell(activity).performClick()
        pumpUntil(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        Robolectric.buildActivity(SignInActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        // the profile's login check reads the account through app.user.UserUtil, which follows the stored one
        pumpUntil(activity) { UserUtil.getServerId() == 3 && ProfileUserUtil.isAuthenticatedUser() }
        assertEquals(3, UserUtil.getServerId())

        bell(activity).performClick()
        pumpUntil(activity) { "2:3" in server.userSubscriptions() && bell(activity).isChecked }
        assertTrue("server: ${server.userSubscriptions()}", "2:3" in server.userSubscriptions())
        assertTrue("bell shows followed", bell(activity).isChecked)
    }

    private fun pumpUntil(activity: HomeActivity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    // the profile header (fragment_public_user_header) and its notification bell
    private fun header(activity: HomeActivity): PublicUserBinding? {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(activity.window.decorView).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PublicUserBinding }
    }

    private fun bell(activity: HomeActivity): MaterialButton = header(activity)!!.secondaryButton
}
