/*
 * Forwards every item and comment query unchanged to an ItemApi and returns its ApiResponse, with
 * no caching or mapping in between.
 */
package app.item

import app.admin2.CommentsResult
import app.item.model.CountsResponse
import app.item.model.ItemsResult
import app.net.item.ItemApi
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.service.livedata.ApiResponse
import net.pridatec.CommentRequest
import okhttp3.MultipartBody

/**
 * Holds no state besides the injected service, and each method is one suspend call, so calls need
 * no particular order.
 */
class ItemRepository constructor(
    private val itemService: ItemApi,
) {

    /**
     * The nullable page goes to featuredAsync alongside pageNum and pageSize exactly as given,
     * with no checks or defaults.
     */
    suspend fun getFeaturedItems(page: Int?, id: List<Int>, pageNum: Int, pageSize: Int): ApiResponse<ItemsResult> {
        return itemService.featuredAsync(page, id, pageNum, pageSize)
    }

    suspend fun getItem(id: Int): ApiResponse<ItemsResult> {
        return itemService.itemAsync(id)
    }

    /**
     * The id list may contain nulls, and they are passed to itemsByIdsAsync without filtering.
     */
    suspend fun getItemsByIds(ids: List<Int?>, page: Int, pageSize: Int): ApiResponse<ItemsResult> {
        return itemService.itemsByIdsAsync(ids, page, pageSize)
    }

    suspend fun searchItems(query: String, type: List<Int>, page: Int, pageSize: Int): ApiResponse<ItemsResult> {
        return itemService.searchAsync(query, type, page, pageSize)
    }

    /**
     * includeReplies defaults to true, so callers that omit it pass true, and sortMode arrives as
     * a ready-built multipart part.
     */
    suspend fun getSortedComments(
        id: Int,
        sortMode: MultipartBody.Part,
        commentRequest: CommentRequest,
        includeReplies: Boolean = true
    ): ApiResponse<Comment> {
        return itemService.sortedCommentsAsync(
            id,
            sortMode,
            commentRequest,
            includeReplies
        )
    }

    /**
     * Both flags default to true, so omitting them sends true for replies and media to
     * commentThreadAsync.
     */
    suspend fun getCommentThread(
        id: Int,
        commentRequest: CommentRequest,
        includeReplies: Boolean = true,
        media: Boolean = true
    ): ApiResponse<Comment> {
        return itemService.commentThreadAsync(id, commentRequest, includeReplies, media)
    }

    suspend fun getComments(id: Int, pageNum: Int, pageSize: Int): ApiResponse<CommentsResult> {
        return itemService.commentsAsync(id, pageNum, pageSize)
    }

    suspend fun getNewItems(page: Int, pageSize: Int): ApiResponse<ItemsResult> {
        return itemService.newAsync(page, pageSize)
    }

    suspend fun getItemsBy(name: String, value: String): ApiResponse<CountsResponse> {
        return itemService.itemsByAsync(name, value)
    }
}
