/*
 * Passes Hipster carousel requests straight to the given DiscoverApi, either as a Flow of
 * ApiResponse or as one suspended call; both default to page 0, 25 items and offset 0.
 */
package app.hipster

import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.service.livedata.ApiResponse
import discover.DiscoverApi
import kotlinx.coroutines.flow.Flow

class HipsterRepository(
    val hipsterService: DiscoverApi
) {

    fun loadCarousel(page: Int = 0, pageSize: Int = 25, offset: Int = 0): Flow<ApiResponse<List<Hipster>>> {
        return hipsterService.hipsterCarousel(page, pageSize, offset)
    }

    suspend fun loadCarouselAsync(page: Int = 0, pageSize: Int = 25, offset: Int = 0): ApiResponse<List<Hipster>> {
        return hipsterService.hipsterCarouselAsync(page, pageSize, offset)
    }
}
