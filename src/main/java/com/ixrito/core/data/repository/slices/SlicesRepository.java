/*
 * Declares one suspending fetch of an item by id, which completes with an ApiResponse holding an
 * ItemsResult.
 */
package com.ixrito.core.data.repository.slices;

import com.ixrito.app.net.service.livedata.ApiResponse;
import com.ixrito.core.data.network.item.model.ItemsResult;

import kotlin.coroutines.Continuation;

public interface SlicesRepository {
    Object itemAsync(int itemId, Continuation<? super ApiResponse<ItemsResult>> continuation);
}
