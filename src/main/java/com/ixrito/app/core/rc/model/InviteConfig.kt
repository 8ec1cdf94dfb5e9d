/*
 * Holds an InviteTrigger, minSession and repeat, which default to MAIN, 5 and 15, and passes them
 * through a Parcel. A leading int flag marks whether trigger is present; the enum name follows
 * only when it is, and the two ints come last.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.ixrito.app.net.data.rc.InviteTrigger

data class InviteConfig(
    val trigger: InviteTrigger? = InviteTrigger.MAIN,
    val minSession: Int = 5,
    val repeat: Int = 15,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (trigger == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(trigger.name)
        }
        out.writeInt(minSession)
        out.writeInt(repeat)
    }

    companion object CREATOR : Parcelable.Creator<InviteConfig> {
        override fun createFromParcel(parcel: Parcel): InviteConfig {
            return InviteConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The enum is rebuilt from its name, and valueOf throws if the name matches no
                    // InviteTrigger constant.
                    InviteTrigger.valueOf(parcel.readString()!!)
                },
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<InviteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
