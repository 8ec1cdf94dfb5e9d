/*
 * Declares suspend item and comment calls, each bound by annotation to a path string such as
 * "items" or "items/{itemId}/comments", and each returning an ApiResponse. The item lists differ
 * only in the named arguments they carry, and comments have two posting variants on the same path.
 */
package app.net.item

import app.admin2.CommentsResult
import app.net.response.CountsResponse
import app.net.response.ItemsResult
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.service.livedata.ApiResponse
import fg.y_2
import fh.a_2
import fh.f_2
import fh.l_2
import fh.o_2
import fh.q_2
import fh.s_2
import fh.t_2
import net.pridatec.CommentRequest

interface ItemApi {

    @f_2("items/{itemId}")
    suspend fun itemAsync(@s_2("itemId") id: Int): ApiResponse<ItemsResult>

    /**
     * listItems, newAsync and featuredAsync all use the "items" path; newAsync sends no "filterId"
     * list, and only featuredAsync adds "tagId".
     */
    @f_2("items")
    suspend fun listItems(
        @t_2(value = "filterId") tagFilter: List<Int>,
        @t_2(value = "offset") offset: Int,
        @t_2(value = "amount") amount: Int
    ): ApiResponse<ItemsResult>

    @f_2("items")
    suspend fun newAsync(
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int
    ): ApiResponse<ItemsResult>

    /**
     * Both counts are passed as Strings under the names "top" and "new".
     */
    @f_2("items/count")
    suspend fun countItems(
        @t_2(value = "top") topCount: String,
        @t_2(value = "new") newCount: String
    ): ApiResponse<CountsResponse>

    /**
     * The annotation names differ from the Kotlin names: tagIn goes out as "tagId", tagOut as
     * "filterId" and limit as "amount"; tagIn may be null.
     */
    @f_2("items")
    suspend fun featuredAsync(
        @t_2(value = "tagId") tagIn: Int?,
        @t_2(value = "filterId") tagOut: List<Int>,
        @t_2(value = "offset") offset: Int,
        @t_2(value = "amount") limit: Int
    ): ApiResponse<ItemsResult>

    @f_2("items/search")
    suspend fun searchAsync(
        @t_2(value = "query") query: String,
        @t_2(value = "filterId") filter: List<Int>,
        @t_2(value = "offset") offset: Int,
        @t_2(value = "amount") limit: Int
    ): ApiResponse<ItemsResult>

    @f_2("items/{itemId}/comments")
    suspend fun commentsAsync(
        @s_2("itemId") itemId: Int,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
    ): ApiResponse<CommentsResult>

    /**
     * This variant names its request "body" and takes an extra postType argument;
     * postCommentEncrypted uses the same path and adds an "encryption" flag instead.
     */
    @l_2
    @o_2("items/{itemId}/comments")
    suspend fun postComment(
        @s_2("itemId") itemId: Int,
        @q_2 postType: y_2.c_2,
        @q_2("body") request: CommentRequest,
        @t_2("auth") useAuth: Boolean
    ): ApiResponse<Comment>

    @o_2("items/{itemId}/comments")
    suspend fun postCommentEncrypted(
        @s_2("itemId") itemId: Int,
        @a_2 request: CommentRequest,
        @t_2("encryption") useEncryption: Boolean,
        @t_2("auth") useAuth: Boolean
    ): ApiResponse<Comment>
}
