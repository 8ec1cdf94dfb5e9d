/*
 * A one-value enum that can be put in a Bundle: it is written to a Parcel as its name and read
 * back with valueOf, so reading fails on a missing or unknown name.
 */
package com.ixrito.app.ui.feature.dialog

import android.os.Parcel
import android.os.Parcelable

enum class DialogEvent : Parcelable {
    INVOKE;

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DialogEvent> = object : Parcelable.Creator<DialogEvent> {
            override fun createFromParcel(source: Parcel): DialogEvent {
                return valueOf(source.readString()!!)
            }
            override fun newArray(size: Int): Array<DialogEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
