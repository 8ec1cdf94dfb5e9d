/*
 * Describes an admin change to an item as JSON with four fields: status, featured type, featured
 * time and rule id. Each is nullable and defaults to null, so a caller can build the object with
 * only the fields it sets.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.FeatureState
import com.ixrito.app.net.data.container.UploadState
import java.io.Serializable
import java.util.Date

data class AdminRequestItem(
    @SerializedName("status")
    var status: UploadState? = null,

    @SerializedName("featuredType")
    var featuredType: FeatureState? = null,

    @SerializedName("featuredAt")
    var featuredAt: Date? = null,

    @SerializedName("ruleId")
    var ruleId: Int? = null
) : Serializable
