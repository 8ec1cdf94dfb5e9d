/*
 * Gson body for admin changes to a user, where all four fields are nullable and default to null so
 * any subset can be filled in.
 */
package app.admin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminRequestUser(
    @SerializedName("level") private var level: Int? = null,
    @SerializedName("resetUserName") private val resetUserName: Boolean? = null,
    @SerializedName("uploadBanLevel") private val uploadBanLevel: Int? = null,
    @SerializedName("removeUploadBan") private val removeUploadBan: Boolean? = null
) : Serializable
