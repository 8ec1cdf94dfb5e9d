/*
 * Diff rules for paged tags: a matching id means the same item, and equals decides whether its row
 * must rebind.
 */
package tagedit

import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.net.data.container.Tag

object TagDiffCallback : DiffUtil.ItemCallback<Tag>() {
    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem == newItem
    }
}
