/*
 * Holds LiveData display state for one category row. CategoryGroupViewHolder creates it and the
 * row layouts bind to it. bind pushes in the category and the selected flag. Title, transition
 * name, visibility, post count and top padding are then derived from those values. The background
 * drawable is coloured by the row position passed in the constructor.
 */
package com.ixrito.app.ui.feature.tag.details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.formatCount
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.quotes.R

class CategoryViewHolder(
    private val context: Context,
    cardItemViewModel: CardViewModel,
    private val position: Int
){
    private var selected = cardItemViewModel.showLoading.map { it!! }
    private var isSelected = MutableLiveData<Boolean>(false)
    // The selected (first) row of a group gets no top padding
    var paddingTop = isSelected.map {
        if (it == true) { 0 } else {
            // Rows that are not selected get twice the card padding. For example, an 8px dimension
            // gives 16px.
            context.resources.getDimensionPixelOffset(R.dimen.card_recycler_padding) * 2
        }
    }
    val category = MutableLiveData<Category>()
    private val isHighlighted = MutableLiveData<Boolean>(false)
    /**
     * The category id becomes the transition name, so id 42 gives "42".
     */
    val transitionName = category.map { it.id.toString() }
    // The chip shows once a category is bound (card_row_category binds it as the chip visibility).
    val visibility = category.map { if (it == null) View.GONE else View.VISIBLE }
    var title = category.map { it.name }
    /**
     * This stays null when there is no count. Otherwise the formatted count fills the
     * tag_posts_amount string.
     */
    private val posts = category.map {   val amount = it?.totalItems?.formatCount()
        if (amount == null) null else context.getString(R.string.tag_posts_amount, amount)
    }
    /**
     * One drawable per holder, recoloured on each bind.
     */
    private val background = ColorDrawable()

    fun bind(category: Category, selected: Boolean){
        this.category.setIfChanged(category)
        // The colour depends only on position, not on the category.
        context.applySurfaceDimColor(position, background)
        isSelected.setIfChanged(selected)
    }

    /**
     * Implementations receive the bound category and the view that was clicked.
     */
    interface OnClickListener {
        fun onClick(category: Category, view: View)
    }
}
