/*
 * Supplies the comments of one item to Android Paging as pages keyed by an offset and fetched
 * through CommentDataSourceRepository. loadInitial and loadAfter fetch a response and pass it to
 * handleResponse. handleResponse turns a failure into LoadResult.Error and sets the error or
 * load-more state. Otherwise it filters and enriches the comments on the IO dispatcher, and
 * handleCallback then builds the page. lastServerCount and the inherited amountLoaded carry the
 * server's raw counts between these steps, so offsets follow what the server sent rather than what
 * is shown.
 */
package com.ixrito.app.net.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.perf.metrics.AddTrace
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.net.source.BaseDataSource.ERROR
import com.ixrito.app.net.source.BaseDataSource.ERROR.CONTENT
import com.ixrito.app.net.source.BaseDataSource.ERROR.EXCEPTION
import com.ixrito.app.net.source.BaseDataSource.ERROR.NONE
import com.ixrito.app.net.source.BaseDataSource.ERROR.SERVER
import com.ixrito.app.net.source.BaseDataSource.STATE
import com.ixrito.app.net.source.BaseDataSource.STATE.IDLE
import com.ixrito.app.net.source.BaseDataSource.SourceConfig
import com.ixrito.app.net.source.BaseDataSource.SourceConfig.TYPE
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logging.Logger2
import app.admin2.CommentsResult

/**
 * Open so subclasses can change where pages come from by overriding getRequest or initialCall.
 * When ignoreUserSet is non-null and non-empty, it lists the user ids whose comments are dropped
 * from each page.
 */
