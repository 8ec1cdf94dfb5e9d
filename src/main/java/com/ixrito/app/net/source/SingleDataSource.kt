/*
 * Single-item data source: its first load fetches one item by itemId, and every later load yields
 * an empty page, so the list never grows beyond that first result. The caller's errorHandling
 * callback runs once when that fetch fails.
 */
package com.ixrito.app.net.source

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import items.ItemsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalPagingApi
@FlowPreview
@ExperimentalCoroutinesApi
class SingleDataSource(
    dataSourceRepository: DataSourceRepository,
    analytics: Analytics,
    viewModelScope: CoroutineScope,
    private val itemId: Int,
    private val errorHandling: () -> Unit
) : ItemDataSource(
    dataSourceRepository,
    analytics,
    viewModelScope
) {

    /**
     * Ignores params. On a non-success response errorHandling runs, and the same response is still
     * returned rather than replaced.
     */
    override suspend fun initialCall(params: PagingSource.LoadParams<Int?>): ApiResponse<ItemsResult?>? {
        dataSourceRepository.itemAsync(itemId = itemId).apply {
            return if (this is ApiSuccessResponse) {
                this
            } else {
                errorHandling()
                this
            }
        }
    }

    /**
     * An empty Page with null previous and next keys ends paging right after the initial load.
     */
    override suspend fun loadAfter(params: PagingSource.LoadParams<Int?>): PagingSource.LoadResult<Int, Any> {
        return PagingSource.LoadResult.Page(
            emptyList(), null, null
        )
    }

}
