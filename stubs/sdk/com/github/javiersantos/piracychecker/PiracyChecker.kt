// Stand-in for PiracyChecker (not served by any registry): there is no licence server, so
// start() always refuses: it calls the doNotAllow callback with NOT_LICENSED on the main looper.
// The enable* calls only record which checks were asked for.
package com.github.javiersantos.piracychecker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.github.javiersantos.piracychecker.callbacks.AllowCallback
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.callbacks.OnErrorCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError

class PiracyChecker(private val context: Context) {
    private val enabledChecks = mutableSetOf<String>()
    private var allowCallback: AllowCallback? = null
    private var doNotAllowCallback: DoNotAllowCallback? = null
    private var onErrorCallback: OnErrorCallback? = null

    fun enableUnauthorizedAppsCheck() = apply { enabledChecks += "unauthorizedApps" }

    fun enableStoreCheck() = apply { enabledChecks += "store" }

    fun enableDebugCheck() = apply { enabledChecks += "debug" }

    fun enableEmulatorCheck(deepCheck: Boolean) = apply { enabledChecks += "emulator" }

    fun allowCallback(callback: AllowCallback) = apply { allowCallback = callback }

    fun doNotAllowCallback(callback: DoNotAllowCallback) = apply { doNotAllowCallback = callback }

    fun onErrorCallback(callback: OnErrorCallback) = apply { onErrorCallback = callback }

    fun start() {
        val refused = doNotAllowCallback
        Handler(Looper.getMainLooper()).post { refused?.doNotAllow(PiracyCheckerError.NOT_LICENSED, null) }
    }
}

fun Context.piracyChecker(builder: PiracyChecker.() -> Unit): PiracyChecker =
    PiracyChecker(this).apply(builder)

fun Fragment.piracyChecker(builder: PiracyChecker.() -> Unit): PiracyChecker =
    PiracyChecker(requireContext()).apply(builder)
