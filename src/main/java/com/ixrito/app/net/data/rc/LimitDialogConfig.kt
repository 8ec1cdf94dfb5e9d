/*
 * Groups the success images with a list of dialog appearances for Gson, and writes them to a
 * Parcel as the two strings, then the list size, then each appearance in turn.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitDialogConfig(
        @SerializedName("successImage")
        val successImage: String? = null,
        @SerializedName("successPreviewImage")
        val successPreviewImage: String? = null,
        @SerializedName("appearences")
        val appearences: List<LimitDialogAppearence> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(successImage)
        out.writeString(successPreviewImage)
        // The count tells createFromParcel how many appearances to read back; an empty list writes
        // just 0.
        out.writeInt(appearences.size)
        appearences.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LimitDialogConfig> {
        override fun createFromParcel(parcel: Parcel) = LimitDialogConfig(
            parcel.readString(),
            parcel.readString(),
            (0 until parcel.readInt()).map { LimitDialogAppearence.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<LimitDialogConfig>(size)
    }
}
