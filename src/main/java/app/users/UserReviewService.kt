/*
 * Implements UserReviewApi by delegating each call to one of two clients and passing its
 * ApiResponse back unchanged. The review listing goes to the user client. Posts, comments and
 * likes go to the admin client's review methods.
 */
package app.users

import app.admin.AdminRequestComment
import app.admin.AdminRequestItem
import app.admin.AdminRequestUser
import app.admin2.AdminResult
import app.request.ReviewRequest
import com.ixrito.app.net.service.livedata.ApiResponse
import adminapi.AdminApiClient
import userapi.UserApiClient

class UserReviewService(
    private val adminApiClient: AdminApiClient,
    private val userApiClient: UserApiClient
) : UserReviewApi {

    /**
     * Overrides cannot redeclare defaults, so callers get page and includeHidden defaults from the
     * interface.
     */
    override suspend fun usersReview(
        request: ReviewRequest,
        page: Int,
        includeHidden: Boolean
    ): ApiResponse<Any> {
        return userApiClient.usersReview(request,page,includeHidden)
    }

    /**
     * Posts map to the admin client's reviewItems.
     */
    override suspend fun userPosts(userId: Int, request: AdminRequestItem): ApiResponse<AdminResult> {
      return  adminApiClient.reviewItems(userId,request)
    }

    override suspend fun userCommentsList(
        userId: Int,
        request: AdminRequestComment
    ): ApiResponse<AdminResult> {
        return adminApiClient.reviewComments(userId,request)
    }

    /**
     * Likes map to reviewUsers, not to a likes-specific call.
     */
    override suspend fun userLikes(userId: Int, request: AdminRequestUser): ApiResponse<AdminResult> {
        return adminApiClient.reviewUsers(userId,request)
    }

}
