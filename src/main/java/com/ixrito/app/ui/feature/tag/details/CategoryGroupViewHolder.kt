/*
 * Renders one CategoryGroup as a stack of rows inflated into the item's container, one per
 * category. Each row uses the filter layout or the plain layout, chosen by the category's isFilter
 * flag. Every row gets a fresh CategoryViewHolder for its display state, the shared CardViewModel
 * as click listener, and this holder as lifecycle owner. The work runs in the holder's
 * lifecycleScope, and markReady comes last.
 */
package com.ixrito.app.ui.feature.tag.details

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.CardRowCategoryBinding
import com.ixrito.app.databinding.CardRowCategoryFilterBinding
import com.ixrito.app.databinding.CardRowCategoryGroupBinding
import com.ixrito.app.net.data.container.CategoryGroup
import com.ixrito.common.cardfragment.CardViewModel
import kotlinx.coroutines.launch

class CategoryGroupViewHolder(
    val binding: CardRowCategoryGroupBinding,
    val cardItemViewModel: CardViewModel
) : LifecycleViewHolder(binding.root) {

    fun bind(item: CategoryGroup) {
        lifecycleScope.launch {
            // Recycled holders still contain rows from an earlier group, so they are cleared
            // before inflating.
            binding.container.removeAllViews()
            // One inflated row per category; only the first one is bound as selected
            item.categories.forEachIndexed { index, category ->
                if(category.isFilter){
                    CardRowCategoryFilterBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        binding.container,
                        true
                    ).apply {
                        // The holder is the lifecycle owner so the LiveData fields in the row
                        // layout stay bound to it.
                        lifecycleOwner = this@CategoryGroupViewHolder
                        setOnClickListener(cardItemViewModel)
                        // The row position is offset by index. For example, a group at adapter
                        // position 4 gives its third category position 6.
                        setViewHolder(CategoryViewHolder(itemView.context, cardItemViewModel, bindingAdapterPosition + index).apply {
                            bind(category, index == 0)
                        })
                    }
                }else{
                    CardRowCategoryBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        binding.container,
                        true
                    ).apply {
                        lifecycleOwner = this@CategoryGroupViewHolder
                        setClickListener(cardItemViewModel)
                        setViewHolder(CategoryViewHolder(itemView.context, cardItemViewModel, bindingAdapterPosition + index).apply {
                            bind(category, index == 0)
                        })
                    }
                }
            }
            // This runs only after every row has been inflated and bound.
            markReady()
        }
    }
}
