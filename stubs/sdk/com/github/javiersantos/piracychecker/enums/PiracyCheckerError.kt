// Stand-in for PiracyChecker (not served by any registry): why a check refused.
package com.github.javiersantos.piracychecker.enums

enum class PiracyCheckerError(val text: String) {
    NOT_LICENSED("This app is not licensed."),
}
