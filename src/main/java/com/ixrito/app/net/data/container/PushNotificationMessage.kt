/*
 * Message push variant that adds url, username and userId to the base fields and passes the shared
 * ones on to PushNotification.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

class PushNotificationMessage(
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
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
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
     * userId is left out of this string; the trailing part is the default class-name-and-hash form
     * because PushNotification defines no toString.
     */
    override fun toString(): String {
        return "PushNotificationMessage(url=$url, username=$username) ${super.toString()}"
    }
}
