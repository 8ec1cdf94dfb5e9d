/*
 * Describes an admin change to a user as JSON with four fields: level, user-name reset, upload-ban
 * level and ban removal. All are nullable and default to null.
 */
package com.ixrito.core.data.network.admin.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminRequestUser(
    @SerializedName("level")
    var level: Int? = null,

    @SerializedName("resetUserName")
    val resetUserName: Boolean? = null,

    @SerializedName("uploadBanLevel")
    val uploadBanLevel: Int? = null,

    @SerializedName("removeUploadBan")
    val removeUploadBan: Boolean? = null
) : Serializable
