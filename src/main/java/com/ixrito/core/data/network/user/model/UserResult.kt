package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Level
import java.io.Serializable
import java.util.Date

/**
 * A model class, as returned by the API.
 */
data class UserResult constructor(
    @SerializedName("userId")
    val userId: Int,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("avatarUrl")
    val avatarUrl: String,

    @SerializedName("level")
    var level: Level?,

    @SerializedName("statusText")
    val statusText: String?,

    @SerializedName("lastOnline")
    val lastOnline: Boolean?,

    /** Indicates if the [UserResult] wants to receive newsletter emails. */
    @SerializedName("newsletter")
    val newsletter: Boolean = false,

    /** The [Date] after which the [UserResult] may change his username. */
    @SerializedName("nextNameChange")
    val nextNameChange: Date?

) : Serializable
