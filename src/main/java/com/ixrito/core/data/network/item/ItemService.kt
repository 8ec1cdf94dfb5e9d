/*
 * Declares the item endpoints of a Retrofit API as suspend functions, each returning a nullable
 * ApiResponse wrapped around a result model. Listing calls page with offset and amount, and by
 * default ask for the first 25 entries. The featured, new and popular lists all call the same
 * items path and differ only in which query parameters they send. A comment is posted either as a
 * request body or, through the multipart overload, as a body part sent next to an optional file
 * part.
 */
package com.ixrito.core.data.network.item

import com.ixrito.app.net.data.container.Comment
import com.ixrito.core.data.network.admin.model.CommentsResult
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.item.model.CommentRequest
import com.ixrito.core.data.network.item.model.ItemsCountResult
import com.ixrito.core.data.network.item.model.ItemsResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. The two
 * commentsCreateAsync overloads share one path, and only the request-body overload sends the
 * encryption flag.
 */
interface ItemService {
    
    /**
     * Retrofit leaves out any query parameter whose value is null, so categoryId, tagId and
     * filterId are sent only when given. A list is sent as one repeated parameter per element, so
     * filterId = listOf(3, 5) with the defaults requests
     * items?filterId=3&filterId=5&offset=0&amount=25.
     */
    @GET("items")
    suspend fun featuredAsync(
        @Query("categoryId") categoryId: Int? = null,
        @Query("tagId") tagId: Int? = null,
        @Query("filterId") filterId: List<Int>? = null,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<ItemsResult>?
    
    @GET("items/{itemId}")
    suspend fun itemAsync(
        @Path("itemId") itemId: Int
    ): ApiResponse<ItemsResult>?
    
    @GET("items/{itemId}/comments")
    suspend fun commentsAsync(
        @Path("itemId") itemId: Int,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<CommentsResult>?
    
    @POST("items/{itemId}/comments")
    suspend fun commentsCreateAsync(
        @Path("itemId") itemId: Int,
        @Body body: CommentRequest,
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Comment>?
    
    @Multipart
    @POST("items/{itemId}/comments")
    suspend fun commentsCreateAsync(
        @Path("itemId") itemId: Int,
        @Part file: MultipartBody.Part?,
        @Part("body") body: CommentRequest,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Comment>?
    
    @GET("items")
    suspend fun newAsync(
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<ItemsResult>?
    
    @GET("items")
    suspend fun popularAsync(
        @Query("filterId") filterId: List<Int>,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<ItemsResult>?
    
    @GET("items/search")
    suspend fun searchAsync(
        @Query("query") query: String? = null,
        @Query("filterId") filterId: List<Int>? = null,
        @Query("offset") offset: Int = 0,
        @Query("amount") amount: Int = 25
    ): ApiResponse<ItemsResult>?
    
    @GET("items/count")
    suspend fun newItemsCountAsync(
        @Query("new") new: String
    ): ApiResponse<ItemsCountResult>?
}
