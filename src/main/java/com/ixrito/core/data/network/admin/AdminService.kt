/*
 * Declares the Retrofit admin endpoints. They list reported comments, featured and review items,
 * tags found by name and app ratings. They also patch comments, items, users and tags and delete a
 * tag from an item. Every path carries the admin user id, which defaults to UserUtil.getServerId()
 * evaluated at each call. Every call sends auth=true as a query parameter, and every PATCH also
 * sends encryption=true. List calls page with offset and amount, 0 and 25 by default. All results
 * arrive wrapped in ApiResponse.
 */
package com.ixrito.core.data.network.admin

import app.admin.AdminEditTag
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.network.admin.model.AdminRequestComment
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import com.ixrito.core.data.network.admin.model.AdminRequestUser
import com.ixrito.core.data.network.admin.model.AdminResult
import com.ixrito.core.data.network.admin.model.AdminTagSearchResult
import com.ixrito.core.data.network.admin.model.AdminUpdateTagRequest
import com.ixrito.core.data.network.admin.model.CommentsResult
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.item.model.ItemsResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface AdminService {
    /**
     * The defaults fetch the first 25 reported comments. Passing offset=25 gets the next 25.
     */
    @GET("admin/{adminUserId}/comments/reported")
    suspend fun listReportedComments(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<CommentsResult>

    /**
     * The id for the comments/{userId} path segment is passed as userId, alongside the request
     * body.
     */
    @PATCH("admin/{adminUserId}/comments/{userId}")
    suspend fun comment(
        @Path("userId") userId: Int,
        @Body comment: AdminRequestComment,
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<AdminResult>

    @PATCH("admin/{adminUserId}/items/{itemId}")
    suspend fun item(
        @Path("itemId") itemId: Int,
        @Body item: AdminRequestItem,
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<AdminResult>

    /**
     * adminUserId comes first with a default, so callers must pass itemId and request by name to
     * keep that default. The updated Item is returned.
     */
    @PATCH("admin/{adminUserId}/items/{itemId}/tags")
    suspend fun updateItemTag(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Path("itemId") itemId: Int,
        @Body request: AdminUpdateTagRequest,
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<Item>

    /**
     * It sends no encryption flag, and its reply body is typed as Any.
     */
    @DELETE("admin/{adminUserId}/items/{itemId}/tags/{tagId}")
    suspend fun deleteItemTag(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Path("itemId") itemId: Int,
        @Path("tagId") tagId: Int,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<Any>

    /**
     * Like comment and item, it takes the target id and a request body and returns an AdminResult.
     */
    @PATCH("admin/{adminUserId}/users/{userId}")
    suspend fun user(
        @Path("userId") userId: Int,
        @Body user: AdminRequestUser,
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<AdminResult>

    /**
     * Paged with the same offset and amount defaults as the other lists, returning an ItemsResult.
     */
    @GET("admin/{adminUserId}/items/markedFeatured")
    suspend fun listFeaturedItems(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<ItemsResult>

    /**
     * Shares the ItemsResult shape with listFeaturedItems and differs only in the path.
     */
    @GET("admin/{adminUserId}/items/itemsReview")
    suspend fun listReviewItems(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<ItemsResult>

    /**
     * adminUserId leads here too, so tagId and tag must be named when the default admin id is
     * used.
     */
    @PATCH("admin/{adminUserId}/tags/{tagId}")
    suspend fun editTag(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Path("tagId") tagId: Int,
        @Body tag: AdminEditTag,
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<Any>

    /**
     * search has no default, so every call must supply it. With adminUserId first, it and the
     * other arguments must be named.
     */
    @GET("admin/{adminUserId}/tags")
    suspend fun listTagsByName(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("search") search: String,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<AdminTagSearchResult>

    /**
     * Unlike the other lists, the reply is a bare List of WeldaDor rather than a result wrapper,
     * paged by offset and amount.
     */
    @GET("admin/{adminUserId}/users/ratings")
    suspend fun listAppRatings(
        @Path("adminUserId") adminUserId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<List<WeldaDor>>
}
