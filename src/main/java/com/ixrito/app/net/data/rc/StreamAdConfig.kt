/*
 * Settings for ads placed in a stream: whether they are on, the first and repeat positions,
 * shuffling, and the mediation and stream type pairs to use. Kotlin defaults supply two MAX
 * entries, NATIVE and MRECT, each with 1. Parceling writes the scalars first, then the list as a
 * count followed by its elements.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class StreamAdConfig(
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("firstPosition") val firstPosition: Int = 8,
    @SerializedName("repeatPosition") val repeatPosition: Int = 9,
    @SerializedName("shuffleStream") val shuffleStream: Boolean = true,
    @SerializedName("streamMediationTypes") val streamMediationTypes: List<StreamMediationType> = listOf(
        StreamMediationType(Mediation.MAX, StreamType.NATIVE, 1),
        StreamMediationType(Mediation.MAX, StreamType.MRECT, 1)
    )
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
        parcel.writeInt(if (shuffleStream) 1 else 0)
        // The list is written as a length prefix. createFromParcel reads this count before any
        // element, so it must come right after the four scalars.
        parcel.writeInt(streamMediationTypes.size)
        // Each element writes itself with no separator. StreamMediationType.CREATOR must therefore
        // read back exactly what its writeToParcel writes, or every later value shifts.
        streamMediationTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamAdConfig> {
            override fun createFromParcel(parcel: Parcel): StreamAdConfig {
                val enabled = parcel.readInt() != 0
                val firstPosition = parcel.readInt()
                val repeatPosition = parcel.readInt()
                val shuffleStream = parcel.readInt() != 0
                val size = parcel.readInt()
                // Presized to the read count. For example, a count of 2 leads to two CREATOR
                // calls.
                val streamMediationTypes = ArrayList<StreamMediationType>(size)
                var index = 0
                while (index != size) {
                    streamMediationTypes.add(StreamMediationType.CREATOR.createFromParcel(parcel))
                    index++
                }
                // Arguments are positional, so their order must match the constructor's parameter
                // order.
                return StreamAdConfig(enabled, firstPosition, repeatPosition, shuffleStream, streamMediationTypes)
            }

            override fun newArray(size: Int): Array<StreamAdConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
