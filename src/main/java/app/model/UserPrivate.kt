/*
 * Describes a user profile with upload quota, newsletter choice and upload ban date. Gson reads it
 * from JSON, and Room stores it in the user_private table; because each SerializedName matches its
 * ColumnInfo name, one object passes from the network to the database unchanged. As a data class,
 * it gets equals, hashCode, copy and toString over every constructor field.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converters.CommonConverters
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import java.io.Serializable
import java.util.Date

/**
 * userId is both the primary key and uniquely indexed, so at most one row exists per user, and
 * inserting an existing id conflicts.
 */
@Entity(
        tableName = "user_private",
        indices = [
            Index( unique = true, value = [ "userId" ] )
        ]
)
/**
 * CommonConverters lets Room store field types SQLite has no column type for, such as the Date in
 * uploadBannedUntil; which other fields it covers depends on that class.
 */
@TypeConverters( CommonConverters::class )
data class UserPrivate(
            @PrimaryKey
            @SerializedName("userId")
            @ColumnInfo(name="userId")
            var userId:Int = -1,

            @SerializedName("userName")
            @ColumnInfo(name="userName")
            val userName:String = "",

            @SerializedName("avatarUrl")
            @ColumnInfo(name="avatarUrl")
            val avatarUrl:String = "",

            @SerializedName("level")
            @ColumnInfo(name="level")
            var level: Level? = Level.NORMAL,

            @SerializedName("statusText")
            @ColumnInfo(name="statusText")
            val statusText:String = "",

            @SerializedName("receivedUpvotes")
            @ColumnInfo(name="receivedUpvotes")
            val receivedUpvotes:Long = 0,

            @SerializedName("totalBookmarks")
            @ColumnInfo(name="totalBookmarks")
            val totalBookmarks:Long = 0,

            @SerializedName("dailyUploadsLeft")
            @ColumnInfo(name="dailyUploadsLeft")
            val dailyUploadsLeft:Long = 0,

            @SerializedName("dailyUploadLimit")
            @ColumnInfo(name="dailyUploadLimit")
            val dailyUploadLimit:Int = 0,

            @SerializedName("newsletter")
            @ColumnInfo(name="newsletter")
            val newsletter:Boolean = false,

            @SerializedName("uploadBannedUntil")
            @ColumnInfo(name="uploadBannedUntil")
            val uploadBannedUntil:Date? = null,

            @SerializedName("uploadLevel")
            @ColumnInfo(name="uploadLevel")
            val uploadLevel: UploadLevel = UploadLevel.NOT_TRUSTED
) : Serializable
