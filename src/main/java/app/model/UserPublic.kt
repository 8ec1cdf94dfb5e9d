/*
 * Describes a user's profile with comment, upload and upvote counts. Gson parses it, and Room
 * keeps it in the user_public table, with each field using the same name in JSON and as a column.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import java.io.Serializable

/**
 * The key and the unique index are both on userId, which allows one row per user; an object left
 * at the default -1 takes that key like any other id.
 */
@Entity(
        tableName = "user_public",
        indices = [
            Index( unique = true, value = [ "userId" ] )
        ]
)
/**
 * As a data class, equality and copy cover all nine constructor fields; here level and uploadLevel
 * are both nullable, whereas uploadLevel in UserPrivate is not.
 */
data class UserPublic(
        @PrimaryKey
        @SerializedName("userId")
        @ColumnInfo(name="userId")
        var userId:Int = -1,

        @SerializedName("userName")
        @ColumnInfo(name="userName")
        val userName:String = "",

        @SerializedName("commentCount")
        @ColumnInfo(name="commentCount")
        val commentCount:Int = 0,

        @SerializedName("avatarUrl")
        @ColumnInfo(name="avatarUrl")
        val avatarUrl:String = "",

        @SerializedName("level")
        @ColumnInfo(name="level")
        var level: Level? = Level.NORMAL,

        @SerializedName("uploadLevel")
        @ColumnInfo(name="uploadLevel")
        var uploadLevel: UploadLevel? = UploadLevel.NOT_TRUSTED,

        @SerializedName("statusText")
        @ColumnInfo(name="statusText")
        val statusText:String = "",

        @SerializedName("uploadCount")
        @ColumnInfo(name="uploadCount")
        val uploadCount:Int = 0,

        @SerializedName("receivedUpvotes")
        @ColumnInfo(name="receivedUpvotes")
        val receivedUpvotes:Long = 0
) : Serializable
