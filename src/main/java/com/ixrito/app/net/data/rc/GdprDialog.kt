/*
 * Describes one GDPR dialog as seven nullable, mutable strings, and can be written to and rebuilt
 * from a Parcel.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

data class GdprDialog(var id: String? = null,
                      var title: String? = null,
                      var image: String? = null,
                      var previewImage: String? = null,
                      var body: String? = null,
                      var primary: String? = null,
                      var secondary: String? = null) : Parcelable {

    /**
     * Field order here is the contract: createFromParcel reads the seven strings back by position
     * in exactly this order. Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(previewImage)
        parcel.writeString(body)
        parcel.writeString(primary)
        parcel.writeString(secondary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GdprDialog> {
        override fun createFromParcel(parcel: Parcel): GdprDialog {
            // No !! is needed because every field is nullable, so a null written for any field
            // comes back as null.
            return GdprDialog(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GdprDialog?> {
            return arrayOfNulls(size)
        }
    }
}
