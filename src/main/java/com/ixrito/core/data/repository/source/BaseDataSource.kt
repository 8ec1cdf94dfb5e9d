/*
 * Paging source base that routes each Paging load to a subclass hook and reports progress through
 * a shared LiveData of state and error pairs. load posts LOADING first. It then calls loadInitial
 * on refresh, loadEmptyPage on prepend and loadAfter on append. Nothing here clears LOADING, so
 * subclasses must post IDLE or an error themselves when they finish.
 */
package com.ixrito.core.data.repository.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.Serializable

abstract class BaseDataSource<T : Any, D : Any>(
    private val viewModelScope: CoroutineScope,
    var sourceConfig: SourceConfig,
    private val state: MutableLiveData<Pair<STATE, ERROR>>
) : PagingSource<T, D>() {
    var pageIndex = 0
    var pageSize = 0

    enum class STATE {
        IDLE,
        LOADING,
        ERROR,
        ERROR_LOAD_MORE
    }

    enum class ERROR {
        NONE,
        EXCEPTION,
        SERVER,
        CONTENT
    }

    /**
     * Serializable, so a whole query setup can be stored or passed as one object; the ids default
     * to -1 and the query defaults to empty.
     */
    data class SourceConfig(
        var type: TYPE = TYPE.IDLE,
        var itemId: Int = -1,
        var tagId: Int = -1,
        var categoryId: Int = -1,
        var filterId: Int = -1,
        var filterIds: List<Int>? = null,
        var userId: Int = -1,
        var query: String = ""
    ) : Serializable {
        enum class TYPE {
            IDLE,
            FEATURED,
            NEW,
            POPULAR,
            SEARCH,
            PROFILE,
            UPLOADS,
            BOOKMARKS,
            TAG,
            CATEGORY,
            COMMENT,
            REVIEW,
            TRENDING,
            RATING
        }

        /**
         * The empty companion lets other code attach extension functions to SourceConfig itself.
         */
        companion object;
    }

    /**
     * postValue lets state be set from the thread that Paging loads on, and rapid posts may merge
     * so that observers see only the latest one.
     */
    private fun postLoading() {
        state.postValue(STATE.LOADING to ERROR.NONE)
    }

    protected fun postError(reason: ERROR) {
        state.postValue(STATE.ERROR to reason)
    }

    protected fun postIdle() {
        state.postValue(STATE.IDLE to ERROR.NONE)
    }

    protected fun postErrorLoadMore(reason: ERROR) {
        state.postValue(STATE.ERROR_LOAD_MORE to reason)
    }

    abstract suspend fun loadInitial(params: LoadParams<T>): LoadResult<T, D>
    /**
     * The default page has no data and null keys, which tells Paging that nothing comes before the
     * first page, so prepending stops at once.
     */
    open suspend fun loadEmptyPage(params: LoadParams<T>): LoadResult<T, D> {
        return LoadResult.Page(
            data = listOf(),
            prevKey = null,
            nextKey = null
        )
    }

    abstract suspend fun loadAfter(params: LoadParams<T>): LoadResult<T, D>

    override suspend fun load(params: LoadParams<T>): LoadResult<T, D> {
        postLoading()
        return when (params) {
            is LoadParams.Refresh -> {
                Timber.d("loadInitial: size:${params.loadSize}")
                loadInitial(params)
            }
            is LoadParams.Prepend -> {
                Timber.d("loadBefore: size:${params.loadSize} before:${params.key}")
                loadEmptyPage(params)
            }
            is LoadParams.Append -> {
                Timber.d("loadAfter: size:${params.loadSize} next:${params.key}")
                loadAfter(params)
            }
        }
    }

    open fun stopLoading() {
        Timber.d("stop loading now...")
    }
}
