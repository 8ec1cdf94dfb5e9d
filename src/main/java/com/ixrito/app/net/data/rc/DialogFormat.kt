package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

// Remote Config DataObject Dialog Format
enum class DialogFormat {
    /**
     * Gson maps the lowercase remote-config values onto these constants.
     */
    @SerializedName("dialog")
    DIALOG,
    @SerializedName("bottom")
    BOTTOM
}
