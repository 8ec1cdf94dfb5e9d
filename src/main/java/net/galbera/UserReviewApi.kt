/*
 * Declares the suspending review submission; an omitted user id is read from UserUtil.serverUserId
 * at each call, and caching defaults to on.
 */
package net.galbera

import app.request.ReviewRequest
import app.user.UserUtil
import com.ixrito.app.net.service.livedata.ApiResponse

interface UserReviewApi {
    suspend fun usersReview(
        review: ReviewRequest,
        userId: Int = UserUtil.serverUserId,
        useCache: Boolean = true
    ): ApiResponse<Any?>
}
