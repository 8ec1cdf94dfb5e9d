/*
 * Stores a tag as a Room row in table tag, reads it through Gson, and lets it be passed in a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same order: id, name, desc,
 * totalItems, url, then a presence flag. The session value follows that flag only when the flag is
 * set.
 */
package com.ixrito.app.net.data.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "tag", indices = [Index(value = ["id"], unique = true)])
data class Tag(
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey var id: Int = -1,
    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String = "",
    @SerializedName("desc")
    @ColumnInfo(name = "desc")
    var desc: String? = null,
    @IntRange(from = 0)
    @SerializedName("totalItems")
    @ColumnInfo(name = "totalItems")
    var totalItems: Int = 0,
    @SerializedName("url")
    @ColumnInfo(name = "url")
    var url: String? = null,
    @IntRange(from = 0)
    @ColumnInfo(name = "session")
    var session: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(desc)
        out.writeInt(totalItems)
        out.writeString(url)
        // A nullable Long is written as 1 and then the value, or as 0 alone, so the reader can
        // tell whether a Long follows.
        session?.also {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            // Arguments are read in the exact order writeToParcel wrote them. name came from a
            // non-null field, so the !! matches what was stored.
            return Tag(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static CREATOR field on Parcelable classes, and JvmField exposes it
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
