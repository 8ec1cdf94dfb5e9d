/*
 * Inserts cross-promotion ads into a paged stream list, at a first position and then at a fixed
 * step. The init coroutine checks eligibility and, from stored ads, builds the placement that
 * mergeStreams reads; until then mergeStreams does nothing. Each batch maps stream-wide slots to
 * indices within that batch. The ad placed in each slot rotates through a counter shared by all
 * instances.
 */
package com.ixrito.common.xad

import android.content.Context
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.toJson2
import com.ixrito.core.data.repository.source.merger.IStreamMerger
import com.ixrito.core.data.repository.source.merger.StreamPlacement
import com.ixrito.core.data.repository.xad.XAdRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class XAdMerger(
    viewModelScope: CoroutineScope,
    private val repository: XAdRepository?,
    private val context: Context,
    private val analytics: Analytics,
) : IStreamMerger {
    private var placement: StreamPlacement<XAd>? = null

    // Rotation index into the ads, shared between instances
    private var position: Int = sharedPosition

    /**
     * Ends without a placement when the user flag is set, stream ads are disabled, the STREAM
     * session gate fails or no login prompt is due.
     */
    init {
        viewModelScope.launch {
            if (UserUtil.isFlagSet()) {
                return@launch
            }

            val config = RemoteConfigManager.streamConfig.streamXAdConfig
            if (!config.enabled) {
                return@launch
            }

            Timber.d("Xad load with config (${repository != null}): $config")
            val xadConfig = RemoteConfigManager.xAdConfig

            if (xadConfig.shouldShowXAd(XAdTrigger.STREAM) && UserUtil.shouldShowLoginPrompt()) {
                // collectLatest rebuilds the placement on each emission of stored ads. A null or
                // empty qualified list keeps the previous placement.
                repository?.getAllAds()?.collectLatest { localAds ->
                    val list = xadConfig.rcXAdsList?.let { remote ->
                        remote.qualifyXAds(context, localAds, XAdTrigger.STREAM, analytics)
                    }
                    if (!list.isNullOrEmpty()) {
                        placement = StreamPlacement(
                            list,
                            true,
                            1,
                            stepSize = config.repeatPosition,
                            startPos = config.firstPosition,
                        )
                    }
                }
            }
        }
    }

    private fun insertAdsEvery(startPos: Int, count: Int, steps: Int, list: MutableList<Any>, xad: List<XAd>) {
        if (startPos < 0 || startPos >= count) {
            return
        }
        require(steps > 0) { "Step must be positive, was: $steps." }
        // The last slot is count minus the remainder of (count - startPos) by steps. With startPos
        // 2, count 10 and steps 3, the remainder is 2 and last is 8, so inserts go at 2, 5 and 8.
        // Indices are used as given, although each insert shifts later items by one.
        var last = (count - startPos) % steps
        last = count - last
        var i = startPos
        while (i <= last) {
            insertAdAt(list, i, xad)
            Timber.d("XAd: insertBlock: $i (1)")
            i += steps
        }
    }

    private fun insertAdAt(list: MutableList<Any>, index: Int, xad: List<XAd>) {
        try {
            val pos = position
            // The counter advances before the lookup, so a failed insert still uses a rotation
            // step. An index past the list size throws and is only logged.
            setPosition(position + 1)
            val e = xad[pos % xad.size]
            e?.let {
                list.add(index, it)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun insertBlockRange(
        offset: Int,
        startPos: Int,
        count: Int,
        list: MutableList<Any>,
        xad: List<XAd>,
        step: Int,
        end: Int,
    ) {
        // New insert
        if (offset <= 0) {
            // An offset of zero or less means the first batch: one ad goes at startPos, then one
            // every step after it, up to end.
            if (startPos < count) {
                insertAdAt(list = list, index = startPos, xad = xad)
                Timber.d("XAd insertBlock start: $startPos (1)")
                insertAdsEvery(startPos + step, end, step, list, xad)
            } else {
                Timber.d("XAd: startPos: ís too big for batch")
            }
        } else {
            // Append
            var firstInside = startPos
            if (firstInside < offset) {
                // Rounds up to the first slot at or after offset. With startPos 3, step 5 and
                // offset 10: (10-3+4) floorDiv 5 = 2, and 2*5+3 = 13, which is batch index 3.
                firstInside = ((offset - startPos + step - 1).floorDiv(step) * step + startPos)
            }
            // New batch
            insertAdsEvery(firstInside - offset, end, step, list, xad)
        }
    }

    override suspend fun mergeStreams(index: Int, limit: Int, count: Int, list: MutableList<Any>) {
        placement?.let { adPlacement ->
            Timber.d("XAd stream: " + RemoteConfigManager.streamConfig.toJson2())

            // A non-random placement restarts the rotation at the first ad for each batch.
            if (!adPlacement.random) {
                setPosition(0)
            }

            val insert = adPlacement.elements.toList()

            val allAdsCount = adPlacement.stepSize
            val startIndex = adPlacement.startPos
            // Offset is the number of items before this batch. stepSize is passed as the step and
            // limit as the batch end.
            val offset = count - list.size
            runSafely {
                insertBlockRange(offset, startIndex, count, list, insert, allAdsCount, limit)
            }
        }
    }

    /**
     * Writes the shared counter and copies it into this instance's field.
     */
    private fun setPosition(value: Int) {
        sharedPosition = value
        position = sharedPosition
    }

    companion object {
        private var sharedPosition = 0
    }
}
