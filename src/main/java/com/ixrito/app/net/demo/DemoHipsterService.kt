/*
 * Serves fixed in-memory data for DiscoverApi with no network access. Each call builds eleven
 * TAG-type Hipster items and wraps them in a success response, ignoring page, size and seed. The
 * suspend method returns the list directly, while the Flow method emits it once per collection.
 */
package com.ixrito.app.net.demo

import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import discover.DiscoverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DemoHipsterService : DiscoverApi {

    override suspend fun hipsterCarouselAsync(
        page: Int,
        size: Int,
        seed: Int
    ): ApiSuccessResponse<List<Hipster>> {
        return ApiSuccessResponse(mutableListOf<Hipster>().apply {
            repeat(11) {
                // Gives ids 100 to 110 and names Carousel0 to Carousel10.
                add(Hipster( id = 100+it, name = "Carousel$it", type = HipsterType.TAG))
            }
        }.toList())
    }

    override fun hipsterCarousel(
        page: Int,
        size: Int,
        seed: Int
    ): Flow<ApiSuccessResponse<List<Hipster>>> {
        // The flow is cold, so the list is rebuilt each time it is collected.
        return flow {
            emit(ApiSuccessResponse(mutableListOf<Hipster>().apply {
                repeat(11) {
                    // Ids 200 to 210 do not overlap the 100 to 110 range of the suspend variant.
                    add(Hipster( id = 200+it, name = "Stream$it", type = HipsterType.TAG))
                }
            }.toList()))
        }
    }
}
