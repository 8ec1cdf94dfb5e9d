/*
 * Forwards Timber log calls above INFO to Firebase and drops VERBOSE, DEBUG and INFO. Each
 * forwarded call sets Crashlytics custom keys for priority, tag and a shortened message. It then
 * records the throwable in Crashlytics or, when there is none, logs an "ERROR" analytics event
 * that carries the message.
 */
package app.logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(private val analytics: FirebaseAnalytics) : Timber.Tree() {

    companion object {
        private const val MAX_LOG_MESSAGE_LENGTH = 100
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // Trimming runs before the priority check, so it happens even for dropped calls; a
            // 150-character message keeps its first 99 characters, and one of exactly 100 stays
            // whole.
            val trimmedMessage = if (message.length > MAX_LOG_MESSAGE_LENGTH)
                message.substring(0, MAX_LOG_MESSAGE_LENGTH - 1)
            else
                message

            when (priority) {
                Log.VERBOSE -> return
                Log.DEBUG -> return
                Log.INFO -> return
                else -> {
                    // Each forwarded call overwrites these keys, so they hold only the latest
                    // call's values.
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("priority", priority)
                        setCustomKey("tag", tag ?: "")
                        setCustomKey("message", trimmedMessage)
                    }
                    if (t == null) {
                        val params = Bundle().apply {
                            putString("timber_error", trimmedMessage)
                        }
                        analytics.logEvent("ERROR", params)
                        return
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        } catch (e: Exception) {
            // An Exception thrown while forwarding is printed and then recorded as a Crashlytics
            // exception of its own instead of propagating.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
