/*
 * Defines two rating triggers, read from lowercase JSON names.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class RatingTrigger {
    @SerializedName("main")
    MAIN,

    @SerializedName("share")
    SHARE,
    /**
     * Ends the entry list.
     */
    ;
}
