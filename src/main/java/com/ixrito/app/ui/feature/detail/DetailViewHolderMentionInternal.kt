/*
 * Saves a Mention for the user through the comment repository, then fills the comment box with the
 * given text.
 */
package com.ixrito.app.ui.feature.detail

import app.ui.detail.DetailViewHolder
import com.ixrito.core.data.db.state.model.Mention
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailViewHolder.mentionInternal(
    userId: Int,
    nickname: String,
    text: String
) {
    detailViewModel.commentDataSourceRepository.insertMention(
        Mention(
            userId,
            nickname
        )
    )
    // The insert runs on the caller's context; only the view update switches to the main thread.
    withContext(Dispatchers.Main) { insertMentionText(text) }
}
