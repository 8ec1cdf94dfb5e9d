/*
 * Holds tag display limits made of an enabled flag, a maximum visible tag count and a character
 * limit. A Parcel carries them as three ints, with the boolean stored as 1 or 0.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

data class TagConfig(
    val enabled: Boolean = true,
    val maxVisibleTags: Int = 5,
    val maxCharacters: Int = 45
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(maxVisibleTags)
        parcel.writeInt(maxCharacters)
    }

    companion object CREATOR : Parcelable.Creator<TagConfig> {
        /**
         * Values are read in write order, and any nonzero first int counts as enabled.
         */
        override fun createFromParcel(parcel: Parcel): TagConfig {
            return TagConfig(
                enabled = parcel.readInt() != 0,
                maxVisibleTags = parcel.readInt(),
                maxCharacters = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TagConfig?> {
            return arrayOfNulls(size)
        }
    }
}
