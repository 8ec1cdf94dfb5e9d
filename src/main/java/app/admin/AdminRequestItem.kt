/*
 * Gson body for an admin item update, where every field is nullable and defaults to null so a
 * caller fills in just what it changes.
 */
package app.admin

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.FeatureState
import com.ixrito.app.net.data.container.UploadState
import java.io.Serializable
import java.util.Date

data class AdminRequestItem(
    @SerializedName("status") private var status: UploadState? = null,
    @SerializedName("featuredType") private var featuredType: FeatureState? = null,
    @SerializedName("featuredAt") private var featuredAt: Date? = null,
    @SerializedName("ruleId") var ruleId: Int? = null
) : Serializable
