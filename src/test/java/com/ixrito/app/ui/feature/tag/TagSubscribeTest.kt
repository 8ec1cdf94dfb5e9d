package com.ixrito.app.ui.feature.tag

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.firebase.ui.auth.SignInActivity
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.R
import com.ixrito.app.databinding.FragmentTagHeaderBinding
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
import stubserver.tagSubscriptions
import java.io.File
import java.time.Duration

// Subscribe to a tag (A14): on the tag screen that home opens, the header's bell sends a guest to sign in; signed in
// (seed user 3, Cleo, whose address was verified before), the bell makes the stand-in server hold Cleo's subscription
// to tag 2 and shows subscribed.
@RunWith(AndroidHostRunner::class)
class TagSubscribeTest {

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
    fun headerBellSubscribesTheSignedInUserToTheTag() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS)
        // the Firebase Auth stand-in's record of Cleo's verified address (seed user 3's uid)
        app.getSharedPreferences("com.google.firebase.auth.stub", Context.MODE_PRIVATE).edit()
            .putBoolean("verified:b11b6ad3e195b530c96c9f947746", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HomeActivity::class.java.name)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        pumpUntil(activity) { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment && UserUtil.hasServerId() }
        (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).provideViewModel().openTag(2, "Discover")
        pumpUntil(activity) { bell(activity)?.isShown == true }

        // a guest's press leads to the sign-in screen
        bell(activity)!!.performClick()
        pumpUntil(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        Robolectric.buildActivity(SignInActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        pumpUntil(activity) { UserUtil.isLoggedIn() && UserUtil.getServerId() == 3 }
        assertEquals(3, UserUtil.getServerId())

        bell(activity)!!.performClick()
        pumpUntil(activity) { "2:3" in server.tagSubscriptions() && bell(activity)!!.isChecked }
        assertTrue("server: ${server.tagSubscriptions()}", "2:3" in server.tagSubscriptions())
        assertTrue("bell shows subscribed", bell(activity)!!.isChecked)
    }

    private fun pumpUntil(activity: HomeActivity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    // the tag header's subscribe button
    private fun bell(activity: HomeActivity): MaterialButton? {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(activity.window.decorView).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FragmentTagHeaderBinding }
            ?.fragmentTagContentButtonAction
    }
}
