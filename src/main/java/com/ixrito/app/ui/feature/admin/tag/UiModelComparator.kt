/*
 * Diffs paged Tags: two Tags with the same id count as the same row, and that row is redrawn only
 * when the Tags are not equal.
 */
package com.ixrito.app.ui.feature.admin.tag

import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.net.data.container.Tag

object UiModelComparator : DiffUtil.ItemCallback<Tag>() {
    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem.id == newItem.id
    }
}
