/*
 * Implements the comment repository purely by delegation: creation and per-item fetches go to the
 * item repository, the reported-comment list goes to the admin client, and live comment state and
 * mention storage go to the state database manager. No method adds logic of its own, so results
 * and failures are whatever those collaborators return. The only contract change is
 * listReportedComments, whose override narrows the nullable interface result to a non-null one.
 */
package com.ixrito.app.net.source

import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.service.livedata.ApiResponse
import app.admin2.CommentsResult
import com.ixrito.core.data.db.state.model.Mention
import app.item.ItemRepository
import okhttp3.MultipartBody
import net.pridatec.CommentRequest
import sa.AdminApiClient
import state.StateDBManager

class CommentDataSourceRepositoryImpl(private val itemApiClient: ItemRepository, private val adminApiClient: AdminApiClient, private val stateDBManger: StateDBManager) : CommentDataSourceRepository {

    override suspend fun commentsCreateAsync(itemId: Int, comment: CommentRequest, notify: Boolean): ApiResponse<Comment> {
        return itemApiClient.createComment(itemId, comment, notify)
    }

    override suspend fun commentsCreateAsync(itemId: Int, upload: MultipartBody.Part, comment: CommentRequest): ApiResponse<Comment> {
        return itemApiClient.createUploadComment(itemId, upload, comment)
    }

    override suspend fun commentsAsync(itemId: Int, offset: Int, limit: Int): ApiResponse<CommentsResult> {
        return itemApiClient.getComments(itemId, offset, limit)
    }

    override suspend fun injectCommentLiveState(comment: Comment?) {
        // The comment may be null; it is passed through as is.
        stateDBManger.injectCommentLiveState(comment)
    }

    override suspend fun listReportedComments(offset: Int, limit: Int): ApiResponse<CommentsResult> {
        return adminApiClient.listReportedComments(offset = offset, limit = limit)
    }

    // comment mentions logic
    override suspend fun isMentioned(username: String): Int {
        // Returns a count rather than a flag, taken from the state database for this username.
        return stateDBManger.countByNotification(username)
    }

    /**
     * The parameter is named size here and limit in the interface; the number goes straight to
     * trimMentions, whose result is returned.
     */
    override suspend fun keepMentions(size: Int) : Int {
        return stateDBManger.trimMentions(size)
    }

    override suspend fun saveMention(item: Mention) {
        // Mentions are stored through the general action log writer.
        stateDBManger.saveActionLog(item)
    }

    override suspend fun sizeMentions(): Int {
        return stateDBManger.getMentionCount()
    }
}
