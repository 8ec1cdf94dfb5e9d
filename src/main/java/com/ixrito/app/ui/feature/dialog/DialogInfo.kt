/*
 * Describes a dialog, with its texts, image URLs, button labels and visibility, input hint and
 * text, optional extra layout, and whether it can be cancelled or closes on each click. It travels
 * as a Parcelable navigation argument. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, with booleans stored as 0 or 1 ints and the editText lambda stored as
 * a Serializable.
 */
package com.ixrito.app.ui.feature.dialog

import android.os.Parcel
import android.os.Parcelable
import android.widget.EditText
import androidx.annotation.LayoutRes
import java.io.Serializable

data class DialogInfo(
    val screenName: String,
    val isCancelable: Boolean = true,
    val smallButtons: Boolean = false,
    val title: String = "",
    val body: String = "",
    val imageUrl: String = "",
    val previewImageUrl: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = "",
    val etHint: String = "",
    val etText: String = "",
    val editText: EditText.() -> Unit = {},
    @LayoutRes val extraLayout: Int? = null,
    val popOnPrimaryClick: Boolean = true,
    val popOnSecondaryClick: Boolean = true,
    val hidePrimaryButton: Boolean = false,
    val hideSecondaryButton: Boolean = false
) : Parcelable {

    // Reads fields in exactly the order writeToParcel writes them; each readString!! throws if a
    // null string was read.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as EditText.() -> Unit,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(screenName)
        writeInt(if (isCancelable) 1 else 0)
        writeInt(if (smallButtons) 1 else 0)
        writeString(title)
        writeString(body)
        writeString(imageUrl)
        writeString(previewImageUrl)
        writeString(primaryButton)
        writeString(secondaryButton)
        writeString(etHint)
        writeString(etText)
        writeSerializable(editText as Serializable)
        // null is written as 0, otherwise as 1 followed by the layout id
        writeInt(extraLayout?.also { writeInt(1) } ?: 0)
        writeInt(if (popOnPrimaryClick) 1 else 0)
        writeInt(if (popOnSecondaryClick) 1 else 0)
        writeInt(if (hidePrimaryButton) 1 else 0)
        writeInt(if (hideSecondaryButton) 1 else 0)
    }

    override fun describeContents() = 0

    // The companion object is named CREATOR so it acts as the Parcelable creator that Android
    // looks up by that field name.
    companion object CREATOR : Parcelable.Creator<DialogInfo> {
        override fun createFromParcel(parcel: Parcel) = DialogInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DialogInfo>(size)
    }
}
