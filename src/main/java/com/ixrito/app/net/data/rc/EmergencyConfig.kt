/*
 * Holds the message, url and versionCode fields read by Gson, and lets the object travel in a
 * Parcel.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmergencyConfig(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("versionCode")
    val versionCode: Int = 0
) : Parcelable {

    /**
     * Writes in the order message, url, versionCode, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(url)
        parcel.writeInt(versionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyConfig> {
        override fun createFromParcel(parcel: Parcel): EmergencyConfig {
            // The !! throws NullPointerException if a string reads back null, so both strings must
            // be non-null when written.
            return EmergencyConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmergencyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
