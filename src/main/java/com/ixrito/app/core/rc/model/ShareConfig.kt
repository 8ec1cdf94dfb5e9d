package com.ixrito.app.core.rc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.rc.ShareType

/**
 * Configuration used for sharing
 */
data class ShareConfig(
        @SerializedName("shareType") val shareType: ShareType = ShareType.FILE,

        /**
         * Share message for android share
         */
        @SerializedName("shareMessage") val shareMessage: String? = null,

        /**
         * Placeholder containing the share link.
         */
        @SerializedName("shareMessageLink") val shareMessageLink: String? = null,

        /**
         * Placeholder containing the personalized share message
         */
        @SerializedName("shareMessagePersonalized") val shareMessagePersonalized: String? = null,

        /**
         * Share title of the shared object
         */
        @SerializedName("shareTitle") val shareTitle: String? = null,

        /**
         * Share description of the shared object
         */
        @SerializedName("shareDescription") val shareDescription: String? = null,

        /**
         * Domain used for share links
         */
        @SerializedName("shareLinkDomain") val shareLinkDomain: String? = null,

        /**
         * Determines if https:// should be included in the share link.
         * Default is true.
         */
        @SerializedName("includeHttps") val includeHttps: Boolean = true,

        /**
         * Share link domain in its not encoded form
         */
        @SerializedName("shareLinkDomainNotEncoded") val shareLinkDomainNotEncoded: String? = null,

        @SerializedName("sharePreviewImage") val sharePreviewImage: String? = null
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this order, so any added, removed or moved field must change in both places or later fields
     * get shifted values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name and read back with ShareType.valueOf, which throws if the
        // name matches no constant.
        out.writeString(shareType.name)
        out.writeString(shareMessage)
        out.writeString(shareMessageLink)
        out.writeString(shareMessagePersonalized)
        out.writeString(shareTitle)
        out.writeString(shareDescription)
        out.writeString(shareLinkDomain)
        // The flag is stored as 1 or 0 and read back as "non-zero means true".
        out.writeInt(if (includeHttps) 1 else 0)
        out.writeString(shareLinkDomainNotEncoded)
        out.writeString(sharePreviewImage)
    }

    override fun describeContents() = 0

    /**
     * Android finds the unparceling factory through a static field named CREATOR, which this
     * companion name provides.
     */
    companion object CREATOR : Parcelable.Creator<ShareConfig> {

        override fun createFromParcel(parcel: Parcel) = ShareConfig(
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

        override fun newArray(size: Int) = arrayOfNulls<ShareConfig>(size)
    }
}
