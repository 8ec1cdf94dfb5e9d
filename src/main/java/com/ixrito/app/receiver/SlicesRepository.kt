/*
 * Declares the suspend call that fetches one item by id, wrapped as an ApiResponse.
 */
package com.ixrito.app.receiver

import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.item.model.ItemsResult

interface SlicesRepository {
    suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult>
}
