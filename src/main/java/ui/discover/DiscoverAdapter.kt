/*
 * Shows a mixed discover list of PagedSearch, PagedTag and PagedSection entries, and picks a
 * holder and layout by each entry's type. The diff callback uses plain equality for both checks.
 * Attach, detach and recycle events are passed to DiscoverViewHolder instances as a flag update or
 * a hide call. The adapter keeps the latest query text and hands it, with a setter callback, to
 * each new tag or filter holder.
 */
package ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseListAdapter
import app.base.LifecycleViewHolder
import app.databinding.DiscoverListItemBinding
import app.databinding.DiscoverSearchesBinding
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import app.util.setIfChanged

class DiscoverAdapter(
    val viewModel: HomeDiscoverViewModel,
    val homeViewModel: HomeActivityViewModel
) : BaseListAdapter<Any, LifecycleViewHolder>(object :
    DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // PagedTag and PagedSection don't override equals, so for them this means only the same
        // instance counts as the same item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return oldItem == newItem
    }
}) {

    // Read only when a holder is created; holders that already exist don't see later changes.
    var query = ""

    // Keeps the latest query so holders created later start with it
    val onQueryChange: (String) -> Unit = { query = it }

    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DiscoverViewHolder) {
            holder.attached.setIfChanged(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DiscoverViewHolder) {
            holder.attached.setIfChanged(false)
        }
    }

    override fun onViewRecycled(holder: LifecycleViewHolder) {
        super.onViewRecycled(holder)
        if (holder is DiscoverViewHolder) {
            // Hides the holder so its stale content isn't shown before the next bind.
            holder.hide()
        }
    }

    override fun getItemViewType(i: Int): Int {
        // The codes here must match the branches in onCreateViewHolder: 1 and 2 get tag and filter
        // holders, and every other code falls to the search holder.
        return when (getItem(i)) {
            is PagedSearch -> {
                0
            }
            is PagedTag -> {
                1
            }
            is PagedSection -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    fun bindSection(
        binding: DiscoverListItemBinding,
        holder: DiscoverViewHolder.FilterItems,
        section: PagedSection
    ) {
        binding.setItem(holder)
        binding.lifecycleOwner = holder
        // Hands the section to the holder, whose LiveData the bound layout observes through the
        // lifecycle owner set just above.
        holder.selected.setIfChanged(section)
        holder.show()
    }

    fun bindTag(
        binding: DiscoverListItemBinding,
        holder: DiscoverViewHolder.TagItems,
        tag: PagedTag
    ) {
        binding.setItem(holder)
        binding.lifecycleOwner = holder
        holder.selected.setIfChanged(tag)
        holder.show()
    }

    fun bindCarousel(
        binding: DiscoverSearchesBinding,
        holder: DiscoverViewHolder.SearchViewHolder,
        search: PagedSearch
    ) {
        // Binds the layout to the holder before setting results, so the new value reaches the
        // layout through the holder's lifecycle.
        binding.setState(holder)
        binding.lifecycleOwner = holder
        holder.results.setIfChanged(search)
        holder.show()
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        i: Int
    ) {
        val thisItem = getItem(i)
        // Skips null items, such as placeholders, and leaves the holder as it is.
        if (thisItem != null) {
            // Casts each item by holder type, which holds only while getItemViewType and
            // onCreateViewHolder keep the same mapping.
            when (holder) {
                is DiscoverViewHolder.SearchViewHolder -> {
                    bindCarousel(holder.binding, holder, thisItem as PagedSearch)
                }
                is DiscoverViewHolder.TagItems -> {
                    bindTag(holder.binding, holder, thisItem as PagedTag)
                }
                is DiscoverViewHolder.FilterItems -> {
                    bindSection(holder.binding, holder, thisItem as PagedSection)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): LifecycleViewHolder {
        return when (i) {
            1 -> {
                val binding = DiscoverListItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                // Tag and filter holders both use DiscoverListItemBinding and differ only by
                // holder class.
                DiscoverViewHolder.TagItems(viewModel, homeViewModel, query, onQueryChange, binding)
            }
            2 -> {
                val binding = DiscoverListItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                DiscoverViewHolder.FilterItems(viewModel, homeViewModel, query, onQueryChange, binding)
            }
            else -> {
                val binding = DiscoverSearchesBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                // Search holders get neither the query nor the home view model.
                DiscoverViewHolder.SearchViewHolder(viewModel, binding)
            }
        }
    }
}
