/*
 * Paging adapter for a horizontal row of items. DiffUtil treats two items as the same when their
 * ids match, and as unchanged only when they are fully equal. Every position uses one layout, and
 * each holder is filled through its bind method. withLoadStateRefresh puts a load-state adapter in
 * front of this one so that refresh progress appears ahead of the items.
 */
package com.ixrito.app.ui.feature.home.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.databinding.SideScrollerItemBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.common.cardfragment.OnClickListener
import com.ixrito.common.sidescroller.SideScrollerLoadStateAdapter
import com.ixrito.quotes.R

class PagedSideItemAdapter(
    private val clickListener: OnClickListener<RecyclerView.ViewHolder>,
    private val discoverViewModel: HomeDiscoverViewModel
) :

    LifecyclePagedListAdapter<Item, SideScrollerViewHolder>(
        object : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Matching ids let a changed item update in place instead of being removed and
            // inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun getItemViewType(position: Int): Int {
        // A single view type for all positions, using the layout resource id as the type value.
        return R.layout.side_scroller_item
    }

    override fun onBindViewHolder(holder: SideScrollerViewHolder, viewPosition: Int) {
        val position = viewPosition
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideScrollerViewHolder {
        return SideScrollerViewHolder.SideScrollerItem(
            SideScrollerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            discoverViewModel,
            clickListener
        )
    }

    fun withLoadStateRefresh(refresh: SideScrollerLoadStateAdapter): ConcatAdapter {
        // Forwards only the refresh load state, so append and prepend states do not affect the
        // header.
        addLoadStateListener { loadStates ->
            refresh.setLoadState(loadStates.refresh)
        }
        // The refresh adapter comes first, so its loading or error view sits before the items.
        return ConcatAdapter(refresh, this)
    }
}
