/*
 * Shows paged SearchItem rows in a RecyclerView through data binding. The diff callback matches
 * rows by _id and compares their contents with equals. Each loaded row gets an Item holder, and
 * bindItem sets that holder's item, the view model and the lifecycle owner before the bindings are
 * flushed at once.
 */
package com.ixrito.app.ui.feature.searchhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.databinding.SearchRowBinding
import com.ixrito.core.data.db.search.model.SearchItem
import com.ixrito.quotes.R

class SearchHistoryAdapter<T : SearchItem>(
    private val viewModel: SearchHistoryViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    PagingDataAdapter<T, SearchHistoryViewHolder>(diffCallback<T>()) {

    companion object {
        /**
         * Identity rests on _id alone, while areContentsTheSame uses equals. An item whose _id
         * stays the same but whose fields change is therefore rebound in place rather than removed
         * and reinserted.
         */
        private fun <T : SearchItem> diffCallback(): DiffUtil.ItemCallback<T> {
            return object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                    return oldItem._id == newItem._id
                }

                override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SearchHistoryViewHolder {
        SearchHistoryViewHolder.Item(
            SearchRowBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        ).also { return it }
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // getItem returns null for rows Paging has not loaded yet. Those rows are skipped, so a
        // recycled holder keeps whatever it last showed.
        getItem(position)?.let {
            when (holder) {
                is SearchHistoryViewHolder.Item -> {
                    val binding = holder.binding
                    bindItem(binding, holder, it)
                    // Applies the new variables now instead of on the next frame, so a recycled
                    // row does not draw with the previous item.
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.search_row

    private fun bindItem(
        binding: SearchRowBinding,
        holder: SearchHistoryViewHolder.Item,
        item: SearchItem
    ) {
        holder.item = item
        binding.setViewHolder(holder)
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
    }
}
