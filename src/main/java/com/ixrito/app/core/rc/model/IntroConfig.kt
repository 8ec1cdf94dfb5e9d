/*
 * Wraps a list of DialogConfig entries read from "dialogs" and passes it through a Parcel. The
 * list is written as a count followed by each entry, and CREATOR reads the count, then rebuilds
 * that many entries.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IntroConfig(
    @SerializedName("dialogs")
    var dialogs: List<DialogConfig> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dialogs.size)
        dialogs.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<IntroConfig> {
        override fun createFromParcel(parcel: Parcel): IntroConfig {
            val size = parcel.readInt()
            val list = ArrayList<DialogConfig>(size)
            repeat(size) {
                // Each entry is read from the shared parcel in turn, so the list keeps its written
                // order.
                list.add(DialogConfig.CREATOR.createFromParcel(parcel))
            }
            return IntroConfig(list)
        }

        override fun newArray(size: Int): Array<IntroConfig?> {
            return arrayOfNulls(size)
        }
    }
}
