/*
 * Carries the text and image strings of one GDPR dialog and lets Android pass it through a Parcel.
 * writeToParcel writes the seven strings in declaration order, and CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

data class GdprDialog(
    var id: String? = null,
    var title: String? = null,
    var image: String? = null,
    var previewImage: String? = null,
    var body: String? = null,
    var primary: String? = null,
    var secondary: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(image)
        out.writeString(previewImage)
        out.writeString(body)
        out.writeString(primary)
        out.writeString(secondary)
    }

    companion object CREATOR : Parcelable.Creator<GdprDialog> {
        override fun createFromParcel(parcel: Parcel): GdprDialog {
            // Each readString fills the constructor parameter at the same position as its write
            // above, and a null written there comes back as null.
            return GdprDialog(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GdprDialog?> {
            return arrayOfNulls(size)
        }
    }
}
