/*
 * Decides whether to prompt for the notification permission for a given trigger. `handleTrigger`
 * first checks whether POST_NOTIFICATIONS is already granted and records the answer as an
 * analytics user property. Only when the permission is missing does it consult
 * `shouldRequestPermission`. That method allows subscribe triggers every time. For the other
 * triggers it reads and updates stored Settings flags, and the per-instance `promptShown` flag, to
 * limit how often each prompt is offered. The flags are marked as shown when the decision is made,
 * not when a dialog is actually displayed.
 */
package com.ixrito.app.util.permission

import android.Manifest
import android.content.Context
import com.ixrito.app.Settings
import com.ixrito.app.ads.stream.DeviceUtils
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastTiramisu

class NotificationPermissionUtil(
    private val context: Context,
    private val analytics: Analytics
) {

    // Allows at most one prompt per instance; onboarding ignores it.
    private var promptShown = false

    private fun shouldRequestPermission(trigger: NotificationPermissionTrigger): Boolean {
        // On versions below the one `isAtLeastTiramisu` checks for, every trigger returns false
        // and no Settings flag or `promptShown` is changed.
        return if (!isAtLeastTiramisu()) {
            false
        } else {
            when (trigger) {
                // Subscribe triggers return true on every call and neither read nor set
                // `promptShown` or any stored flag.
                NotificationPermissionTrigger.SUBSCRIBE_USER, NotificationPermissionTrigger.SUBSCRIBE_TAG -> true
                NotificationPermissionTrigger.UPLOAD_SENT ->
                    if (promptShown) false else {
                        // The stored flag is set before returning true, so once it reads true this
                        // trigger returns false in every later instance too.
                        if (!Settings.notificationDialogUploadShown.valueOrDefault) {
                            Settings.notificationDialogUploadShown.set(true)
                            promptShown = true
                            true
                        } else {
                            false
                        }
                    }

                NotificationPermissionTrigger.LOGIN ->
                    if (promptShown) false else {
                        if (!Settings.notificationDialogLoginShown.valueOrDefault) {
                            Settings.notificationDialogLoginShown.set(true)
                            promptShown = true
                            true
                        } else {
                            false
                        }
                    }

                NotificationPermissionTrigger.COMMENT ->
                    if (promptShown) false else {
                        if (!Settings.notificationDialogCommentShown.valueOrDefault) {
                            Settings.notificationDialogCommentShown.set(true)
                            promptShown = true
                            true
                        } else {
                            false
                        }
                    }

                NotificationPermissionTrigger.MAIN ->
                    if (promptShown) false else {
                        // The MAIN prompt is counted rather than flagged. With the count at 0, the
                        // first call returns true and stores 1. A call in a later instance stores
                        // 2. From then on MAIN always returns false.
                        if (Settings.notificationDialogMainShown.valueOrDefault < 2) {
                            Settings.notificationDialogMainShown.set(Settings.notificationDialogMainShown.valueOrDefault + 1)
                            promptShown = true
                            true
                        } else {
                            false
                        }
                    }

                // Onboarding skips the `promptShown` check and does not set it, so it can pass
                // after another prompt in this instance and never blocks a later one.
                NotificationPermissionTrigger.ONBOARDING ->
                    if (!Settings.notificationDialogOnboardingShown.valueOrDefault) {
                        Settings.notificationDialogOnboardingShown.set(true)
                        true
                    } else {
                        false
                    }
            }
        }
    }

    /**
     * The user property is written on every call. The result is true only when the permission is
     * missing and the trigger's rules allow a prompt.
     */
    fun handleTrigger(notificationPermissionTrigger: NotificationPermissionTrigger): Boolean {
        return if (DeviceUtils.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            analytics.setUserProperty("notification_enabled", "true")
            false
        } else {
            analytics.setUserProperty("notification_enabled", "false")
            shouldRequestPermission(notificationPermissionTrigger)
        }
    }
}