open class CommentDataSource(itemId: Int,
                             private val commentDataSourceRepository: CommentDataSourceRepository,
                             val analytics: Analytics,
                             viewModelScope: CoroutineScope,
                             state: MutableLiveData<Pair<STATE, ERROR>> = MutableLiveData(IDLE to NONE),
                             private val ignoreUserSet: HashSet<Int>? = null) :
    BaseDataSource<Int, Comment>(viewModelScope,
                                 SourceConfig(TYPE.COMMENT, itemId),
                                 state) {

    /**
     * Size of the latest server response before ignored users' comments were removed.
     * handleCallback adds it to amountLoaded and compares it with the page size to decide whether
     * another page exists.
     */
    private var lastServerCount = 0

    /**
     * Builds a page whenever the server sent comments, even if filtering removed all of them. With
     * pageSize 20, a first response of 20 comments, 3 from ignored users, yields 17 items,
     * amountLoaded 20 and nextKey 20. A following response of 8 yields amountLoaded 28 and nextKey
     * null, which ends paging.
     */
    private fun handleCallback(result: CommentsResult, pageSize: Int): LoadResult<Int, Comment> {

        val res = result.comments

        if (res != null && (res.isNotEmpty() || lastServerCount > 0)) {
            val l = res

            // This counts items as returned by the server, before ignored users' comments were
            // removed, and it is the offset for the next request.
            amountLoaded += lastServerCount

            // A short page means the server has nothing more, so only a full page offers a next
            // key.
            val next = when (lastServerCount) {
                pageSize -> amountLoaded
                else     -> null
            }
            Logger2.info(
                "Ok result: ${res.size} new: ${l.size} total: $amountLoaded for sourceType:$sourceType - next page offset: $next")
            stateToIdle()

            return LoadResult.Page(data = res,
                                   prevKey = null,
                                   nextKey = next)
        }

        // Only the COMMENT source type updates state here; other types just end the list with an
        // empty page.
        return when (sourceType.type) {
            SourceConfig.TYPE.COMMENT -> {

                // An empty page before anything was loaded means there is no content; an empty
                // page after earlier pages is the normal end of the list.
                when (amountLoaded) {
                    0    -> {
                        stateToError(CONTENT)
                    }
                    else -> {
                        stateToIdle()
                    }
                }

                noMoreItemsFound()
            }
            else                      -> noMoreItemsFound()
        }
    }

    /**
     * Converts an API response into a paging result. Error responses are logged and reported to
     * analytics. Error and empty responses both return LoadResult.Error, with an error state if
     * nothing was loaded yet, or a load-more state otherwise.
     */
    private suspend fun handleResponse(response: ApiResponse<CommentsResult>,
                                       pageSize: Int): LoadResult<Int, Comment> {

        val an = analytics
        val s = "comments ${sourceType.itemId}"

        val api = when (response) {
            is ApiSuccessResponse -> response.body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {

                val error = response.toErrorResponse()

                // When the error body can't be parsed, the raw error message is reported;
                // otherwise the parsed error's enum name and message are reported.
                val pair = when (error) {
                    null -> "errorMessage" to response.errorMessage
                    else -> "errorCode" to error.asEnum().name
                }

                val pair2 = when (error) {
                    null -> "errorMessage" to "${response.code} ${response.errorMessage}"
                    else -> "errorMessage" to error.message
                }

                Logger2.error("server error: $s: (${response.code}) ${pair.second}")

                an?.logEventWithPairs("server",
                                      "from" to s,
                                      "type" to response.code,
                                      pair,
                                      pair2)
                null
            }
        }

        if (api == null && response is ApiErrorResponse) {
            Logger2.info(
                "Response failed (already loaded $amountLoaded): (${response.toErrorResponseEnum().name}) - ${response.toErrorResponseMessage()}")

            when {
                amountLoaded <= 0 -> stateToError(SERVER)
                else              -> stateToLoadMore(SERVER)
            }

            return LoadResult.Error(Throwable())
        } else if (api == null) {
            Logger2.info("Response failed: no content received")
            when {
                amountLoaded <= 0 -> stateToError(CONTENT)
                else              -> stateToLoadMore(SERVER)
            }
            return LoadResult.Error(Throwable())
        }

        // Recorded before transformContent removes ignored users' comments, so the offset and the
        // full-page check use the server's count.
        lastServerCount = api.comments?.size ?: 0

        // May replace result.comments with a filtered list, so handleCallback receives only the
        // comments to show.
        transformContent(api)

        return handleCallback(api, pageSize)
    }

    /**
     * Passes each comment of the result, in list order, to the repository's
     * injectCommentLiveState.
     */
    suspend fun loadActions(result: CommentsResult) {
        result.comments.forEach {
            commentDataSourceRepository.injectCommentLiveState(it)
        }
    }


    /**
     * Loads a following page at the offset taken from the previous page's nextKey. Any exception
     * is logged and becomes a load-more EXCEPTION state plus LoadResult.Error, instead of
     * propagating to the pager.
     */
    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {

            // A missing key falls back to offset 0, the start of the list.
            val offset = params.key ?: 0
            val size = params.loadSize

            val response = getRequest(offset = offset,
                                      loadSize = size)

            handleResponse(response, size)

        } catch (e: Exception) {
            Logger2.error("error more items not loaded")
            Logger2.exception(e)

            stateToLoadMore(EXCEPTION)

            LoadResult.Error(Throwable())
        }
    }

    /**
     * Loads the first page. Unlike loadAfter, an exception sets the full error state, since
     * nothing is shown yet.
     */
    override suspend fun loadInitial(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {

            val response = initialCall(params = params)
            val size = params.loadSize

            handleResponse(response, size)
        } catch (e: Exception) {
            Logger2.error("error items not loaded")
            Logger2.exception(e)

            stateToError(EXCEPTION)

            LoadResult.Error(Throwable())
        }
    }

    /**
     * An empty page with no keys, which tells Paging there is nothing more to load in either
     * direction.
     */
    private fun noMoreItemsFound(): LoadResult<Int, Comment> {

        Logger2.info("no new items found")

        return LoadResult.Page(data = emptyList(),
                               prevKey = null,
                               nextKey = null)
    }

    /**
     * Replaces result.comments with a copy that lacks comments from users in ignoreUserSet. It
     * returns early and leaves the list untouched when the set or the comment list is null or
     * empty.
     */
    @AddTrace(name = "server_handle_content_remove_comment")
    fun removeIgnoreComment(result: CommentsResult) {
        // Copied into a set for lookups by user id.
        val set = ignoreUserSet?.toSet()

        if (set == null || set.isEmpty()) {
            return
        }

        val comment = result.comments
        if (comment == null || comment.isEmpty()) {
            return
        }

        // Removing from a copy keeps the forEach over the original list valid.
        val after = comment.toMutableList()

        comment.forEach {

            if (set.contains(it.userId)) {
                Logger2.info("removeIgnoreUser Remove comment because we ignore this userid: ${it.userId} cid: ${it.id}")
                after.remove(it)
            }
        }

        Logger2.info("removeIgnoreUser comment before: ${comment.size} after: ${after.size}")
        result.comments = after
    }


    /**
     * Runs the ignore filter and the live-state injection concurrently on Dispatchers.IO, suspends
     * until both finish, and logs the elapsed time.
     */
    @AddTrace(name = "server_handle_content")
    private suspend fun transformContent(result: CommentsResult) {

        // only do transform in background
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()

            awaitAll(
                async { removeIgnoreComment(result) },
                async { loadActions(result) },
            )

            val after = System.currentTimeMillis()

            val time = after - startTime

            Logger2.info("transform comments in $time ms")
        }
    }

    /**
     * Returns the anchor item position as the key. The default initialCall ignores params.key and
     * always requests offset 0, so a refresh restarts from the top unless a subclass overrides
     * initialCall.
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition
    }

    /**
     * Fetches loadSize comments for this source's item, starting at offset. Overriding it changes
     * the source for both the first and later pages.
     */
    open suspend fun getRequest(offset: Int = 0, loadSize: Int): ApiResponse<CommentsResult> {
        return commentDataSourceRepository.commentsAsync(sourceType.itemId, offset, loadSize)
    }

    /**
     * Requests the first page at the default offset 0, with the size Paging asks for.
     */
    open suspend fun initialCall(params: LoadParams<Int>): ApiResponse<CommentsResult> {
        return getRequest(loadSize = params.loadSize)
    }
}
