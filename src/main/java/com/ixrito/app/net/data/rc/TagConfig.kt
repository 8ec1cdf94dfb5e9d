/*
 * Holds three settings with defaults and Parcel support. Unlike the other configs here, it carries
 * no JSON key annotations. The Parcel constructor reads enabled as an int flag, then
 * maxVisibleTags and maxCharacters, matching the order of writeToParcel exactly.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

data class TagConfig(
    val enabled: Boolean = true,
    val maxVisibleTags: Int = 5,
    val maxCharacters: Int = 45
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(maxVisibleTags)
        parcel.writeInt(maxCharacters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagConfig> {
            override fun createFromParcel(parcel: Parcel) = TagConfig(parcel)

            override fun newArray(size: Int): Array<TagConfig?> = arrayOfNulls(size)
        }
    }
}
