/*
 * Declares comment operations: paged comment loads and count lookups by item id that complete with
 * an ApiResponse of CommentsResult, plus suspending delete, save, refresh, and mention insert and
 * search.
 */
package com.ixrito.core.data.repository.source.comment;

import com.ixrito.app.net.data.container.Comment;
import com.ixrito.app.net.service.livedata.ApiResponse;
import com.ixrito.core.data.network.admin.model.CommentsResult;
import com.ixrito.core.data.db.state.model.Mention;

import kotlin.coroutines.Continuation;

public interface CommentDataSourceRepository {
    Object commentsAsync(int itemId, int offset, int limit, Continuation<? super ApiResponse<CommentsResult>> continuation);

    Object deleteCommentAsync(int commentId, Continuation continuation);

    /**
     * Takes only an offset and no limit, unlike commentsAsync.
     */
    Object getCommentCountAsync(int itemId, int offset, Continuation<? super ApiResponse<CommentsResult>> continuation);

    Object insertMention(Mention mention, Continuation continuation);

    Object refreshComments(Continuation continuation);

    Object saveComment(Comment comment, Continuation continuation);

    Object searchMentions(String query, Continuation continuation);
}
