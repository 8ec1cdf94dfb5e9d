/*
 * Pairs each upload-ban code with a string resource id, which is held in banDuration.
 */
package com.ixrito.core.data.network.admin.model

import com.ixrito.quotes.R

enum class UploadBanLevel(val code: Int, val banDuration: Int) {
    FIRST(1, R.string.ban_time_1),
    PERMANENTLY(4, R.string.ban_time_4),
    REMOVE(-1, R.string.ban_time_5);

    companion object {

        /**
         * Returns the first level whose code matches, or null if none does; for example, code 2
         * matches none of 1, 4 and -1, so it returns null.
         */
        fun getUploadBanLevelByCode(code: Int): UploadBanLevel? {
            return all.find { it.code == code }
        }

        val all: Array<UploadBanLevel>
            get() {
                return arrayOf(FIRST, PERMANENTLY, REMOVE)
            }
    }
}
