/*
 * Holds the remote-config settings for category entries in a stream and copies them to and from an
 * Android Parcel as eight ints, with booleans written as 1 or 0. The Creator reads the fields in
 * exactly the order they are written, so reordering either side shifts every later value.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamCategoryConfig(
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("cacheTimeout") val cacheTimeout: Int = 1,
    @SerializedName("cacheTimeoutMinutes") val cacheTimeoutMinutes: Int = 15,
    @SerializedName("firstPosition") val firstPosition: Int = 1,
    @SerializedName("repeatPosition") val repeatPosition: Int = 12,
    @SerializedName("groupAmount") val groupAmount: Int = 3,
    @SerializedName("startGroupAmount") val startGroupAmount: Int = 1,
    @SerializedName("random") val random: Boolean = false,
) : Parcelable {
    /**
     * Converts the minute timeout to milliseconds with Int arithmetic: the default 15 gives 15 *
     * 60_000 = 900_000. Values above 35791 exceed the Int range. cacheTimeout plays no part in
     * this conversion.
     */
    fun cacheTimeMinutesToMillis() = cacheTimeoutMinutes * 60_000

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (enabled) 1 else 0)
            writeInt(cacheTimeout)
            writeInt(cacheTimeoutMinutes)
            writeInt(firstPosition)
            writeInt(repeatPosition)
            writeInt(groupAmount)
            writeInt(startGroupAmount)
            writeInt(if (random) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<StreamCategoryConfig> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The named arguments are evaluated in the order listed, which matches writeToParcel
            // field by field.
            StreamCategoryConfig(
                enabled = readInt() != 0,
                cacheTimeout = readInt(),
                cacheTimeoutMinutes = readInt(),
                firstPosition = readInt(),
                repeatPosition = readInt(),
                groupAmount = readInt(),
                startGroupAmount = readInt(),
                random = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StreamCategoryConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamCategoryConfig> = Creator()
    }
}
