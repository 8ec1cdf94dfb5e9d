/*
 * Holds three paging counts, read by Gson, with constructor defaults of 25, 50 and 10, and passes
 * them between Android components as a Parcel.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemFetchConfig(
    @SerializedName("firstItemFetchAmount")
    val firstItemFetchAmount: Int = 25,
    @SerializedName("itemFetchAmount")
    val itemFetchAmount: Int = 50,
    @SerializedName("visibleThresholdBeforeFetch")
    val visibleThresholdBeforeFetch: Int = 10
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel ints carry no names, so this write order must match the order createFromParcel
        // reads them.
        parcel.writeInt(firstItemFetchAmount)
        parcel.writeInt(itemFetchAmount)
        parcel.writeInt(visibleThresholdBeforeFetch)
    }

    companion object CREATOR : Parcelable.Creator<ItemFetchConfig> {
        override fun createFromParcel(parcel: Parcel): ItemFetchConfig {
            // Reads by position: first amount, then fetch amount, then visible threshold.
            return ItemFetchConfig(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ItemFetchConfig?> {
            return arrayOfNulls(size)
        }
    }

}
