/*
 * Paging source that fetches one item by id as its initial request and never loads any further
 * pages.
 */
package com.ixrito.core.data.repository.source

import com.ixrito.app.util.Analytics
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope

class SingleDataSource(
    dataSourceRepository: DataSourceRepository,
    analytics: Analytics,
    viewModelScope: CoroutineScope,
    private val itemId: Int,
    private val errorHandling: () -> Unit
) : ItemDataSource(
    repository = dataSourceRepository,
    analytics = analytics,
    viewModelScope = viewModelScope
){

    /**
     * Any non-success response calls errorHandling, and the response is still returned unchanged.
     */
    override suspend fun requestInitial(params: LoadParams<Int>) =
        repository.itemAsync(itemId).also {
            if (it !is ApiSuccessResponse) {
                errorHandling()
            }
        }

    /**
     * An empty page with a null nextKey stops appending after the initial load.
     */
    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, Any> {
        return LoadResult.Page(
            data = listOf(),
            prevKey = null,
            nextKey = null
        )
    }
}
