/*
 * Pairs a Mediation and a StreamType with a usage integer and an optional placementId, loaded from
 * JSON through Gson keys and carried as a Parcelable. Each nullable enum is parcelled as a
 * presence flag followed by the constant name. The Parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamMediationType(
    @SerializedName(value = "mediation")
    val mediation: Mediation? = Mediation.ADMOB,

    @SerializedName(value = "type")
    val type: StreamType? = StreamType.BANNER,

    @SerializedName(value = "usage")
    val usage: Int = 1,

    @SerializedName(value = "placementId")
    val placementId: String? = null
) : Parcelable {

    /**
     * A flag of 0 yields null without consuming a string. Any nonzero flag reads a name that must
     * match an enum constant, or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Mediation.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else StreamType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mediation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mediation.name)
        }

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        parcel.writeInt(usage)
        parcel.writeString(placementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamMediationType> {
            override fun createFromParcel(parcel: Parcel) = StreamMediationType(parcel)

            override fun newArray(size: Int): Array<StreamMediationType?> = arrayOfNulls(size)
        }
    }
}
