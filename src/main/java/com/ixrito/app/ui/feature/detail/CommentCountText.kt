/*
 * Builds the comment count label for an item, ignoring the second element of the pair.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.formatCount
import com.ixrito.quotes.R

class CommentCountText (private val view: View) : (Pair<Item?, *>) -> String {
    override fun invoke(sourceWithState: Pair<Item?, *>): String {
        val item = sourceWithState.first
        val count = item?.totalComments ?: 0

        val commentsAvailable = count > 0

        // Zero or a null item uses a dedicated string; otherwise the raw count chooses the plural
        // form and formatCount's text is shown.
        return if (commentsAvailable) {
            view.context.resources.getQuantityString(
                R.plurals.detail_comment_amount,
                count,
                count.formatCount()
            )
        } else {
            view.context.getString(R.string.detail_comment_amount_zero)
        }
    }
}
