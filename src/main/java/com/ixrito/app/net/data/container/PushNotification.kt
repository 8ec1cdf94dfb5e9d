/*
 * Common push payload fields, each mapped from its JSON key by @SerializedName; the class is open
 * so the Ban, Image, Message and UploadLevel variants can extend it and pass these values on
 * through their constructors.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

/**
 * title and message are var, so they are the only fields that can change after construction.
 */
open class PushNotification(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("vibrate")
    val vibrate: Boolean = false,
    @SerializedName("sound")
    val sound: Boolean = false,
    @SerializedName("channel")
    val channel: String = "default",
    @SerializedName("backStack")
    val backStack: PushBackStack = PushBackStack.TOP,
    @SerializedName("backStackId")
    val backStackId: Int? = null,
    @SerializedName("backStackItemId")
    val backStackItemId: Int? = null,
    @SerializedName("bigIconUrl")
    val bigIconUrl: String? = null,
    @SerializedName("ruleId")
    val ruleId: Int? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null,
)
