/*
 * Holds one pairing of a mediation and a stream type, plus an integer usage value and an optional
 * placement id. Gson maps it by the annotated names. It passes between Android components as a
 * Parcelable that is written field by field and rebuilt in the same order.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.net.data.rc.StreamType

data class StreamMediationType (
    @SerializedName("mediation")
    val mediation: Mediation? = Mediation.MAX,

    @SerializedName("type")
    val type: StreamType? = StreamType.BANNER,

    @SerializedName("usage")
    val usage: Int = 1,

    @SerializedName("placementId")
    val placementId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable enum is written as a 0 or 1 presence flag, and its constant name follows only
     * when the flag is 1. A null type writes just 0, with no string after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mediation?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(usage)
        parcel.writeString(placementId)
    }

    companion object CREATOR : Parcelable.Creator<StreamMediationType> {
        override fun createFromParcel(parcel: Parcel): StreamMediationType {
            // Reads must follow the write order exactly. A flag of 0 gives null, not the default.
            // An unknown name makes valueOf throw.
            return StreamMediationType(
                mediation = if (parcel.readInt() == 0) null else
                    Mediation.valueOf(parcel.readString()!!),
                type =  if (parcel.readInt() == 0) null else
                    StreamType.valueOf(parcel.readString()!!),
                usage = parcel.readInt(),
                placementId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreamMediationType?> {
            return arrayOfNulls(size)
        }
    }
}
