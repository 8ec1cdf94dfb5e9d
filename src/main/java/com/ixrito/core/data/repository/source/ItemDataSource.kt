/*
 * Loads pages of items for a paging list from the repository endpoint that matches the configured
 * stream type, and returns them as paging load results. Each response is checked, then modified on
 * a background dispatcher: ignored items and comments are removed, comments are attached, tags are
 * sorted and live state and vote deltas are added. After that, optional mergers get to change the
 * page list. The inherited pageIndex and pageSize fields carry the running server offset from one
 * load to the next, and they also decide whether a failure is posted as an initial error or a
 * load-more error.
 */
package com.ixrito.core.data.repository.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixrito.app.applicationScope
import com.ixrito.app.util.UserUtil
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.sortTags
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.Analytics
import com.ixrito.common.cardfragment.CategoryMerger
import com.ixrito.common.cardfragment.shop.ShopMerger
import com.ixrito.common.xad.XAdMerger
import com.ixrito.core.data.db.newItems.model.NewItemLog
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.core.data.repository.source.BaseDataSource.ERROR
import com.ixrito.core.data.repository.source.BaseDataSource.STATE
import com.ixrito.core.data.repository.source.BaseDataSource.SourceConfig
import com.ixrito.core.data.repository.source.BaseDataSource.SourceConfig.TYPE.*
import com.ixrito.core.data.repository.source.merger.IStreamMerger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.comparisons.compareBy

/**
 * Paging source keyed by an Int item offset, with values typed Any so that mergers can put other
 * objects between the items; the ignore sets and filtersEnabled change both the filtering and the
 * paging.
 */
