/*
 * Sorts pairs in ascending order of their String key; the second element plays no part.
 */
package com.ixrito.app.ui.feature.preferences

import java.util.Comparator

/** Second key comparator, identical to `PairKeyComparator`. */
class PairKeyComparatorAlt<T> : Comparator<Pair<String, T?>> {
    override fun compare(o1: Pair<String, T?>?, o2: Pair<String, T?>?): Int {
        return compareValues(o1!!.first, o2!!.first)
    }
}
