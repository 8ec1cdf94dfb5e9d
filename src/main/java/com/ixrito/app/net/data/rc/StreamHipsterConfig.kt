/*
 * Holds a settings bundle that Gson reads from JSON through the annotated keys and that is passed
 * between Android components as a Parcelable. Every field has a default that applies when the
 * Kotlin constructor leaves it out. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamHipsterConfig(
    @SerializedName(value = "enabled")
    val enabled: Boolean = true,

    @SerializedName(value = "cacheTimeout")
    val cacheTimeout: Int = 1,

    @SerializedName(value = "firstPosition")
    val firstPosition: Int = 1,

    @SerializedName(value = "repeatPosition")
    val repeatPosition: Int = 12,

    @SerializedName(value = "groupAmount")
    val groupAmount: Int = 3,

    @SerializedName(value = "startGroupAmount")
    val startGroupAmount: Int = 1,

    @SerializedName(value = "ordering")
    val ordering: HipsterOrdering = HipsterOrdering.RANDOM
) : Parcelable {

    /**
     * Converts cacheTimeout from hours to milliseconds. The 60L literal makes the product a Long,
     * so 1 gives 3,600,000, and large hour counts do not overflow Int.
     */
    fun cacheTimeHoursToMillis(): Long {
        return cacheTimeout * 60L * 60000
    }

    /**
     * Throws if the ordering string is missing or does not name a HipsterOrdering constant,
     * because of the !! and valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        HipsterOrdering.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(cacheTimeout)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
        parcel.writeInt(groupAmount)
        parcel.writeInt(startGroupAmount)
        parcel.writeString(ordering.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamHipsterConfig> {
            override fun createFromParcel(parcel: Parcel) = StreamHipsterConfig(parcel)

            override fun newArray(size: Int): Array<StreamHipsterConfig?> = arrayOfNulls(size)
        }
    }
}
