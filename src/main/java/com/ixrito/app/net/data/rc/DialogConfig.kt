/*
 * Holds the settings for one dialog or bottom sheet. Gson fills the text fields and format flags
 * from JSON keys, while the callbacks and layout hooks are transient, so Gson skips them and the
 * caller sets them in code. The class also implements Parcelable by hand, so a config can be put
 * in a Parcel and rebuilt later. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, so a new field has to be added to both. Android finds the CREATOR
 * field in the companion object when it rebuilds the object.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.google.gson.annotations.SerializedName
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import java.io.Serializable

// Remote Config DataObject Dialog Config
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
    val imageUrl: String? = "",
    @SerializedName("previewImageUrl")
    val previewImageUrl: String? = "",
    @SerializedName("primaryButton")
    val primaryButton: String? = "",
    @SerializedName("secondaryButton")
    val secondaryButton: String? = "",
    @SerializedName("etHint")
    val etHint: String = "",
    @SerializedName("etText")
    val etText: String = "",


    @Transient
    val editText: (EditText) -> Unit = {},
    @Transient
    var extraLayout: Int? = null,
    @Transient
    var extraLayoutBinding: ((ViewDataBinding, BottomSheetDialog) -> (Unit))? = null,
    @Transient
    var onCancel: () -> (Unit) = {},
    @Transient
    var onDismiss: () -> (Unit) = {},
    @Transient
    var onSecondaryClick: () -> (Unit) = {},
    @Transient
    var onPrimaryClick: (text: String) -> (Unit) = {},
    @Transient
    var byPassFileServer : Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored as their constant names, and valueOf turns them back on read. Renaming
        // a constant breaks parcels written with the old name.
        parcel.writeString(this.type.name)
        parcel.writeString(this.format.name)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (this.smallButtons) 1 else 0)
        parcel.writeInt(if (this.cancelable) 1 else 0)
        // writeString accepts null, so the nullable text fields come back exactly as they were,
        // including null.
        parcel.writeString(this.title)
        parcel.writeString(this.body)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.previewImageUrl)
        parcel.writeString(this.primaryButton)
        parcel.writeString(this.secondaryButton)
        parcel.writeString(this.etHint)
        parcel.writeString(this.etText)
        // Callbacks are written as Serializable objects in a fixed order. The reader follows the
        // same order and casts each one back to its function type.
        parcel.writeSerializable(this.editText as Serializable)

        // A leading 0 or 1 marks whether a layout id follows, which keeps null apart from a real
        // id. For example, id 42 is written as 1 then 42, and null is written as just 0.
        if (this.extraLayout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.extraLayout!!)
        }

        parcel.writeSerializable(this.extraLayoutBinding as Serializable?)
        parcel.writeSerializable(this.onCancel as Serializable)
        parcel.writeSerializable(this.onDismiss as Serializable)
        parcel.writeSerializable(this.onSecondaryClick as Serializable)
        parcel.writeSerializable(this.onPrimaryClick as Serializable)
        // This is written last, so it must also be read last.
        parcel.writeInt(if (this.byPassFileServer) 1 else 0)
    }

    class Creator : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            // Fields are read in exactly the order writeToParcel wrote them. The !! on type,
            // format, etHint and etText relies on those values having been written as non-null.
            return DialogConfig(type = DialogType.valueOf(parcel.readString()!!),
            format = DialogFormat.valueOf(parcel.readString()!!),
            smallButtons = parcel.readInt() != 0,
            cancelable = parcel.readInt() != 0,
            title = parcel.readString(),
            body = parcel.readString(),
            imageUrl = parcel.readString(),
            previewImageUrl = parcel.readString(),
            primaryButton = parcel.readString(),
            secondaryButton = parcel.readString(),
            etHint = parcel.readString()!!,
            etText = parcel.readString()!!,
            editText = (parcel.readSerializable() as (EditText) -> Unit),
            extraLayout = if (parcel.readInt() == 0) null else parcel.readInt(),
            extraLayoutBinding = (parcel.readSerializable() as ((ViewDataBinding, BottomSheetDialog) -> Unit)?),
            onCancel = (parcel.readSerializable() as (() -> Unit)),
            onDismiss = (parcel.readSerializable() as (() -> Unit)),
            onSecondaryClick = (parcel.readSerializable() as (() -> Unit)),
            onPrimaryClick = (parcel.readSerializable() as ((text: String) -> Unit)),
            byPassFileServer = parcel.readInt() != 0
        )
        }

        override fun newArray(size: Int): Array<DialogConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogConfig> = Creator()
    }
}
