/*
 * Adapts the admin service to the rating repository contract by passing the paging offset and page
 * size straight through as the service's offset and amount.
 */
package com.ixrito.core.data.repository.source.apprating

import com.ixrito.core.data.network.admin.AdminService

class AppRatingDataSourceRepositoryImpl (
    private val adminService: AdminService
    ) : AppRatingDataSourceRepository {

    // First and last parameters of listAppRatings keep their defaults
    override suspend fun getAppRatingsAsync(page: Int, loadSize: Int) =
            adminService.listAppRatings(
                    offset = page,
                    amount = loadSize
            )
}
