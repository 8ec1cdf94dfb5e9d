package app.ui.card

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.base.LifecycleViewHolder
import app.binding.loadImagePreview
import app.databinding.CardRowBinding
import app.databinding.CardRowUploadBinding
import com.ixrito.core.data.db.state.model.ItemState
import logging.Logger
import app.settings.RemoteConfigPrefs
import app.util.LiveDataCombiner
import app.util.TriFunction
import app.util.formatCompactCount
import app.util.mapValue
import app.util.setIfChanged
import app.util.setLoadingColor
import app.util.switchMapLiveData
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.getUploadState
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isPlayable
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel
import com.ixrito.app.ui.feature.upload.CardUploadsViewModel
import com.ixrito.common.widget.PreviewImageView
import java.util.Locale

/**
 * Abstract list row that exposes an item's display state as LiveData for data binding. Subclasses
 * supply the binding and previewImage(). Callers must call bind() for each item so that every
 * derived value below recomputes from itemLiveData.
 */
abstract class CardViewHolder(
    itemView: View,
    val viewModel: CardViewModel
) : LifecycleViewHolder(itemView) {

    val loadingState = viewModel.loading.map { it }
    val visibleState = viewModel.showSwipeRefresh.map { it }
    /**
     * isPinned() runs here, while the base constructor is still running and before any subclass
     * fields are set, so an override of isPinned must not read subclass state.
     */
    open val pendingState: LiveData<Boolean> = MutableLiveData(isPinned())
    val itemLiveData = MutableLiveData<Item>()
    val playbackState = MutableLiveData(false)
    val playableState = MutableLiveData(false)
    /**
     * False while the item is in ERROR or PROCESSING; any other status, such as RELEASED, gives
     * true.
     */
    val statusEnabled = itemLiveData.map {
        it.status != UploadState.ERROR && it.status != UploadState.PROCESSING
    }
    val playEnabled = LiveDataCombiner.combine(playableState, statusEnabled)
    /**
     * Yields true only when playback is not already on (a null state counts as off), an item is
     * present, and that item is playable.
     */
    val playbackCombiner: TriFunction<Item?, Boolean?, Boolean> =
        TriFunction(itemLiveData, playbackState) { item, state ->
            state != true && item != null && item.isPlayable()
        }

    // Loads the preview image whenever the item changes
    val videoFlag = itemLiveData.map {
        // The image load is a side effect of this mapping, so the preview only loads while
        // videoFlag has an active observer, such as the bound layout.
        loadImage(it)
        it.isVideo()
    }

    val upVotes = itemLiveData.switchMapLiveData {
        // Switches to the upvote source on the current item's liveState; if liveState or upVotes
        // is null, the inner liveData emits nothing.
        liveData { it?.liveState?.upVotes?.let { source -> emitSource(source) } }
    }

    val commentsCount = itemLiveData.map { it.totalComments.formatCompactCount() }

    /**
     * Built from two inputs: the item's commentsAllowed flag and whether its status is RELEASED.
     */
    val commentsEnabled = LiveDataCombiner.combine(
        itemLiveData.map { it.commentsAllowed },
        itemLiveData.map { it.status == UploadState.RELEASED }
    )

    val viewsCount = itemLiveData.map { it.views.formatCompactCount() }

    val sharesCount = itemLiveData.map {
        // The remote config flag is read on every item change. For example, 3 shares and 4
        // downloads show as the compact form of 7 when combining is on, and of 3 when it is off.
        if (RemoteConfigPrefs.isCombineShares) {
            (it.shares + it.downloads).formatCompactCount()
        } else {
            it.shares.formatCompactCount()
        }
    }

    val shareEnabled = LiveDataCombiner.combine(
        itemLiveData.map { it.commentsAllowed },
        itemLiveData.map { it.status == UploadState.RELEASED }
    )

    val itemState: LiveData<ItemState> = itemLiveData.switchMapLiveData {
        // Follows the item's live state source and emits nothing for items without one.
        liveData { it?.liveState?.state?.let { source -> emitSource(source) } }
    }
    /**
     * A null state or a voted value other than true gives false.
     */
    val canDownload: LiveData<Boolean> = itemState.mapValue { it?.voted == true }

    val canShare: LiveData<Boolean> = itemState.mapValue { it?.commented == true }

    /**
     * Only cards shown by those two view model types can be featured, and only when featuredAt is
     * set.
     */
    val featured = itemLiveData.map {
        (viewModel is CardPublicUserContentViewModel ||
                viewModel is CardUploadsViewModel) && it.featuredAt != null
    }

    open val titleText: LiveData<String> = itemLiveData.map { it.title }

    open val titleNotEmpty: LiveData<Boolean> = itemLiveData.mapValue { it.title.isNotEmpty() }

    // Shared element transition name, only set for the item to scroll back to
    val transitionName = LiveDataCombiner.zip(itemLiveData, viewModel.scrollBackId).map {
        // zip yields a pair of the item and the scroll-back id; when they don't match, the name
        // stays empty, so this row takes no part in the shared element transition.
        val item = it.first
        val id = it.second
        var name = ""
        if (item?.id == id) {
            Logger.debug("scrollBackId ${viewModel.currentScrollBackId} itemId: ${item?.id} positionInList: $bindingAdapterPosition transitionNameBg set")
            name = viewModel.currentScrollBackId.toString()
        }
        return@map name
    }

    val placeholder = ColorDrawable()

    /**
     * Passes the primary and optional secondary URIs from getImageUris, together with the
     * playback, playable and loading LiveData, so the loader can update them.
     */
    private fun loadImage(item: Item) {
        val uris = getImageUris(item)
        val uri1 = uris.first
        val uri2 = uris.second
        loadImagePreview(item,
            playbackState,
            playableState,
            loadingState,
            uri1,
            previewImage(),
            uri2,
            layoutPosition,
            placeholder)
    }

    abstract fun previewImage(): PreviewImageView

    /**
     * Clears the playback flags so that a recycled holder does not carry over the previous item's
     * state.
     */
    fun resetStates() {
        playableState.setIfChanged(false)
        playbackState.setIfChanged(false)
    }

    open fun bind(
        item: Item,
        cardItemViewModel: CardViewModel
    ) {
        // Resetting comes first so that the playable value set next is the one that sticks for the
        // new item.
        resetStates()
        itemLiveData.setIfChanged(item)
        playableState setIfChanged item.isPlayable()
        // The placeholder colour depends on the adapter position, so neighbouring rows can get
        // different loading colours.
        itemView.context.setLoadingColor(bindingAdapterPosition, placeholder)
        show()
    }

    /**
     * Only delegates to the base class.
     */
    override fun destroy() {
        super.destroy()
    }

    class ImageViewHolder(
        val binding: CardRowBinding,
        cardItemViewModel: CardViewModel
    ) : CardViewHolder(binding.root, cardItemViewModel) {

        init {
            // All binding variables and the lifecycle owner are set before executePendingBindings,
            // so the first layout pass already sees this holder's LiveData.
            binding.cardViewModel = this
            binding.lifecycleOwner = this
            binding.cardModel = cardItemViewModel
            binding.executePendingBindings()
        }

        override fun previewImage(): ShapeableRatioImageView = binding.image

    }

    class UploadViewHolder(
        val binding: CardRowUploadBinding,
        cardItemViewModel: CardViewModel
    ) : CardViewHolder(binding.root, cardItemViewModel) {
        val uploadState = itemLiveData.map(::getUploadState)
        val notReleased =
            itemLiveData.map { it.getUploadState() != UploadState.RELEASED }
        /**
         * RELEASED shows the title. REJECTED shows the status text or the state name in upper
         * case, plus ": reason" when a remote rule's ruleId matches the item's. For example,
         * "removed" with a matched rule reason "spam" gives "REMOVED: spam". Other states show the
         * upper-cased text, or an empty string if there is none.
         */
        val statusText: LiveData<String> = itemLiveData.mapValue {
            val uploadState = it.getUploadState()
            when (uploadState) {
                UploadState.RELEASED -> it.title
                UploadState.REJECTED -> {
                    val statusText =
                        it.statusText?.uppercase(Locale.getDefault()) ?: it.getUploadState()?.toNames(
                            itemView.context
                        )?.uppercase(Locale.getDefault())
                    val match =
                        RemoteConfigPrefs.rulesContentItems.find { content -> content.ruleId == it.ruleId }
                    val reason =
                        match?.let { content -> ": ${content.reason}" } ?: ""
                    "$statusText$reason"
                }
                else -> {
                    it.statusText?.uppercase(Locale.getDefault())
                        ?: it.getUploadState()?.toNames(
                            itemView.context
                        )?.uppercase(Locale.getDefault())
                        ?: ""
                }
            }
        }
        val statusNotEmpty: LiveData<Boolean> = statusText.mapValue { !it.isNullOrEmpty() }

        /**
         * Upload rows replace the title with the status text, and the pinned flag with "not yet
         * released", through these getters.
         */
        override val titleText: LiveData<String> get() = statusText
        override val titleNotEmpty: LiveData<Boolean> get() = statusNotEmpty
        override val pendingState: LiveData<Boolean> get() = notReleased

        init {
            // The binding is wired up only after the subclass properties above exist, so the
            // overridden getters return initialized LiveData.
            binding.cardUiState = this
            binding.lifecycleOwner = this
            binding.cardItem = cardItemViewModel
            binding.executePendingBindings()
        }

        override fun previewImage(): ShapeableRatioImageView = binding.image
    }

    open fun isPinned(): Boolean = false

    /**
     * A GIF uses its animated preview thumb as the main URI; any other item uses its static thumb.
     */
    open fun getImageUris(imageItem: Item): Pair<Uri, Uri?> {
        val uri1 = if (imageItem.isGIF()) {
            val url = imageItem.getAnimatedThumbUrlForPreview()
            url.toUri()
        } else {
            imageItem.getThumbUrlForPreview().toUri()
        }
        var uri2: Uri? = null
        // A second, static URI is produced only for a non-video GIF with a non-empty thumbUrl;
        // every other case returns null.
        if (!imageItem.isVideo() && imageItem.isGIF() && imageItem.thumbUrl.isNotEmpty()) {
            uri2 = imageItem.getThumbUrlForPreview().toUri()
        }
        return uri1 to uri2
    }
}
