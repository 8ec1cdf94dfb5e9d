/*
 * Holds the invite trigger plus the minSession and repeat counts, defaulting to MAIN, 5 and 15,
 * and parcels them.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

data class InviteConfig(val trigger: InviteTrigger? = InviteTrigger.MAIN,
                        val minSession: Int = 5,
                        val repeat: Int = 15) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag marks whether a name follows, so a null trigger writes just 0. The
        // defaults write 1, MAIN, 5, 15.
        if (trigger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(trigger.name)
        }
        parcel.writeInt(minSession)
        parcel.writeInt(repeat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteConfig> {
        override fun createFromParcel(parcel: Parcel): InviteConfig {
            val t = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // InviteTrigger constant.
                InviteTrigger.valueOf(parcel.readString()!!)
            }

            return InviteConfig(
                trigger = t,
                minSession = parcel.readInt(),
                repeat = parcel.readInt())
        }

        override fun newArray(size: Int): Array<InviteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
