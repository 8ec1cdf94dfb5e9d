/*
 * Base holder for the rules list, with two forms: Header only exposes its binding, while Content
 * also owns a LiveData that starts false and that toggle flips.
 */
package com.ixrito.app.ui.feature.rules

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.RulesContentBinding
import com.ixrito.app.databinding.RulesHeaderBinding
import com.ixrito.app.util.ext.setIfChanged

abstract class RulesViewHolder(
    private val viewModel: RulesViewModel,
    itemView: View
) : LifecycleViewHolder(itemView) {

    class Header(viewModel: RulesViewModel, val binding: RulesHeaderBinding) : RulesViewHolder(viewModel, binding.root)

    class Content(viewModel: RulesViewModel, val binding: RulesContentBinding) : RulesViewHolder(viewModel, binding.root) {
        val liveData = MutableLiveData(false)

        fun toggle() {
            // A null value counts as false, so toggle then sets true.
            liveData.setIfChanged(!(liveData.value ?: false))
        }
    }
}
