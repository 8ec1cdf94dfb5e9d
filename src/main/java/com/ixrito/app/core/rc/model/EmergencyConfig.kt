/*
 * Carries an emergency message, a url and a version code from remote JSON, and parcels them so
 * they can pass between Android components.
 */
package com.ixrito.app.core.rc.model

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
     * The field order here must match the reads in createFromParcel.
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
            // The !! reads hold because writeToParcel writes message and url from non-null fields.
            return EmergencyConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmergencyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
