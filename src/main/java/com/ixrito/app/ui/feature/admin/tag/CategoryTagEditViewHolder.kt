/*
 * Binds one Tag to a row's label and id, acts as the row's click callback, and forwards the last
 * bound Tag to the listener.
 */
package com.ixrito.app.ui.feature.admin.tag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.databinding.DetailItemEditAddTagBinding
import com.ixrito.app.net.data.container.Tag

class CategoryTagEditViewHolder(
    private val tagListener: (Tag) -> Unit,
    private val binding: DetailItemEditAddTagBinding
) : RecyclerView.ViewHolder(binding.root), OnTagClick {

    private var tag: Tag? = null

    /**
     * The view, label and position arguments are ignored; nothing happens if no Tag is bound or
     * the last bind was null.
     */
    override fun onTagClick(view: View, label: String?, position: Int) {
        tag?.let { tagListener(it) }
    }

    fun bind(item: Tag?) {
        tag = item
        binding.setTagLabel(item?.name)
        binding.setTagId(item?.id)
        binding.setTagClickListener(this)
        binding.executePendingBindings()
    }

}
