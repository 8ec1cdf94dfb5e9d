/*
 * Ban durations, each pairing a numeric code with a string resource for its label.
 */
package app.admin

import androidx.annotation.StringRes
import com.ixrito.app.R

enum class BanTime(val code: Int, @StringRes val banDuration: Int) {
    FIRST(1, R.string.ban_time_1),
    PERMANENTLY(4, R.string.ban_time_4),
    REMOVE(-1, R.string.ban_time_5);

    companion object {
        /**
         * Builds a new array in declaration order, so index 2 is REMOVE with code -1.
         */
        fun allValues(): Array<BanTime> {
            return arrayOf(FIRST, PERMANENTLY, REMOVE)
        }
    }
}
