/*
 * Retrofit declarations for the discover carousel, for a single category, and for subscribing to
 * or unsubscribing from a category. The carousel endpoint is declared twice: once as a suspend
 * call returning ApiResponse and once as a Flow. Each method wraps its server result in
 * ApiResponse.
 */
package com.ixrito.core.data.network.category

import com.ixrito.app.net.data.container.Category
import com.ixrito.app.util.UserUtil
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.tag.model.TagSubscribeRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Category endpoints. The carousel is the server's discover carousel; type is its placement.
 */
interface CategoryService {
    /**
     * Only placement has a default here (1), so callers must pass offset and amount; the Flow
     * variant below defaults offset instead.
     */
    @GET("discover/hipsterCarousel")
    suspend fun categoryCarouselAsync(
        @Query("offset") offset: Int,
        @Query("amount") amount: Int,
        @Query("placement") type: Int = 1
    ): ApiResponse<List<Category>>

    @GET("discover/hipsterCarousel")
    fun categoryCarousel(
        @Query("offset") offset: Int = 0,
        @Query("amount") limit: Int,
        @Query("placement") type: Int
    ): Flow<ApiResponse<List<Category>>>

    @GET("categories/{categoryId}")
    fun categoryAsync(
        @Path("categoryId") categoryId: Int
    ): Flow<ApiResponse<Category>>

    /**
     * The body defaults to an empty-argument TagSubscribeRequest, and the encryption and auth
     * query flags default to true.
     */
    @POST("categories/{categoryId}/subscribe")
    suspend fun categorySubscribeAsync(
        @Path("categoryId") categoryId: Int,
        @Body request: TagSubscribeRequest = TagSubscribeRequest(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>

    /**
     * The default userId is evaluated on every call, so it takes whatever UserUtil.getServerId()
     * returns at that moment.
     */
    @DELETE("categories/{categoryId}/subscribe")
    suspend fun categoryUnsubscribeAsync(
        @Path("categoryId") categoryId: Int,
        @Query("userId") userId: Int = UserUtil.getServerId(),
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>
}
