/*
 * Paging source for reported comments: it reuses the CommentDataSource paging logic and only swaps
 * in the repository call that lists reported comments.
 */
package com.ixrito.app.net.source

import app.admin2.CommentsResult
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.CoroutineScope

class ReportedCommentDataSource(
    private val commentDataSourceRepository: CommentDataSourceRepository,
    analytics: Analytics,
    viewModelScope: CoroutineScope,
) : CommentDataSource(
    0, commentDataSourceRepository, analytics, viewModelScope
) {

    override suspend fun getRequest(
        offset: Int,
        limit: Int
    ): ApiResponse<CommentsResult>? {
        // Passes the offset and limit chosen by the base class through unchanged.
        return commentDataSourceRepository.listReportedComments(
            offset = offset, limit = limit
        )
    }
}
