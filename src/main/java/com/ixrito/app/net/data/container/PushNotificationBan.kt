/*
 * Ban push variant that adds a ban end date and user and upload levels to the base fields, passing
 * the shared fields on to PushNotification.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

import java.util.Date

class PushNotificationBan(
    title: String? = null,
    message: String? = null,
    summary: String? = null,
    vibrate: Boolean = false,
    sound: Boolean = false,
    channel: String = "default",
    backStack: PushBackStack = PushBackStack.TOP,
    backStackId: Int? = null,
    backStackItemId: Int? = null,
    bigIconUrl: String? = null,
    trackingId: String? = null,
    @SerializedName("bannedUntil")
    val bannedUntil: Date? = null,
    @SerializedName("userLevel")
    val userLevel: Level? = null,
    @SerializedName("uploadLevel")
    val uploadLevel: UploadLevel? = null
) : PushNotification(
    title = title,
    message = message,
    summary = summary,
    vibrate = vibrate,
    sound = sound,
    channel = channel,
    backStack = backStack,
    backStackId = backStackId,
    backStackItemId = backStackItemId,
    bigIconUrl = bigIconUrl,
    trackingId = trackingId
) {
    /**
     * Of the added fields, only bannedUntil is printed; PushNotification has no toString override,
     * so the super part is the default class name and hash code.
     */
    override fun toString(): String {
        return "PushNotificationBan(bannedUntil=$bannedUntil) ${super.toString()}"
    }
}
