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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// B1/P5: a TEXT push reaching the app's FCMListenerService posts a notification whose PendingIntent opens
// HomeActivity on the screen the push's back stack names (TAG -> the tag screen with the push's tag id).
@RunWith(AndroidHostRunner::class)
class PushNotificationTest {

    @Test
    fun textPushPostsANotificationThatOpensItsTagScreen() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FCMListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender")
            putString("type", "text")
            putString("content", """{"title":"New in animals","message":"Look","backStack":"TAG","backStackId":2}""")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppHost.pumpUntil(null, "the push's notification") { notifications.allNotifications.isNotEmpty() }

        val notification = notifications.allNotifications.single()
        assertEquals("New in animals", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        assertEquals(R.id.tagDetailsFragment, intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.last())
        val args = intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
        assertEquals(2, args.getInt("id"))
        assertTrue(args.getBoolean("REQUEST_EXTRA_NOTIFICATION"))
    }
}
