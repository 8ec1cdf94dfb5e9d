/*
 * Declares a suspending review submission for a user that completes with an ApiResponse<Object>,
 * plus a static helper that fills in omitted arguments according to a bit mask.
 */
package com.ixrito.core.data.repository.rating;

import com.ixrito.app.net.service.livedata.ApiResponse;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.network.user.model.ReviewRequest;

import kotlin.coroutines.Continuation;

public interface RatingRepository {
    Object usersReview(ReviewRequest reviewRequest, int userId, boolean handleError, Continuation<? super ApiResponse<Object>> continuation);

    abstract class DefaultImpls {
        /**
         * Bit 2 marks userId as omitted, and it then comes from
         * UserUtil.Companion.getServerId(). Bit 4 marks handleError as omitted, and it
         * then defaults to true.
         */
        public static Object usersReview$default(RatingRepository ratingRepository, ReviewRequest reviewRequest, int userId, boolean handleError, Continuation<? super ApiResponse<Object>> continuation, int mask, Object marker) {
            // Only a null marker is accepted; any other value ends the call with an exception
            // before the repository is reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersReview");
            }
            // Example: mask 6 sets both bits, so the call becomes usersReview(reviewRequest,
            // server id, true, continuation); reviewRequest has no default and is always passed
            // through.
            return ratingRepository.usersReview(reviewRequest, (mask & 2) != 0 ? UserUtil.Companion.getServerId() : userId, (mask & 4) != 0 ? true : handleError, continuation);
        }
    }
}
