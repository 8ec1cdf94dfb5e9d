package com.ixrito.app.ui.feature.homeactivity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.slice.builders.SliceAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.Settings
import com.ixrito.app.receiver.FCMListenerService
import com.ixrito.app.receiver.SlicesProvider
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.profile.HomeProfileFragment
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import com.ixrito.app.ui.feature.tag.TagDetailsFragment
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Intents that reach the app while it already runs each open their screen: a notification's tap (NEW_TASK |
// CLEAR_TASK: a new HomeActivity while the open one still stands), and links, a slice's open action and the private
// profile link handed to the open HomeActivity (singleTask: onNewIntent), also after a rotation or after a start from
// a link while the process lives; a push naming a home tab opens that tab, also from a cold start, and once; a shop
// push with no path opens the shop's home.
@RunWith(AndroidHostRunner::class)
class RunningAppIntentsTest {

    companion object {
        private const val SHOP = "https://shop.example"
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("shop_config" to """{"host":"$SHOP"}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun link(name: Int, id: Int) = Intent(Intent.ACTION_VIEW,
        Uri.parse("https://" + app.getString(name).replace("{itemId}", "$id").replace("{id}", "$id"))).addCategory(Intent.CATEGORY_BROWSABLE)

    // the app started from the launcher, as AppHost.startHome does, with the activity's controller
    private fun startHome(): ActivityController<Activity> = AppHost.launch().also { controller ->
        AppHost.pumpUntil(controller.get(), "the home screen") { AppHost.screen(controller.get()) is HomeFragment && UserUtil.hasServerId() }
    }

    // the notification that a push of [type] with [content] posts, tapped while the app is open: the new HomeActivity
    private fun notificationTap(type: String, content: String): ActivityController<HomeActivity> {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        val notifications = shadowOf(manager)
        Robolectric.buildService(FCMListenerService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender")
            putString("type", type)
            putString("content", content)
        }))
        AppHost.pumpUntil(null, "the $type push's notification") { notifications.allNotifications.isNotEmpty() }
        val intent = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last()
        // the system starts a PendingIntent's activity on behalf of the app that made it (the caller NavController trusts)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent)
        shadowOf(controller.get()).setCallingPackage(app.packageName)
        return controller.setup()
    }

    private fun shows(activity: Activity, destination: Int, text: String) = AppHost.pumpUntil(activity, "\"$text\" on $destination") {
        AppHost.navController(activity)?.currentDestination?.id == destination && AppHost.screen(activity)?.view?.let { text in AppHost.texts(it) } == true
    }

    @Test
    fun notificationTapsOnTheOpenAppOpenTheirTargets() {
        startHome()
        // a message from Ben (user 2) opens his profile
        val message = notificationTap("message", """{"title":"Ben","message":"Hi","username":"Ben","backStack":"PUBLIC","backStackId":2}""").get()
        AppHost.pumpUntil(message, "Ben's profile") { (AppHost.screen(message) as? PublicUserFragment)?.view?.let { "Ben" in AppHost.texts(it) } == true }
        // an image push of the tag nature (3), tapped while Ben's profile is open
        val image = notificationTap("image", """{"title":"New in nature","message":"Look","backStack":"TAG","backStackId":3}""").get()
        AppHost.pumpUntil(image, "the nature tag's screen") { (AppHost.screen(image) as? TagDetailsFragment)?.tagId == 3 }
    }

    @Test
    fun aShopPushWithoutAPathOpensTheShop() {
        startHome()
        val shop = notificationTap("text", """{"title":"Shop","message":"New in the shop","backStack":"SHOP"}""").get()
        AppHost.pumpUntil(shop, "the shop opened") { shadowOf(shop).nextStartedActivity?.dataString?.startsWith(SHOP) == true }
    }

    // the home tab that [activity] shows: its bottom nav's selection, once the tab's nav host shows the same
    private fun homeTab(activity: Activity): Int? {
        val home = AppHost.screen(activity) as? HomeFragment ?: return null
        val tabs = home.childFragmentManager.findFragmentById(R.id.placeholder_nav_home) as? NavHostFragment ?: return null
        val selected = home.view?.let { AppHost.views(it) }?.filterIsInstance<BottomNavigationView>()?.firstOrNull()?.selectedItemId
        return selected?.takeIf { it == tabs.navController.currentDestination?.id && tabs.childFragmentManager.primaryNavigationFragment?.view != null }
    }

    @Test
    fun pushTapsNamingAHomeTabOpenItColdAndOnTheOpenApp() {
        // the app not running (the ads consent kept from an earlier start, as AppHost.launch keeps it): a push for Discover
        Settings.userPii.set(true)
        val discover = notificationTap("text", """{"title":"Trending","message":"Look around","backStack":"DISCOVER"}""").get()
        AppHost.pumpUntil(discover, "the discover tab") { homeTab(discover) == R.id.action_discover }
        // the app open: a rejected avatar's push for the profile
        val controller = notificationTap("avatar_reject", """{"title":"Avatar","message":"Rejected","backStack":"PROFILE"}""")
        AppHost.pumpUntil(controller.get(), "the profile tab") { homeTab(controller.get()) == R.id.action_profile }
        // the user turns to New, then the screen rotates: New stays, the push's tab taken once
        AppHost.tap(controller.get().findViewById(R.id.app_setting_default_home))
        AppHost.pumpUntil(controller.get(), "the new tab") { homeTab(controller.get()) == R.id.app_setting_default_home }
        val rotated = controller.recreate().get()
        var frames = 0
        AppHost.pumpUntil(rotated, "the rotated home screen's tab and three more frames") { homeTab(rotated) != null && frames++ == 3 }
        assertEquals(R.id.app_setting_default_home, homeTab(rotated))
    }

    @Test
    fun linksAfterARotationOpen() {
        val controller = startHome().recreate()
        controller.newIntent(link(R.string.deep_link_item, 4))
        shows(controller.get(), R.id.nav_detail_fragment, "Keep going")
        controller.newIntent(link(R.string.deep_link_tag, 3))
        AppHost.pumpUntil(controller.get(), "the nature tag's screen") { (AppHost.screen(controller.get()) as? TagDetailsFragment)?.tagId == 3 }
    }

    @Test
    fun aSlicesOpenActionAfterAStartFromALinkOpensItsItem() {
        // the app left (its activity destroyed) while its process lives, then started from an item link
        startHome().pause().stop().destroy()
        val controller = AppHost.launch(link(R.string.deep_link_item, 4))
        shows(controller.get(), R.id.nav_detail_fragment, "Keep going")
        val provider = app.contentResolver.acquireContentProviderClient("com.ixrito.app")!!.localContentProvider as SlicesProvider
        val open = provider.onBindSlice(Uri.parse("content://com.ixrito.app/3"))!!.items.filterIsInstance<SliceAction>().first().action
        controller.newIntent(shadowOf(open).savedIntent)
        shows(controller.get(), R.id.nav_detail_fragment, "Monday, again")
    }

    @Test
    fun privateProfileLinkToTheOpenAppOpensTheProfileTab() {
        val controller = startHome()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://" + app.getString(R.string.deep_link_private_profile))))
        val activity = controller.get()
        AppHost.pumpUntil(activity, "the profile tab") {
            val home = AppHost.screen(activity) as? HomeFragment
            val tab = home?.childFragmentManager?.findFragmentById(R.id.placeholder_nav_home)?.childFragmentManager?.primaryNavigationFragment
            tab is HomeProfileFragment && tab.view != null &&
                AppHost.views(home.requireView()).filterIsInstance<BottomNavigationView>().first().selectedItemId == R.id.action_profile
        }
    }
}
