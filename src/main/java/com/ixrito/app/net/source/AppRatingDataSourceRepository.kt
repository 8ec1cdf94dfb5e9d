/*
 * Declares the paged fetch of app ratings, defaulting to the first 25 entries.
 */
package com.ixrito.app.net.source

import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.net.service.livedata.ApiResponse

interface AppRatingDataSourceRepository {
    suspend fun listAppRatings(offset: Int = 0, limit: Int = 25): ApiResponse<List<WeldaDor>>
}
