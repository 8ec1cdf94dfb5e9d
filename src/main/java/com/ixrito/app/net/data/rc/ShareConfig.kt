/*
 * Holds share settings that are read from JSON through Gson and passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and with the same types, because a Parcel is read back sequentially. Adding a field
 * therefore means changing both at the same position. The enum travels as its name and the Boolean
 * as an int.
 */
package com.ixrito.app.net.data.rc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareConfig(
        @SerializedName("shareType")
        val shareType: ShareType = ShareType.FILE,
        @SerializedName("shareMessage")
        val shareMessage: String? = null,
        @SerializedName("shareMessageLink")
        val shareMessageLink: String? = null,
        @SerializedName("shareMessagePersonalized")
        val shareMessagePersonalized: String? = null,
        @SerializedName("shareTitle")
        val shareTitle: String? = null,
        @SerializedName("shareDescription")
        val shareDescription: String? = null,
        @SerializedName("shareLinkDomain")
        val shareLinkDomain: String? = null,
        @SerializedName("includeHttps")
        val includeHttps: Boolean = true,
        @SerializedName("shareLinkDomainNotEncoded")
        val shareLinkDomainNotEncoded: String? = null,
        @SerializedName("sharePreviewImage")
        val sharePreviewImage: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shareType.name)
        out.writeString(shareMessage)
        out.writeString(shareMessageLink)
        out.writeString(shareMessagePersonalized)
        out.writeString(shareTitle)
        out.writeString(shareDescription)
        out.writeString(shareLinkDomain)
        // The Boolean is written as an int, true as 1 and false as 0; the reader treats any
        // nonzero int as true.
        out.writeInt(if (includeHttps) 1 else 0)
        out.writeString(shareLinkDomainNotEncoded)
        out.writeString(sharePreviewImage)
    }

    companion object {
        @field:JvmField // [CREATOR] used internally by the [Parcelable] android core
        val CREATOR: Parcelable.Creator<ShareConfig> = object : Parcelable.Creator<ShareConfig> {
            // Reads values back in writeToParcel's order; valueOf throws if the stored name
            // matches no ShareType constant.
            override fun createFromParcel(parcel: Parcel) =
                ShareConfig(
                    shareType = ShareType.valueOf(parcel.readString()!!),
                    shareMessage = parcel.readString(),
                    shareMessageLink = parcel.readString(),
                    shareMessagePersonalized = parcel.readString(),
                    shareTitle = parcel.readString(),
                    shareDescription = parcel.readString(),
                    shareLinkDomain = parcel.readString(),
                    includeHttps = parcel.readInt() != 0,
                    shareLinkDomainNotEncoded = parcel.readString(),
                    sharePreviewImage = parcel.readString()
                )

            // Parcel calls this when unmarshalling ShareConfig arrays; every slot starts null.
            override fun newArray(size: Int) = arrayOfNulls<ShareConfig?>(size)
        }
    }
}
