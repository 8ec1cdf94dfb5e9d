/*
 * Image push variant that adds a url to the base fields and passes the others unchanged to
 * PushNotification.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

class PushNotificationImage(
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
    val url: String? = null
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
     * Prints url followed by the inherited default form, the class name and hash code, because
     * PushNotification defines no toString.
     */
    override fun toString(): String {
        return "PushNotificationImage(url=$url) ${super.toString()}"
    }
}
