/*
 * Holds a second form of a user record, mapped to the user_public table and to JSON under the same
 * names. It adds comment and upload counts and leaves out quota, ban and newsletter fields.
 */
package com.ixrito.core.data.network.user.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import java.io.Serializable

/**
 * No field is a Date, so no type converter is declared. All parameters have defaults, so Gson gets
 * a no-argument constructor here too, and a parse with no userId leaves it at -1. Unlike in
 * UserPrivate, uploadLevel is a nullable var.
 */
@Entity(tableName = "user_public", indices = [Index(value = ["userId"], unique = true)])
data class UserPublic constructor(

    @PrimaryKey
    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    var userId: Int = -1,

    /**
     * The name the [UserPublic] has chosen for him[self].
     */
    @ColumnInfo(name = "userName")
    @SerializedName("userName")
    val userName: String = "",

    @ColumnInfo(name = "commentCount")
    @SerializedName("commentCount")
    val commentCount: Int = 0,

    /**
     * The url of the [UserPublic]'s avatar.
     */
    @ColumnInfo(name = "avatarUrl")
    @SerializedName("avatarUrl")
    val avatarUrl: String = "",

    /** The level of the [UserPublic]. */
    @ColumnInfo(name = "level")
    @SerializedName("level")
    var level: Level? = Level.NORMAL,

    @ColumnInfo(name = "uploadLevel")
    @SerializedName("uploadLevel")
    var uploadLevel: UploadLevel? = UploadLevel.NOT_TRUSTED,

    @ColumnInfo(name = "statusText")
    @SerializedName("statusText")
    val statusText: String = "",

    @ColumnInfo(name = "uploadCount")
    @SerializedName("uploadCount")
    val uploadCount: Int = 0,

    @ColumnInfo(name = "receivedUpvotes")
    @SerializedName("receivedUpvotes")
    val receivedUpvotes: Long = 0

) : Serializable
