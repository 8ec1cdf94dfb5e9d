/*
 * Upload-level push variant. dailyUploadLimit and uploadLevel have no defaults, so every caller
 * must supply them, while uploadBannedUntil may be null. The shared fields go straight to
 * PushNotification. There is no toString override, so printing it gives only the default class
 * name and hash.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

import java.util.Date

class PushNotificationUploadLevel(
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
    @SerializedName("dailyUploadLimit")
    val dailyUploadLimit: Int,
    @SerializedName("uploadLevel")
    val uploadLevel: UploadLevel,
    @SerializedName("uploadBannedUntil")
    val uploadBannedUntil: Date? = null,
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
)
