/*
 * Reports paging load events without fetching anything remote. Each load call works out whether
 * the pages already loaded hold no items, publishes the load type with that flag through
 * paginationState, and tells the pager whether pagination has ended in that direction. REFRESH
 * never ends pagination, while PREPEND and APPEND decide from the first or last loaded item.
 */
package com.ixrito.common.pagingHelper

import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixrito.app.util.ext.postIfChanged

@ExperimentalPagingApi
class ItemMediator : RemoteMediator<Int, Any>() {

    val paginationState = MutableLiveData<Pair<LoadType, Boolean>>()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult {
        // With no pages loaded yet, isEmpty stays false, so the first load is not reported as
        // empty; two pages of 0 items sum to 0 and give true.
        var isEmpty = false
        if (state.pages.isNotEmpty()) {
            isEmpty = state.pages.sumOf {
                it.data.size
            } <= 0
        }
        paginationState.postIfChanged(loadType to isEmpty)

        return try {
            val endReached =
                when (loadType) {
                    LoadType.PREPEND -> {
                        // end is reached when there is no first item or the loaded pages hold no items
                        (state.firstItemOrNull() == null || isEmpty)
                    }
                    LoadType.REFRESH -> {
                        false
                    }
                    LoadType.APPEND -> {
                        (state.lastItemOrNull() == null)
                    }
                }
            MediatorResult.Success(endOfPaginationReached = endReached)
        } catch (ex: Exception) {
            ex.printStackTrace()
            MediatorResult.Error(ex)
        }
    }
}
