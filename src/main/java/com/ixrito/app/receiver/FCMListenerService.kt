/*
 * Firebase messaging service that forwards each incoming push to the app's PushService. It stores
 * refreshed tokens in Settings, passes them to AdjustTracker, and logs send errors. PushService
 * comes from the Hilt singleton component through an entry point rather than through constructor
 * injection.
 */
package com.ixrito.app.receiver

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrito.app.net.service.PushService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import logging.Logger2
import com.ixrito.app.Settings
import app.user.AdjustTracker
import app.util.runSafely

class FCMListenerService : FirebaseMessagingService() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FCMListenerServiceEntryPoint {
        fun pushService(): PushService
    }

    /**
     * Looked up lazily from the application context's singleton component when the first message
     * arrives, then reused for the service's life.
     */
    private val pushService: PushService by lazy {
        EntryPointAccessors.fromApplication(
            applicationContext, FCMListenerServiceEntryPoint::class.java
        ).pushService()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        runSafely {
            super.onMessageReceived(message)
        }
        runSafely {
            pushService.handleMessage(message)
        }
    }

    /**
     * A refreshed token is recorded in Settings first and then handed to AdjustTracker.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Settings.setFirebaseMessagingId(token)
        AdjustTracker.setPushToken(token)
    }

    override fun onSendError(s: String, e: Exception) {
        super.onSendError(s, e)
        Logger2.logError(e)
    }

}
