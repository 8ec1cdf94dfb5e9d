/*
 * Kinds of push, each mapped by Gson to and from a string equal to its constant name, so renaming
 * a constant leaves the wire value unchanged.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class PushType {
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("IMAGE")
    IMAGE,
    @SerializedName("MESSAGE")
    MESSAGE,
    @SerializedName("REMOTECONFIG")
    REMOTECONFIG,
    @SerializedName("BAN")
    BAN,
    @SerializedName("UPLOAD_LEVEL")
    UPLOAD_LEVEL,
    @SerializedName("ANALYTICS_EVENT")
    ANALYTICS_EVENT,
    @SerializedName("AVATAR_REJECT")
    AVATAR_REJECT,
}
