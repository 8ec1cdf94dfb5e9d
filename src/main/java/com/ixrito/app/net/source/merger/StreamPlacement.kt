/*
 * Mutable placement settings: the elements, an ordering that defaults to RANDOM, group counts and
 * start position starting at 1, and a step size of 10.
 */
package com.ixrito.app.net.source.merger

import com.ixrito.app.net.data.rc.HipsterOrdering

data class StreamPlacement<T>(
    var elements: List<T> = emptyList(),
    val random: HipsterOrdering = HipsterOrdering.RANDOM,

    var groupAmount: Int = 1,
    var startGroupAmount: Int = 1,

    var startPos: Int = 1,
    var stepSize: Int = 10
)
