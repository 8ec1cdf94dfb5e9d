/*
 * Share kinds. JSON values map through their serialized names.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class ShareType {
    @SerializedName("link") LINK,
    @SerializedName("file") FILE,
    @SerializedName("file_and_link") FILE_AND_LINK
}
