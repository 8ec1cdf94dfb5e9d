/*
 * Upload trust level, which Gson reads from the strings "0", "1" and "2".
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class UploadLevel {
    @SerializedName("0")
    NOT_TRUSTED,

    @SerializedName("1")
    TRUSTED,

    @SerializedName("2")
    PERM_BANNED;

    companion object {
        /**
         * Matches by declaration position, so 7 or -1 gives NOT_TRUSTED.
         */
        fun from(ordinal: Int): UploadLevel {
            return values().firstOrNull { it.ordinal == ordinal } ?: NOT_TRUSTED
        }
    }
}
