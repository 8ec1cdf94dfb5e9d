/*
 * Declares the admin network calls as suspend functions, each returning an ApiResponse around its
 * own result type. Every annotation string is a path template under admin/{adminUserId}, and each
 * placeholder in braces has an Int parameter whose annotation carries the same name. All calls
 * take an auth flag. The five calls that take a body also take an encryption flag, and the five
 * list reads page through offset and amount.
 */
package app.admin3

import app.admin.AdminRequestComment
import app.admin.AdminRequestItem
import app.admin.AdminRequestUser
import app.admin.AdminEditTag
import app.admin.AdminUpdateTag
import app.admin2.AdminResult
import app.admin2.AdminTagSearchResult
import app.admin2.CommentsResult
import app.items.ItemsResult
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.service.livedata.ApiResponse
import fh.a_2
import fh.b_2
import fh.f_2
import fh.n_2
import fh.s_2
import fh.t_2

interface AdminService {
    /**
     * Unlike addItemTag and updateTag, this takes the target id before the body and the admin id
     * after it. All ids are Int, so swapped arguments still compile; pass them by name.
     */
    @n_2("admin/{adminUserId}/users/{userId}")
    suspend fun updateUser(
        @s_2("userId") userId: Int,
        @a_2 body: AdminRequestUser,
        @s_2("adminUserId") adminUserId: Int,
        @t_2("encryption") encryption: Boolean,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<AdminResult>

    @f_2("admin/{adminUserId}/comments/reported")
    suspend fun getReportedComments(
        @s_2("adminUserId") adminUserId: Int,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<CommentsResult>

    @f_2("admin/{adminUserId}/items/markedFeatured")
    suspend fun getFeaturedItems(
        @s_2("adminUserId") adminUserId: Int,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<ItemsResult>

    /**
     * Returns the Item type directly, not an AdminResult like the other body-carrying updates, so
     * callers read a different payload here.
     */
    @n_2("admin/{adminUserId}/items/{itemId}/tags")
    suspend fun addItemTag(
        @s_2("adminUserId") adminUserId: Int,
        @s_2("itemId") itemId: Int,
        @a_2 body: AdminUpdateTag,
        @t_2("encryption") encryption: Boolean,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<Item>

    @n_2("admin/{adminUserId}/items/{itemId}")
    suspend fun updateItem(
        @s_2("itemId") itemId: Int,
        @a_2 body: AdminRequestItem,
        @s_2("adminUserId") adminUserId: Int,
        @t_2("encryption") encryption: Boolean,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<AdminResult>

    /**
     * Returns ApiResponse<Any>, as removeItemTag does, so callers get no typed payload and can
     * only check the response itself.
     */
    @n_2("admin/{adminUserId}/tags/{tagId}")
    suspend fun updateTag(
        @s_2("adminUserId") adminUserId: Int,
        @s_2("tagId") tagId: Int,
        @a_2 body: AdminEditTag,
        @t_2("encryption") encryption: Boolean,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<Any>

    @f_2("admin/{adminUserId}/items/itemsReview")
    suspend fun getItemsForReview(
        @s_2("adminUserId") adminUserId: Int,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<ItemsResult>

    /**
     * Uses the same parameter order as updateUser: target id, then body, then admin id.
     */
    @n_2("admin/{adminUserId}/comments/{userId}")
    suspend fun updateComment(
        @s_2("userId") userId: Int,
        @a_2 body: AdminRequestComment,
        @s_2("adminUserId") adminUserId: Int,
        @t_2("encryption") encryption: Boolean,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<AdminResult>

    /**
     * Returns a bare list, while the other reads return a wrapper type such as ItemsResult or
     * CommentsResult.
     */
    @f_2("admin/{adminUserId}/users/ratings")
    suspend fun getUserRatings(
        @s_2("adminUserId") adminUserId: Int,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<List<WeldaDor>>

    /**
     * Needs three Int ids in the path and takes no body, so it carries no encryption flag.
     */
    @b_2("admin/{adminUserId}/items/{itemId}/tags/{tagId}")
    suspend fun removeItemTag(
        @s_2("adminUserId") adminUserId: Int,
        @s_2("itemId") itemId: Int,
        @s_2("tagId") tagId: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<Any>

    /**
     * search is a non-null String, so callers must pass a value on every call.
     */
    @f_2("admin/{adminUserId}/tags")
    suspend fun getTags(
        @s_2("adminUserId") adminUserId: Int,
        @t_2("search") search: String,
        @t_2("offset") offset: Int,
        @t_2("amount") amount: Int,
        @t_2("auth") auth: Boolean,
    ): ApiResponse<AdminTagSearchResult>
}
