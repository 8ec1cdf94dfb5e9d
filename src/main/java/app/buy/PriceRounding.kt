/*
 * Rounds prices to the nearest multiple of five, so 12.6 gives 15.
 */
package app.buy

import kotlin.math.roundToInt

fun roundPrice(price: Double): Int {
    return roundPriceToFive(price)
}

fun roundPriceToFive(price: Double): Int {
    return (price / 5.0f).roundToInt() * 5
}
