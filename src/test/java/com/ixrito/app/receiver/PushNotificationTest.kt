package com.ixrito.app.receiver

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.NavController
import com.google.firebase.messaging.RemoteMessage
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.tag.TagDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

// B1/P5: a TEXT push reaching the app's FCMListenerService posts a notification; its tap starts the app cold
// (HomeActivity with the notification's PendingIntent intent) and, once the launch is done, shows the screen the
// push's back stack names (TAG -> the tag screen with the push's tag id) instead of the launch screen or home.
@RunWith(AndroidHostRunner::class)
class PushNotificationTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun textPushPostsANotificationWhoseTapOpensItsTagScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(FCMListenerService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender")
            putString("type", "text")
            putString("content", """{"title":"New in animals","message":"Look","backStack":"TAG","backStackId":2}""")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppHost.pumpUntil(null, "the push's notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("New in animals", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntents.last()

        // the system starts a PendingIntent's activity on behalf of the app that made it (the caller NavController trusts)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent)
        shadowOf(controller.get()).setCallingPackage(app.packageName)
        val activity = controller.setup().get()
        AppHost.pumpUntil(activity, "the launch to take the notification's intent") {
            HomeActivity.handledIntent?.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS) != null
        }
        // the frames after the launch: anything the launch left to do runs
        var frames = 0
        AppHost.pumpUntil(activity, "three more frames") { frames++ == 3 }

        assertEquals(R.id.tagDetailsFragment, AppHost.navController(activity)?.currentDestination?.id)
        assertEquals(2, (AppHost.screen(activity) as TagDetailsFragment).tagId)
    }

    // a phone set to Turkish: the push's type "image" upper-cased in that locale is "İMAGE" (dotted capital I), no push
    // type; the push shows all the same (an image push without a picture: its text only)
    @Test
    fun imagePushPostsANotificationOnATurkishPhone() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            Robolectric.buildService(FCMListenerService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("from", "sender")
                putString("type", "image")
                putString("content", """{"title":"Yeni resim","message":"Bak"}""")
            }))
            val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            AppHost.pumpUntil(null, "the push's notification") { notifications.allNotifications.isNotEmpty() }
            assertEquals("Yeni resim", notifications.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE))
        } finally {
            Locale.setDefault(before)
        }
    }
}
