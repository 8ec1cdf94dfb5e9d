/*
 * Inserts shop products into pages of a stream list. On creation it launches a coroutine that
 * waits for the user to boot and for an enabled shop config. It then collects shop data from the
 * repository and builds a placement each time a non-empty list arrives. merge does nothing until
 * that placement exists. After that it inserts products at the start position and every stepSize
 * slots after it, picking products in rotation through a counter shared by all instances.
 */
package app.shop2

import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.runSafely
import app.util.toJson2
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.rc.HipsterOrdering
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.net.source.merger.IStreamMerger
import com.ixrito.app.net.source.merger.StreamPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2

class ShopMerger(viewModelScope: CoroutineScope, private val repository: DataSourceRepository?) : IStreamMerger {

    companion object {
        private var sharedPosition = 0
    }

    // the rotation position carries over to merger instances created later
    private var position: Int = sharedPosition
        set(value) {
            // Writing through to the companion keeps the shared counter equal to this instance's
            // value.
            sharedPosition = value
            field = value
        }
    private var placement: StreamPlacement<ShopProduct>? = null

    init {
        viewModelScope.launch {
            if (!UserUtil.bootUser()) {
                return@launch
            }
            val config = RemoteConfigPrefs.getStreamConfig().shopConfig
            if(config.enabled){
                Logger2.log("Shop load with config (${repository != null}): ${config}")
                repository?.loadStreamShopData(config.collectionId, config.maxImpressions)
                    ?.collectLatest { resource ->
                        Logger2.log("Shop loaded: ${resource.data?.size}")
                        if (!resource.data.isNullOrEmpty()) {
                            // A later emission replaces the placement, so the next merge uses the
                            // newest data.
                            placement = StreamPlacement(resource.data!!, HipsterOrdering.RANDOM, 1, shift = config.firstPosition, stepSize = config.repeatPosition)
                        }
                    }
            }
        }
    }

    override suspend fun merge(offset: Int, limit: Int, total: Int, items: MutableList<Any>) {
        val p = placement ?: return
        Logger2.log("Shop: ${toJson2(RemoteConfigPrefs.getStreamConfig())}")

        // With STATIC ordering, every merge restarts at the first product instead of continuing
        // the rotation.
        if(p.random == HipsterOrdering.STATIC) {
            position = 0
        }

        val data = p.elements.toList()
        val stepSize = p.stepSize

        // Inserts at pos the product at position modulo the list size, then advances position;
        // with 3 products and position 4 it inserts data[1].
        fun add(pos: Int) {
            runSafely {
                val size = data.size
                val i = pos
                val j = position
                position = j + 1
                items.add(i, data[j % size])
            }
        }


        fun insertBlocks(start: Int, endInclusive: Int, step: Int) {
            // For start 2, end 10 and step 4, inserts land at 2, 6 and 10, each an index in the
            // list as it has grown so far.
            if (start < 0 || start >= endInclusive) return
            for (i in start..endInclusive step step) {
                add(i)
                Logger2.log("insertBlock: ${i}" + " (${1})")
            }
        }

        fun insertBlockStart(blocksAdded: Int, startPos: Int) {
            if (blocksAdded <= 0) {
                // If startPos is not below total, this page gets no products.
                if(startPos < total) {
                    add(startPos)
                    Logger2.log("insertBlock start: ${startPos}" + " (${1})")
                    // Further inserts follow every stepSize slots, up to limit.
                    insertBlocks(startPos + stepSize, limit, stepSize)
                } else {
                    Logger2.log("startPos: ís to big for batch")
                }
            }
            else {
                // move the start behind the items that were already added
                var shiftStart = startPos
                if (shiftStart < blocksAdded) {
                    // Example: startPos 2, blocksAdded 5, stepSize 4 gives stepCount 5/4+1 = 2 and
                    // shiftStart 2+8 = 10, so inserts start at 10-5 = 5.
                    val stepCount = (blocksAdded.floorDiv(stepSize) + 1)
                    shiftStart += stepSize * stepCount
                }
                insertBlocks(shiftStart - blocksAdded, limit, stepSize)
            }
        }

        runSafely {
            // The first argument is total minus the current item count; zero or less takes the
            // first branch.
            insertBlockStart(total - items.size, p.startPos)
        }

    }

}
