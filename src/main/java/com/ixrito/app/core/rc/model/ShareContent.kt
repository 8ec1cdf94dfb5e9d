/*
 * Holds what to share: a share type plus an optional link, file and package name. Gson maps the
 * fields to JSON keys, and the Parcelable methods carry the object between Android components.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.ixrito.app.core.rc.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File
import com.ixrito.app.net.data.rc.ShareType

/**
 * Content to be shared
 */
data class ShareContent(
        @SerializedName("type") val type: ShareType,
        @SerializedName("link") val link: Uri? = null,
        @SerializedName("file") val file: File? = null,
        @SerializedName("packageName") val packageName: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeParcelable(link, flags)
        out.writeSerializable(file)
        out.writeString(packageName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShareContent> {

        /**
         * Reads fields in the order writeToParcel wrote them. The type is rebuilt from its enum
         * name, so a name with no matching ShareType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = ShareContent(
                type = ShareType.valueOf(parcel.readString()!!),
                link = parcel.readParcelable(ShareContent::class.java.classLoader),
                file = parcel.readSerializable() as File?,
                packageName = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ShareContent>(size)
    }
}
