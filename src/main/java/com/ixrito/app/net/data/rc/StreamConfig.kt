/*
 * Groups the five stream sub-configs. Each one defaults to its no-argument instance when built in
 * Kotlin. Parceling is handed to each sub-config's own writeToParcel and CREATOR, one after
 * another, with no separators or null markers. The sequence in writeToParcel must match the
 * sequence in createFromParcel exactly. Because all five fields are non-null, no presence flag is
 * needed.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamConfig(
    @SerializedName("hipsterConfig") val hipsterConfig: StreamHipsterConfig = StreamHipsterConfig(),
    @SerializedName("shopConfig") val shopConfig: StreamShopConfig = StreamShopConfig(),
    @SerializedName("adConfig") val adConfig: StreamAdConfig = StreamAdConfig(),
    @SerializedName("itemFetchConfig") val itemFetchConfig: ItemFetchConfig = ItemFetchConfig(),
    @SerializedName("xadConfig") val streamXAdConfig: StreamXAdConfig = StreamXAdConfig()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the order hipster, shop, ad, item fetch, xad. Reordering here requires the
        // same change in createFromParcel.
        hipsterConfig.writeToParcel(parcel, flags)
        shopConfig.writeToParcel(parcel, flags)
        adConfig.writeToParcel(parcel, flags)
        itemFetchConfig.writeToParcel(parcel, flags)
        streamXAdConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamConfig> {
            override fun createFromParcel(parcel: Parcel): StreamConfig {
                // Kotlin evaluates named arguments in the order they appear at the call site.
                // These reads therefore follow the write order, and moving an argument line
                // changes which bytes each CREATOR reads.
                return StreamConfig(
                    hipsterConfig = StreamHipsterConfig.CREATOR.createFromParcel(parcel),
                    shopConfig = StreamShopConfig.CREATOR.createFromParcel(parcel),
                    adConfig = StreamAdConfig.CREATOR.createFromParcel(parcel),
                    itemFetchConfig = ItemFetchConfig.CREATOR.createFromParcel(parcel),
                    streamXAdConfig = StreamXAdConfig.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<StreamConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
