// Stand-in for PiracyChecker (not served by any registry): the "check failed to run" callback.
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError

interface OnErrorCallback {
    fun onError(error: PiracyCheckerError) {
    }
}
