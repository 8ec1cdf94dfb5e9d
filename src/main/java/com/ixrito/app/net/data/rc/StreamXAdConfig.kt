/*
 * Holds an enabled flag and two position integers, read from JSON through Gson keys and passed as
 * a Parcelable. Values are written and read back in the fixed order enabled, firstPosition,
 * repeatPosition, so writeToParcel and the Parcel constructor must change in step.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamXAdConfig(
    @SerializedName(value = "enabled")
    val enabled: Boolean = false,

    @SerializedName(value = "firstPosition")
    val firstPosition: Int = 2,

    @SerializedName(value = "repeatPosition")
    val repeatPosition: Int = 15
) : Parcelable {

    /**
     * Any nonzero int restores enabled as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamXAdConfig> {
            override fun createFromParcel(parcel: Parcel) = StreamXAdConfig(parcel)

            override fun newArray(size: Int): Array<StreamXAdConfig?> = arrayOfNulls(size)
        }
    }
}
