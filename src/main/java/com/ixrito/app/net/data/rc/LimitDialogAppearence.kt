/*
 * Describes how one limit dialog looks (images, header and body text, and button colors and
 * labels) as read by Gson, and flattens it into a Parcel and back. Fields are written in
 * declaration order and read back in that same order. The two nullable non-string fields use a
 * flag-then-value layout so that a null value comes back as null.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitDialogAppearence(
        @SerializedName("id")
        val id: DialogType = DialogType.LIMIT_BOOKMARK,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("previewImageUrl")
        val previewImageUrl: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("goPremiumButtonColor")
        val goPremiumButtonColor: String? = null,
        @SerializedName("goPremiumButtonText")
        val goPremiumButtonText: String? = null,
        @SerializedName("watchVideoButtonColor")
        val watchVideoButtonColor: String? = null,
        @SerializedName("watchVideoButtonText")
        val watchVideoButtonText: String? = null,
        @SerializedName("premiumButtonRight")
        val premiumButtonRight: Boolean? = true,
        @SerializedName("successAmount")
        val successAmount: Int? = 1
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as the constant name; createFromParcel turns it back with valueOf, which throws
        // if no DialogType constant has that name.
        out.writeString(id.name)
        out.writeString(image)
        out.writeString(previewImageUrl)
        out.writeString(header)
        out.writeString(body)
        out.writeString(goPremiumButtonColor)
        out.writeString(goPremiumButtonText)
        out.writeString(watchVideoButtonColor)
        out.writeString(watchVideoButtonText)

        // Nullable values are written as a presence flag followed by the value
        if (premiumButtonRight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean goes in as an int, 1 for true and 0 for false.
            out.writeInt(if (premiumButtonRight) 1 else 0)
        }

        if (successAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(successAmount)
        }
    }

    companion object CREATOR : Parcelable.Creator<LimitDialogAppearence> {
        override fun createFromParcel(parcel: Parcel) = LimitDialogAppearence(
            DialogType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<LimitDialogAppearence>(size)
    }
}
