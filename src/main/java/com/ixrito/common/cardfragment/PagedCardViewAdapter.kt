/*
 * Shows a paged card list that mixes items, category groups, shop products and ads in one
 * RecyclerView. getItemViewType maps each entry's class to a layout resource, and that id also
 * serves as the view type. onCreateViewHolder maps the id back to an inflated binding and holder,
 * and onBindViewHolder binds only when the holder and entry types pair up. The DiffUtil callback
 * keeps Item rows matched by id across paging updates. Every holder receives the same view model,
 * which also decides whether plain items use the upload layout.
 */
package com.ixrito.common.cardfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecyclePagedListAdapter
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.CardRowBinding
import com.ixrito.app.databinding.CardRowCategoryGroupBinding
import com.ixrito.app.databinding.CardRowShopProductBinding
import com.ixrito.app.databinding.CardRowUploadBinding
import com.ixrito.app.databinding.CardRowXadBinding
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.CategoryGroup
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.XAd
import ui.discover.DiscoverViewHolder
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel
import com.ixrito.app.ui.feature.tag.details.CategoryGroupViewHolder
import com.ixrito.common.cardfragment.shop.ShopProductViewHolder
import com.ixrito.common.xad.XAdViewHolder
import com.ixrito.quotes.R

open class PagedCardViewAdapter(private val cardItemViewModel: CardViewModel) :
    LifecyclePagedListAdapter<Any, LifecycleViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * Two Items are the same row when their ids match, even if other fields changed. Any
             * other entries must be equal.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Item && newItem is Item) {
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }
            }

            /**
             * Relies on the equals of each entry type to detect changed content.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // Fixed at construction. It switches the fallback layout for every entry that is not a
    // category, category group, shop product or ad.
    private val isUploads = cardItemViewModel is CardUploadsViewModel


    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only DiscoverViewHolder is told about attach and detach. Other holders get just the base
        // behaviour.
        if (holder is DiscoverViewHolder) holder.markAttached()
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DiscoverViewHolder) holder.markDetached()
    }

    // A negative position returns -1, which onCreateViewHolder handles like any unknown type.
    override fun getItemViewType(position: Int): Int {
        return if (position < 0) {
            -1
        } else {
            // A null entry, which onBindViewHolder also guards against, falls into the else branch
            // and gets a card row layout.
            when (getItem(position)) {
                is Category -> R.layout.card_row_category
                is CategoryGroup -> R.layout.card_row_category_group
                is ShopProduct -> R.layout.card_row_shop_product
                is XAd -> R.layout.card_row_xad
                else -> {
                    if (isUploads) R.layout.card_row_upload else R.layout.card_row
                }
            }
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val entry = getItem(position)
        // Nothing is bound for a null entry, or for a holder and entry whose types do not match
        // one of the pairs below.
        if (entry != null) {
            if (holder is CardViewHolder && entry is Item) {
                holder.bind(
                    entry,
                    cardItemViewModel
                )
            } else if (holder is CategoryGroupViewHolder && entry is CategoryGroup) {
                holder.bind(entry)
            } else if (holder is ShopProductViewHolder && entry is ShopProduct) {
                holder.bind(entry)
            } else if (holder is XAdViewHolder && entry is XAd) {
                holder.bind(entry)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Each branch must match a layout returned by getItemViewType. Anything else, including -1
        // and card_row_category, gets CardViewHolder.VHItem with the plain card row binding.
        return when (viewType) {
            R.layout.card_row_category_group -> {
                val binding = CardRowCategoryGroupBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                CategoryGroupViewHolder(binding, cardItemViewModel)
            }
            R.layout.card_row_shop_product -> {
                val binding = CardRowShopProductBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ShopProductViewHolder(binding, cardItemViewModel)
            }
            R.layout.card_row_xad -> {
                val binding = CardRowXadBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                XAdViewHolder(binding, cardItemViewModel)
            }
            R.layout.card_row_upload -> {
                val binding = CardRowUploadBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                CardViewHolder.Upload(
                    binding,
                    cardItemViewModel
                )
            }
            else -> {
                val binding = CardRowBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                CardViewHolder.VHItem(
                    binding,
                    cardItemViewModel
                )
            }
        }
    }
}
