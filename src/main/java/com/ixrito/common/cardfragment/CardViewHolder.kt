/*
 * A RecyclerView view holder base that exposes one Item's display values as LiveData for
 * data-binding layouts. bind() clears the flags, pushes the item into the item LiveData and sets
 * playability, and the derived values (counts, titles, vote and comment flags, transition name)
 * recompute from it while observed. Per-item live state is followed through switchMap, so a
 * rebound holder switches to the new item's sources. VHItem and Upload attach their binding with
 * the holder as lifecycle owner and supply the preview image view, and Upload replaces the title
 * and detail visibility with upload-status logic.
 */
package com.ixrito.common.cardfragment

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.Settings
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.databinding.CardRowBinding
import com.ixrito.app.databinding.CardRowUploadBinding
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.uploadState
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isPlayable
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.ui.binding.loadImageWithRatio
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.formatCount
import com.ixrito.app.util.ext.mapChanged
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.plus
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.widget.PreviewImageView
import com.ixrito.core.data.db.state.model.ItemState
import timber.log.Timber
import java.util.Locale

abstract class CardViewHolder(itemView: View, cardItemViewModel: CardViewModel) : LifecycleViewHolder(itemView) {
    abstract fun getPreviewImage(): PreviewImageView
    val viewModel: CardViewModel = cardItemViewModel
    /**
     * These mirror the view model's showLoading and showSwipeToRefreshLayoutDelayed values
     * unchanged; map { it } exposes them as read-only LiveData.
     */
    val selected = cardItemViewModel.showLoading.map { it }
    val contentAvailableDelayed = cardItemViewModel.showSwipeToRefreshLayoutDelayed.map { it }
    /**
     * isInitiallySelected() runs during base-class construction, before subclass properties are
     * initialized, so an override must not read subclass fields.
     */
    open val hideDetails: LiveData<Boolean> =
        MutableLiveData(isInitiallySelected())

    val item: MutableLiveData<Item> = MutableLiveData()
    val selectedState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val playable: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * An item in ERROR or PROCESSING state counts as unavailable; enabled joins this with playable
     * through the and extension.
     */
    private val itemNotInErrorState = item.map { item -> item.status != UploadState.ERROR && item.status != UploadState.PROCESSING }
    val enabled: LiveData<Boolean> = playable.and(itemNotInErrorState)

    /**
     * A null selectedState counts as not selected, so the icon shows for any playable item unless
     * selection is explicitly true.
     */
    val showTypeIcon = CombinedLiveData(item, selectedState) { item, selectedState ->
        selectedState != true && item?.isPlayable() == true
    }

    // Every new item also starts loading its preview image.
    val typeVideo = item.map { item ->
        bindImage(item)
        // bindImage runs as a side effect inside this map, before the video flag is returned.
        item.isVideo()
    }

    /**
     * When liveState or its upVotes source is null, the liveData block emits nothing for that
     * item.
     */
    val upVotes: LiveData<String> = item.switchMap { item ->
        liveData {
            val likes = item.liveState?.upVotes
            likes?.let { emitSource(it) }
        }
    }
    val comments = item.map { item -> item.totalComments.formatCount() }
    private val commentsAllowed = item.map { it.commentsAllowed }
        .plus(item.map { it.status == UploadState.RELEASED })
    val views = item.map { item -> item.views.formatCount() }
    /**
     * With combined shares enabled, downloads are added first, so 10 shares and 5 downloads are
     * formatted as 15.
     */
    val shares =
        item.map { item -> if (Settings.isSharesCombined()) (item.shares + item.downloads).formatCount() else item.shares.formatCount() }
    /**
     * The count shows only for items that allow comments and are RELEASED.
     */
    val showCommentCount: LiveData<Boolean> = item.map { it.commentsAllowed }
        .and(item.map { it.status == UploadState.RELEASED })

    /**
     * Voted and commented flags read this state and fall back to false while it is null.
     */
    private val itemState: LiveData<ItemState?> = item.switchMap { item ->
        liveData {
            val state = item.liveState?.state
            state?.let { emitSource(it) }
        }
    }
    val upVoted: LiveData<Boolean> = itemState.mapChanged {
        it?.voted ?: false
    }
    val commented: LiveData<Boolean> = itemState.mapChanged {
        it?.commented ?: false
    }

    open val title: LiveData<String> = item.map { item -> item.title }
    open val showTitle: LiveData<Boolean> = item.mapChanged { item -> item.title.isNotEmpty() }

    // Only the item the list scrolls back to gets the shared transition name.
    val transitionNameBg = item.pair(viewModel.cardLiveData).map {
        // cardLiveData holds the id to match; only a matching item receives viewModel.transitionId
        // as its name.
        if (it.first?.id == it.second) {
            Timber.d("scrollBackId ${viewModel.transitionId} " +
                    "itemId: ${it.first?.id} " +
                    "positionInList: $bindingAdapterPosition " +
                    "transitionNameBg set")
            viewModel.transitionId.toString()
        } else ""
    }

