package com.ixrito.app.ui.feature.detail

import android.view.ViewGroup
import com.ixrito.app.databinding.DetailItemBinding

/**
 * Callback function for inflating the heavy view after the binding is ready.
 *
 * This function is called after the binding is ready.
 *
 * @param holder The view holder that holds the item view.
 * @param group The view group that holds the heavy view.
 */
class InflateHeavyViewTimeCallback(
    private val holder: DetailViewHolder,
    private val group: ViewGroup
) : Function1<DetailItemBinding?, Unit> {
    override fun invoke(binding: DetailItemBinding?) = onBindingReady(binding)

    fun onBindingReady(binding: DetailItemBinding?) {
        // A null binding leaves both the holder and the group untouched.
        binding ?: return

        holder.setItemBinding(binding)
        // Android throws if this root already has a parent, so call this once per binding.
        group.addView(binding.root)
    }
}
