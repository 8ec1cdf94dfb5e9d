/*
 * Feeds paged items to a pager whose current page comes from detailViewModel.selectedPosition,
 * with each page held by an EmptyDetailViewHolder that loads its heavy content through
 * loadItemAsync. Until jumpDone reports that the transition has finished, only the current page
 * loads at once; other bound pages wait in pendingItems, keyed by holder. When jumpDone turns
 * true, or the page changes afterwards, waiting holders within one page of the current position
 * are loaded. bindPagerAdapter and unbindPagerAdapter show or hide every holder registered at
 * creation.
 */
package app.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.base.LifecyclePagingAdapter
import logging.Logger2
import app.ui.detail.DetailItemViewHolder.EmptyDetailViewHolder
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.detail.DetailViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import kotlin.math.abs

open class DetailAdapter(
    private val detailViewModel: DetailViewModel,
    private val homeViewModel: HomeActivityViewModel,
    private val onTimestampChanged: (timestamp: String) -> Unit,
    private var ignoredListLastChangedTimestamp: String,
    private val context: Context,
    lcOwner: LifecycleOwner
) : LifecyclePagingAdapter<Item, DetailItemViewHolder>(object : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
}) {
    // Keyed by holder, so a holder rebound before loading keeps only its latest item; entries
    // leave on load or recycling.
    private val pendingItems = mutableMapOf<EmptyDetailViewHolder, Item>()
    // Mirrors the last jumpDone value and is false until it first emits true.
    private var transitionFinished = false
    // A false value resets the flag, so later binds of non-current pages wait again.
    private val transitionObserver = Observer<Boolean> { finished ->
        transitionFinished = finished
        if (finished) bindPendingItems()
    }
    // Each page change may release waiting holders near the new page once the transition is done.
    private val positionObserver = Observer<Int> { index ->
        bindIfReady()
        detailViewModel.visibleWithPosition.value
    }

    init {
        // Both observers are tied to lcOwner and stop when that owner is destroyed.
        with(detailViewModel) {
            jumpDone.observe(lcOwner, transitionObserver)
            selectedPosition.observe(lcOwner, positionObserver)
        }
    }

    // Binds only the pending items within one page of the current pager position
    private fun bindPendingItems() {
        if (pendingItems.isNotEmpty()) {
            // Matching entries are first collected into a separate list, because removing from the
            // map while iterating its entries would throw ConcurrentModificationException.
            val mutMap = pendingItems.entries.filter {
                // A missing position counts as 0. Example: at page 3, holders pending at 2, 4 and
                // 6 give distances 1, 1 and 3, so 2 and 4 load and 6 keeps waiting.
                val currentPosition = detailViewModel.selectedPosition.value ?: 0
                val adapterPosition = it.key.bindingAdapterPosition
                val inThreshhold = abs(currentPosition - adapterPosition) <= 1
                Logger2.log("XXXX bind:${inThreshhold} currentPosition:${currentPosition} adapterPosition:${adapterPosition}")
                inThreshhold
            }
            mutMap.forEach {
                bindItem(it.key, it.value)
                pendingItems.remove(it.key)
            }
        }
    }

    private fun bindIfReady() {
        // Page changes flush waiting items only after the transition, at whatever page the pager
        // is on.
        if (transitionFinished) {
            Logger2.log("CACHE viewpager is ready to bind items: ${pendingItems.size} transitionDone: $transitionFinished")
            bindPendingItems()
        }
    }

    override fun onBindViewHolder(holder: DetailItemViewHolder, position: Int) {
        getItem(position)?.let { comment ->
            // A holder bound while the screen is already shown starts with it (bindPagerAdapter ran before it existed).
            if (detailViewModel.visibleFlag.value == true) holder.show()
            if (holder is EmptyDetailViewHolder) {
                // Example: with page 2 selected before the transition ends, position 2 loads now
                // and position 3 is parked; after the transition every bind loads at once
                // regardless of distance.
                val currentPageNumber = detailViewModel.selectedPosition.value
                // Heavy binding of pages other than the current one waits for the transition
                val now = (currentPageNumber != null && position == currentPageNumber)
                if (now || transitionFinished) {
                    Logger2.log("XXXX bind HEAVY now for pos $position")
                    bindItem(holder, comment)
                } else {
                    Logger2.log("XXXX bind HEAVY LATER for pos $position")
                    // Replaces any item already waiting for this holder.
                    pendingItems[holder] = comment
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyDetailViewHolder {
        val start = System.currentTimeMillis()
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.detail_item_empty, parent, false) as FrameLayout
        // Holders are created empty and light; their content arrives later through bindItem.
        val holder = EmptyDetailViewHolder(
            view = view,
            detailViewModel = detailViewModel,
            homeViewModel = homeViewModel,
            onTimestampChanged = onTimestampChanged,
            ignoredListLastChangedTimestamp = ignoredListLastChangedTimestamp
        )
        // Registered so that bindPagerAdapter and unbindPagerAdapter reach this holder.
        viewHolders += holder

        val time = System.currentTimeMillis() - start
        Logger2.log("CACHE create ViewHolder with empty View in ${time} ms")
        return holder
    }

    override fun onViewRecycled(holder: DetailItemViewHolder) {
        super.onViewRecycled(holder)
        // Dropping the entry keeps a recycled holder from later loading an item it no longer
        // shows.
        pendingItems.remove(holder)
    }
    // A single view type makes every holder reusable for any position.
    override fun getItemViewType(position: Int): Int = R.layout.detail_item

    private fun bindItem(holder: EmptyDetailViewHolder, item: Item) {
        // All heavy loading goes through here, whether immediate or deferred.
        holder.loadItemAsync(item)
    }

    fun reset() {
    }

    // Starts the holders' lifecycles while the screen is resumed and stops them on pause.
    fun bindPagerAdapter() = viewHolders.forEach { it.show() }

    // Hides every holder registered in onCreateViewHolder, including ones currently off screen.
    fun unbindPagerAdapter() = viewHolders.forEach { it.hide() }

    fun release() {
    }

    private fun isViewPagerAtStart(): Boolean {
        val currentPage = detailViewModel.selectedPosition.value
        // An unknown position counts as not at the start.
        return (currentPage != null && currentPage == 0)
    }
}
