package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Config model for injecting shop content into the stream.
 */
data class StreamShopConfig(
    /** Master toggle for the shop content. */
    @SerializedName("enabled")      val enabled: Boolean = false,

    /** ID of the collection the shop content comes from. */
    @SerializedName("collectionId") val collectionId: String? = "261579898959",

    /** Position of the first shop post in the stream. */
    @SerializedName("firstPosition") val firstPosition: Int = 3,

    /** Interval at which shop posts repeat after the first one. */
    @SerializedName("repeatPosition") val repeatPosition: Int = 13,

    /** Max impressions of shop posts. */
    @SerializedName("maxImpressions") val maxImpressions: Int = 5,

    /** Whether shop cards span the full width. */
    @SerializedName("fullSpan") val fullSpan: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly. Adding or reordering a field means
     * changing both. Booleans travel as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(collectionId)
        parcel.writeInt(firstPosition)
        parcel.writeInt(repeatPosition)
        parcel.writeInt(maxImpressions)
        parcel.writeInt(if (fullSpan) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StreamShopConfig> {
        /**
         * Any nonzero int reads back as true. writeString/readString keeps a null collectionId as
         * null rather than an empty string.
         */
        override fun createFromParcel(parcel: Parcel): StreamShopConfig = StreamShopConfig(
            enabled = parcel.readInt() != 0,
            collectionId = parcel.readString(),
            firstPosition = parcel.readInt(),
            repeatPosition = parcel.readInt(),
            maxImpressions = parcel.readInt(),
            fullSpan = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<StreamShopConfig?> = arrayOfNulls(size)
    }
}
