/*
 * Paging source base that publishes a loading or error state through LiveData and routes each
 * Paging load to a subclass hook chosen by load kind. Every load first posts LOADING, then sends
 * Refresh to loadInitial, Append to loadAfter and Prepend to loadBefore. Subclasses post idle or
 * error themselves through the public state helpers once a page is done. SourceConfig carries the
 * request parameters and is Serializable, so it can be stored under its BUNDLE key.
 */
package com.ixrito.app.net.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import logging.Logger
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

abstract class BaseDataSource<T : Any, D : Any>(
    val viewModelScope: CoroutineScope,
    var sourceType: SourceConfig = SourceConfig(),
    var state: MutableLiveData<Pair<STATE, ERROR>> = MutableLiveData(Pair(STATE.IDLE, ERROR.NONE))
) : PagingSource<T, D>() {

    var amountLoaded = 0
    var newItemCount = 0

    override suspend fun load(params: LoadParams<T>): LoadResult<T, D> {
        // Posted before dispatch so observers see LOADING for every load kind; postValue allows
        // the call from the loading coroutine off the main thread.
        stateToLoading()

        when (params) {
            is LoadParams.Refresh -> {
                Logger.log("loadInitial: size:${params.loadSize}")
                return loadInitial(params)
            }
            is LoadParams.Append -> {
                Logger.log("loadAfter: size:${params.loadSize} next:${params.key}")
                return loadAfter(params)
            }
            is LoadParams.Prepend -> {
                Logger.log("loadBefore: size:${params.loadSize} before:${params.key}")
                return loadBefore(params)
            }
        }
    }

    abstract suspend fun loadInitial(params: LoadParams<T>) : LoadResult<T, D>

    abstract suspend fun loadAfter(params: LoadParams<T>) : LoadResult<T, D>

    /**
     * Answers a prepend with an empty page and null prev and next keys, which tells Paging there
     * is nothing before the first page.
     */
    open suspend fun loadBefore(params: LoadParams<T>) : LoadResult<T, D> {
        return LoadResult.Page(emptyList(), null, null)
    }

    open fun onCleared() { Logger.log("stop loading now...") }

    enum class ERROR { NONE, EXCEPTION, SERVER, CONTENT }
    enum class STATE { IDLE, LOADING, ERROR, ERROR_LOAD_MORE }

    private fun stateToLoading() {
        state.postValue(Pair(STATE.LOADING, ERROR.NONE))
    }
    fun stateToIdle() {
        state.postValue(Pair(STATE.IDLE, ERROR.NONE))
    }
    fun stateToError(reason: ERROR) {
        state.postValue(Pair(STATE.ERROR, reason))
    }

    /**
     * Uses a separate STATE from stateToError, so observers can tell this failure apart while
     * keeping the same ERROR reasons.
     */
    fun stateToLoadMore(reason: ERROR) {
        state.postValue(Pair(STATE.ERROR_LOAD_MORE, reason))
    }

    data class SourceConfig(
        var type: TYPE = TYPE.IDLE,
        var itemId: Int = -1,
        var tagId: Int = -1,
        var filterId: Int = -1,
        var filterIds: List<Int>? = null,
        var userId: Int = -1,
        var query: String = "") : Serializable {
        companion object {
            const val BUNDLE = "SourceConfig"
        }
        enum class TYPE { IDLE, FEATURED, NEW, POPULAR, SEARCH, PROFILE, UPLOADS, BOOKMARKS, TAG, FILTER, COMMENT, REVIEW, TRENDING, RATING }
    }
}
