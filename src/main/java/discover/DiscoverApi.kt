/*
 * Declares Retrofit calls for the discover hipster carousel endpoint, paged by offset and amount
 * and filtered by placement, each sent as a query parameter.
 */
package discover

import retrofit2.http.GET
import retrofit2.http.Query

import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.service.livedata.ApiResponse

interface DiscoverApi {

        @GET("discover/hipsterCarousel")
        suspend fun hipsterCarouselAsync(
            @Query("offset") offset: Int,
            @Query("amount") amount: Int,
            @Query("placement") placement: Int
        ): ApiResponse<List<Hipster>>

    /**
     * Same endpoint and query as above, but delivered as a Flow instead of one suspended result.
     */
    @GET("discover/hipsterCarousel")
    fun hipsterCarousel(
        @Query("offset") offset: Int,
        @Query("amount") amount: Int,
        @Query("placement") placement: Int
    ): kotlinx.coroutines.flow.Flow<ApiResponse<List<Hipster>>>
}
