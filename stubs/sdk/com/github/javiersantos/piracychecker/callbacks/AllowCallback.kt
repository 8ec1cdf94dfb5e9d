// Stand-in for PiracyChecker (not served by any registry): the "licence valid" callback (never called here).
package com.github.javiersantos.piracychecker.callbacks

interface AllowCallback {
    fun allow()
}
