/*
 * Holds one side-scroller loading placeholder, inflating the carousel layout for CAROUSEL and the
 * plain layout otherwise, and tints it on each bind.
 */
package com.ixrito.common.sidescroller

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.databinding.SideScrollerPlaceholderBinding
import com.ixrito.app.databinding.SideScrollerPlaceholderCategoryBinding
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.quotes.R
import timber.log.Timber

class LoadStateViewHolder(
    private val type: SideScrollerLoadStateAdapter.SideScrollerType,
    parent: ViewGroup,
    private val layout: View = LayoutInflater.from(parent.context).inflate(
        if (type == SideScrollerLoadStateAdapter.SideScrollerType.CAROUSEL)
            R.layout.side_scroller_placeholder_category else
            R.layout.side_scroller_placeholder, parent, false
    )
) : RecyclerView.ViewHolder(layout) {

    /**
     * Reused across binds; applySurfaceDimColor fills it for the current adapter position, and its
     * color is then passed to the binding.
     */
    private val colorDrawable = ColorDrawable()

    fun bindPlaceholderColor() {
        val context = itemView.context
        context.applySurfaceDimColor(bindingAdapterPosition, colorDrawable)
        // Binding errors are only logged at debug level, so a failed bind leaves the placeholder
        // with its previous color rather than propagating.
        try {
            when (type) {
                SideScrollerLoadStateAdapter.SideScrollerType.CAROUSEL ->
                    SideScrollerPlaceholderCategoryBinding.bind(layout).setColor(colorDrawable.color)
                else -> SideScrollerPlaceholderBinding.bind(layout).setColor(colorDrawable.color)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
