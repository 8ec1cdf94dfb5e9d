/*
 * Loads pages of comments for one item from the repository, keyed by an offset into the server's
 * comment list. loadInitial and loadAfter fetch through getRequest, which is overridable, and pass
 * the response to handleResponse. handleResponse sorts success, empty and error responses.
 * Successful results have ignored users' comments removed, are saved through the repository, and
 * become a page. pageIndex, kept by BaseDataSource, adds up the server counts across loads. It
 * sets the next key and decides whether a failure is posted as an initial error or as a load-more
 * error.
 */
package com.ixrito.core.data.repository.source.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.network.admin.model.CommentsResult
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.core.data.repository.source.BaseDataSource.ERROR
import com.ixrito.core.data.repository.source.BaseDataSource.STATE
import com.ixrito.core.data.repository.source.BaseDataSource.SourceConfig
import com.ixrito.core.data.repository.source.BaseDataSource.SourceConfig.TYPE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses can replace getRequest or requestFirstPage to use another request; a null or empty
 * ignoredUserIds turns filtering off.
 */
open class CommentDataSource(
    itemId: Int,
    private val commentDataSourceRepository: CommentDataSourceRepository,
    private val analytics: Analytics,
    viewModelScope: CoroutineScope,
    state: MutableLiveData<Pair<STATE, ERROR>> = MutableLiveData(STATE.IDLE to ERROR.NONE),
    private val ignoredUserIds: HashSet<Int>? = null
): BaseDataSource<Int, Comment>(viewModelScope, SourceConfig(TYPE.COMMENT, itemId), state) {

    /**
     * Saves one comment at a time in list order; an exception thrown here reaches the catch in
     * loadInitial or loadAfter.
     */
    private suspend fun saveComments(result: CommentsResult) {
        result.comments.forEach {
            commentDataSourceRepository.saveComment(it)
        }
    }

    /**
     * Both keys are null, so paging stops in both directions after this page.
     */
    private fun emptyResult(): LoadResult.Page<Int, Comment> {
        Timber.i("no new items found")
        return LoadResult.Page(listOf(), null, null)
    }

    /**
     * Replaces result.comments so later steps see the filtered list. It iterates the original list
     * and removes from a copy, so the list being iterated is never changed. Example: comments by
     * users 3, 5 and 3 with ignored users {3} leave only user 5's comment.
     */
    private fun removeIgnoredUsers(result: CommentsResult) {
        val ignoredUsers = ignoredUserIds?.toSet()
        if (ignoredUsers != null && ignoredUsers.isNotEmpty() && result.comments.isNotEmpty()) {
            val list = result.comments.toMutableList()
            result.comments.forEach {
                if (ignoredUsers.contains(it.userId)) {
                    Timber.i("removeIgnoreUser Remove comment because we ignore this userid: ${it.userId} cid: ${it.id}")
                    list.remove(it)
                }
            }

            Timber.i("removeIgnoreUser comment before: ${result.comments.size} after: ${list.size}")
            result.comments = list
        }
    }

    private suspend fun transformContent(result: CommentsResult) {
        // Filtering and saving run on the Default dispatcher; the measured time is only logged.
        withContext(Dispatchers.Default) {
            val startTransform = System.currentTimeMillis()

            // The filter runs before saving, so saving and buildPage both read the filtered list.
            removeIgnoredUsers(result)
            saveComments(result)
            val endTransform = System.currentTimeMillis()
            val millis = endTransform - startTransform

            Timber.i("transform comments in $millis ms")
        }
    }

    private fun buildPage(
        result: CommentsResult,
        loadSize: Int,
        serverCount: Int
    ): LoadResult<Int, Comment> {
        // The serverCount check means a page whose comments were all filtered out is not treated
        // as the end. It yields an empty page that still carries a next key when the server filled
        // the request.
        return if (result.comments.isNotEmpty() || serverCount > 0) {
            val newList: List<Comment> = result.comments

            // pageIndex is the running count of comments the server returned, before ignored users'
            // comments were removed, and serves as the offset for the next request.
            pageIndex += serverCount
            // to request next page
            val nextPageOffset: Int? = if (serverCount == loadSize) (pageIndex) else null
            Timber.i("Ok result: ${newList.size} new: ${result.comments.size} total: $pageIndex for sourceType:${sourceConfig} - next page offset: $nextPageOffset")
            postIdle()
            LoadResult.Page(newList, null, nextPageOffset)
        } else {
            // For source types other than COMMENT, an empty page ends the list without posting any
            // state.
            when (sourceConfig.type) {
                TYPE.COMMENT -> {
                    // An empty page with nothing loaded yet means the item has no comments. After
                    // earlier pages it is the normal end of the list.
                    if (pageIndex == 0) {
                        // feed currently empty
                        postError(ERROR.CONTENT)
                    } else {
                        postIdle()
                    }
                    emptyResult()
                }
                else -> {
                    emptyResult()
                }
            }
        }
    }

    /**
     * A null response, an empty response and a success with a null body all reach the no-content
     * branch below.
     */
    private suspend fun handleResponse(response: ApiResponse<CommentsResult>?, loadSize: Int): LoadResult<Int, Comment> {
        val sourceName = "comments ${sourceConfig.itemId}"
        val result: CommentsResult? = when (response) {
            is ApiSuccessResponse -> { response.body as CommentsResult? }
            is ApiEmptyResponse, null -> null
            is ApiErrorResponse -> {
                val errorResonse = response.toErrorResponse()
                // Uses the parsed error code when the error body can be parsed; otherwise it falls
                // back to the raw error message.
                val eventPayload = if (errorResonse != null) {
                    "errorCode" to errorResonse.asEnum().name
                } else {
                    "errorMessage" to response.errorMessage
                }
                val list: List<Pair<String, Any>> = listOf(
                    "from" to sourceName,
                    "type" to response.code,
                    eventPayload,
                    if (errorResonse != null) { "errorMessage" to errorResonse.message } else { "errorMessage" to "${response.code} ${response.errorMessage}" },
                )

                Timber.e("server error: $sourceName: (${response.code}) ${eventPayload.second}")
                analytics?.logEvent("server", *list.toTypedArray())
                null
            }
        }

        // serverCount is read before transformContent filters the list, because buildPage needs
        // the server's own count to compute offsets.
        return if (result != null) {
            val serverCount = result.comments.size
            transformContent(result)
            buildPage(result, loadSize, serverCount)
        } else {
            if (response is ApiErrorResponse) {
                Timber.i("Response failed (already loaded $pageIndex): (${response.toErrorResponseEnum().name}) - ${response.toErrorResponseMessage()}")

                // A pageIndex of zero means nothing has been loaded yet, so the failure is posted
                // for the whole list; otherwise only the load-more state is set.
                if (pageIndex <= 0) {
                    postError(ERROR.SERVER)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            }else {
                Timber.i("Response failed: no content received")

                // With nothing loaded this is posted as CONTENT; after earlier pages it goes to
                // the load-more state as SERVER.
                if (pageIndex <= 0) {
                    postError(ERROR.CONTENT)
                } else {
                    postErrorLoadMore(ERROR.SERVER)
                }
                LoadResult.Error(Throwable())
            }
        }
    }

    /**
     * A null key is treated as offset 0.
     */
    override suspend fun loadAfter(params: LoadParams<Int>): LoadResult<Int, Comment> {
        try {
            // The return inside also exits loadAfter with handleResponse's result. Exceptions from
            // the request, the handling or the saving are caught below.
            getRequest(params.key ?: 0, params.loadSize).also {
                return handleResponse(it, params.loadSize)
            }
        } catch (e: Exception) {
            Timber.e("error more items not loaded")
            Timber.e(e)

            postErrorLoadMore(ERROR.EXCEPTION)
            return LoadResult.Error(Throwable())
        }
    }

    /**
     * Works like loadAfter, but a caught exception is posted through postError instead of the
     * load-more state.
     */
    override suspend fun loadInitial(params: LoadParams<Int>): LoadResult<Int, Comment> {
        try {
            requestFirstPage(params).also {
                return handleResponse(it, params.loadSize)
            }
        } catch (e: Exception) {
            Timber.e("error items not loaded")
            Timber.e(e)

            postError(ERROR.EXCEPTION)
            return LoadResult.Error(Throwable())
        }
    }

    open suspend fun getRequest(offset: Int = 0, limit: Int): ApiResponse<CommentsResult>? {
        return commentDataSourceRepository.commentsAsync(sourceConfig.itemId, offset, limit)
    }

    open suspend fun requestFirstPage(params: LoadParams<Int>): ApiResponse<CommentsResult>? {
        // offset keeps its default of 0, so the first page starts at the beginning whatever
        // params.key holds.
        return getRequest(limit = params.loadSize)
    }

    /**
     * Returns the anchor item position, and loadAfter uses that key directly as an offset.
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition
    }
}
