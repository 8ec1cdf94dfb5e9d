/*
 * Groups two optional image strings with a list of LimitDialogAppearence entries, parsed by Gson
 * and made Parcelable. The list is parceled as a count followed by each entry, written through the
 * entry's own writeToParcel and read back through LimitDialogAppearence.CREATOR. Because of this,
 * the parcel layouts of both classes must stay in step.
 */
package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LimitDialogConfig(
    @SerializedName("successImage")
    val successImage: String? = null,
    @SerializedName("successPreviewImage")
    val successPreviewImage: String? = null,
    @SerializedName("appearences")
    val appearences: List<LimitDialogAppearence> = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successImage)
        parcel.writeString(successPreviewImage)
        // The count tells the reader how many entries follow; an empty list writes just 0 and
        // reads back as an empty list.
        parcel.writeInt(appearences.size)
        appearences.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LimitDialogConfig> {
        override fun createFromParcel(parcel: Parcel): LimitDialogConfig = LimitDialogConfig(
            successImage = parcel.readString(),
            successPreviewImage = parcel.readString(),
            appearences = mutableListOf<LimitDialogAppearence>().apply {
                // Each entry reads its own fields in turn from the same shared parcel position.
                val listSize = parcel.readInt()
                for (i in 0 until listSize) {
                    add(LimitDialogAppearence.CREATOR.createFromParcel(parcel))
                }
            },
        )

        override fun newArray(size: Int): Array<LimitDialogConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitDialogConfig> = Creator()
    }
}
