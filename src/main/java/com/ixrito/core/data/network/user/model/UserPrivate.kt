/*
 * Holds one user's account record (counters, upload quota, upload ban and newsletter choice) as
 * both a Room row in user_private and a Gson-mapped JSON object. Each column name matches its JSON
 * key, so one instance can be parsed from a response and then stored as a row.
 */
package com.ixrito.core.data.network.user.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.core.data.db.converter.DateConverter
import java.io.Serializable
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses it, so fields missing from the JSON keep these defaults, such as userId -1 and level
 * NORMAL. DateConverter lets Room store the nullable uploadBannedUntil Date. The unique userId
 * index repeats the primary key's one-row-per-user rule.
 */
@Entity(tableName = "user_private", indices = [Index(value = ["userId"], unique = true)])
@TypeConverters(DateConverter::class)
data class UserPrivate constructor(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    var userId: Int = -1,

    /**
     * The name the [UserPrivate] has chosen for him[self].
     */
    @ColumnInfo(name = "userName")
    @SerializedName("userName")
    val userName: String = "",

    /**
     * The url of the [UserPrivate]'s avatar.
     */
    @ColumnInfo(name = "avatarUrl")
    @SerializedName("avatarUrl")
    val avatarUrl: String = "",

    /** The level of the [UserPrivate]. */
    @ColumnInfo(name = "level")
    @SerializedName("level")
    var level: Level? = Level.NORMAL,

    @ColumnInfo(name = "statusText")
    @SerializedName("statusText")
    val statusText: String = "",

    @ColumnInfo(name = "receivedUpvotes")
    @SerializedName("receivedUpvotes")
    val receivedUpvotes: Long = 0,

    @ColumnInfo(name = "totalBookmarks")
    @SerializedName("totalBookmarks")
    val totalBookmarks: Long = 0,

    @ColumnInfo(name = "dailyUploadsLeft")
    @SerializedName("dailyUploadsLeft")
    val dailyUploadsLeft: Long = 0,

    @ColumnInfo(name = "dailyUploadLimit")
    @SerializedName("dailyUploadLimit")
    val dailyUploadLimit: Int = 0,

    /** Indicates if the [UserPrivate] wants to receive newsletter emails. */
    @ColumnInfo(name = "newsletter")
    @SerializedName("newsletter")
    val newsletter: Boolean = false,

    @ColumnInfo(name = "uploadBannedUntil")
    @SerializedName("uploadBannedUntil")
    val uploadBannedUntil: Date? = null,

    @ColumnInfo(name = "uploadLevel")
    @SerializedName("uploadLevel")
    val uploadLevel: UploadLevel = UploadLevel.NOT_TRUSTED

) : Serializable
