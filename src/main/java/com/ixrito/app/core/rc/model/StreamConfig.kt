/*
 * Groups the five stream configuration sections under one object, and each section falls back to
 * its own default instance when no value is given. Parceling hands off to each section's
 * writeToParcel in a fixed order. Creator rebuilds the sections with each section's CREATOR from
 * the same Parcel in that same order, since nothing separates the sections or marks their length.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key xadConfig differs from the property name streamXAdConfig, so renaming the property
 * does not change the key read from JSON.
 */
data class StreamConfig(
    @SerializedName("categoryConfig") val categoryConfig: StreamCategoryConfig = StreamCategoryConfig(),
    @SerializedName("shopConfig") val shopConfig: StreamShopConfig = StreamShopConfig(),
    @SerializedName("adConfig") val adConfig: StreamAdConfig = StreamAdConfig(),
    @SerializedName("itemFetchConfig") val itemFetchConfig: ItemFetchConfig = ItemFetchConfig(),
    @SerializedName("xadConfig") val streamXAdConfig: StreamXAdConfig = StreamXAdConfig(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            categoryConfig.writeToParcel(this, flags)
            shopConfig.writeToParcel(this, flags)
            adConfig.writeToParcel(this, flags)
            itemFetchConfig.writeToParcel(this, flags)
            streamXAdConfig.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<StreamConfig> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            StreamConfig(
                categoryConfig = StreamCategoryConfig.CREATOR.createFromParcel(this),
                shopConfig = StreamShopConfig.CREATOR.createFromParcel(this),
                adConfig = StreamAdConfig.CREATOR.createFromParcel(this),
                itemFetchConfig = ItemFetchConfig.CREATOR.createFromParcel(this),
                streamXAdConfig = StreamXAdConfig.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StreamConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamConfig> = Creator()
    }
}