open class ItemDataSource
(
    protected val repository: DataSourceRepository,
    private val analytics: Analytics,
    viewModelScope: CoroutineScope,
    sourceConfig: SourceConfig = SourceConfig(),
    state: MutableLiveData<Pair<STATE, ERROR>> = MutableLiveData(Pair(STATE.IDLE, ERROR.NONE)),
    private val ignoredUserIds: HashSet<Int>? = null,
    private val ignoredItemKeys: HashSet<String>? = null,
    private val filtersEnabled: Boolean = false,
    categoryMerger: CategoryMerger? = null,
    shopMerger: ShopMerger? = null,
    xadMerger: XAdMerger? = null
) : BaseDataSource<Int, Any>(viewModelScope, sourceConfig, state) {

    // Mergers passed as null are left out, and the rest run in this order (category, shop, then
    // ad) on the same page list.
    private val mergers: List<IStreamMerger> = listOfNotNull(categoryMerger, shopMerger, xadMerger)

    override suspend fun loadInitial(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val response = requestInitial(params)
            handleResponse(response, params.loadSize)
        } catch (t: CancellationException) {
            Timber.e("Loading Items canceled")
            postIdle()
            LoadResult.Error(Throwable())
        } catch (e: Exception) {
            Timber.e("error items not loaded")
            Timber.d(e)
            postError(ERROR.EXCEPTION)
            LoadResult.Error(Throwable())
        }
    }

    open suspend fun requestInitial(params: LoadParams<Int>): ApiResponse<ItemsResult> {
        return getRequest(loadSize = params.loadSize)
    }

    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A missing key falls back to offset 0, so getRequest then also sends the stream_type
            // analytics event.
            val nextPage = params.key ?: 0
            val response = getRequest(nextPage, params.loadSize)
            handleResponse(response, params.loadSize)
        } catch (t: CancellationException) {
            Timber.e("Loading Items canceled")
            postIdle()
            LoadResult.Error(Throwable())
        } catch (e: Exception) {
            Timber.e("error more items not loaded")
            Timber.d(e)
            postErrorLoadMore(ERROR.EXCEPTION)
            LoadResult.Error(Throwable())
        }
    }

    // Every page in this class is built with a null prevKey, so this always gives null.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }


    private suspend fun handleResponse(response: ApiResponse<ItemsResult>, loadSize: Int): LoadResult<Int, Any> {
        // Used as the source label in the log line and in the analytics event.
        val from = "stream ${sourceConfig.type.name}"
        val newSet = when (response) {
            is ApiSuccessResponse -> {
                response.body
            }
            is ApiEmptyResponse -> {
                null
            }
            is ApiErrorResponse -> {
                val errorResponse = response.toErrorResponse()
                // When the error body parses, a holds the error code enum name and b the server
                // message; when it doesn't, both pairs are keyed errorMessage and hold the raw
                // message, with b also holding the HTTP code.
                val a = if (errorResponse != null) Pair("errorCode", errorResponse.asEnum().name) else Pair("errorMessage", response.errorMessage)
                val b = if (errorResponse != null) Pair("errorMessage", errorResponse.message) else Pair("errorMessage", "${response.code} ${response.errorMessage}")
                Timber.e("server error: $from: (${response.code}) ${a.second}")
                analytics.trackEvent("server", Pair("from", from), Pair("type", response.code), a, b)
                null
            }
        }

        if (newSet == null) {
            if (response is ApiErrorResponse) {
                // A pageIndex of zero or less means no page has loaded yet, so the failure is
                // shown as an initial error and not as a load-more error.
                if (pageIndex <= 0) {
                    postError(ERROR.SERVER)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
            } else {
                Timber.i("Response failed: no content received")
                if (pageIndex <= 0) {
                    postError(ERROR.CONTENT)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
            }
            return LoadResult.Error(Throwable())
        }

        // This is taken before transformContent, so the server's item count drives the offset even
        // when ignore filters later drop items; for example, 20 returned with 3 ignored gives a
        // 17-item list, and the offset still moves on by 20.
        pageSize = newSet.items.size

        return transformContent(newSet).let { nn ->
            handleCallback(nn, loadSize)
        }
    }

    private suspend fun handleCallback(result: ItemsResult, loadSize: Int): LoadResult<Int, Any> {
        // Items here are what is left after filtering, so a full server page can reach the empty
        // branches below.
        return if (!result.items.isNullOrEmpty()) {
            val list: MutableList<Any> = result.items.toMutableList()

            if (sourceConfig.type == SourceConfig.TYPE.NEW) {
                // The list is not empty, so maxWithOrNull returns an item here; every element is
                // still an Item, because the mergers have not run yet.
                val newest = list.maxWithOrNull(compareBy<Any> { (it as Item).released.time }) as Item
                setLatestNewTS(newest)
            }

            pageIndex += pageSize
            // Example: at offset 0 with loadSize 20 and 20 returned, pageIndex becomes 20 and that
            // is the next key; if only 15 come back and filters are off, the key is null and
            // paging stops.
            val nextPageOffset = if (pageSize == loadSize || filtersEnabled) pageIndex else null

            if (!filtersEnabled && mergers.isNotEmpty()) {
                mergers.forEach {
                    // Each merger gets the page start offset, the server count and the end offset,
                    // and may change the list in place.
                    it.mergeStreams(pageIndex - pageSize, pageSize, pageIndex, list)
                }
            }

            Timber.i("result: List size: ${list.size} sourceType:${sourceConfig.type} - next page offset: $nextPageOffset newItemCount: $pageSize requestedSize: $loadSize")

            postIdle()
            LoadResult.Page(list, null, nextPageOffset)
        } else if (pageIndex > 0 && pageSize > 0) {
            // Every item of this later page was removed by the ignore filters, so the offset still
            // moves on by the server's item count and paging goes on with an empty page.
            pageIndex += pageSize
            postIdle()
            LoadResult.Page(listOf(), null, if (pageSize == loadSize || filtersEnabled) pageIndex else null)
        } else {
            // With no items on the first page, or a page that came back empty from the server, a
            // content error is posted; it is a load error only at offset 0.
            postError(ERROR.CONTENT)
            if (pageIndex == 0) LoadResult.Error(Throwable()) else emptyPage()
        }
    }


    private fun setLatestNewTS(item: Item) {
        val timestamp = item.released.time
        // Runs in the application scope, so the write can finish after the view model's scope is
        // gone.
        applicationScope().launch {
            val newItemLog = repository.loadSourceConfig(SourceConfig.TYPE.NEW)
            // A missing log counts as timestamp 0, and only a newer release time is stored.
            if (timestamp > (newItemLog?.timestamp ?: 0L)) {
                repository.insertNewItemLog(NewItemLog(SourceConfig.TYPE.NEW, timestamp))
            }
        }
    }

    private suspend fun transformContent(result: ItemsResult): ItemsResult {
        withContext(Dispatchers.Default) {
            val start = System.currentTimeMillis()
            // All four jobs change the same result object at the same time, and the method returns
            // that same instance.
            val jobs = arrayOf(
                    async { removeIgnoredItems(result) },
                    async { removeIgnoreComment(result); attachComments(result) },
                    async { sortItemTags(result) },
                    async { loadActions(result) }
            )
            awaitAll(*jobs)
            val time = System.currentTimeMillis() - start
            Timber.i("transform content in $time ms")
        }
        return result
    }

    private fun attachComments(result: ItemsResult) {
        if (result.items.isEmpty()) {
            return
        }
        val items = result.items
        val comments = result.comments
        if (!comments.isNullOrEmpty()) {
            // the last matched item is reused while following comments belong to it
            var item: Item? = null
            for (comment in comments) {
                // A fresh search happens only when the item id changes, so the reuse helps most
                // when comments come grouped by item.
                if (item == null || item.id != comment.itemId) {
                    item = items.find { it.id == comment.itemId }
                    if (item == null) Timber.i("ERROR could not sort comment to item: ${comment.itemId} comment: $comment")
                }
                // Items with a null comments list are skipped, and the contains check stops
                // duplicates when a page is handled again.
                item?.comments?.let {
                    if (!it.contains(comment)) {
                        it.add(comment)
                    }
                }
            }
        }
    }

    private suspend fun loadActions(result: ItemsResult) {
        // Only items without a live state are set up, so items already set up on an earlier pass
        // are not counted twice.
        result.items.filter { it.liveState == null }.forEach {
            it.setState(repository.observeNewItems(it.id))
            repository.getItemCountAsync(it.id).forEach { response ->
                if (response.upvotes != 0) {
                    // Local vote deltas are added to the server count and clamped at zero; for
                    // example, 3 upvotes with a delta of -5 gives 0.
                    it.upvotes = (it.upvotes + response.upvotes).coerceAtLeast(0)
                }
                if (response.downvotes != 0) {
                    it.downvotes = (it.downvotes + response.downvotes).coerceAtLeast(0)
                }
            }
        }
    }

    private fun removeIgnoredItems(result: ItemsResult) {
        // If either set is null, no item is filtered out at all.
        val ignoredUserIds = this.ignoredUserIds?.toList() ?: return
        val ignoreItemKeys = ignoredItemKeys?.toList() ?: return

        // Item keys are matched in the form item_<id>.
        result.items = result.items.filter { !ignoredUserIds.contains(it.userId) && !ignoreItemKeys.contains("item_${it.id}") }
    }

    private suspend fun removeIgnoreComment(result: ItemsResult) {
        val ignoredUserIds = this.ignoredUserIds ?: return
        if (ignoredUserIds.isEmpty() || result.comments.isEmpty()) return

        val resultComments = ArrayList<Comment>().also { comments ->
            result.comments.forEach { comment ->
                if (!ignoredUserIds.contains(comment.userId)
                        && repository.clearSearchHistory("comment_${comment.id}") == null) {
                    comments.add(comment)
                } else if (!filtersEnabled) {
                    // When filters are off, each dropped comment lowers its item's totalComments
                    // by one, if the item is on this page.
                    result.items.firstOrNull { it.id == comment.itemId }?.let { item -> item.totalComments -= 1 }
                }
            }
        }
        result.comments = resultComments
        Timber.i("removeIgnoreComment content after: ${result.items.size}")
    }

    private fun sortItemTags(result: ItemsResult) {
        // Tag sorting depends on the remote config flag and is skipped when it is off.
        if (RemoteConfigManager.tagConfig.enabled) {
            result.items.forEach { it.sortTags() }
        }
    }

    private fun emptyPage(): LoadResult<Int, Any> {
        Timber.i("no new items found")
        // A null next key ends paging after this empty page.
        return LoadResult.Page(listOf(), null, null)
    }

    private suspend fun getRequest(pageIdx: Int = 0, loadSize: Int): ApiResponse<ItemsResult> {
        when {
            pageIdx == 0 -> {
                // Only the first page sends the stream type event, with the type name in
                // lowercase.
                analytics.trackEvent("stream_type", Pair("name", sourceConfig.type.name.lowercase(Locale.getDefault())))
            }
            else -> {}
        }

        return when (sourceConfig.type) {
            NEW -> repository.newAsync(pageIdx, loadSize)
            CATEGORY -> repository.featuredAsync(sourceConfig.categoryId, null, sourceConfig.filterIds, pageIdx, loadSize)
            TAG -> repository.featuredAsync(null, sourceConfig.tagId, sourceConfig.filterIds, pageIdx, loadSize)
            SEARCH -> repository.searchAsync(sourceConfig.query, sourceConfig.filterIds, pageIdx, loadSize)
            PROFILE -> repository.usersItemsAsync(sourceConfig.userId, pageIdx, loadSize)
            BOOKMARKS -> repository.usersBookmarksAsync(UserUtil.getServerId(), pageIdx, loadSize)
            REVIEW -> repository.getNewItemsAsync(pageIdx, loadSize)
            TRENDING -> repository.getUserAsync((pageIdx), loadSize)
            POPULAR -> repository.loadItemsAsync(sourceConfig.filterIds ?: listOf(), pageIdx, loadSize)
            UPLOADS -> repository.usersUploadsAsync(UserUtil.getServerId(), pageIdx, loadSize)

            else -> ApiResponse.create(Exception("Illegal request type: ${sourceConfig.type.name}"))
        }
    }
}
