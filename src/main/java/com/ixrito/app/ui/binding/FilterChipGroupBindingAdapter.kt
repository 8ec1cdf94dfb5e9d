/*
 * Adds a chip to a ChipGroup for each filter in the bound map that has no chip yet. Each chip is
 * tagged with its filter id so later bindings skip it. The chip's text, enabled and checked states
 * are LiveData taken from the view model: looking up the filter by id in filters gives its name
 * and presence, and activeFilters gives its checked state. Chips are only added here, never
 * removed.
 */
package com.ixrito.app.ui.binding

import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixrito.app.base.FilterChipViewModel
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.databinding.FilterChipBinding
import com.ixrito.app.util.ext.findFilterById
import com.ixrito.app.util.ext.findViewLifecycleOwner

@BindingAdapter("filterData", "filterViewModel", requireAll = true)
fun setNewChipFilter(group: ChipGroup?, map: Map<FilterRC, @JvmSuppressWildcards String>?, model: FilterChipViewModel<*>?) {
    if (model == null || group == null || map == null) return

    map.entries.forEach {
        // The tag lookup keeps repeated bindings from adding a second chip for the same filter.
        if (group.findViewWithTag<Chip>(it.key.filterId) == null) {
            FilterChipBinding.inflate(LayoutInflater.from(group.context)).also { binding ->
                val data = model.filters.map { filters ->
                    filters.findFilterById(it.key.filterId)
                }.distinctUntilChanged()
                binding.setTextData(data.map(FilterNameMapper))
                binding.setTag(it.key.filterId)
                // The chip stays enabled only while model.filters still holds a filter with this
                // id.
                binding.setEnabledData(data.map(FilterPresenceMapper))
                binding.setCheckedData(model.activeFilters.map { filters ->
                    filters.contains(it.key.filterId)
                })

                binding.setViewModel(model)
                // Set once the tag and checked state are in: a started owner binds at once, and a checked chip's
                // listener reads the tag.
                binding.lifecycleOwner = group.findViewLifecycleOwner()
                binding.executePendingBindings()

                // The chip joins the group only after its pending bindings have run.
                group.addView(binding.root)
            }
        }
    }
}
