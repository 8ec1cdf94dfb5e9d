/*
 * Renders a mixed list of rules header and content items in a RecyclerView. getItemViewType maps
 * each item's class to a layout id. onCreateViewHolder uses that id to inflate the matching
 * binding and holder, and onBindViewHolder casts the item back and fills that binding. A content
 * row starts expanded when it matches the ruleId given to the constructor. When that id is not
 * positive, the first two positions start expanded instead. Each holder becomes its binding's
 * lifecycle owner and is shown once bound.
 */
package ui.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseListAdapter
import app.base.LifecycleViewHolder
import app.databinding.RulesContentBinding
import app.databinding.RulesHeaderBinding
import util.withBinding
import app.util.setIfChanged
import com.ixrito.app.R
import com.ixrito.app.net.data.rc.RulesContentItem
import com.ixrito.app.net.data.rc.RulesHeaderItem
import com.ixrito.app.ui.feature.rules.RulesViewModel

class RulesAdapter(
    private val viewModel: RulesViewModel,
    private val ruleId: Int
) :
    BaseListAdapter<Any, LifecycleViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and content both use equals, so an edited item is not treated as the same item;
         * DiffUtil sees it as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }) {

    // The layout resource id doubles as the view type, and any other item class gets -1.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RulesHeaderItem -> R.layout.rules_header
            is RulesContentItem -> R.layout.rules_content
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Every view type other than the header layout, including -1, gets a content holder.
        return if (viewType == R.layout.rules_header) {
            val binding = RulesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RulesViewHolder.HeaderViewHolder(viewModel, binding)
        } else {
            val binding = RulesContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RulesViewHolder.ContentViewHolder(viewModel, binding)
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // A null item at this position is left unbound.
        getItem(position)?.let {
            if (holder is RulesViewHolder.HeaderViewHolder) {
                bindHeader(holder.binding, holder, it as RulesHeaderItem)
            } else if (holder is RulesViewHolder.ContentViewHolder) {
                bindContent(holder.binding, holder, it as RulesContentItem, position)
            }
        }
    }

    private fun bindHeader(
        binding: RulesHeaderBinding,
        holder: RulesViewHolder.HeaderViewHolder,
        item: RulesHeaderItem
    ) {
        binding.setRulesHeaderItem(item)
        binding.lifecycleOwner = holder
        holder.show()
    }
    private fun bindContent(
        binding: RulesContentBinding,
        holder: RulesViewHolder.ContentViewHolder,
        item: RulesContentItem,
        position: Int
    ) {
        binding.item = item
        // binding.expanded and holder.expanded follow different rules: with ruleId -1, positions 0
        // and 1 get holder.expanded true, while binding.expanded stays false unless the item's
        // ruleId is also -1.
        binding.expanded = item.ruleId == ruleId
        // Without a requested rule, the first entries start expanded
        holder.expanded.setIfChanged(if (ruleId > 0) ruleId == item.ruleId else position <= 1)
        binding.setLoadingState(holder.expanded)
        // A null HTML source becomes an empty string before compact-mode parsing, so the text is
        // never null.
        binding.withBinding {
            binding.titleText = HtmlCompat.fromHtml(item.body ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        binding.withBinding {
            binding.bodyText = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        binding.presenter = holder
        binding.lifecycleOwner = holder
        holder.show()
        // Applies the bindings now rather than on the next frame, so the row has its final content
        // when RecyclerView measures it.
        binding.executePendingBindings()
    }
}
