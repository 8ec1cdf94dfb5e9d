/*
 * Per-TYPE item counts and request times, plus a reset map that zeroes the NEW and FEATURED
 * getters.
 */
package com.ixrito.app.net.data.container

import com.ixrito.core.data.repository.source.BaseDataSource.SourceConfig.TYPE

data class NewItemCounter(
    val counter: Map<TYPE, Int>,
    val requestTime: Map<TYPE, Long>,
    var reset: Map<TYPE, Boolean> = linkedMapOf()
) {
    /**
     * Null when counter has no NEW entry and reset isn't true; with reset[NEW]=true it is 0 even
     * if counter[NEW]=5.
     */
    val newCounter: Int?
        get() = if (reset[TYPE.NEW] == true) 0 else counter[TYPE.NEW]

    val topCounter: Int?
        get() = if (reset[TYPE.FEATURED] == true) 0 else counter[TYPE.FEATURED]
}
