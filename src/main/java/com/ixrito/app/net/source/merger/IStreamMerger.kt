/*
 * Contract for a suspending merge; every argument has a default, so merge() needs none.
 */
package com.ixrito.app.net.source.merger

interface IStreamMerger {

    suspend fun merge(
        groupAmount: Int = 1,
        startGroupAmount: Int = 1,
        startPos: Int = 1,
        elements: List<Any> = listOf(),
    )

}
