/*
 * Feeds the admin service's list of reported comments into the shared CommentDataSource paging,
 * passing 0 as its first constructor argument.
 */
package com.ixrito.core.data.repository.source.comment

import com.ixrito.app.util.Analytics
import kotlinx.coroutines.CoroutineScope

class ReportedCommentDataSource (private val commentDataSourceRepository: CommentDataSourceRepository, analytics: Analytics, viewModelScope: CoroutineScope) : CommentDataSource(0, commentDataSourceRepository, analytics, viewModelScope) {

    /**
     * Each page request goes to the repository's reported-comment listing.
     */
    override suspend fun getRequest(page: Int, pageSize: Int) = commentDataSourceRepository.getCommentCountAsync(page, pageSize)

}
