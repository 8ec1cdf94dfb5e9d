package com.ixrito.app.receiver

import com.ixrito.app.net.service.livedata.ApiResponse
import results.ItemsResult

/**
 * Source of single items for slices, looked up by numeric id.
 */
interface SlicesRepository {
    suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult>
}
