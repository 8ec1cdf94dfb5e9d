/*
 * Holds an admin response read from the single optional JSON key "whatever".
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminResult(
    @SerializedName("whatever")
    val whatever: String? = null
) : Serializable
