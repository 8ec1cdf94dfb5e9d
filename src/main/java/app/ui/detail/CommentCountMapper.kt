/*
 * Turns the paired item into a comment-count label. A positive count uses a plural resource with a
 * compact-formatted number, and any other count uses a fixed zero string.
 */
package app.ui.detail

import android.view.View
import androidx.arch.core.util.Function
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import app.util.formatCompactCount

internal class CommentCountMapper(private val view: View) : Function<Pair<Item?, Any?>, String> {

    override fun apply(input: Pair<Item?, Any?>): String {
        // A null item counts as zero, and the pair's second value is never read.
        val count = input.first?.totalComments ?: 0
        return if (count > 0) {
            view.context.resources.getQuantityString(
                R.plurals.detail_comment_amount,
                count,
                count.formatCompactCount()
            )
        } else {
            view.context.getString(R.string.detail_comment_amount_zero)
        }
    }
}
