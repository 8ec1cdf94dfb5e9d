/*
 * Describes one dialog's text, image and button settings, which Gson parses from the annotated
 * keys and which are flattened into a Parcel. The write and read sides mirror each other field for
 * field. The enum goes as its name, the eight strings as nullable strings, and the two nullable
 * primitives each as a presence flag followed by the value.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.rc.DialogType

@Keep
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
    val successAmount: Int? = 1,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name so createFromParcel can rebuild it with DialogType.valueOf.
        // Since id is non-null, the read side asserts non-null.
        parcel.writeString(id.name)
        parcel.writeString(image)
        parcel.writeString(previewImageUrl)
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeString(goPremiumButtonColor)
        parcel.writeString(goPremiumButtonText)
        parcel.writeString(watchVideoButtonColor)
        parcel.writeString(watchVideoButtonText)
        // A null Boolean is written as a single 0; otherwise a 1 is written and then the value as
        // 1 or 0, so false becomes 1, 0 and true becomes 1, 1.
        if (premiumButtonRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (premiumButtonRight) 1 else 0)
        }
        if (successAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(successAmount)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LimitDialogAppearence> {
        override fun createFromParcel(parcel: Parcel): LimitDialogAppearence = LimitDialogAppearence(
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
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<LimitDialogAppearence?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitDialogAppearence> = Creator()
    }
}
