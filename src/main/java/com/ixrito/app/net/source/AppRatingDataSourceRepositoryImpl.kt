/*
 * Implements the app-rating source by handing offset and limit straight to the admin API client
 * and returning its response unchanged.
 */
package com.ixrito.app.net.source

import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.net.service.livedata.ApiResponse
import sa.AdminApiClient

class AppRatingDataSourceRepositoryImpl(private val adminApiClient: AdminApiClient) : AppRatingDataSourceRepository {

    override suspend fun listAppRatings(offset: Int, limit: Int): ApiResponse<List<WeldaDor>> {
        return adminApiClient.listAppRatings(offset = offset, limit = limit)
    }
}
