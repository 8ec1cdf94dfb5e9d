/*
 * Holds the remote-config settings for ads placed in a stream and flattens them into an Android
 * Parcel. writeToParcel writes four ints, then a count, then each StreamMediationType's own parcel
 * data. Creator reads the same sequence back in the same order, so the two sides must change
 * together.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.net.data.rc.StreamType

data class StreamAdConfig(
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("firstPosition") val firstPosition: Int = 8,
    @SerializedName("repeatPosition") val repeatPosition: Int = 9,
    @SerializedName("shuffleStream") val shuffleStream: Boolean = true,
    @SerializedName("streamMediationTypes") val streamMediationTypes: List<StreamMediationType> = listOf(
        StreamMediationType(
            Mediation.MAX,
            StreamType.NATIVE,
            1
        ),
        StreamMediationType(
            Mediation.MAX,
            StreamType.MRECT,
            1
        )
    )
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Booleans are written as ints, 1 for true, and the reader treats any nonzero value as
            // true.
            writeInt(if (enabled) 1 else 0)
            writeInt(firstPosition)
            writeInt(repeatPosition)
            writeInt(if (shuffleStream) 1 else 0)

            streamMediationTypes.let { list ->
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<StreamAdConfig> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            StreamAdConfig(
                enabled = readInt() != 0,
                firstPosition = readInt(),
                repeatPosition = readInt(),
                shuffleStream = readInt() != 0,
                streamMediationTypes = mutableListOf<StreamMediationType>().apply {
                    // repeat runs once for the count read here, so with the default two entries it
                    // calls the element creator twice.
                    repeat(readInt()) {
                        // this@run names the Parcel, because inside apply a plain this is the list
                        // being filled.
                        add(StreamMediationType.CREATOR.createFromParcel(this@run))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StreamAdConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamAdConfig> = Creator()
    }
}
