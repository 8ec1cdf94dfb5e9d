/*
 * Shows one shop product in the card stream. bind stores the product in productLive, tints the
 * placeholder for the adapter position and loads the image. attach logs an impression event,
 * records the impression on the product and passes the product to the view model for saving. The
 * holder is its own lifecycle owner, so the layout's LiveData bindings are observed on the
 * holder's lifecycle.
 */
package com.ixrito.common.cardfragment.shop

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.databinding.CardRowShopProductBinding
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.ui.binding.loadImageWithLoading
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.setFullSpanTrue
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.CardViewModel

class ShopProductViewHolder(
    private val binding: CardRowShopProductBinding,
    private val cardItemViewModel: CardViewModel
) : LifecycleViewHolder(binding.root) {
    val productLive = MutableLiveData<ShopProduct>()
    private val placeholder = ColorDrawable()
    /**
     * Mirrors the view model's progress flag and is handed to the image loader.
     */
    private var selected: LiveData<Boolean> = cardItemViewModel.progressVisible.map {
        it
    }

    interface OnClickListener {
        fun onClick(shopProduct: ShopProduct)
    }

    init {
        binding.lifecycleOwner = this
        binding.setViewHolder(this)
        binding.setOnClickListener(cardItemViewModel)
        // The cast throws if the row's layout params are not
        // StaggeredGridLayoutManager.LayoutParams.
        val layoutParams =
            binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (RemoteConfigManager.streamConfig.shopConfig.fullSpan) {
            setFullSpanTrue()
        }
        binding.root.layoutParams = layoutParams
    }

    private fun loadImage(item: ShopProduct) {
        binding.image.let {
            // An empty image string clears the view instead of being parsed into a Uri.
            if (item.image.isEmpty()) {
                it.setImageURI(null as String?)
            } else {
                loadImageWithLoading(
                    MutableLiveData(false),
                    null,
                    selected,
                    bindingAdapterPosition,
                    Uri.parse(item.image),
                    it,
                    placeholder,
                    null,
                )
            }
        }
    }

    override fun attach() {
        super.attach()
        // Nothing is logged or saved when attach runs before any product has been bound.
        productLive.value?.let {
            cardItemViewModel.analytics.logEvent(
                "user_action_shop_impression",
                "from" to "stream", "item" to it.id, "title" to it.title
            )
            it.recordImpression()
            cardItemViewModel.saveShopProduct(it)
        }
    }

    fun bind(_shopProduct: ShopProduct) {
        productLive.setIfChanged(_shopProduct)
        binding.root.context.run {
            applySurfaceDimColor(bindingAdapterPosition, placeholder)
            loadImage(_shopProduct)
        }
        markReady()
    }
}
