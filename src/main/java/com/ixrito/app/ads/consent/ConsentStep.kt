/*
 * Steps of the consent flow, parcelled by writing only the constant name.
 */
package com.ixrito.app.ads.consent

import android.os.Parcel
import android.os.Parcelable

enum class ConsentStep : Parcelable {
    ONBOARDING,

    DECLINED,

    BANNER,

    SYSTEM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ConsentStep> {
        override fun createFromParcel(parcel: Parcel): ConsentStep {
            // valueOf reads the name back. A null string fails on the !!, and a name that matches
            // no constant throws IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConsentStep?> {
            return arrayOfNulls<ConsentStep>(size)
        }
    }
}
