/*
 * Back-stack targets a push can carry, each mapped by Gson to a string equal to its constant name,
 * so renaming a constant leaves the wire value unchanged; PushNotification's constructor defaults
 * to TOP.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class PushBackStack {
    @SerializedName("TOP")
    TOP,
    @SerializedName("NEW")
    NEW,
    @SerializedName("DISCOVER")
    DISCOVER,
    @SerializedName("PROFILE")
    PROFILE,
    @SerializedName("PUBLIC")
    PUBLIC,
    @SerializedName("TAG")
    TAG,
    @SerializedName("UPLOAD")
    UPLOAD,
    @SerializedName("SEARCH")
    SEARCH,
    @SerializedName("UPLOAD_RULES")
    UPLOAD_RULES,
    @SerializedName("SHOP")
    SHOP,
    @SerializedName("BUY")
    BUY,
}
