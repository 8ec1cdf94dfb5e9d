/*
 * Holds three integer amounts that Gson reads under the annotated keys, and passes them between
 * Android components as a Parcelable. The parcel holds only three bare ints with no names, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ItemFetchConfig(
    @SerializedName("firstItemFetchAmount")
    val firstItemFetchAmount: Int = 25,
    @SerializedName("itemFetchAmount")
    val itemFetchAmount: Int = 50,
    @SerializedName("visibleThresholdBeforeFetch")
    val visibleThresholdBeforeFetch: Int = 10,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstItemFetchAmount)
        parcel.writeInt(itemFetchAmount)
        parcel.writeInt(visibleThresholdBeforeFetch)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ItemFetchConfig> {
        /**
         * The ints are read back by position: the first goes to firstItemFetchAmount, the second
         * to itemFetchAmount and the third to visibleThresholdBeforeFetch.
         */
        override fun createFromParcel(parcel: Parcel): ItemFetchConfig = ItemFetchConfig(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ItemFetchConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemFetchConfig> = Creator()
    }
}
