/*
 * Implements UserReviewApi by passing each review, user id and cache flag unchanged to
 * UserApiClient and returning its response as is.
 */
package net.galbera

import app.api.UserApiClient
import app.request.ReviewRequest
import com.ixrito.app.net.service.livedata.ApiResponse

class DefaultUserReviewApi(
    private val userApiClient: UserApiClient
) : UserReviewApi {

    override suspend fun usersReview(
        review: ReviewRequest,
        userId: Int,
        useCache: Boolean
    ): ApiResponse<Any?> = userApiClient.usersReview(review, userId, useCache)
}
