/*
 * Handles the callback sent after a share through the system share picker. Each onReceive resolves
 * its dependencies from the Hilt singleton component and reads the chosen target's package from
 * EXTRA_CHOSEN_COMPONENT. When that target is another app, it launches a repository call with the
 * package on the application scope. Share analytics are logged in every case where extras exist.
 */
package com.ixrito.app.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ixrito.app.util.Analytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import com.ixrito.core.data.repository.detail.DetailRepository

/**
 * A [BroadcastReceiver] to receive intents sent from the system when a user
 * shares an item via the system share picker.
 */
class ShareReceiver : BroadcastReceiver() {

    /**
     * Hilt entry point: nothing is injected into this receiver, so onReceive pulls its
     * dependencies from the application.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ShareReceiverEntryPoint {
        fun detailRepository(): DetailRepository
        fun analytics(): Analytics
        fun applicationScope(): CoroutineScope
    }

    /**
     * Assigned at the start of every onReceive; reading them before the first onReceive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailRepository: DetailRepository
    lateinit var analytics: Analytics
    lateinit var applicationScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        val entryPoint: ShareReceiverEntryPoint = EntryPointAccessors.fromApplication(
            context, ShareReceiverEntryPoint::class.java
        )
        detailRepository = entryPoint.detailRepository()
        analytics = entryPoint.analytics()
        applicationScope = entryPoint.applicationScope()

        // Without extras nothing is logged, because the receiver returns before the analytics
        // calls.
        if (intent.extras == null) {
            return
        }

        // Stays null when the extra is missing or reading it throws. The null still reaches the
        // analytics event below.
        var packageName: String? = null
        try {
            val extras = intent.extras
            if (extras != null) {
                val componentName =
                    extras.getParcelable<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                if (componentName != null) {
                    Logger2.log("EXTRA_CHOSEN_COMPONENT packageName: " + componentName.packageName + " className: " + componentName.className)
                    packageName = componentName.packageName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // A share with no package, or whose target is this app's own package, skips the
            // repository call.
            if (packageName != null && packageName != context.packageName) {
                Logger2.log("Share completed with packageName: $packageName")
                // Launched on the application scope, so onReceive returns at once without waiting
                // for searchUsers. The surrounding try covers only the launch call itself.
                applicationScope.launch {
                    detailRepository.searchUsers(packageName)
                }
            } else {
                Logger2.log("Share completed error no shared packageName: $packageName")
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }

        // Logged even when packageName is null. The mime value is whatever the sender put under
        // the MIME extra, and it may be null.
        analytics.logEventWithPairs(
            "user_action_share_completed",
            "packagename" to packageName,
            "mime" to intent.getStringExtra(MIME),
        )

        // Falls back to "na" when no MIME extra was sent.
        analytics.logShare(intent.getStringExtra(MIME) ?: "na")

        analytics.setUserProperty2("shared", "true")
    }

    /**
     * MIME is the extra key read for the shared content type.
     */
    companion object {
        const val MIME = "MIME"
    }

}
