/*
 * Wraps the DialogConfig list that Gson reads from the dialogs key, and flattens it into a Parcel.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IntroConfig(@SerializedName("dialogs") val dialogs: List<DialogConfig> = emptyList()) : Parcelable {

    /**
     * Writes the count first, then each entry inline, so a list of two yields 2 followed by both
     * entries' fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dialogs.size)
        for (i in 0 until dialogs.size) {
            dialogs[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroConfig> {
        override fun createFromParcel(parcel: Parcel): IntroConfig {
            // This count sets how many entries to rebuild, and each createFromParcel call consumes
            // one entry's fields in turn.
            val count = parcel.readInt()
            val dl = ArrayList<DialogConfig>(count)
            for (i in 0 until count)
            {
                dl.add(DialogConfig.CREATOR.createFromParcel(parcel))
            }
            return IntroConfig(dl)
        }

        override fun newArray(size: Int): Array<IntroConfig?> {
            return arrayOfNulls(size)
        }
    }
}
