/*
 * Retrofit declaration of one suspend call that fetches the v3 discover result.
 */
package com.ixrito.core.data.network.discovery

import app.discover2.DiscoverResult
import com.ixrito.app.net.service.livedata.ApiResponse
import retrofit2.http.GET

interface DiscoverService {
    @GET("v3/discover")
    suspend fun discoverAsync(): ApiResponse<DiscoverResult>
}
