/*
 * Shows the rules screen as one list of header and content rows. getItemViewType maps each item's
 * class to a layout id, onCreateViewHolder turns that id into a holder, and onBindViewHolder casts
 * the item and fills the matching binding. Each content holder owns a boolean LiveData for whether
 * its row is expanded. The adapter's ruleId decides which row is checked and which rows start
 * expanded, and every bind resets that value.
 */
package com.ixrito.app.ui.feature.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import com.ixrito.app.base.LifecycleListAdapter
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.core.rc.model.RulesContentItem
import com.ixrito.app.core.rc.model.RulesHeaderItem
import com.ixrito.app.databinding.RulesContentBinding
import com.ixrito.app.databinding.RulesHeaderBinding
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.app.util.ext.withBinding
import com.ixrito.quotes.R

open class RulesAdapter(
    private val viewModel: RulesViewModel,
    private val ruleId: Int
) : LifecycleListAdapter<Any, LifecycleViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Both callbacks use equality, so an item whose fields change counts as a different item and
     * is removed and reinserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}) {
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RulesHeaderItem -> R.layout.rules_header
        is RulesContentItem -> R.layout.rules_content
        else -> -1
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // The cast follows the holder type, which was chosen from the item's class in
        // getItemViewType.
        getItem(position)?.let { item -> when (holder) {
            is RulesViewHolder.Header -> bindHeader(holder.binding, holder, item as RulesHeaderItem)
            is RulesViewHolder.Content -> bindContent(holder.binding, holder, item as RulesContentItem, position)
            else -> Unit
        }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (viewType) {
            R.layout.rules_header -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RulesHeaderBinding.inflate(layoutInflater, parent, false)
                RulesViewHolder.Header(viewModel, binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RulesContentBinding.inflate(layoutInflater, parent, false)
                RulesViewHolder.Content(viewModel, binding)
            }
        }
    }

    private fun bindHeader(binding: RulesHeaderBinding, viewHolder: RulesViewHolder.Header, item: RulesHeaderItem) {
        binding.item = item
        binding.lifecycleOwner = viewHolder
        viewHolder.markReady()
    }

    private fun bindContent(binding: RulesContentBinding, viewHolder: RulesViewHolder.Content, item: RulesContentItem, position: Int) {
        binding.item = item
        binding.checked = (item.ruleId == ruleId)

        // with a selected rule only that rule starts expanded, otherwise the first two items do
        val showItem = if (ruleId > 0) {
            item.ruleId == ruleId
        } else position <= 1
        // This is set on every bind, so a recycled holder drops the state the previous item left.
        viewHolder.liveData.setIfChanged(showItem)

        binding.checkedLiveData = viewHolder.liveData

        // A null body or title becomes an empty string before HTML parsing.
        binding.withBinding {
            binding.description = HtmlCompat.fromHtml(item.body ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        binding.withBinding {
            binding.title = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        // Exposes the holder to the layout and makes it the lifecycle owner, so the layout's
        // LiveData bindings follow the holder's lifecycle.
        binding.content = viewHolder
        binding.lifecycleOwner = viewHolder

        viewHolder.markReady()
        // Applies the bindings at once rather than on the next frame, so the row has its values
        // before it is measured.
        binding.executePendingBindings()
    }
}
