/*
 * Groups the Firebase setup steps behind one suspend entry point. It requests the installation ID
 * without waiting for it, awaits and stores the messaging token, tags Crashlytics with locale and
 * user fields, and subscribes once to the remote-config push topic. Every failure is logged
 * through Timber and swallowed, so no step stops the ones after it.
 */
package com.ixrito.app.util

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.ext.awaitTask
import timber.log.Timber
import java.util.Locale

class FirebaseUtil(private val analytics: Analytics) {
    private fun registerInstallationId() {
        // This runs asynchronously: the listener fires later, so registerInstallationId returns
        // before the ID is known.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            onInstallationIdComplete(task)
        }
    }

    private fun onInstallationIdComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Timber.d("Installation ID: ${task.result}")

            // The installation ID becomes the pending user name; on failure nothing is set.
            UserUtil.setPendingUserName(task.result)
        } else {
            Timber.w("Installations ID Unable to get Installation ID")
        }
    }

    suspend fun initFirebaseMessagingId() {
        try {
            // A null token ends the method without touching Settings, and any exception from the
            // task is logged, not rethrown.
            val token = FirebaseMessaging.getInstance().token.awaitTask() ?: return
            Settings.setFirebaseMessagingId(token)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun initFirebaseServices() {
        // Only this first step is fire-and-forget; the token fetch below suspends until it is
        // done, and the last two steps run after it.
        registerInstallationId()

        initFirebaseMessagingId()

        setCrashlyticsKeys()

        setupFirebaseMessaging()

        Timber.d("initFirebase done...")
    }

    fun setCrashlyticsKeys() {
        try {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("country", Locale.getDefault().country)
                setCustomKey("language", Locale.getDefault().language)
                setCustomKey("userIdServer", UserUtil.getServerId())
                setCustomKey("isPremium", UserUtil.isFlagSet())
                setCustomKey("mediation", RemoteConfigManager.mediationType.name)
                // These optional fields are added only when non-null, so a missing nickname, name
                // or ID sets no key.
                UserUtil.getUserNickname()?.let { setCustomKey("username", it) }
                UserUtil.getUserName()?.let { setCustomKey("userMail", it) }
                UserUtil.getUserId()?.let { setCustomKey("userIdFirebase", it) }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun setupFirebaseMessaging() {
        // The flag is set only in the success listener, so a failed subscription is tried again on
        // the next call.
        if (!Settings.registerForRemoteConfigPush.valueOrDefault) {
            Timber.d("Remote config push registration needed")

            FirebaseMessaging.getInstance()
                .subscribeToTopic("REMOTECONFIG")
                .addOnSuccessListener {
                    Timber.d("Remote config push registration complete")

                    Settings.registerForRemoteConfigPush.set(true)
                }
                .addOnFailureListener {
                    Timber.d("Remote config push registration failed")

                    Timber.e(it)
                }
        }
    }
}
