/*
 * Decides whether a comment can be sent, from its comment text and chips text.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.core.rc.RemoteConfigManager

object CommentSentEnabled : (Pair<String?, String?>) -> Boolean {
    override fun invoke(texts: Pair<String?, String?>): Boolean {
        val commentText = texts.first
        val chipsText = texts.second

        // A null comment counts as length 0, so chips text alone enables sending; the maximum
        // length always applies.
        return ((commentText?.length ?: 0) >= RemoteConfigManager.minCommentLength
                || (chipsText != null && chipsText.isNotEmpty())) &&
                ((commentText?.length ?: 0) <= RemoteConfigManager.maxCommentLength)
    }
}
