/*
 * Reasons a consent request can be triggered, parcelled as the constant name alone so a value can
 * travel inside a Bundle or an Intent.
 */
package com.ixrito.app.ads.consent

import android.os.Parcel
import android.os.Parcelable

enum class ConsentTriggerType : Parcelable {
    START,

    AD,

    INTERACTION,

    MAIN,

    AVAILABLE,

    MANUALLY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ConsentTriggerType> {
        override fun createFromParcel(parcel: Parcel): ConsentTriggerType {
            // Renaming or removing a constant makes parcels that were written with the old name
            // fail here with IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConsentTriggerType?> {
            return arrayOfNulls<ConsentTriggerType>(size)
        }
    }
}
