/*
 * Holds shop settings: a required host, optional api and auth values, and a flag for showing the
 * shop in preferences. The Parcelable methods write and read these fields in one fixed order.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Shop configuration
 */
data class ShopConfig(
        @SerializedName("host") val host: String,
        @SerializedName("api") val api: String? = null,
        @SerializedName("auth") val auth: String? = null,
        @SerializedName("showInPreferences") val showInPreferences: Boolean = true
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(host)
        out.writeString(api)
        out.writeString(auth)
        // The flag is written as an int, 1 for true and 0 for false. createFromParcel reads any
        // nonzero value as true.
        out.writeInt(if (showInPreferences) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShopConfig> {

        /**
         * host is non-null, so the !! throws if the parcel holds a null string in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = ShopConfig(
                host = parcel.readString()!!,
                api = parcel.readString(),
                auth = parcel.readString(),
                showInPreferences = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ShopConfig>(size)
    }
}
