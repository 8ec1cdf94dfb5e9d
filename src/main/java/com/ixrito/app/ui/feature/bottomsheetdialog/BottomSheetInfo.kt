/*
 * Carries one bottom sheet's content and behaviour options and writes them to a Parcel by hand.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order and
 * encoding, since the Parcel holds no field names. The extraLayoutBinding callback is never
 * written, so a copy rebuilt from a Parcel always has it null.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

data class BottomSheetInfo(
    val screenName: String,

    val smallButtons: Boolean = false,
    val isCancelable: Boolean = true,
    val isSwipeable: Boolean = true,
    val title: String = "",
    val body: String = "",
    val imageUrl: String = "",
    val previewImageUrl: String = "",
    val primaryButton: String,
    val secondaryButton: String = "",
    @LayoutRes
    val extraLayout: Int? = null,
    var extraLayoutBinding: ((viewDataBinding: ViewDataBinding, dialog: BottomSheetDialog) -> Unit)? = null,
    val popOnPrimaryClick: Boolean = true,
    val popOnSecondaryClick: Boolean = true,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(screenName)
        // Booleans are stored as ints: 1 for true, 0 for false.
        out.writeInt(if (smallButtons) 1 else 0)
        out.writeInt(if (isCancelable) 1 else 0)
        out.writeInt(if (isSwipeable) 1 else 0)
        out.writeString(title)
        out.writeString(body)
        out.writeString(imageUrl)
        out.writeString(previewImageUrl)
        out.writeString(primaryButton)
        out.writeString(secondaryButton)
        // A presence flag precedes the layout id. Null writes just 0, while a layout writes 1 and
        // then the id, so the reader knows whether a second int follows.
        if (extraLayout == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(extraLayout)
        }
        out.writeInt(if (popOnPrimaryClick) 1 else 0)
        out.writeInt(if (popOnSecondaryClick) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<BottomSheetInfo> {
        override fun createFromParcel(parcel: Parcel) : BottomSheetInfo {
            // Reads back in writeToParcel's order. The !! holds because writeToParcel only writes
            // non-null String properties.
            return BottomSheetInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<BottomSheetInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetInfo> = ParcelCreator()
    }
}
