/*
 * Retrofit service with one suspending GET to v3/discover, wrapped in ApiResponse.
 */
package discover2

import com.ixrito.app.net.service.livedata.ApiResponse
import app.discover2.DiscoverResult
import retrofit2.http.GET

interface DiscoverApi {
    @GET("v3/discover")
    suspend fun discover(): ApiResponse<DiscoverResult>

}
