/*
 * Binds paged Item pages into detail view holders and puts off the costly setStatePrepareView step
 * for pages away from the value of detailViewModel.a1(). Binds that cannot run yet wait in
 * pendingBinds, keyed by holder. Two observers registered in init drive the flushing. U0() sets
 * transitionDone and flushes when it is true, and each change of b1() flushes when transitionDone
 * is set and b1() holds 0. A flush binds only the pending holders whose adapter position is within
 * one of a1()'s value, and recycled holders are removed from the queue.
 */
package com.ixrito.app.ui.feature.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.quotes.R
import kotlin.math.abs
import timber.log.Timber

class PagedDetailAdapter(
    private val detailViewModel: DetailViewModel,
    private val homeViewModel: HomeActivityViewModel,
    private val onTimestampChanged: (String) -> Unit,
    private var ignoredListLastChangedTimestamp: String,
    private val context: Context,
    lcOwner: LifecycleOwner
) : LifecyclePagedListAdapter<Item, DetailViewHolder>(object : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem == newItem
}) {
    // Keeps insertion order, and a holder rebound before a flush has its item replaced rather than
    // queued twice. Only VHItem holders are put here, which the casts in flushPendingBinds rely
    // on.
    private val pendingBinds = linkedMapOf<DetailViewHolder, Item>()
    // Once true, onBindViewHolder binds every position at once instead of queueing it.
    private var transitionDone = false
    private val transitionDoneObserver = Observer<Boolean> { done ->
        onTransitionDone(done)
    }
    private val bindingPositionObserver = Observer<Int> { pos ->
        onBindingPositionChanged(pos)
    }

    init {
        detailViewModel.U0().observe(lcOwner, transitionDoneObserver)
        detailViewModel.b1().observe(lcOwner, bindingPositionObserver)
    }

    /**
     * Bind heavy item.
     */
    private fun bindHeavyItem(holder: DetailViewHolder.VHItem, item: Item) {
        holder.setStatePrepareView(item)
    }

    private fun flushPendingBinds() {
        if (pendingBinds.isNotEmpty()) {
            // Matching entries are first collected into a new list, so removing them from
            // pendingBinds inside forEach does not change the map during its own iteration.
            // Example: with a1() at 5, holders at positions 4, 5 and 6 are bound, while one at 7
            // (distance 2) stays pending. A null a1() counts as 0.
            pendingBinds.entries.map {
                val currentPosition = detailViewModel.a1().value ?: 0
                val adapterPosition = (it.key as DetailViewHolder.VHItem).bindingAdapterPosition
                val bind = abs(currentPosition - adapterPosition) < 2
                Timber.d("XXXX bind:$bind currentPosition:$currentPosition adapterPosition:$adapterPosition")
                if (bind) it
                else null
            }.filterNotNull().forEach {
                bindHeavyItem(it.key as DetailViewHolder.VHItem, it.value)
                pendingBinds.remove(it.key)
            }
        }
    }

    private fun flushIfReady() {
        if (transitionDone && isViewPagerReady()) {
            Timber.d("CACHE viewpager is ready to bind items: ${pendingBinds.size} transitionDone: $transitionDone")
            flushPendingBinds()
        }
    }

    private fun isViewPagerReady(): Boolean {
        // Returns false while b1() has no value.
        return detailViewModel.b1().value?.let { it == 0 } ?: false
    }

    private fun onTransitionDone(done: Boolean) {
        transitionDone = done
        // Flushes directly, without the isViewPagerReady check that flushIfReady applies.
        if (done) flushPendingBinds()
    }

    private fun onBindingPositionChanged(pos: Int) {
        flushIfReady()
        detailViewModel.M0().value
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        getItem(position)?.let { item ->
            if (holder is DetailViewHolder.VHItem) {
                // bind now for the current page or once the transition is done,
                // else keep it to bind later
                if (position == detailViewModel.a1().value || transitionDone) {
                    Timber.d("XXXX bind HEAVY now for pos $position")
                    bindHeavyItem(holder, item)
                } else {
                    Timber.d("XXXX bind HEAVY LATER for pos $position")
                    pendingBinds[holder] = item
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DetailViewHolder.VHItem {
        val ms = System.currentTimeMillis()
        // force empty view
        val parent = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.detail_item_empty,
            viewGroup, false
        ) as FrameLayout

        val vh = DetailViewHolder.VHItem(
            parent, detailViewModel, homeViewModel, onTimestampChanged, ignoredListLastChangedTimestamp
        )

        holders.add(vh)

        // Only creation is timed here; the costly binding happens later in bindHeavyItem.
        val ms2 = System.currentTimeMillis() - ms
        Timber.d("CACHE create ViewHolder with empty View in $ms2 ms")

        return vh
    }

    // Same type for every position, so all pages share one holder pool.
    override fun getItemViewType(position: Int): Int = R.layout.detail_item

    override fun onViewRecycled(holder: DetailViewHolder) {
        super.onViewRecycled(holder)
        // Removing the recycled holder stops a later flush from binding it with the item it held
        // before recycling.
        pendingBinds.remove(holder)
    }

    fun clearDetailState() {

    }

    fun releaseDetailResources() {

    }
}
