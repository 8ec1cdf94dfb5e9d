/*
 * Carries a settings bundle whose JSON keys are mapped through Gson, with Parcel support. The
 * Parcel constructor reads enabled, collectionId, the three integers and then fullSpan. This
 * mirrors the order of writeToParcel, so the two must change together.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamShopConfig(
    @SerializedName(value = "enabled")
    val enabled: Boolean = false,

    @SerializedName(value = "collectionId")
    val collectionId: String? = "261579898959",

    @SerializedName(value = "firstPosition")
    val firstPosition: Int = 3,

    @SerializedName(value = "repeatPosition")
    val repeatPosition: Int = 13,

    @SerializedName(value = "maxImpressions")
    val maxImpressions: Int = 5,

    @SerializedName(value = "fullSpan")
    val fullSpan: Boolean = false
) : Parcelable {

    /**
     * Booleans travel as ints, so any nonzero value reads back as true. collectionId may come back
     * null, because readString allows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // writeString accepts null, which the nullable collectionId relies on.
        parcel.writeString(collectionId)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
        parcel.writeInt(maxImpressions)
        parcel.writeInt(if (fullSpan) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamShopConfig> {
            override fun createFromParcel(parcel: Parcel) = StreamShopConfig(parcel)

            override fun newArray(size: Int): Array<StreamShopConfig?> = arrayOfNulls(size)
        }
    }
}
