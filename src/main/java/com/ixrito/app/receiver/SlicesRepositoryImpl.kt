/*
 * Implements SlicesRepository by passing the item id unchanged to ItemRepository.getItem and
 * returning its ApiResponse as is, with no caching or mapping.
 */
package com.ixrito.app.receiver

import app.item.ItemRepository
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.item.model.ItemsResult

class SlicesRepositoryImpl(
    private val itemApiClient: ItemRepository
) : SlicesRepository {
    override suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult> {
        return itemApiClient.getItem(itemId)
    }
}

private const val PAGING_SIZE = 24
