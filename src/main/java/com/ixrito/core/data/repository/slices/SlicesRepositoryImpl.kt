/*
 * Fetches one item by id and returns ItemService's response unchanged.
 */
package com.ixrito.core.data.repository.slices

import com.ixrito.core.data.network.item.ItemService

class SlicesRepositoryImpl(private val itemService: ItemService) :
        SlicesRepository {

    override suspend fun itemAsync(itemId: Int) = itemService.itemAsync(itemId)
}
