/*
 * Shop entry from remote config, read from JSON by Gson and passed as a Parcelable. writeToParcel
 * and createFromParcel handle host, api, auth and the flag in the same order. Either side can be
 * changed only together with the other.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Remote config shop fields
 *
 * @property showInPreferences Should it displayed in preferences
 */
data class ShopConfig(
    @SerializedName("host") val host: String,
    @SerializedName("api") val api: String? = null,
    @SerializedName("auth") val auth: String? = null,
    @SerializedName("showInPreferences") val showInPreferences: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(api)
        parcel.writeString(auth)
        // The Boolean is stored as an Int. On read, any nonzero value counts as true.
        parcel.writeInt(if (showInPreferences) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopConfig> {
            // host is read with !!, so a parcel holding a null host throws NullPointerException.
            // api and auth may be null.
            override fun createFromParcel(parcel: Parcel): ShopConfig {
                return ShopConfig(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ShopConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
