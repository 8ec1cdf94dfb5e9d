/*
 * Builds and tints one placeholder row for LoadStateAdapter. The placeholder type picks the
 * carousel or normal layout at construction. Each bind passes the row's adapter position and a
 * drawable to setLoadingColor, then hands that drawable's color to the matching data binding.
 */
package app.ui.loadstate

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import app.databinding.SideScrollerPlaceholderBinding
import app.databinding.SideScrollerPlaceholderBinding2
import logging.Logger2
import app.util.setLoadingColor

class PlaceholderViewHolder constructor(
    private val placeholderType: LoadStateAdapter.PlaceholderType,
    parent: ViewGroup,
    private val layout: View = LayoutInflater.from(parent.context)
        .inflate(
            when (placeholderType) {
                LoadStateAdapter.PlaceholderType.CAROUSEL -> R.layout.side_scroller_placeholder_hipster
                else -> R.layout.side_scroller_placeholder
            },
            parent,
            false
        )
) : RecyclerView.ViewHolder(layout) {
    // This drawable is reused across binds, so each bind overwrites its color instead of
    // allocating a new one.
    private val placeholderDrawable = ColorDrawable()
    fun bindPlaceholder() {
        val context = itemView.context
        context.setLoadingColor(bindingAdapterPosition, placeholderDrawable)
        // A failure while binding or tinting is logged and does not propagate, so the row simply
        // keeps its previous look.
        try {
            when(placeholderType) {
                LoadStateAdapter.PlaceholderType.CAROUSEL -> {
                    SideScrollerPlaceholderBinding2.bind(layout)
                        .apply {
                            setTintColor(placeholderDrawable.color)
                        }
                }
                else ->
                    SideScrollerPlaceholderBinding.bind(layout)
                    .apply {
                        setPosition(placeholderDrawable.color)
                    }
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }
}
