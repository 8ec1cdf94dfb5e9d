/*
 * A Timber tree that reports messages to Firebase and drops verbose, debug and info ones. Each
 * kept message is set on Crashlytics as custom keys, then logged as an Analytics event when there
 * is no throwable, or recorded as a non-fatal exception when there is.
 */
package com.ixrito.app.logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class FirebaseLogger(private val mAnalytics: FirebaseAnalytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        var msg = message
        try {
            // A message longer than 100 characters keeps only its first 99, so 150 characters
            // become 99.
            if (msg.length > 100) {
                msg = msg.substring(0, 99)
            }
            if (priority == Log.INFO ||
                priority == Log.DEBUG ||
                priority == Log.VERBOSE
            ) {
                return
            }
            // The custom keys are set before the exception is recorded, so they travel with that
            // report.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey(ErrorReportConst.TAG_PRIORITY, priority)
            crashlytics.setCustomKey(ErrorReportConst.TAG_TAG, tag ?: "")
            crashlytics.setCustomKey(ErrorReportConst.TAG_MESSAGE, msg)

            if (t == null) {
                mAnalytics.logEvent(
                    "ERROR",
                    Bundle().apply { putString("timber_error", msg) }
                )
            } else {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        } catch (e: Exception) {
            // A failure while reporting is printed and recorded, and is not thrown back into the
            // logging call.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        private object ErrorReportConst {
            const val TAG_PRIORITY = "priority"
            const val TAG_TAG = "tag"
            const val TAG_MESSAGE = "message"
        }
    }
}
