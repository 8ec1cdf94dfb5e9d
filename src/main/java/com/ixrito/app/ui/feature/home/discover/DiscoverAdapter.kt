/*
 * Shows a mixed discover list in a RecyclerView, picking a view holder by each entry's runtime
 * type: search entries, category rows and category filter rows. Each bind hands the holder its
 * item through a LiveData, makes the holder the binding's lifecycle owner and then marks it ready.
 * Attach and detach callbacks switch the holder's attachedToWindow flag, and recycling stops the
 * holder. Category and filter holders share one timestamp string kept here: they get its current
 * value when created and write it back through timestampListener.
 */
package com.ixrito.app.ui.feature.home.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecycleListAdapter
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.DiscoverListItemBinding
import com.ixrito.app.databinding.DiscoverSearchesBinding
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.ext.setIfChanged

open class DiscoverAdapter(
    private val viewModel: HomeDiscoverViewModel,
    private val homeViewModel: HomeActivityViewModel
) :
    LifecycleListAdapter<Any, LifecycleViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Identity is plain equality, so a changed entry that is no longer equal counts as
                // a removal plus an insertion rather than an in-place change.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    private fun bindSearches(
        binding: DiscoverSearchesBinding,
        holder: DiscoverViewHolder.Searches,
        item: DiscoverSearches
    ) {
        // The layout reads the holder's LiveData, and making the holder its lifecycle owner ties
        // those observers to the holder's own lifecycle.
        binding.searches = holder
        binding.lifecycleOwner = holder
        // setIfChanged leaves the LiveData alone when it already holds this item, so rebinding the
        // same entry does not emit again.
        holder.item.setIfChanged(item)
        holder.markReady()
    }

    private fun bindCategory(
        binding: DiscoverListItemBinding,
        holder: DiscoverViewHolder.Category,
        item: DiscoverCategory
    ) {
        binding.viewHolder = holder
        binding.lifecycleOwner = holder
        holder.item.setIfChanged(item)
        holder.markReady()
    }

    private fun bindCategoryFilter(
        binding: DiscoverListItemBinding,
        holder: DiscoverViewHolder.CategoryFilter,
        item: DiscoverCategoryFilter
    ) {
        binding.viewHolder = holder
        binding.lifecycleOwner = holder
        holder.item.setIfChanged(item)
        holder.markReady()
    }

    // region VisibilityTracker
    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only DiscoverViewHolder instances track window attachment; other LifecycleViewHolder
        // types get just the base behaviour.
        if (holder is DiscoverViewHolder) holder.attachedToWindow.setIfChanged(true)
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DiscoverViewHolder) holder.attachedToWindow.setIfChanged(false)
    }

    override fun onViewRecycled(holder: LifecycleViewHolder) {
        super.onViewRecycled(holder)
        // Stops the holder before it is reused for another position.
        if (holder is DiscoverViewHolder) holder.stop()
    }
    // endregion

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // These codes must match the branches of onCreateViewHolder: 1 and 2 have their own
        // branches, and 0 falls to its else branch, which builds a Searches holder.
        return when {
            item is DiscoverSearches -> 0
            item is DiscoverCategory -> 1
            item is DiscoverCategoryFilter -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, viewPosition: Int) {
        val position = viewPosition
        getItem(position)?.let {
            // The casts rely on getItemViewType having chosen the holder that matches this item's
            // class.
            when (holder) {
                is DiscoverViewHolder.Searches -> bindSearches(holder.binding, holder, it as DiscoverSearches)
                is DiscoverViewHolder.Category -> bindCategory(holder.binding, holder, it as DiscoverCategory)
                is DiscoverViewHolder.CategoryFilter -> bindCategoryFilter(holder.binding, holder, it as DiscoverCategoryFilter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (viewType) {
            1 -> {
                // create Discover Category holder
                DiscoverViewHolder.Category(
                    viewModel, homeViewModel, timestamp, timestampListener,
                    DiscoverListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            2 -> {
                DiscoverViewHolder.CategoryFilter(
                    viewModel, homeViewModel, timestamp, timestampListener,
                    DiscoverListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                // create Searches holder
                DiscoverViewHolder.Searches(
                    viewModel,
                    DiscoverSearchesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    // A String is passed by value, so each holder gets the timestamp as it stood when
    // onCreateViewHolder built it, not later updates.
    private var timestamp = ""
    // Holders call this to store a new timestamp, which later-created holders will then receive.
    private val timestampListener: (String) -> Unit = { timestamp = it }

}
