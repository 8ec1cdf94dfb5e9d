/*
 * Shows paged Tag items in a RecyclerView, one data-bound row each, and passes a tapped Tag to the
 * listener given at construction. Rows are diffed by UiModelComparator, and each row is filled by
 * CategoryTagEditViewHolder, which also handles its clicks.
 */
package com.ixrito.app.ui.feature.admin.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.databinding.DetailItemEditAddTagBinding
import com.ixrito.app.net.data.container.Tag
import com.ixrito.quotes.R

class CategoryTagEditAdapter(
    private val tagListener: (Tag) -> Unit
) : PagingDataAdapter<Tag, RecyclerView.ViewHolder>(UiModelComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTagEditViewHolder {
        val view = DetailItemEditAddTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Gives the binding the parent view tree's lifecycle owner so that lifecycle-aware bound
        // values can update the row.
        view.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return CategoryTagEditViewHolder(tagListener, view)
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            // Paging supplies a null item for a placeholder that has not loaded yet, and that case
            // throws here; every loaded item uses the one row layout.
            null -> throw IllegalStateException("Unknown view")
            else -> R.layout.detail_item_edit_add_tag
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            when (holder) {
                is CategoryTagEditViewHolder -> holder.bind(this)
            }
        }
    }

}
