/*
 * Retrofit endpoints for user accounts: creation, profile reads, update and deletion, bookmarks,
 * ratings, actions, subscriptions, avatar and uploads. Most calls default the userId path to
 * UserUtil.getServerId(), which is evaluated on every call, so they target the signed-in account
 * unless another id is passed. The paged lists share offset and amount parameters.
 */
package com.ixrito.core.data.network.user

import com.ixrito.app.util.UserUtil
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.core.data.network.user.model.AvatarResult
import com.ixrito.core.data.network.user.model.BookmarkRequest
import com.ixrito.core.data.network.user.model.BookmarkResult
import com.ixrito.core.data.network.user.model.ReviewRequest
import com.ixrito.core.data.network.user.model.UploadRequest
import com.ixrito.core.data.network.user.model.UploadResult
import com.ixrito.core.data.network.user.model.UserActionsRequest
import com.ixrito.core.data.network.user.model.UserCreateRequest
import com.ixrito.core.data.network.user.model.UserDeleteProfileRequest
import com.ixrito.core.data.network.user.model.UserPrivate
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.network.user.model.UserResult
import com.ixrito.core.data.network.user.model.UserSubscribeRequest
import com.ixrito.core.data.network.user.model.UserSubscriptionResult
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    /**
     * The body comes first, so it can be passed positionally while userId and both flags keep
     * their defaults.
     */
    @POST("users/{userId}/actions")
    suspend fun usersActionsAsync(
        @Body request: UserActionsRequest,
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>

    @Multipart
    @POST("users/{userId}/avatar")
    suspend fun usersAvatarAsync(
        @Part file: MultipartBody.Part,
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("auth") auth: Boolean = true
    ): ApiResponse<AvatarResult>

    /**
     * offset counts skipped entries, so with the default amount of 25 the second page is offset =
     * 25, amount = 25.
     */
    @GET("users/{userId}/bookmarks")
    suspend fun usersBookmarksAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<ItemsResult>

    /**
     * userId has a default but comes before the required body, so callers who keep that default
     * must pass request by name.
     */
    @POST("users/{userId}/bookmarks")
    suspend fun usersBookmarksCreateAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Body request: BookmarkRequest,
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<BookmarkResult>

    /**
     * itemId must also be passed by name when userId is left to its default; it goes in the query
     * because this DELETE has no body.
     */
    @DELETE("users/{userId}/bookmarks")
    suspend fun usersBookmarksDeleteAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("itemId") itemId: Int,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<BookmarkResult>

    /**
     * Unlike most write calls here, this one sends no auth flag.
     */
    @POST("users")
    suspend fun usersCreateAsync(
        @Body request: UserCreateRequest = UserCreateRequest(),
        @Query("encryption") encryption: Boolean = true
    ): ApiResponse<UserResult>

    @HTTP(method = "DELETE", path = "users/{userId}", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun usersDeleteProfileAsync(
        @Path("userId") userId: Int,
        @Query("auth") auth: Boolean = true,
        @Query("encryption") encryption: Boolean = true,
        @Body userDeleteProfileRequest: UserDeleteProfileRequest
    ): ApiResponse<String>

    /**
     * userId has no default here, and no auth flag is sent.
     */
    @GET("users/{userId}/items")
    suspend fun usersItemsAsync(
        @Path("userId") userId: Int,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<ItemsResult>

    /**
     * Like usersPublicAsync, this call does not suspend, so it relies on a registered call adapter
     * that produces this Flow type.
     */
    @GET("users/{userId}")
    fun usersPrivateAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("auth") auth: Boolean = true
    ): Flow<ApiResponse<UserPrivate>>

    @GET("users/{userId}/public")
    fun usersPublicAsync(
        @Path("userId") userId: Int
    ): Flow<ApiResponse<UserPublic>>

    @POST("users/{userId}/ratings")
    suspend fun usersReview(
        @Body request: ReviewRequest,
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>

    /**
     * The target user goes in the path; the body defaults to a fresh UserSubscribeRequest.
     */
    @POST("users/{userId}/subscribe")
    suspend fun usersSubscribeAsync(
        @Path("userId") userId: Int,
        @Body request: UserSubscribeRequest = UserSubscribeRequest(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<UserSubscriptionResult>

    /**
     * The query parameter named request carries a userId that defaults to UserUtil.getServerId(),
     * so one request holds two userId values: the target in the path and this one in the query.
     */
    @DELETE("users/{userId}/subscribe")
    suspend fun usersUnsubscribeAsync(
        @Path("userId") userId: Int,
        @Query("userId") request: Int = UserUtil.getServerId(),
        @Query("auth") auth: Boolean = true
    ): ApiResponse<UserSubscriptionResult>

    /**
     * No auth flag is sent; the body defaults to a fresh UserUpdateRequest.
     */
    @PATCH("users/{userId}")
    suspend fun usersUpdateAsync(
        @Body request: UserUpdateRequest = UserUpdateRequest(),
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("encryption") encryption: Boolean = true,
    ): ApiResponse<UserResult>

    /**
     * GET overload of usersUploadsAsync; it has no file parameter, which is what separates it from
     * the multipart POST below.
     */
    @GET("users/{userId}/uploads")
    suspend fun usersUploadsAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<ItemsResult>

    /**
     * file comes after the defaulted userId, so it must be passed by name to keep that default;
     * uploadRequest is converted and sent as the part named body.
     */
    @Multipart
    @POST("users/{userId}/uploads")
    suspend fun usersUploadsAsync(
        @Path("userId") userId: Int = UserUtil.getServerId(),
        @Part file: MultipartBody.Part,
        @Part("body") uploadRequest: UploadRequest,
        @Query("auth") auth: Boolean = true,
    ): ApiResponse<UploadResult>
}
