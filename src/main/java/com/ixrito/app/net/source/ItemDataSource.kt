/*
 * Pages a stream of items for the Paging library, using the running count of loaded server items
 * as the page key. Each load picks a repository call from the source type and turns the
 * ApiResponse into a body or a state change. It then filters and enriches the items in place, and
 * works out the next key from how many items the server sent. The counters amountLoaded and
 * newItemCount are shared across these steps: handleResponse sets newItemCount from the raw server
 * list before filtering, and handleCallback adds it to amountLoaded. Stream mergers insert extra
 * entries into each page after the key is fixed, which is why the value type is Any.
 */
package com.ixrito.app.net.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import app.feature.hipster.HipsterMerger
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.shop2.ShopMerger
import app.ui.xad.XAdStreamMerger
import com.google.firebase.perf.metrics.AddTrace
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemUtil
import com.ixrito.app.net.data.sortTags
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.net.source.merger.IStreamMerger
import com.ixrito.app.util.Analytics
import data.db.newitemlog.NewItemLog
import result.ItemsResult
import logging.Logger2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uf.d1

/**
 * The ignore sets drop content from blocked users and item ids. useCache keeps paging going on
 * short pages and turns off stream merging and comment-count changes.
 */
open class ItemDataSource(
    val dataSourceRepository: DataSourceRepository,
    private val analytics: Analytics,
    viewModelScope: CoroutineScope,
    sourceConfig: BaseDataSource.SourceConfig = BaseDataSource.SourceConfig(),
    state: MutableLiveData<Pair<BaseDataSource.STATE, BaseDataSource.ERROR>> = MutableLiveData(Pair(BaseDataSource.STATE.IDLE, BaseDataSource.ERROR.NONE)),
    private val ignoreUserSet: HashSet<Int>? = null,
    private val ignoreItemSet: HashSet<String>? = null,
    private val useCache: Boolean = false,
    hipsterMerger: HipsterMerger? = null,
    shopMerger: ShopMerger? = null,
    xAdStreamMerger: XAdStreamMerger? = null
) : BaseDataSource<Int, Any>(viewModelScope, sourceConfig, state) {

    /**
     * Order is hipster, shop, then ad merger, with null mergers left out; a later merger gets the
     * list as the earlier ones left it.
     */
    private val streamMergers: List<IStreamMerger> = listOfNotNull(
        hipsterMerger, shopMerger, xAdStreamMerger
    )

    private suspend fun getRequest(
        page: Int = 0, requestedLoadSize: Int
    ): ApiResponse<ItemsResult> {
        // Only requests at offset 0 log the stream type, so it is logged once per fresh load.
        if (page == 0) {
            analytics.logEventWithPairs("stream_type", "name" to sourceType.type.name.lowercase(Locale.getDefault()))
        }
        // page is an item offset taken from amountLoaded, not a page number.
        return when (sourceType.type) {
            // FEATURED and FILTER make the same call; TAG differs only by passing the tag id.
            SourceConfig.TYPE.FEATURED -> {
                dataSourceRepository.featuredAsync(
                    null, sourceType.filterIds, page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.NEW -> {
                dataSourceRepository.newAsync(page, requestedLoadSize)
            }
            SourceConfig.TYPE.TAG -> {
                dataSourceRepository.featuredAsync(
                    sourceType.tagId, sourceType.filterIds, page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.FILTER -> {
                dataSourceRepository.featuredAsync(
                    null, sourceType.filterIds, page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.SEARCH -> {
                dataSourceRepository.searchAsync(
                    sourceType.query, sourceType.filterIds, page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.PROFILE -> {
                dataSourceRepository.usersItemsAsync(
                    sourceType.userId, page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.BOOKMARKS -> {
                // Bookmarks and uploads pass a fixed 0 as first argument, not sourceType.userId.
                dataSourceRepository.usersBookmarksAsync(0, page, requestedLoadSize)
            }
            SourceConfig.TYPE.REVIEW -> {
                dataSourceRepository.listReviewItems(page, requestedLoadSize)
            }
            SourceConfig.TYPE.TRENDING -> {
                dataSourceRepository.listFeaturedItems(page, requestedLoadSize)
            }
            SourceConfig.TYPE.POPULAR -> {
                // Only this call turns a null filterIds into an empty list; the others pass it as
                // is.
                dataSourceRepository.poplularItemsDayAsync(
                    sourceType.filterIds ?: listOf(), page, requestedLoadSize
                )
            }
            SourceConfig.TYPE.UPLOADS -> {
                dataSourceRepository.usersUploadsAsync(0, page, requestedLoadSize)
            }
            else -> {
                // Unknown types return a response built from an exception instead of throwing, so
                // they go through handleResponse rather than the catch blocks.
                ApiResponse.create(Exception("Illegal request type: ${sourceType.type.name}"))
            }
        }
    }

    /**
     * Receives the already filtered result, while newItemCount still holds the unfiltered server
     * count, so offsets follow the server's list and not what is shown.
     */
    private suspend fun handleCallback(
        itemsResult: ItemsResult, requestedSize: Int
    ): LoadResult<Int, Any> {
        // A later page whose items were all removed by the ignore sets still moves the offset on
        // by the server's item count, and paging goes on with an empty page.
        if (itemsResult.items.isNullOrEmpty() && amountLoaded > 0 && newItemCount > 0) {
            amountLoaded += newItemCount
            stateToIdle()
            // Example: 20 requested, 20 returned and all filtered, with 40 loaded: amountLoaded
            // becomes 60 and the next key is 60.
            return LoadResult.Page(emptyList(), null, if (newItemCount != requestedSize && !useCache) null else amountLoaded)
        }
        // Before anything has loaded an empty page is an error; after that it is an empty final
        // page.
        if (itemsResult.items.isNullOrEmpty()) {
            Logger2.debug(
                "result: List size: EMPTY sourceType:${sourceType.type} - " +
                        "requestedSize: $requestedSize before amountLoaded: $amountLoaded"
            )
            // ERROR.CONTENT is set in both branches, also when a valid empty final page is
            // returned.
            stateToError(ERROR.CONTENT)
            return when (amountLoaded == 0) {
                true -> LoadResult.Error(Throwable())
                false -> noMoreItemsFound()
            }
        }

        val items: MutableList<Any> = itemsResult.items.toMutableList()

        /** Remember the timestamp of the newest item */
        when (sourceType.type) {
            // items is non-empty here because of the returns above; the timestamp comes from the
            // first item left after filtering.
            SourceConfig.TYPE.FEATURED -> setLatestTopTS(items[0] as Item)
            SourceConfig.TYPE.NEW -> setLatestNewTS(items[0] as Item)
            else -> {}
        }

        /** Update loaded amount */
        amountLoaded += newItemCount

        /**
         * if amount of new Items differs from the requested one assume we got the final batch
         * in cache mode all content is available
         */
        val nextPageIndex: Int? = if (newItemCount != requestedSize && !useCache) {
            // Example: 20 requested and 15 returned gives null and ends paging; with useCache the
            // key is still amountLoaded.
            null
        } else {
            amountLoaded
        }

        /** stream mergers are skipped in cache mode */
        if (!useCache) {
            streamMergers.forEach {
                // Example: with 20 already loaded and 20 new, each merger gets (20, 20, 40,
                // items). Merged entries never change amountLoaded, so the next offset still
                // counts server items only.
                it.merge(amountLoaded - newItemCount, newItemCount, amountLoaded, items)
            }
        }
        Logger2.debug(
            "result: List size: ${items.size} sourceType:${sourceType.type} - " + "next page offset: $nextPageIndex newItemCount: $newItemCount requestedSize: $requestedSize"
        )
        stateToIdle()
        return LoadResult.Page(
            data = items, prevKey = null, nextKey = nextPageIndex
        )
    }

    /**
     * Success gives the body; an empty or error response gives null, and a null result never
     * reaches handleCallback.
     */
    private suspend fun handleResponse(
        response: ApiResponse<ItemsResult>, requestedLoadSize: Int
    ): LoadResult<Int, Any> {
        val logSource = "stream ${sourceType.type.name}"
        val result = when (response) {
            is ApiSuccessResponse -> {
                response.body
            }
            is ApiEmptyResponse -> {
                null
            }
            is ApiErrorResponse -> {
                // When the error body parses, its enum name and message are logged; otherwise the
                // raw HTTP code and message are.
                response.toErrorResponse()?.let { errorResponse ->
                    Logger2.warning(
                        "server error: $logSource: (${response.code}) ${errorResponse.asEnum().name}"
                    )
                    analytics.logEventWithPairs(
                        "server",
                        "from" to logSource,
                        "type" to response.code,
                        "errorCode" to errorResponse.asEnum().name,
                        "errorMessage" to errorResponse.message
                    )
                } ?: run {
                    Logger2.warning(
                        "server error: $logSource: (${response.code}) ${response.errorMessage}"
                    )
                    analytics.logEventWithPairs(
                        "server",
                        "from" to logSource,
                        "type" to response.code,
                        "errorMessage" to response.errorMessage,
                        "errorMessage" to response.code.toString() + " " + response.errorMessage,
                    )
                }
                null
            }
        }

        if (result == null) {
            return if (response is ApiErrorResponse) {
                // With nothing loaded yet the full error state is set; later failures only set the
                // load-more state.
                if (amountLoaded <= 0) {
                    stateToError(ERROR.SERVER)
                } else {
                    stateToLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            } else {
                Logger2.debug("Response failed: no content received")
                if (amountLoaded <= 0) {
                    stateToError(ERROR.CONTENT)
                } else {
                    // An empty response on a later page reports ERROR.SERVER, not ERROR.CONTENT.
                    stateToLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            }
        }
        // Must be set before handleCallback reads it, and before filtering, so it counts raw
        // server items.
        newItemCount = result.items.size

        // transformContent changes result in place and returns the same object.
        return handleCallback(transformContent(result), requestedLoadSize)
    }

    /**
     * Items with a null liveState get their stored state, plus stored vote deltas added to the
     * server counts and clamped at zero. Example: 3 upvotes with a stored delta of -5 gives 0.
     * Items that already have a liveState keep their values.
     */
    suspend fun loadActions(contentResult: ItemsResult) {

        contentResult.items.forEach { item ->
            /** write state to item */
            if (item.liveState == null) {
                item.state = dataSourceRepository.getState(item.id)
                dataSourceRepository.getItemActionAsync(item.id).forEach {
                    if (it.upvotes != 0) {
                        item.upvotes = (item.upvotes + it.upvotes).coerceAtLeast(0)
                    }
                    if (it.downvotes != 0) {
                        item.downvotes = (item.downvotes + it.downvotes).coerceAtLeast(0)
                    }
                }
            }
        }
    }

    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // The key is the previous page's nextKey; a null key starts at offset 0.
            val currentPageIndex: Int = params.key ?: 0
            val requestedLoadSize = params.loadSize

            val result = getRequest(page = currentPageIndex,
                requestedLoadSize = requestedLoadSize)

            return handleResponse(result, requestedLoadSize)
        } catch (e: CancellationException) {
            Logger2.warning("Loading Items canceled")
            stateToIdle()
            return LoadResult.Error(Throwable())
        } catch (e: Exception) {
            Logger2.warning("error more items not loaded")
            Logger2.error(e)
            // Unlike loadInitial, an exception here sets the load-more state instead of the full
            // error state.
            stateToLoadMore(ERROR.EXCEPTION)
            return LoadResult.Error(Throwable())
        }
    }

    override suspend fun loadInitial(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // The first response goes through the same handling as later pages.
            val initialResult = initialCall(params)

            return handleResponse(response = initialResult, requestedLoadSize = params.loadSize)
        } catch (e: CancellationException) {
            Logger2.warning("Loading Items canceled")
            stateToIdle()

            return LoadResult.Error(Throwable())
        } catch (e: Exception) {
            Logger2.warning("error items not loaded")
            Logger2.error(e)

            stateToError(ERROR.EXCEPTION)

            return LoadResult.Error(Throwable())
        }
    }

    /**
     * An empty page with a null nextKey tells the Paging library the end is reached.
     */
    private fun noMoreItemsFound(): LoadResult<Int, Any> {
        Logger2.debug("no new items found")
        val nextPage: Int? = null

        return LoadResult.Page(
            data = emptyList(), prevKey = null, nextKey = nextPage
        )
    }

    /**
     * Drops items whose user id is in ignoreUserSet or whose id, prefixed with item_, is in
     * ignoreItemSet. Nothing is filtered unless both sets are non-null.
     */
    @AddTrace(name = "server_handle_content_remove_content")
    fun removeContent(itemContainer: ItemsResult) {
        if (ignoreUserSet == null) {
            return
        }
        val privateUserList = ignoreUserSet.toList()
        val privateItemList = ignoreItemSet?.toList() ?: return

        val items = itemContainer.items.filter { item ->
            !privateUserList.contains(item.userId) && !privateItemList.contains("item_${item.id}")
        }
        itemContainer.items = items
    }

    /**
     * Drops comments from ignored users and comments the repository finds reported, and lowers the
     * parent item's totalComments by one for each, except in cache mode. Reported lookups only run
     * when ignoreUserSet is non-empty.
     */
    @AddTrace(name = "server_handle_content_remove_comment")
    suspend fun removeIgnoreComment(itemContainer: ItemsResult) {
        if (ignoreUserSet.isNullOrEmpty() || itemContainer.comments.isEmpty()) {
            return
        }
        val modifiedComments = ArrayList<Comment>()

        itemContainer.comments.forEach { comment ->
            var removeComment = ignoreUserSet.contains(comment.userId)
            /** if not already blocked check whether it was reported */
            if (!removeComment) {
                // A non-null lookup result marks the comment as reported; the key uses the
                // comment_ prefix.
                removeComment = dataSourceRepository.isReported("comment_${comment.id}") != null
            }
            if (removeComment && !useCache) {
                itemContainer.items.firstOrNull { item -> item.id == comment.itemId }
                    ?.let { item ->
                        item.totalComments = item.totalComments - 1
                    }
            }
            if (!removeComment) {
                modifiedComments.add(comment)
            }
        }

        itemContainer.comments = modifiedComments

        Logger2.debug("removeIgnoreComment content after: ${itemContainer.items.size}")
    }

    /**
     * Launched in the application scope rather than viewModelScope. The log only moves forward, so
     * an older first item never lowers it; a missing item timestamp counts as 0.
     */
    private fun setLatestNewTS(item: Item) {
        val newestTS = ItemUtil.itemDefaultTS(item)?.time ?: 0
        AppScopes.applicationScope().launch {
            val latestLogTS =
                dataSourceRepository.getNewItemLog(SourceConfig.TYPE.NEW)?.timestamp ?: 0
            if (newestTS > latestLogTS) {
                dataSourceRepository.updateNewItemLog(
                    NewItemLog(SourceConfig.TYPE.NEW, newestTS)
                )
            }
        }
    }

    /**
     * Same forward-only update for the featured log, using featuredAt; items without it write
     * nothing.
     */
    private fun setLatestTopTS(item: Item) {
        item.featuredAt?.let {
            val time = it.time
            AppScopes.applicationScope().launch {
                val loggedTS =
                    dataSourceRepository.getNewItemLog(SourceConfig.TYPE.FEATURED)?.timestamp ?: 0
                if (time > loggedTS) {
                    dataSourceRepository.updateNewItemLog(
                        NewItemLog(SourceConfig.TYPE.FEATURED, time)
                    )
                }
            }
        }
    }

    /**
     * Attaches each comment to the comments list of its item. The last matched item is kept in
     * relation, so runs of comments for one item skip the search. Comments whose item isn't in the
     * page, or whose item has a null list, are skipped, and a comment already in the list is not
     * added twice.
     */
    @AddTrace(name = "server_handle_content_sort")
    fun sortComments(container: ItemsResult) {
        if (container.items.isEmpty()) {
            return
        }
        var relation: Item? = null
        val items = container.items
        if (container.comments.isNullOrEmpty()) {
            return
        }

        container.comments?.forEach { comment ->
            // sort comment(s) to item
            if (relation == null || relation!!.id != comment.itemId) {
                relation = items.firstOrNull { item -> item.id == comment.itemId }
                if (relation == null) {
                    Logger2.debug(
                        "ERROR could not sort comment to item: ${comment.itemId} comment: $comment"
                    )
                    return@forEach
                }
            }
            val commentList = relation?.comments ?: return@forEach

            if (!commentList.contains(comment)) {
                commentList.add(comment)
            }
        }
    }

    fun sortTags(container: ItemsResult) {
        // Tags are only sorted when the remote tag config is enabled.
        if (!RemoteConfigPrefs.tagConfig.enabled) return

        container.items?.forEach {
            it.sortTags()
        }
    }

    /**
     * Runs removal, comment handling, tag sorting and vote loading concurrently on the d1.a()
     * dispatcher and waits for all four, each working on the same container. Within the comment
     * task, removal runs before sorting so dropped comments are never attached to items.
     */
    @AddTrace(name = "server_handle_content")
    private suspend fun transformContent(itemContainer: ItemsResult): ItemsResult {
        withContext(d1.a()) {
            val currentTS: Long = System.currentTimeMillis()
            awaitAll(
                async { removeContent(itemContainer) },
                async {
                    removeIgnoreComment(itemContainer)
                    sortComments(itemContainer)
                },
                async { sortTags(itemContainer) },
                async { loadActions(itemContainer) })
            val time = System.currentTimeMillis() - currentTS
            Logger2.debug("transform content in $time ms")
        }
        return itemContainer
    }

    /**
     * Every page built in this class has a null prevKey, so this always yields null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // use the prevKey of the page closest to the anchor position
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    /**
     * Default first request at offset 0 with the initial load size; open so a subclass can supply
     * a different first response.
     */
    open suspend fun initialCall(params: LoadParams<Int>): ApiResponse<ItemsResult> {
        return getRequest(
            requestedLoadSize = params.loadSize
        )
    }
}
