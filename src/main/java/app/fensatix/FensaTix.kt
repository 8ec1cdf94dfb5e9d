package app.fensatix

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import crashreport.CrashReport
import crashreport.ExceptionReporter
import java.util.Collections
import java.util.WeakHashMap
import sdk.SdkConfig

/**
 * Remembers objects whose code has thrown and reports the throwables.
 *
 * Does nothing until [enable] is called.
 */
object FensaTix {
    private var enabled = false
    /**
     * Weak keys, so marking an object does not keep it alive; entries drop once it is collected.
     */
    val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Marks [obj] as ignored, reports [e] when reporting is enabled and hands it to [rethrowOnMain].
     */
    @JvmStatic
    fun handleException(e: Throwable?, obj: Any) {
        // Before enable is called, nothing is marked, reported or posted.
        if (!enabled) {
            return
        }
        // Marked before reporting, so isIgnored holds even when reporting is off.
        ignoredObjects.add(obj)
        if(SdkConfig.isReportingEnabled())
        {
            ExceptionReporter.report(e)
            CrashReport.Factory.create(e,
                CrashReport.Kind.FensaTix).record()
        }
        rethrowOnMain(e)
    }

    /**
     * When [isEnabled], posts a runnable to the main thread that throws the given throwable
     * wrapped in a [RuntimeException].
     *
     * The runnable itself is guarded: it does nothing once ignored, and what it throws is passed
     * to [handleException].
     */
    @JvmStatic
    @VisibleForTesting
    fun rethrowOnMain(throwable: Throwable?) {
        if (!isEnabled) {
            return
        }
        // Posting to the main looper makes the throw happen on the main thread, whatever thread
        // called this.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                // Here this is the runnable itself, not FensaTix.
                if (!isIgnored(this)) {
                    try {
                        throw RuntimeException(throwable)
                    } catch (e: Throwable) {
                        handleException(e, this)
                    }
                }
            }
        })
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    @get:VisibleForTesting
    val isEnabled: Boolean
        get() = false

    @JvmStatic
    fun isIgnored(`object`: Any): Boolean {
        return ignoredObjects.contains(`object`)
    }
}
