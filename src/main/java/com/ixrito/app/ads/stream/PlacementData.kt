/*
 * Maps between a list of content items and the same list with ads inserted. Adjusted positions
 * count ads as rows; original indices count only content items. Open slots, where an ad may still
 * go, are stored with the content index each precedes, and placed ads are stored with their
 * adjusted position, content index and StreamAd. Both sets are ascending arrays of capacity 200
 * searched by binary search. insertAd moves a slot into the placed set and pushes later positions
 * down one row, and removeAdsInRange moves placed ads back into the open slots.
 */
package com.ixrito.app.ads.stream

import timber.log.Timber

class PlacementData private constructor(positionData: IntArray) {

    // determines and maximum amount of Ads
    private var positionCount = 200.coerceAtMost(positionData.size)
    private var pendingCount = 0

    /**
     * Open slots are valid below positionCount and kept ascending. adPositions holds each slot's
     * adjusted position and originalIndices the content index it precedes. Both start equal
     * because no ad has been placed yet.
     */
    private val originalIndices = IntArray(200)
    private var adPositions = IntArray(200)
    /**
     * Placed ads, held in parallel arrays that are valid below pendingCount and ascending by
     * adjusted position.
     */
    private val pendingOriginalIndices = IntArray(200)
    private val pendingPositions = IntArray(200)
    private val pendingAds = arrayOfNulls<StreamAd>(200)

    init {
        System.arraycopy(positionData, 0, adPositions, 0, positionCount)
        System.arraycopy(positionData, 0, originalIndices, 0, positionCount)
    }

    fun clearPending() {
        // With no placed ads there is nothing to do. Otherwise the range ends just past the last
        // placed ad, so every placed ad is removed.
        if (pendingCount == 0) return
        removeAdsInRange(0, pendingPositions[pendingCount - 1] + 1)
    }

    /**
     * Removes each placed ad whose adjusted position lies in [startPosition, endPosition),
     * destroys it and returns its slot to the open set. It returns the number removed; 0 means
     * nothing changed.
     */
    fun removeAdsInRange(startPosition: Int, endPosition: Int): Int {
        val ads = IntArray(pendingCount)
        val positions = IntArray(pendingCount)

        var adCount = 0
        for (i in 0 until pendingCount) {
            val originalIndex = pendingOriginalIndices[i]
            val position = pendingPositions[i]

            if (startPosition <= position && position < endPosition) {
                // This ad falls within the range. Add it to the ad backlog.
                ads[adCount] = originalIndex
                // Each earlier removal pulls this ad up one row. For example, removing placed ads
                // at 2 and 5 frees slots 2 and 4.
                positions[adCount] = position - adCount

                pendingAds[i]!!.destroy()
                pendingAds[i] = null
                adCount++
            }
            // This ad is outside of the range, but must be shifted down.
            else if (adCount > 0) {
                // Kept ads slide into the gap and move up by the number of ads removed before
                // them.
                pendingOriginalIndices[i - adCount] = originalIndex
                pendingPositions[i - adCount] = position - adCount
                pendingAds[i - adCount] = pendingAds[i]
            }
        }

        if (adCount == 0) {
            return 0
        }

        val amountRemoved = adCount
        // Freed slots are spliced in before the first open slot at or after the first freed
        // position. Open slots from there on move right, and their positions drop by the total
        // removed.
        val insertAt = findLowerBound(adPositions, positionCount, positions[0])
        for (i in positionCount - 1 downTo insertAt) {
            originalIndices[i + amountRemoved] = originalIndices[i]
            adPositions[i + amountRemoved] = adPositions[i] - amountRemoved
        }
        for (i in 0 until amountRemoved) {
            originalIndices[i + insertAt] = ads[i]
            adPositions[i + insertAt] = positions[i]
        }
        positionCount += amountRemoved
        pendingCount -= amountRemoved
        return amountRemoved
    }

    /**
     * Turns a count of content items into the adjusted row count up to and including the last
     * item, so ads placed after it are not counted. With one ad before content index 2, a count of
     * 2 gives 2 and a count of 3 gives 4.
     */
    fun getNextPosition(position: Int) =
        if (position == 0) 0 else toAdjustedPosition(position - 1) + 1


    /**
     * Adds the number of placed ads whose content index is at most position, which are the ads
     * sitting before this item. With one ad before content index 2, item 2 maps to 3 and item 1
     * stays 1.
     */
    fun toAdjustedPosition(position: Int): Int {
        return position + findUpperBound(pendingOriginalIndices, pendingCount, position)
    }

    /**
     * Returns -1 when an ad occupies the position. Otherwise it subtracts the number of placed ads
     * before it, taken from the insertion point; with an ad at 2, position 3 gives 3 - 1 = 2.
     */
    fun toOriginalIndex(position: Int): Int {
        val searchResult = binarySearch(pendingPositions, 0, pendingCount, position)
        return if (searchResult >= 0) {
            -1
        } else {
            position - searchResult.inv()
        }
    }

    fun getAdAt(position: Int): StreamAd? {
        val index = binarySearch(pendingPositions, 0, pendingCount, position)
        return if (index < 0) {
            null
        } else {
            pendingAds[index]
        }
    }

    fun getPendingPositions(): IntArray {
        // Returns a copy, so callers cannot change the internal array.
        return pendingPositions.copyOf(pendingCount)
    }

