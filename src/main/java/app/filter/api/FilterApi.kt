/*
 * Declares the Retrofit endpoint that loads one filter by id, wrapped as a Flow of ApiResponse.
 */
package app.filter.api

import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

interface FilterApi {

    @GET("filters/{filterId}")
    fun fetchFilter(@Path("filterId") filterId: Int): Flow<ApiResponse<Filter>>
}
