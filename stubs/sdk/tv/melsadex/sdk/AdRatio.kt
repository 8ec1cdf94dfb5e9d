// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the width/height ratio of a creative.
package tv.melsadex.sdk

import kotlin.math.roundToInt

class AdRatio(private val widthOverHeight: Float) {
    fun calculateHeight(width: Int): Int = (width / widthOverHeight).roundToInt()

    override fun toString(): String = "AdRatio($widthOverHeight)"
}
