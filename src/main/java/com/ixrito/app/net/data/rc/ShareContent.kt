/*
 * Describes one share action: a ShareType plus an optional link, item, file and target package
 * name, read from JSON through the Gson names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order (type
 * name, link, item, file, packageName), because the parcel carries no field tags. linkAsString is
 * the only public view of the private link.
 */
package com.ixrito.app.net.data.rc

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Item
import java.io.File
import com.ixrito.app.core.rc.RemoteConfigManager

data class ShareContent(
    @SerializedName("type") val type: ShareType,
    @SerializedName("link") private val link: Uri? = null,
    @SerializedName("item") val item: Item? = null,
    @SerializedName("file") val file: File? = null,
    @SerializedName("packageName") val packageName: String? = null
) : Parcelable {

    val linkAsString: String
        get() {
            val resultLink = if (RemoteConfigManager.shareConfig.includeHttps) {
                link?.toString()
            } else {
                link?.toString()?.replace("https://", "")
            }
            return resultLink ?: ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name. createFromParcel rebuilds it with valueOf and !!, so a null
        // name throws.
        parcel.writeString(type.name)
        parcel.writeParcelable(link, flags)
        // writeSerializable takes a Serializable, so Item must stay Serializable for this call to
        // compile.
        parcel.writeSerializable(item)
        parcel.writeSerializable(file)
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareContent> {
            override fun createFromParcel(parcel: Parcel): ShareContent {
                return ShareContent(
                    type = ShareType.valueOf(parcel.readString()!!),
                    link = parcel.readParcelable(ShareContent::class.java.classLoader),
                    item = parcel.readSerializable() as Item?,
                    file = parcel.readSerializable() as File?,
                    packageName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