    /**
     * One drawable per holder, recolored in bind() for the current adapter position and handed to
     * image loading as the placeholder.
     */
    private val placeholder = ColorDrawable()

    open fun bind(item: Item, cardItemViewModel: CardViewModel) {
        // Flags are cleared before the new item is set, so values derived from the item never
        // combine with the previous item's playable or selection state.
        resetFlags()
        this.item.setIfChanged(item)

        playable.setIfChanged(item.isPlayable())

        itemView.context.applySurfaceDimColor(
            bindingAdapterPosition,
            placeholder
        )
        // Called last, after item, playability and placeholder color are in place.
        markReady()
    }

    override fun destroy() {
        super.destroy()
    }

    private fun bindImage(item: Item) {
        val (uriThumbNail, uriVideoility) = buildUris(item)

        // The current layoutPosition and the shared selection and playable LiveData are passed
        // along with both URIs.
        loadImageWithRatio(
            item, selectedState, playable, selected, uriThumbNail,
            getPreviewImage(), uriVideoility, layoutPosition,
            placeholder
        )
    }

    open fun isInitiallySelected() = false
    private fun resetFlags() {
        playable.setIfChanged(false)
        selectedState.setIfChanged(false)
    }

    /**
     * A GIF uses its animated thumbnail as the main URI; the second URI is set only for a
     * non-video GIF with a non-empty thumbUrl and holds the static thumbnail. For example a GIF
     * that is not a video gives (animated, static), and a video gives (static thumb, null).
     */
    open fun buildUris(imageItem: Item): Pair<Uri, Uri?> {
        val uriThumbNail = when {
            imageItem.isGIF() -> Uri.parse(imageItem.getAnimatedThumbUrlForPreview())
            else -> Uri.parse(imageItem.getThumbUrlForPreview())
        }

        val uriVideoility: Uri? = when {
            imageItem.isVideo() -> null
            !imageItem.isGIF() -> null
            imageItem.thumbUrl.isNotEmpty() -> Uri.parse(imageItem.getThumbUrlForPreview())
            else -> null
        }
        return uriThumbNail to uriVideoility
    }

    class VHItem(private val binding: CardRowBinding, cardItemViewModel: CardViewModel) :
        CardViewHolder(binding.root, cardItemViewModel) {

        /**
         * The holder is the binding's lifecycle owner, so layout observers follow its lifecycle;
         * executePendingBindings applies the values immediately.
         */
        init {
            binding.setViewHolder(this)
            binding.lifecycleOwner = this
            binding.setClickListener(cardItemViewModel)
            binding.executePendingBindings()
        }

        override fun getPreviewImage(): ShapeableRatioImageView = binding.imageView
    }

    class Upload(private val binding: CardRowUploadBinding, cardItemViewModel: CardViewModel) : CardViewHolder(binding.root, cardItemViewModel) {

        val us = item.map { it.uploadState }
        /**
         * Details stay hidden until the upload reaches RELEASED.
         */
        override val hideDetails: LiveData<Boolean> = item.map { it.uploadState != UploadState.RELEASED }
        /**
         * RELEASED shows the item title; REJECTED shows the uppercased status text, or the state's
         * names, plus ": reason" from the content rule whose ruleId matches; any other state shows
         * that uppercased text, or an empty title if neither is present. A rejected item with
         * status text "rejected" and a matching rule reason "spam" shows "REJECTED: spam".
         */
        override val title: LiveData<String> = item.mapChanged {

            val isPublished = when (it.uploadState) {
                UploadState.RELEASED -> true
                else -> false
            }
            val errorState = when (it.uploadState) {
                UploadState.REJECTED -> true
                else -> false
            }

            when {
                isPublished -> it.title

                errorState -> {
                    val statusText = it.statusText?.uppercase(Locale.getDefault())
                        ?: it.uploadState?.toNames(itemView.context)?.uppercase(Locale.getDefault())
                    val matchedItem = RemoteConfigManager.validContentRules.firstOrNull { item -> item.ruleId == it.ruleId }
                    statusText.toString() +
                            if (matchedItem != null)
                                ": " + matchedItem.reason.toString()
                            else ""
                }

                else -> it.statusText?.uppercase(Locale.getDefault())
                    ?: it.uploadState?.toNames(itemView.context)?.uppercase(Locale.getDefault())
                    ?: ""
            }
        }

        /**
         * Derived from the computed title, so an empty status text also hides the title.
         */
        override val showTitle: LiveData<Boolean> = title.mapChanged { !it.isNullOrEmpty() }

        init {
            binding.setUploadViewHolder(this)
            binding.lifecycleOwner = this
            binding.setOnClickListener(cardItemViewModel)
            binding.executePendingBindings()
        }

        override fun getPreviewImage(): ShapeableRatioImageView {
            return binding.thumbnail
        }
    }
}
