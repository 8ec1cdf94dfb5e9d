/*
 * Interleaves shop products into a stream list at regular slots. The init block observes a product
 * search once the user is logged in and the remote shop config is enabled. It turns each non-empty
 * result into a StreamPlacement held in placement. mergeStreams reads that placement, works out
 * how many items arrived ahead of the existing list, and hands off to insertFromPosition, which
 * places single products at startPos, startPos + step and so on up to listSize. The product for
 * each slot comes from a rotating counter kept in the companion object, so the rotation carries
 * across instances.
 */
package com.ixrito.common.cardfragment.shop

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.StreamShopConfig
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.util.UserUtil
import app.util.runOnMainThread
import com.ixrito.app.util.ext.toJson2
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.core.data.repository.source.merger.IStreamMerger
import com.ixrito.core.data.repository.source.merger.StreamPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ShopMerger(
    viewModelScope: CoroutineScope,
    private val repository: DataSourceRepository?
) : IStreamMerger {
    // Todo: make this persistent until refresh
    // Todo: make next entry id dependent
    companion object {
        /**
         * This value is shared by every ShopMerger, so a new instance resumes the product rotation
         * where the last one stopped.
         */
        private var savedPosition: Int = 0
    }

    /**
     * This stays null until the first non-empty search result arrives, and while it is null
     * mergeStreams inserts nothing.
     */
    private var placement: StreamPlacement<ShopProduct>? = null
    private var position: Int = savedPosition

    init {
        // TODO: could check for scope cancellation to handle pull2refresh
        viewModelScope.launch {
            if (!UserUtil.isLoggedIn()) return@launch
            val config: StreamShopConfig = RemoteConfigManager.streamConfig.shopConfig
            if (config.enabled) {
                Timber.d("Shop load with config (${repository != null}): $config")
                repository?.observeSearch(config.collectionId, config.maxImpressions)
                    ?.collectLatest {
                        Timber.d("Shop loaded: ${it.data?.size}")
                        val data = it.data
                        // Each emission with data replaces the placement, while empty or null
                        // emissions leave the previous placement in place.
                        if (!data.isNullOrEmpty()) {
                            placement = StreamPlacement(
                                elements = data,
                                random = true,
                                groupAmount = 1,
                                startPos = config.firstPosition,
                                stepSize = config.repeatPosition
                            )
                        }
                    }
            }
        }
    }

    /**
     * Inserts one product at every index from start to end inclusive, stepping by step. A start
     * below zero, or one not below end, inserts nothing. For example, start 2, end 10 and step 4
     * target indices 2, 6 and 10.
     */
    private fun MutableList<Any>.insertBlocks(
        start: Int,
        end: Int,
        step: Int,
        elements: List<ShopProduct>
    ) {
        // Check block range
        if (start < 0 || start >= end) return
        // Get insert locations
        val insertLocations = (start..end step step)
        // Insert items to found locations
        insertLocations.forEach {
            this.insertBlock(it, elements)
            Timber.d("insertBlock: $it (1)")
        }
    }

    private fun MutableList<Any>.insertBlock(
        location: Int,
        elements: List<ShopProduct>
    ) {
        this@ShopMerger.runOnMainThread {
            // The current counter is read before it is advanced and is wrapped by the element
            // count, so with 3 products a counter of 4 picks index 1.
            val pos = position
            updatePosition(position + 1)
            add(location, elements[pos % elements.size])
        }
    }


    private fun MutableList<Any>.insertFromPosition(
        frontIncomingCount: Int,
        totalCount: Int,
        elements: List<ShopProduct>,
        step: Int,
        endIndex: Int,
        startPos: Int
    ) {
        // With no front items, the first block goes at startPos directly and the rest follow one
        // step apart. A startPos at or past totalCount skips insertion entirely.
        if (frontIncomingCount <= 0) {
            // No front items => only insert the rest of the blocks
            if (startPos < totalCount) {
                this.insertBlock(startPos, elements)
                Timber.d("insertBlock start: $startPos (1)")
                this.insertBlocks(startPos + step, endIndex, step, elements)
            } else {
                Timber.d("startPos: \u00eds to big for batch")
            }
        } else {
            // Moves startPos to the first slot at or past the items that arrived in front. Example:
            // 5 front items, step 3, startPos 2 gives 2 + 1 * 3 = 5, so blocks start at index 0.
            val realPos = if (startPos < frontIncomingCount) {
                startPos + (frontIncomingCount - startPos + step - 1).floorDiv(step) * step
            } else startPos
            // Handle including frontPos (shift fontPos by delta
            this.insertBlocks(realPos - frontIncomingCount, endIndex, step, elements)
        }
    }

    /**
     * Writes both the shared companion value and this instance's copy so the two stay equal.
     */
    private fun updatePosition(savedPosition: Int) {
        ShopMerger.savedPosition = savedPosition
        position = savedPosition
    }

    override suspend fun mergeStreams(
        dataSize: Int,
        listSize: Int,
        totalCount: Int,
        list: MutableList<Any>
    ) {
        // Convert placement to mergeable list
        val placement = placement ?: return
        Timber.d("Shop: ${RemoteConfigManager.streamConfig.toJson2()}")
        // Without random placement, every merge restarts the rotation at the first product.
        if (!placement.random) updatePosition(0)
        val elements: List<ShopProduct> = placement.elements.toMutableList()
        val step: Int = placement.stepSize
        val startPos: Int = placement.startPos
        // Merging managing variables
        val frontIncomingCount = totalCount - list.size
        runOnMainThread {
            list.insertFromPosition(frontIncomingCount, totalCount, elements, step, listSize, startPos)
        }
    }
}
