/*
 * Chooses a mirror for relative paths by weight: the hash of the path picks a slot, so the same
 * path always maps to the same mirror.
 */
package app.user

import kotlin.math.abs
import kotlin.math.roundToInt

class MirrorSelector(pmf: List<Pair<String, Double>>) {
    // each mirror is repeated by its weight in percent
    val mirrors: List<String> = mutableListOf<String>().let { list ->
        pmf.forEach { entry ->
            list.addAll(Array((entry.second * 100).roundToInt()) {
                entry.first
            })
        }
        list
    }.toMutableList()

    val mirrorCount: Int
        get() = mirrors.size

    fun resolveUrl(url: String): String {
        return if (!url.startsWith("http") && hasMirrors()) {
            mirrors[abs(url.hashCode()) % mirrorCount] + url
        } else {
            url
        }
    }

    fun hasMirrors() = mirrors.isNotEmpty()
}
