/*
 * Moves detail-screen transition settings and an optional content supplier across Android parcels.
 * writeToParcel and ParcelCreator.createFromParcel must handle fields in the same order: the
 * transition flag, each nullable id as a presence int and then its value, and last the content
 * function as a Serializable.
 */
package com.ixrito.app.ui.feature.detail

import android.os.Parcel
import android.os.Parcelable
import app.ui.detail.DetailContent
import java.io.Serializable

data class DetailInfo(val transitionEnabled: Boolean, val transitionItemId: Int? = null,
                      val scrollBackId: Int? = null, var content: (() -> DetailContent?)? = null) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (transitionEnabled) 1 else 0)

        // Nullable ints are written as a presence flag followed by the value
        if (transitionItemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, transitionEnabled true, transitionItemId 5 and scrollBackId null write
            // 1, 1, 5, 0 before the content.
            out.writeInt(transitionItemId!!)
        }

        if (scrollBackId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(scrollBackId!!)
        }

        out.writeSerializable(content as Serializable?)
    }

    companion object {
        /**
         * As a static field, Android can find the creator by reflection.
         */
        @JvmField
        final val CREATOR: Parcelable.Creator<DetailInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DetailInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DetailInfo = DetailInfo(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as (() -> DetailContent?)?
        )

        override fun newArray(size: Int): Array<DetailInfo?> = arrayOfNulls(size)
    }
}
