/*
 * Uppercases a string's first character in the default locale; empty strings are returned
 * unchanged.
 */
package app.util

import java.util.Locale

object CapitalizeFirst : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence {
        if (part.isNotEmpty())
            return "${part[0].uppercase(Locale.getDefault())}${part.substring(1)}"
        return part
    }
}
