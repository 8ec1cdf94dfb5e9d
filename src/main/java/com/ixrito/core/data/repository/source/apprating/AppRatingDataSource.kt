/*
 * Pages app ratings from a repository into Paging 3 results, using item offsets as keys. Both load
 * paths fetch an ApiResponse and pass it to handleResponse, which unwraps success bodies, logs
 * server errors to analytics, and then either builds a page through buildPage or returns an error.
 * The inherited pageIndex counts the items delivered so far. buildPage advances it, and
 * handleResponse reads it to send failures to postError or postErrorLoadMore.
 */
package com.ixrito.core.data.repository.source.apprating

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.util.Analytics
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.source.BaseDataSource
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The state starts as IDLE with no error and is handed to the base class together with a RATING
 * source config.
 */
class AppRatingDataSource(
        private val repository: AppRatingDataSourceRepository,
        private val analytics: Analytics,
        viewModelScope: CoroutineScope,
        state: MutableLiveData<Pair<STATE, ERROR>> = MutableLiveData(STATE.IDLE to ERROR.NONE)
) : BaseDataSource<Int, WeldaDor>(viewModelScope, SourceConfig(SourceConfig.TYPE.RATING), state) {

    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, WeldaDor> {
        return try {
            val response = getRequest(
                    page = params.key ?: 0,
                    loadSize = params.loadSize
            )
            handleResponse(response, params.loadSize)
        } catch (error: Exception) {
            Timber.w("error more items not loaded")
            Timber.e(error)
            // The original exception is only logged; the returned Error wraps a new Throwable.
            postErrorLoadMore(ERROR.EXCEPTION)
            LoadResult.Error(Throwable())
        }
    }

    override suspend fun loadInitial(params: LoadParams<Int>): LoadResult<Int, WeldaDor> {
        return try {
            // The initial request ignores params.key and always starts at offset 0.
            val initialRequest = getInitialRequest(params)
            handleResponse(initialRequest, params.loadSize)
        } catch (error: Exception) {
            Timber.w("error items not loaded")
            Timber.e(error)
            postError(ERROR.EXCEPTION)
            LoadResult.Error(Throwable())
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WeldaDor>): Int? {
        // The anchor position is an item index, which matches the offset keys used for requests.
        return state.anchorPosition
    }

    private fun buildPage(list: List<WeldaDor>, loadSize: Int): LoadResult<Int, WeldaDor> {
        return if (list.isNotEmpty()) {
            pageIndex += list.size
            // A short page ends paging. For example, with loadSize 20, a first page of 20 items
            // gives pageIndex 20 and nextKey 20; a following page of 7 gives pageIndex 27 and
            // nextKey null.
            val nextKey = if (list.size == loadSize) pageIndex else null
            Timber.d("Ok result: ${list.size} new: ${list.size} total: $pageIndex for sourceType:$sourceConfig - next page offset: $nextKey")
            postIdle()
            LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = nextKey
            )
        } else {
            // An empty list ends paging without changing pageIndex or posting any state.
            emptyPage()
        }
    }

    private fun emptyPage(): LoadResult<Int, WeldaDor> {
        Timber.d("no new items found")
        return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
        )
    }

    private suspend fun handleResponse(
            response: ApiResponse<List<WeldaDor>>,
            loadSize: Int
    ): LoadResult<Int, WeldaDor> {
        val from = "comments ${sourceConfig.itemId}"
        val items: List<WeldaDor>? = when (response) {
            is ApiSuccessResponse -> {
                response.body
            }
            is ApiEmptyResponse -> {
                null
            }
            is ApiErrorResponse -> {
                val errorResponse = response.toErrorResponse()
                // With a parsed error body, analytics gets its enum name and message. Otherwise
                // both pairs fall back to the raw error message, and the second one is prefixed
                // with the HTTP code.
                val analyticsErrorCode =  if (errorResponse != null) {
                    "errorCode" to errorResponse.asEnum().name
                } else {
                    "errorMessage" to response.errorMessage
                }
                val analyticsErrorMessage = if (errorResponse != null) {
                    "errorMessage" to errorResponse.message
                } else {
                    "errorMessage" to "${response.code} ${response.errorMessage}"
                }
                Timber.w("server error: $from: (${response.code}) ${analyticsErrorCode.second}")
                analytics.logEvent("server", "from" to from, "type" to response.code, analyticsErrorCode, analyticsErrorMessage)
                null
            }
        }
        return when {
            items != null -> {
                buildPage(items, loadSize)
            }
            response is ApiErrorResponse -> {
                Timber.d("Response failed (already loaded $pageIndex): (${response.toErrorResponseEnum().name}) - ${response.toErrorResponseMessage()}")
                // A pageIndex of 0 means no items have been delivered yet, so the failure is
                // reported as an initial-load error.
                if (pageIndex <= 0) {
                    postError(ERROR.SERVER)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            }
            else -> {
                // An empty response with nothing loaded yet is reported as ERROR.CONTENT. Once
                // items exist, it is posted as ERROR.SERVER on the load-more channel.
                Timber.d("Response failed: no content received")
                if (pageIndex <= 0) {
                    postError(ERROR.CONTENT)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            }
        }
    }

    suspend fun getRequest(page: Int = 0, loadSize: Int): ApiResponse<List<WeldaDor>> {
        return repository.getAppRatingsAsync(page, loadSize)
    }

    suspend fun getInitialRequest(params: LoadParams<Int>): ApiResponse<List<WeldaDor>> {
        return getRequest(loadSize = params.loadSize)
    }
}