    /**
     * Returns the first open slot strictly after position, or -1 when no later slot remains.
     */
    fun findNextAdPosition(position: Int): Int {
        val upperBoundIndex = findUpperBound(adPositions, positionCount, position)
        if (upperBoundIndex == positionCount) {
            return -1
        } else {
            return adPositions[upperBoundIndex]
        }
    }

    fun insertAd(position: Int, ad: StreamAd) {
        // The ad is accepted only when position is exactly an open slot. Otherwise it is logged
        // and not stored.
        val insertIndex = findLowerBound(adPositions, positionCount, position)
        if (insertIndex == positionCount || adPositions[insertIndex] != position) {
            Timber.v("Attempted to insert an ad at an invalid position")
            return
        }
        val originalIndex = originalIndices[insertIndex]
        // The upper bound places the new ad after existing ads that share its content index.
        val pendingIndex =
            findUpperBound(pendingOriginalIndices, pendingCount, originalIndex)

        // Move any existing data if needed
        if (pendingIndex < pendingCount) {
            System.arraycopy(
                pendingOriginalIndices,
                pendingIndex,
                pendingOriginalIndices,
                pendingIndex + 1,
                pendingCount - pendingIndex
            )
            System.arraycopy(
                pendingPositions,
                pendingIndex,
                pendingPositions,
                pendingIndex + 1,
                pendingCount - pendingIndex
            )
            System.arraycopy(
                pendingAds,
                pendingIndex,
                pendingAds,
                pendingIndex + 1,
                pendingCount - pendingIndex
            )
        }
        // Insert new data
        pendingOriginalIndices[pendingIndex] = originalIndex
        pendingPositions[pendingIndex] = position
        pendingAds[pendingIndex] = ad
        pendingCount++

        // Remove the added item from the available list and shift items if needed
        System.arraycopy(
            adPositions,
            insertIndex + 1,
            adPositions,
            insertIndex,
            positionCount - insertIndex - 1
        )
        System.arraycopy(
            originalIndices,
            insertIndex + 1,
            originalIndices,
            insertIndex,
            positionCount - insertIndex - 1
        )
        positionCount--

        // Shift positions that came after the ad, because of spacing
        for (i in insertIndex until positionCount) {
            // For example, with open slots 2 and 4 and an ad placed at 2, the later slot becomes
            // 5, keeping the same number of content rows between ads.
            adPositions[i]++
        }
        for (i in pendingIndex + 1 until pendingCount) {
            pendingPositions[i]++
        }
    }

    fun isAdPosition(position: Int): Boolean {
        // True only for an open slot; a position that already holds an ad gives false.
        return binarySearch(adPositions, 0, positionCount, position) >= 0
    }

    companion object {

        /**
         * Behaves like Arrays.binarySearch: it returns the index of a match, or the inverted
         * insertion point when the key is absent.
         */
        private fun binarySearch(array: IntArray, fromIndex: Int, toIndex: Int, key: Int): Int {
            var low = fromIndex
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = array[mid]

                if (midVal < key) {
                    low = mid + 1
                } else if (midVal > key) {
                    high = mid - 1
                } else {
                    return mid // key found
                }
            }
            return low.inv() // key not found
        }

        /**
         * Returns the index of the first element not less than key. On a miss that is the
         * insertion point; on a hit it walks back to the start of the run of equal values.
         */
        private fun findLowerBound(array: IntArray, arraySize: Int, key: Int): Int {
            val index = binarySearch(array, 0, arraySize, key)
            val value = if (index >= 0) {
                array[index]
            } else {
                return index.inv()
            }

            for (i in index downTo 0) {
                if (array[i] != value) {
                    return i + 1
                }
            }
            return 0
        }

        /**
         * Returns the index of the first element greater than key. On a hit it walks forward past
         * the run of equal values.
         */
        private fun findUpperBound(array: IntArray, arraySize: Int, key: Int): Int {
            val index = binarySearch(array, 0, arraySize, key)
            val value = if (index >= 0) {
                array[index]
            } else {
                return index.inv()
            }

            for (i in index until arraySize) {
                if (array[i] != value) {
                    return i
                }
            }
            return arraySize
        }

        fun createEmpty(): PlacementData {
            return PlacementData(IntArray(0))
        }

        /**
         * Converts fixed adjusted positions into slot positions that assume no ad is placed yet,
         * by subtracting the ads before each one, then repeats every repeatingInterval rows. Fixed
         * [1, 4] gives 1 and 3. Fixed [2] with interval 3 gives 2, 4, 6 and so on, which become 2,
         * 5, 8 as ads are placed.
         */
        fun fromPositioning(adPositioning: StreamAdPositioning.ClientPositioning): PlacementData {
            val data = adPositioning.fixedPositions
            val spacing = adPositioning.repeatingInterval

            // Int.MAX_VALUE means no repetition, so only the fixed positions are used; otherwise
            // the array is filled to 200 entries.
            val positionCount = if (spacing == Int.MAX_VALUE) data.size else 200
            var previous = 0
            val positions = IntArray(positionCount)

            var i = 0
            run {
                data.forEach { value ->
                    previous = value - i
                    positions[i] = previous
                    i++
                }
            }
            while (i < positionCount) {
                previous += spacing - 1
                positions[i] = previous
                i++
            }
            return PlacementData(positions)
        }
    }
}
