/*
 * Shows a paged list of mixed entries in a RecyclerView and picks a row layout and holder for each
 * entry. getItemViewType returns a layout resource id. onCreateViewHolder turns that id into a
 * holder that wraps the inflated binding and the shared view model. onBindViewHolder then gives
 * the entry to the holder whose type matches. The layout for plain items depends on three flags,
 * which are read from the view model once, when the adapter is built.
 */
package app.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.base.LifecyclePagingAdapter
import app.base.LifecycleViewHolder
import app.databinding.CardRowAdminBinding
import app.databinding.CardRowBinding
import app.databinding.CardRowBinding2
import app.databinding.CardRowHipsterGroupBinding
import app.databinding.CardRowShopProductBinding
import app.databinding.CardRowUploadBinding
import app.databinding.TrendingCardBinding
import app.di.cardadmin.DetailCardHolder
import app.di.cardadmin.RulesCardHolder
import app.nav.HipsterGroupViewHolder
import app.shop2.ShopCardViewHolder
import app.ui.xad.XAdViewHolder
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterGroup
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.net.source.BaseDataSource
import com.ixrito.app.ui.feature.upload.CardUploadsViewModel
import ui.discover.DiscoverViewHolder

open class CardAdapter(private val viewModel: CardViewModel) :
    LifecyclePagingAdapter<Any, LifecycleViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {

            /**
             * Two Item entries count as the same row when their ids match, so an edited item keeps
             * its row and is rebound. Any other entry must match by equals.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Item && newItem is Item) {
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }
            }

            /**
             * Contents match only when equals holds, so an Item with the same id but changed
             * fields is rebound in place.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem == newItem)
            }
        }) {
    // These flags are vals set at construction, so later changes to the view model's source config
    // never change which layout rows get.
    private val uploadsMode = viewModel is CardUploadsViewModel
    // If sourceConfigLiveData has no value yet, ?. yields null, so reviewMode and trendingMode are
    // both false and plain items fall back to card_row.
    private val reviewMode =
        viewModel.sourceConfigLiveData.value?.type == BaseDataSource.SourceConfig.TYPE.REVIEW
    private val trendingMode =
        viewModel.sourceConfigLiveData.value?.type == BaseDataSource.SourceConfig.TYPE.TRENDING

    // Tells a DiscoverViewHolder whether it is on screen. Every other holder gets only the base
    // behavior, here and on detach.
    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? DiscoverViewHolder)?.markAttached()
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? DiscoverViewHolder)?.markDetached()
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position such as RecyclerView.NO_POSITION maps to -1. onCreateViewHolder has
        // no branch for -1, so it would build the default holder.
        if (position < 0) return -1

        // The entry is nullable. A null entry fails every type check below and is routed by the
        // mode flags alone.
        val item: Any? = getItem(position)

        // The entry's type is checked before the mode. For example, an XAd in trending mode still
        // gets card_row_xad. Only other entries, such as Item, are routed by uploads, then
        // trending, then review mode, so uploads mode wins over the other two.
        return when {
            item is Hipster -> R.layout.card_row_hipster
            item is HipsterGroup -> R.layout.card_row_hipster_group
            item is ShopProduct -> R.layout.card_row_shop_product
            item is XAd -> R.layout.card_row_xad
            uploadsMode -> R.layout.card_row_upload
            trendingMode -> R.layout.card_row_admin_trending
            reviewMode -> R.layout.card_row_admin
            else -> R.layout.card_row
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // Nothing is bound for a null entry.
        val item: Any? = getItem(position)
        if (item != null) {
            // Binding happens only when both the holder type and the entry type match, and any
            // other pairing binds nothing. Only CardViewHolder receives the view model here; the
            // other holders got it in onCreateViewHolder.
            when {
                holder is CardViewHolder && item is Item -> holder.bind(item, viewModel)
                holder is HipsterGroupViewHolder && item is HipsterGroup -> holder.bind(item)
                holder is ShopCardViewHolder && item is ShopProduct -> holder.bind(item)
                holder is XAdViewHolder && item is XAd -> holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): LifecycleViewHolder {
        // Pick an impl and initialize the layout so the data can be plugged in later
        return when (viewType) {
            // Each binding is inflated with false so it is not attached to viewGroup, because
            // RecyclerView attaches item views itself. Any view type without its own branch,
            // including card_row and -1, falls through to ImageViewHolder built from
            // CardRowBinding2.
            R.layout.card_row_hipster_group -> HipsterGroupViewHolder(
                CardRowHipsterGroupBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                ), viewModel
            )
            R.layout.card_row_shop_product -> ShopCardViewHolder(
                CardRowShopProductBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                ), viewModel
            )
            R.layout.card_row_xad -> XAdViewHolder(
                CardRowBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ),
                viewModel
            )
            R.layout.card_row_upload -> CardViewHolder.UploadViewHolder(
                CardRowUploadBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ),
                viewModel
            )
            R.layout.card_row_admin_trending -> DetailCardHolder(
                TrendingCardBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                ), viewModel
            )
            R.layout.card_row_admin -> RulesCardHolder(
                CardRowAdminBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                ), viewModel
            )
            else -> CardViewHolder.ImageViewHolder(
                CardRowBinding2.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ),
                viewModel
            )
        }
    }
}
