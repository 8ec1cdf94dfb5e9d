/*
 * Carries stream placement settings made of an on/off flag and first and repeat positions. Gson
 * maps them by the annotated names, and a Parcel carries them as three ints.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamXAdConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("firstPosition")
    val firstPosition: Int = 2,

    @SerializedName("repeatPosition")
    val repeatPosition: Int = 15
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean goes out as 1 or 0, and createFromParcel reads the three ints back in this same
     * order. Reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
    }

    companion object CREATOR : Parcelable.Creator<StreamXAdConfig> {
        override fun createFromParcel(parcel: Parcel): StreamXAdConfig {
            return StreamXAdConfig(
                enabled = parcel.readInt() != 0,
                firstPosition = parcel.readInt(),
                repeatPosition = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StreamXAdConfig?> {
            return arrayOfNulls(size)
        }
    }
}
