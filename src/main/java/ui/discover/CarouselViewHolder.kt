/*
 * A RecyclerView holder that exposes LiveData for a data-bound carousel card. bind pushes the item
 * into currentItem, and the selection flag, video flag and transition name are all derived from
 * it. The attached flag follows the attach and detach calls. ItemViewHolder makes itself the
 * binding's lifecycle owner, so the layout's observers follow the holder's lifecycle.
 */
package ui.discover

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.LifecycleViewHolder
import app.databinding.SideScrollerItemBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.isPlayable
import com.ixrito.app.net.data.isVideo
import app.ui.card.ItemClickHandler
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel
import app.util.LiveDataCombiner
import app.util.TriFunction
import app.util.setIfChanged
import app.util.setLoadingColor
import timber.log.Timber

open class CarouselViewHolder(
    itemView: View,
    discoverViewModel: HomeDiscoverViewModel
) : LifecycleViewHolder(itemView) {
    /**
     * Starts as true, before any attach call has happened.
     */
    var attached = MutableLiveData(true)
    val currentItem = MutableLiveData<Item>()
    val selected = MutableLiveData(false)
    /**
     * True only when nothing is selected, an item is bound and that item is playable.
     */
    val selectionState = TriFunction(currentItem, selected) { currentItem, selected ->
        selected != true && currentItem != null && currentItem.isPlayable()
    }
    val isVideo = currentItem.map { it.isVideo() }
    val transitionId = discoverViewModel.pageNumber.map { it }
    val scrollBackId = discoverViewModel.randomSeed
    val transitionName = LiveDataCombiner.combine(
        currentItem, transitionId
    ).map { (item, transitionItemId) ->
        if (item?.id == transitionItemId) {
            Timber.d(
                "scrollBackId $scrollBackId transitionItemId: $transitionItemId " +
                        "positionInList: $bindingAdapterPosition transitionNameBg set"
            )
            "$scrollBackId"
        } else {
            ""
        }
    }

    val background = ColorDrawable()

    /**
     * attached follows attachment: true on attach, false on detach.
     */
    override fun attach() {
        super.attach()
        attached.setIfChanged(true)
    }

    override fun detach() {
        super.detach()
        attached.setIfChanged(false)
    }

    fun bind(
        newItem: Item
    ) {
        currentItem.setIfChanged(newItem)
        // Colours the placeholder background by adapter position, so neighbouring cards can show
        // different loading colours.
        itemView.context.setLoadingColor(bindingAdapterPosition, background)
        show()
    }

    class ItemViewHolder(
        val binding: SideScrollerItemBinding,
        discoverViewModel: HomeDiscoverViewModel,
        clickListener: ItemClickHandler<*>
    ) : CarouselViewHolder(
            binding.root,
            discoverViewModel
        ) {
        init {
            binding.setItemStatus(this)
            // Must be set before executePendingBindings so the LiveData bindings are observed
            // against this holder's lifecycle.
            binding.lifecycleOwner = this
            binding.setItemData(clickListener)
            // Applies the bindings at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
