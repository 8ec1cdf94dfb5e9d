package com.ixrito.app.ui.feature.detail

import androidx.paging.PagingSource

internal class CommentPagingSourceProvider {
    /**
     * Builds a new source on every call, replacing the held one.
     */
    operator fun DetailViewHolder.invoke(): PagingSource<*, *> {
        // Keep a reference to the newest source so it can be invalidated later
        val source = newCommentDataSource()
        commentDataSource = source
        return source
    }
}
