/*
 * Presents a paged list of items as a horizontal carousel, using a DiffUtil callback that matches
 * items by id and redraws them when they are no longer equal. Each row is a
 * CarouselViewHolder.ItemViewHolder built over a SideScrollerItemBinding and given the shared view
 * model and click handler. withLoadStateHeader puts a load-state adapter in front of this one and
 * feeds it the refresh state.
 */
package ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.R
import app.base.LifecyclePagingAdapter
import app.databinding.SideScrollerItemBinding
import com.ixrito.app.net.data.container.Item
import app.ui.card.ItemClickHandler
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel
import app.ui.loadstate.LoadStateAdapter

class CarouselAdapter(
    val clickListener: ItemClickHandler<*>,
    val discoverViewModel: HomeDiscoverViewModel,
) : LifecyclePagingAdapter<Item, CarouselViewHolder>(object :
    DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(
        oldItem: Item,
        newItem: Item
    ): Boolean {
        // Items with the same id count as the same row, so an edited item animates in place
        // instead of being removed and re-inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Item,
        newItem: Item
    ): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): CarouselViewHolder {
        return CarouselViewHolder.ItemViewHolder(
            SideScrollerItemBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            ), discoverViewModel, clickListener
        )
    }

    // Each call adds another load-state listener, so call it once per adapter.
    fun withLoadStateHeader(refresh: LoadStateAdapter)
        : ConcatAdapter {
        addLoadStateListener {
            refresh.setLoadState(it.refresh)
        }
        // The header adapter comes first, so its row sits before all carousel items.
        return ConcatAdapter(refresh, this@CarouselAdapter)
    }

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        i: Int
    ) {
        // getItem can return null for a placeholder, and that holder is then left unbound.
        getItem(i)?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the layout id as the view type, so every row shares one type and one pool of
        // holders.
        return R.layout.side_scroller_item
    }
}
