package com.ixrito.app.ui.feature.preferences

import java.util.Comparator

/** Compares `Pair`s by their string key. */
class PairKeyComparator<T> : Comparator<Pair<String, T?>> {
    override fun compare(o1: Pair<String, T?>?, o2: Pair<String, T?>?): Int {
        // A null pair throws; only keys decide order, values are ignored.
        return compareValues(o1!!.first, o2!!.first)
    }
}
