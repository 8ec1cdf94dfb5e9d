/*
 * Describes a dialog read from remote JSON, with Gson matching each field by its serialized name,
 * and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle all thirteen fields in the same order, because a parcel
 * stores values without their names.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.DialogFormat

data class DialogConfig(
    @SerializedName("type")
    val type: DialogType = DialogType.NOT_DEFINED,
    @SerializedName("format")
    val format: DialogFormat = DialogFormat.DIALOG,
    @SerializedName("smallButtons")
    val smallButtons: Boolean = false,
    @SerializedName("cancelable")
    val cancelable: Boolean = true,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("body")
    var body: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("previewImageUrl")
    val previewImageUrl: String? = "",
    @SerializedName("primaryButton")
    val primaryButton: String? = "",
    @SerializedName("secondaryButton")
    val secondaryButton: String? = "",
    @SerializedName("radio_button_options")
    val radioButtonOptions: List<String> = emptyList(),
    @SerializedName("etHint")
    val etHint: String = "",
    @SerializedName("etText")
    val etText: String = "",
) : Parcelable {

    /**
     * Enums are written as their names and booleans as 1 or 0; nullable strings may be written as
     * null and are read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(format.name)
        parcel.writeInt(if (smallButtons) 1 else 0)
        parcel.writeInt(if (cancelable) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        parcel.writeString(previewImageUrl)
        parcel.writeString(primaryButton)
        parcel.writeString(secondaryButton)
        parcel.writeStringList(radioButtonOptions)
        parcel.writeString(etHint)
        parcel.writeString(etText)
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            // Reads in write order; valueOf throws on an enum name this build does not define, and
            // the !! reads rely on those values having been written non-null.
            return DialogConfig(
                DialogType.valueOf(parcel.readString()!!),
                DialogFormat.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Used by the platform to build typed arrays of this class.
         */
        override fun newArray(size: Int): Array<DialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
