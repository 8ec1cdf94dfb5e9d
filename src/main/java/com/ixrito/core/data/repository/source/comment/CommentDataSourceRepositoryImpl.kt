/*
 * Passes each comment request straight to one of three sources and returns the result unchanged.
 * Mention saves and lookups, comment saving, clearing and deleting go to the local state DAO. The
 * reported-comment list comes from the admin service, and an item's comments come from the item
 * service.
 */
package com.ixrito.core.data.repository.source.comment

import com.ixrito.app.net.data.container.Comment
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.core.data.network.item.ItemService

class CommentDataSourceRepositoryImpl(
    private val itemService: ItemService,
    private val adminService: AdminService,
    private val stateDAO: StateDAO
) : CommentDataSourceRepository {

    override suspend fun insertMention(mention: Mention) {
        return stateDAO.saveMention(mention)
    }

    override suspend fun searchMentions(query: String) = stateDAO.getItemCount(query)

    /**
     * The page is passed unchanged as the offset and pageSize as the amount; nothing here
     * multiplies the page by the page size.
     */
    override suspend fun getCommentCountAsync(page: Int, pageSize: Int) = adminService.listReportedComments(offset = page, amount = pageSize)

    override suspend fun commentsAsync(itemId: Int, page: Int, pageSize: Int) = itemService.commentsAsync(itemId, page, pageSize)

    override suspend fun refreshComments() = stateDAO.deleteAllItems()

    override suspend fun saveComment(comment: Comment) = stateDAO.applyVoteCounts(comment)

    override suspend fun deleteCommentAsync(commentId: Int) = stateDAO.deleteNotificationsById(commentId)

}
