// Stand-in for PiracyChecker (not served by any registry): the "licence refused" callback.
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp

interface DoNotAllowCallback {
    fun doNotAllow(error: PiracyCheckerError, app: PirateApp?)
}
