/*
 * Contract for review calls: a paged review listing and per-user listings of posts, comments and
 * likes. Each is a suspend call that returns an ApiResponse.
 */
package app.users

import app.admin.AdminRequestComment
import app.admin.AdminRequestItem
import app.admin.AdminRequestUser
import app.admin2.AdminResult
import app.request.ReviewRequest
import app.user.UserUtil
import com.ixrito.app.net.service.livedata.ApiResponse

interface UserReviewApi {

    /**
     * When omitted, page comes from UserUtil.defaultPage() and includeHidden is true; the result
     * is typed only as Any.
     */
    suspend fun usersReview(
        request: ReviewRequest,
        page: Int = UserUtil.defaultPage(),
        includeHidden: Boolean = true
    ): ApiResponse<Any>

    suspend fun userPosts(userId: Int, request: AdminRequestItem): ApiResponse<AdminResult>

    suspend fun userCommentsList(userId: Int, request: AdminRequestComment): ApiResponse<AdminResult>

    suspend fun userLikes(userId: Int, request: AdminRequestUser): ApiResponse<AdminResult>

}
