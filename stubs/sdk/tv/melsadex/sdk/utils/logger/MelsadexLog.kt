// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the SDK's log, written to Logcat.
package tv.melsadex.sdk.utils.logger

import android.util.Log

object MelsadexLog {
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
