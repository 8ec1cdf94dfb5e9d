/*
 * Inserts groups of hipsters into a batch of feed items at positions taken from remote config.
 * When the config enables it, construction starts a coroutine that collects the hipster feed and
 * replaces a StreamPlacement for each non-empty list; until one exists, merge leaves the items
 * alone. applyPlacement picks a first insertion index and then every stepSize-th index, and
 * pickHipsters fills each group. The cycling position lives in a companion field, so it carries
 * over between instances unless STATIC ordering resets it.
 */
package app.feature.hipster

import app.hipster.feed.HipsterFeed
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.util.runOn
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterGroup
import com.ixrito.app.net.data.rc.HipsterOrdering
import com.ixrito.app.net.source.merger.IStreamMerger
import com.ixrito.app.net.source.merger.StreamPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.random.Random

class HipsterMerger(
    feed: HipsterFeed?,
    viewModelScope: CoroutineScope,
) : IStreamMerger {

    companion object {
        /**
         * Shared by every instance in the process; each merger reads it once when created, and
         * every later position change rewrites it.
         */
        private var sharedPosition = 0
    }

    private var placement: StreamPlacement<Hipster>? = null

    // every change of the position is shared with later merger instances
    private var position: Int = sharedPosition
        set(value) {
            sharedPosition = value
            field = value
        }
    private val ordering: HipsterOrdering

    init {
        ordering = RemoteConfigPrefs.streamConfig.hipsterConfig.ordering
        if (RemoteConfigPrefs.streamConfig.hipsterConfig.enabled) {
            when (ordering) {
                HipsterOrdering.STATIC -> {
                    sharedPosition = 0
                    position = 0
                }
                else -> {}
            }

            viewModelScope.launch {
                // collectLatest drops work for an older emission when a newer one arrives; a null
                // or empty list keeps the previous placement.
                feed?.hipsterList?.collectLatest {
                    it.data?.let { hipsters ->
                        if (hipsters.isNotEmpty()) {
                            val hipsterConfig = RemoteConfigPrefs.streamConfig.hipsterConfig
                            val firstPosition = hipsterConfig.firstPosition
                            val repeatPosition = hipsterConfig.repeatPosition
                            val groupAmount = hipsterConfig.groupAmount
                            val startGroupAmount = hipsterConfig.startGroupAmount
                            val ordering = hipsterConfig.ordering
                            placement = StreamPlacement(
                                hipsters, ordering, groupAmount, startGroupAmount, firstPosition, repeatPosition
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun merge(dataSize: Int, startPos: Int, endPos: Int, items: MutableList<Any>) {
        placement?.let { placement ->
            if (placement.elements.isNotEmpty()) {
                runOn {
                    // merge passes endPos in the batchSize slot and startPos in the endPosition
                    // slot.
                    applyPlacement(placement, endPos, items, startPos)
                }
            }
        }
    }

    private fun applyPlacement(
        streamPlacement: StreamPlacement<Hipster>,
        batchSize: Int,
        items: MutableList<Any>,
        endPosition: Int
    ) {
        val groupAmount = streamPlacement.groupAmount
        val startGroupAmount = streamPlacement.startGroupAmount
        val stepSize = streamPlacement.stepSize
        var startPos = streamPlacement.startPos
        val elements = streamPlacement.elements

        // number of items beyond the batch size
        val oSize = items.size.minus(batchSize)
        // With no items beyond batchSize, a first group of startGroupAmount goes at startPos and
        // regular groups follow from one stepSize later.
        if (oSize <= 0) {
            if (startPos < batchSize) {
                // insert first block and calculate block after
                insertGroup(items, startPos, startGroupAmount, elements)
                Logger2.log("insertBlock start: $startPos ($startGroupAmount)")
                insertBlocks(
                    startPos.plus(stepSize),
                    endPosition,
                    stepSize,
                    items,
                    groupAmount,
                    elements
                )
            } else {
                Logger2.log("startPos: \u00eds to big for batch")
            }
        } else {
            // move the start position past the leading items in whole steps
            if (startPos < oSize) {
                // Example: oSize 10, stepSize 4, startPos 3 gives 3 + (10 / 4 + 1) * 4 = 15, and
                // insertBlocks then starts at 15 - 10 = 5.
                startPos += oSize.floorDiv(stepSize).plus(1).times(stepSize)
            }
            insertBlocks(
                startPos.minus(oSize),
                endPosition,
                stepSize,
                items,
                groupAmount,
                elements
            )
        }
    }

    private fun insertBlocks(
        currentPos: Int,
        endPosition: Int,
        stepSize: Int,
        items: MutableList<Any>,
        streamElements: Int,
        elements: List<Hipster>
    ) {
        // Nothing is inserted when currentPos is negative or not below endPosition. The loop bound
        // is inclusive and indexes the list as it grows. With currentPos 5, endPosition 20 and
        // stepSize 4, groups land at 5, 9, 13 and 17, each shifting later items by one. A stepSize
        // of zero or less makes step throw.
        if (currentPos in 0 until endPosition) {
            for (insertIndex in currentPos..endPosition step stepSize) {
                insertGroup(items, insertIndex, streamElements, elements)
                Logger2.log("insertBlock: $insertIndex ($streamElements)")
            }
        }
    }

    private fun insertGroup(
        items: MutableList<Any>,
        insertIndex: Int,
        streamElements: Int,
        elements: List<Hipster>
    ) {
        items.add(insertIndex, createGroup(streamElements, elements))
    }

    private fun createGroup(amount: Int, elements: List<Hipster>) = pickHipsters(amount, elements).run {
        HipsterGroup(this)
    }

    private fun pickHipsters(
        amount: Int,
        list: List<Hipster>
    ): List<Hipster> {
        val pickedElements = mutableListOf<Hipster>()
        val elementsToPickFrom = list.toMutableList()
        for (i in 0 until amount) {
            when (ordering) {
                HipsterOrdering.STATIC,
                HipsterOrdering.CYCLE
                -> {
                    // STATIC and CYCLE walk the list from position and wrap to zero, so a group
                    // repeats hipsters when amount exceeds the list size. With three hipsters,
                    // position 2 and amount 2, the group is list[2] then list[0], and position
                    // ends at 1. The first check covers a shared position left past the end by a
                    // longer list.
                    if (position >= list.size) position = 0
                    pickedElements.add(list[position++])
                    if (position == list.size) position = 0
                }
                HipsterOrdering.RANDOM -> {
                    // Picked elements are removed, so a group has no repeats and holds at most as
                    // many hipsters as the list.
                    if (elementsToPickFrom.isEmpty()) break
                    // RANDOM neither reads nor moves position.
                    val element = elementsToPickFrom.random(Random)
                    pickedElements.add(element)
                    elementsToPickFrom.remove(element)
                }
            }
        }
        return pickedElements.toList()
    }
}
