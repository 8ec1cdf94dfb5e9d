/*
 * Purchase states that Gson reads and writes as the annotated strings; InGracePeriod and OnHold
 * use spaced strings that differ from their constant names.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class PurchaseState {
    @SerializedName("Active")
    Active,
    @SerializedName("Cancelled")
    Cancelled,
    @SerializedName("In grace period")
    InGracePeriod,
    @SerializedName("On hold")
    OnHold,
    @SerializedName("Paused")
    Paused,
    @SerializedName("Expired")
    Expired
}
