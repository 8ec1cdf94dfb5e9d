/*
 * Inserts groups of categories into each page of a card stream. The constructor reads the category
 * settings from remote config. When they are enabled, it collects category data in the given scope
 * and turns each non-empty emission into a StreamPlacement. mergeStreams hands the latest
 * placement to placeStream, which works out indices and lets insertBlocks and insertGroup add
 * CategoryGroup entries to the response list. pickCategories fills each group either at random or
 * by cycling through the categories from an index kept both per instance and in the companion.
 */
package com.ixrito.common.cardfragment

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.CategoryGroup
import com.ixrito.app.util.ext.runSafely
import com.ixrito.core.data.repository.category.CategoryRepository
import com.ixrito.core.data.repository.source.merger.IStreamMerger
import com.ixrito.core.data.repository.source.merger.StreamPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoryMerger(
    repository: CategoryRepository?,
    viewModelScope: CoroutineScope
) : IStreamMerger {
    companion object {
        /**
         * Shared by every instance, and each new instance starts its position from it. In
         * non-random mode the constructor resets it to 0 before any picking.
         */
        private var savedPosition = 0
    }

    private var position = savedPosition
    /**
     * Read once at construction. pickCategories uses this flag, not the random value stored in the
     * placement.
     */
    private var random = false
    /**
     * Stays null until the first non-empty emission, so mergeStreams does nothing until then. Each
     * later non-empty emission replaces it, and empty ones keep the previous placement.
     */
    private var placement: StreamPlacement<Category>? = null

    init {
        random = RemoteConfigManager.streamConfig.categoryConfig.random

        if (RemoteConfigManager.streamConfig.categoryConfig.enabled) {

            if (!random) {
                savedPosition = 0
                updatePosition(0)
            }

            viewModelScope.launch {
                repository?.loadStreamCategoryData()?.collect { data ->
                    if (data.data.isNullOrEmpty().not()) {
                        placement = data.data?.let { elements ->
                            RemoteConfigManager.streamConfig.categoryConfig.let {
                                StreamPlacement(
                                    elements,
                                    it.random,
                                    it.groupAmount,
                                    it.startGroupAmount,
                                    it.firstPosition,
                                    it.repeatPosition
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createGroup(amount: Int, elements: List<Category>): CategoryGroup {
        return CategoryGroup(pickCategories(amount, elements))
    }

    /**
     * Random mode can return fewer than amount. Non-random mode walks the list from position and
     * wraps around, and repeats categories when amount exceeds the list size. With 3 categories,
     * position 2 and amount 2, it takes index 2, hits size and resets to 0, then takes index 0 and
     * leaves position at 1.
     */
    private fun pickCategories(amount: Int, list: List<Category>): List<Category> {
        val result = buildList {
            val items = list
                .toMutableList()
            // Random mode picks without repeats from a copy, so a group holds at most as many
            // categories as the list.
            repeat(amount) {
                if (random) {
                    if (items.isEmpty()) return@repeat
                    val item = items.random()
                    this.add(item)
                    items.remove(item)
                } else {
                    // A position past the end, for example after a shorter list arrived, restarts
                    // at index 0.
                    val index: Int = if (position < list.size) position else 0
                    updatePosition(index + 1)
                    this.add(list[index])
                    if (position == list.size) {
                        updatePosition(0)
                    }
                }
            }
        }

        return result
    }

    /**
     * inserts category groups into the data list
     * at index x, where x = [firstIndex] + k * [blockSize], up to [maxSize]
     * @param list list to insert the groups at respective indices
     */
    private fun insertBlocks(
        firstIndex: Int,
        maxSize: Int,
        blockSize: Int,
        list: MutableList<Any>,
        blockItemAmount: Int,
        elements: List<Category>
    ) {
        // A first index outside 0 until maxSize skips the whole run.
        if (firstIndex !in 0 until maxSize) {
            return
        }
        // The range includes maxSize. Indices refer to the list as it grows, so each insertion
        // shifts later entries, and insertGroup drops indices beyond the current end. blockSize
        // must be positive, because Kotlin's step throws IllegalArgumentException otherwise.
        for (index in firstIndex..maxSize step blockSize) {
            insertGroup(list, index, blockItemAmount, elements)
            Timber.d("insertBlock: $index ($blockItemAmount)")
        }
    }

    private fun insertGroup(list: MutableList<Any>, index: Int, blockSize: Int, elements: List<Category>) {
        // An index equal to size appends. Any larger index is skipped without notice.
        if (list.size >= index)
            list.add(
                index,
                createGroup(blockSize, elements)
            )
    }

    private fun placeStream(
        placement: StreamPlacement<Category>,
        offset: Int,
        list: MutableList<Any>,
        maxSize: Int
    ) {
        with(placement) {
            val blockItemAmount = groupAmount

            val startBlockSize = startGroupAmount

            val stepSize = stepSize

            val startPos = startPos

            // Counts the entries past offset, where offset is the resultSize that mergeStreams
            // passes in.
            val batchSize = list.size - offset

            if (batchSize <= 0) {

                // The first group uses startGroupAmount, and the groups after it use groupAmount
                // every stepSize positions.
                if (startPos < offset) {
                    // batch is empty
                    insertGroup(
                        list,
                        startPos,
                        startBlockSize,
                        elements
                    )
                    Timber.d("insertBlock start: $startPos ($startBlockSize)")

                    insertBlocks(
                        startPos + stepSize,
                        maxSize,
                        stepSize,
                        list,
                        blockItemAmount,
                        elements
                    )
                } else {
                    // startPos is just to big
                    Timber.d("startPos: ís to big for batch")
                }

            } else {
                // batch contains entries
                // move [startPos] beyond [batchSize] by a multiple of [stepSize]
                val newStartPos = if (startPos >= batchSize) {
                    startPos
                } else {
                    // Floor division of batchSize by stepSize. The xor is negative only when the
                    // signs differ, and in that case the truncated quotient is lowered by one.
                    val prevIndex = ((batchSize / stepSize)).let { index ->
                        if (index * stepSize != batchSize && (batchSize xor stepSize) < 0)
                            index - 1
                        else
                            index
                    }
                    // With startPos 3, stepSize 10 and batchSize 25, prevIndex is 2, so nextIndex
                    // is 33 and insertBlocks starts at 33 - 25 = 8.
                    val nextIndex = startPos + ((prevIndex + 1) * stepSize)
                    val actualStartPos = nextIndex
                    actualStartPos
                }
                // When startPos is already at or beyond batchSize, the first index is simply
                // startPos - batchSize.
                insertBlocks(
                    newStartPos - batchSize,
                    maxSize,
                    stepSize,
                    list,
                    blockItemAmount,
                    elements
                )
            }
        }
    }


    // the position is kept for later instances as well
    private fun updatePosition(index: Int){
        // Writes both values so that this instance and the companion stay in step.
        savedPosition = index
        position = index
    }

    override suspend fun mergeStreams(
        page: Int,
        streamSize: Int,
        resultSize: Int,
        response: MutableList<Any>
    ) {
        val placement = placement
        if (placement != null && placement.elements.isNotEmpty()) {
            // Runs inside runSafely. streamSize is passed as the upper bound and resultSize as the
            // offset.
            runSafely {
                placeStream(placement, resultSize, response, streamSize)
            }
        }
    }
}
