/*
 * Builds a CommentRequest from the holder's typed text and GIF URL. The text is flattened into
 * single-spaced one-line form, and a leading URL becomes a placeholder. Each @word is then looked
 * up through the repository one call at a time to fill a map from user id to name.
 */
package com.ixrito.app.ui.feature.detail

import logging.Logger2
import com.ixrito.core.data.network.item.model.CommentRequest
import app.ui.detail.DetailItemViewHolder

internal class MentionLookupContinuation(
    private val holder: DetailItemViewHolder,
    private val viewModel: DetailViewModel,
) {
    suspend fun run(): CommentRequest {
        val mentions = mutableMapOf<Int, String>()

        // Null text becomes empty, and CR, LF and tabs become spaces before runs of whitespace
        // collapse, so "a\n\n b" gives "a b".
        var text = holder.mentionText.value ?: ""
        text = text.replace("\r", " ")
            .replace("\n", " ")
            .replace("\t", " ")
            .replace("\\s+".toRegex(), " ")

        // Replace a leading URL with a placeholder
        text = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
            .toRegex(RegexOption.IGNORE_CASE)
            .replace(text, "*URL*")
            .trim()
        Logger2.info("text: $text")

        // search for valid usernames
        val usernameRegex = "(?<=^|\\s)@[^\\ ]+(?=\\s|$)".toRegex()
        // A token counts only when bounded by the start, the end or whitespace, so "x@y" is
        // skipped, and the matched name keeps its @.
        for (match in usernameRegex.findAll(text)) {
            val name = match.value
            val userId = viewModel.detailRepository
                .fetchUserByName(name)
            Logger2.info("Found user: $name with id: $userId")
            // Null or zero ids are dropped, and a repeated id keeps the last name found.
            if (userId != null && userId != 0) {
                mentions[userId] = name
            }
        }

        var mediaUrl: String? = holder.gifUrl.value
        // An empty GIF URL is sent as null, and a missing item is sent as id -1.
        if (mediaUrl.isNullOrEmpty()) {
            mediaUrl = null
        }

        val item = holder.item
        return CommentRequest(
            itemId = item?.id ?: -1,
            text = text,
            mediaUrl = mediaUrl,
            mentions = mentions,
        )
    }
}
