/*
 * Retrofit endpoints for a single tag: a Flow-returning fetch plus subscribe and unsubscribe calls
 * for the current user. Subscribe sends the user id in a body and unsubscribe sends it as a query
 * parameter, both defaulting to UserUtil.getServerId().
 */
package com.ixrito.core.data.network.tag

import com.ixrito.app.net.data.container.Tag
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

interface TagService {
    /**
     * This call does not suspend, so Retrofit needs a registered call adapter that produces this
     * Flow type.
     */
    @GET("tags/{tagId}")
    fun tagAsync(
        @Path("tagId") tagId: Int
    ): Flow<ApiResponse<Tag>>

    @POST("tags/{tagId}/subscribe")
    suspend fun tagSubscribeAsync(
        @Path("tagId") tagId: Int,
        @Body request: TagSubscribeRequest = TagSubscribeRequest(),
        @Query("encryption") encryption: Boolean = true,
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>

    @DELETE("tags/{tagId}/subscribe")
    suspend fun tagUnsubscribeAsync(
        @Path("tagId") tagId: Int,
        @Query("userId") userId: Int = UserUtil.getServerId(),
        @Query("auth") auth: Boolean = true
    ): ApiResponse<Any>
}
