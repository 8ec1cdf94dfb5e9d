/*
 * A moderation card holder that exposes the same item-derived LiveData and image URI choice as the
 * trending card. For each rule read from RemoteConfigPrefs it adds a tag row whose binding gets
 * this holder, the rule's reason and the rule id. onRejectClicked sends the current item and a row
 * index to the view model as an AdminOnClickListener. The rules are read and the rows are built
 * once per holder, in construction order. The rows are not rebuilt when the holder shows another
 * item.
 */
package app.di.cardadmin

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.getAnimatedThumbUrlForPreview
import com.ixrito.app.net.data.getAvatarUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.app.net.data.isGIF
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.ui.feature.card.AdminOnClickListener
import app.ui.card.CardViewHolder
import app.ui.card.CardViewModel
import app.databinding.CardRowAdminBinding
import app.databinding.CardRowAdminTagBinding
import app.settings.RemoteConfigPrefs
import app.util.applyFullSpan
import app.util.formatCompactCount
import app.logging.Logger2

class RulesCardHolder(val binding: CardRowAdminBinding, cardItemViewModel: CardViewModel) : CardViewHolder(binding.root, cardItemViewModel) {

    /**
     * This is declared before init because the init block iterates these rules to build the tag
     * rows.
     */
    val rules = RemoteConfigPrefs.getRulesContentItems()
    val reasons = rules.map { it.reason }
    val avatarUrl =
        itemLiveData.map { it?.let { it1 -> it1.getAvatarUrl() } }
    val userLevel = itemLiveData.map { it?.userLevel }

    val reports = itemLiveData.map { it?.let { it1 -> formatCompactCount(it1.reports) } }
    /**
     * An empty MutableLiveData stands in when the item or liveState is null, so an old item's down
     * votes are not kept.
     */
    val downVotes = itemLiveData.switchMap { it?.liveState?.downVotes ?: MutableLiveData() }
    val commentCount = itemLiveData.map { it?.run { formatCompactCount(totalComments) } ?: "" }

    init {
        binding.setItemState(this)
        binding.setLifecycleOwner(this)
        // This throws ClassCastException unless the card view model implements
        // AdminOnClickListener.
        binding.viewModel = cardItemViewModel as AdminOnClickListener

        // One tag row per moderation rule, added to the tag layout
        rules.forEach { rule ->
            CardRowAdminTagBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
                // Each row needs its own lifecycle owner for its LiveData expressions to update.
                lifecycleOwner = this@RulesCardHolder
                tagItem = this@RulesCardHolder
                tagName = rule.reason
                // rowIndex carries the rule's ruleId, not the row's position in the layout.
                rowIndex = rule.ruleId
                binding.tagLayout.addView(this.root)
            }
        }
        binding.executePendingBindings()
        applyFullSpan()
    }


    /**
     * The current item value is read at click time. A null rowIndex is sent as -1, so a row bound
     * without an index reports -1 to onItemLongClicked.
     */
    fun onRejectClicked(view: View, rowIndex: Int?) {
        Logger2.log("onRejectClicked: $rowIndex ${itemLiveData.value}")
        (viewModel as AdminOnClickListener).onItemLongClicked(view, itemLiveData.value, rowIndex ?: -1)
    }

    /**
     * GIFs preview as the animated thumb with the static thumb as fallback, and videos as the
     * static thumb. Other items use the main URL, and only GIFs get a fallback.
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
        return binding.image
    }


}
