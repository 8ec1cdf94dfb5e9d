package app.util

import android.os.Handler
import android.os.Looper

/**
 * Runs block with this as receiver on the main thread: at once when called there, else posted to
 * the main looper.
 */
fun <T> T.runOnMainThread(block: T.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
