/*
 * Base view holder for side scroller items, exposing LiveData that the item layout binds to. bind
 * stores the item, colours the placeholder for its list position and marks the holder ready.
 * playableIcon, videoType and transitionNameBg are derived from item, and transitionNameBg also
 * combines it with the view model's pageNumber. SideScrollerItem connects its binding to this
 * holder and the click listener once, at construction.
 */
package com.ixrito.app.ui.feature.home.discover

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.SideScrollerItemBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.isPlayable
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.OnClickListener
import timber.log.Timber

abstract class SideScrollerViewHolder(
    itemView: View,
    discoverViewModel: HomeDiscoverViewModel
) : LifecycleViewHolder(itemView) {

    /**
     * Starts true, then follows the attach and detach lifecycle calls below.
     */
    var attached = MutableLiveData(true)
    override fun attach() {
        super.attach()
        attached.setIfChanged(true)
    }

    override fun detach() {
        super.detach()
        attached.setIfChanged(false)
    }

    // list item content
    val item = MutableLiveData<Item?>()

    val playing = MutableLiveData(false)

    /**
     * Shows the icon only when the item is not playing, is present and is playable; a null playing
     * value counts as not playing.
     */
    val playableIcon = CombinedLiveData(item, playing) { itemItem, itemPlaying ->
        itemPlaying != true && itemItem != null && itemItem.isPlayable()
    }
    /**
     * Expects item to be non-null whenever it emits.
     */
    val videoType = item.map { it!!.isVideo() }

    private val transitionItemId = discoverViewModel.pageNumber.map { it }
    private val scrollBackId = discoverViewModel.randomSeed

    /**
     * If the item's id equals the current transition id, for example 7 and 7, the name is
     * scrollBackId's string form; otherwise it is empty, so only one matching item gets a
     * transition name.
     */
    val transitionNameBg = item.pair(transitionItemId).map { (item, transitionId) ->
        if (item?.id == transitionId) {
            Timber.d("scrollBackId $scrollBackId transitionItemId: $transitionId positionInList: $bindingAdapterPosition transitionNameBg set")
            scrollBackId.toString()
        } else ""
    }

    // placeholder drawable, colored per list position in bind()
    val placeholder = ColorDrawable()

    open fun bind(item: Item) {
        this.item.setIfChanged(item)
        // The placeholder colour depends on bindingAdapterPosition, so neighbouring items can get
        // different dim colours.
        itemView.context.applySurfaceDimColor(bindingAdapterPosition, placeholder)
        markReady()
    }

    class SideScrollerItem(
        private val binding: SideScrollerItemBinding,
        discoverViewModel: HomeDiscoverViewModel,
        clickListener: OnClickListener<RecyclerView.ViewHolder>
    ) : SideScrollerViewHolder(binding.root, discoverViewModel) {
        /**
         * Runs once per holder; executePendingBindings applies the binding right away rather than
         * on the next frame.
         */
        init {
            binding.setViewHolder(this)
            binding.lifecycleOwner = this
            binding.setClickListener(clickListener)
            binding.executePendingBindings()
        }
    }
}
