/*
 * Contract for suspend calls that send a user review and perform admin actions on a user, comment
 * or item. Each call is keyed by userId and returns the server's ApiResponse. All three admin
 * calls share AdminResult as their result type.
 */
package com.ixrito.core.data.repository.base

import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.admin.model.AdminRequestComment
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import com.ixrito.core.data.network.admin.model.AdminRequestUser
import com.ixrito.core.data.network.admin.model.AdminResult
import com.ixrito.core.data.network.user.model.ReviewRequest

interface BaseRepository {
    suspend fun usersReview(request: ReviewRequest, userId: Int, enabled: Boolean): ApiResponse<Any>

    suspend fun adminUser(userId: Int, user: AdminRequestUser): ApiResponse<AdminResult>

    suspend fun adminComment(userId: Int, comment: AdminRequestComment): ApiResponse<AdminResult>

    suspend fun adminItem(userId: Int, item: AdminRequestItem): ApiResponse<AdminResult>
}
