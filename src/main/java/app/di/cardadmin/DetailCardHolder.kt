/*
 * A card list holder that turns the base holder's itemLiveData into display values for a
 * data-bound card layout: avatar, user level, formatted report and comment counts, down votes and
 * a date line. The holder passes itself and the card view model into the binding as variables.
 * Because it is also the binding's lifecycle owner, every mapped value updates whenever the bound
 * item changes. getImageUris chooses the preview and fallback URIs for the item's media.
 */
package app.di.cardadmin

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getAvatarUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isVideo
import app.ui.card.ItemActionListener
import app.ui.card.CardViewHolder
import app.ui.card.CardViewModel
import app.databinding.TrendingCardBinding
import app.util.applyFullSpan
import app.util.formatCompactCount
import app.util.getRelativeTimeText

class DetailCardHolder(val binding: TrendingCardBinding, cardItemViewModel: CardViewModel) : CardViewHolder(binding.root, cardItemViewModel) {

    val avatarUrl =
        itemLiveData.map { it?.let { it1 -> it1.getAvatarUrl() } }
    val userLevel = itemLiveData.map { it?.userLevel }

    val reports = itemLiveData.map { it?.let { it1 -> it1.reports.formatCompactCount() } }
    /**
     * switchMap follows the current item's own downVotes LiveData and drops the previous item's
     * source. A null item or liveState gets an empty MutableLiveData, so no stale count stays on
     * screen.
     */
    val downVotes =  itemLiveData.switchMap {  it?.liveState?.downVotes ?: MutableLiveData() }
    /**
     * For banned users the date line shows the banned level text instead of the relative creation
     * time.
     */
    val dateText = itemLiveData.map { item ->
        if (item?.userLevel == Level.BANNED) {
            itemView.context.getString(Level.BANNED.toText())
        } else {
            getRelativeTimeText(item?.created, itemView.context)
        }
    }

    /**
     * With no item this yields an empty string, so the view never shows "null".
     */
    val commentCount = itemLiveData.map { it?.run { totalComments.formatCompactCount() } ?: "" }


    init {
        binding.setDetailCardHolder(this)
        // This must be set before executePendingBindings, or the LiveData properties above are not
        // observed.
        binding.setLifecycleOwner(this)
        // Throws ClassCastException unless the card view model also implements
        // ItemActionListener.
        binding.setTrendingItem(cardItemViewModel as ItemActionListener)

        binding.executePendingBindings()
        applyFullSpan()
    }

    /**
     * A GIF previews as its animated thumb with the static thumb as fallback. A video uses its
     * static thumb with no fallback. Anything else loads its main URL with no fallback.
     */
    override fun getImageUris(imageItem: Item): Pair<Uri, Uri?> {
        val previewUri = when {
            imageItem.isGIF() -> Uri.parse(imageItem.getAnimatedThumbUrlForPreview())
            imageItem.isVideo() -> Uri.parse(imageItem.getThumbUrlForPreview())
            else -> Uri.parse(imageItem.getUrlForMain())
        }
        val fallbackUri = when {
            imageItem.isGIF() -> Uri.parse(imageItem.getThumbUrlForPreview())
            else -> null
        }
        return previewUri to fallbackUri
    }

    override fun previewImage(): ShapeableRatioImageView {
        return binding.shapeableImage
    }

}
