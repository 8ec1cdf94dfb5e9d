/*
 * Declares comment operations: paged comment fetch per item, creation with or without an uploaded
 * part, an admin listing of reported comments, and local mention bookkeeping. Paged calls default
 * to offset 0 and limit 25. Only listReportedComments declares a nullable response.
 */
package com.ixrito.app.net.source

import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.service.livedata.ApiResponse
import app.admin2.CommentsResult
import com.ixrito.core.data.db.state.model.Mention
import okhttp3.MultipartBody
import net.pridatec.CommentRequest

interface CommentDataSourceRepository {
    suspend fun commentsAsync(itemId: Int, offset: Int = 0, limit: Int = 25): ApiResponse<CommentsResult>
    /**
     * notify defaults to true; the upload overload takes no notify flag.
     */
    suspend fun commentsCreateAsync(itemId: Int, comment: CommentRequest, notify: Boolean = true): ApiResponse<Comment>
    suspend fun commentsCreateAsync(itemId: Int, upload: MultipartBody.Part, comment: CommentRequest): ApiResponse<Comment>
    suspend fun injectCommentLiveState(comment: Comment?)
    suspend fun isMentioned(username: String): Int
    suspend fun keepMentions(limit: Int): Int
    suspend fun listReportedComments(offset: Int = 0, limit: Int = 25): ApiResponse<CommentsResult>?
    suspend fun saveMention(item: Mention): Unit
    suspend fun sizeMentions(): Int
}
