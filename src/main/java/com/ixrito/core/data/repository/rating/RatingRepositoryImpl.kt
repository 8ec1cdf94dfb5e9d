/*
 * Forwards a user's review, with its id and update flag, to UserService and returns the result
 * unchanged.
 */
package com.ixrito.core.data.repository.rating

import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.ReviewRequest

class RatingRepositoryImpl(
    private val userService: UserService
) :
    RatingRepository {

    override suspend fun usersReview(reviewRequest: ReviewRequest, reviewId: Int, update: Boolean) =
        userService.usersReview(reviewRequest, reviewId, update)
}
