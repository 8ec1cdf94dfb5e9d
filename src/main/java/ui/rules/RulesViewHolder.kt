/*
 * Row holders for the rules list, each carrying the view model and a lifecycle from
 * LifecycleViewHolder. The content holder adds an expanded flag kept in LiveData, which
 * toggleExpanded flips.
 */
package ui.rules

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.LifecycleViewHolder
import app.databinding.RulesContentBinding
import app.databinding.RulesHeaderBinding
import app.util.setIfChanged
import com.ixrito.app.ui.feature.rules.RulesViewModel

open class RulesViewHolder(
    val viewModel: RulesViewModel,
    itemView: View
) : LifecycleViewHolder(itemView) {

    class HeaderViewHolder(viewModel: RulesViewModel, val binding: RulesHeaderBinding) :
        RulesViewHolder(viewModel, binding.root)

    class ContentViewHolder(viewModel: RulesViewModel, val binding: RulesContentBinding) :

        RulesViewHolder(viewModel, binding.getRoot()) {
        val expanded = MutableLiveData(false)
        fun toggleExpanded() {
            // A null value counts as collapsed, so the first toggle on an unset flag makes it
            // true.
            expanded.setIfChanged(expanded.value != true)
        }
    }
}
