/*
 * Data-binding adapter that fills a ChipGroup with one chip per filter in a map and connects each
 * chip to a FilterViewModel. Each chip's label, selected state and enabled state are LiveData
 * derived from the view model's filters and selectedIds, so later map changes update existing
 * chips without inflating them again. Chips are looked up by a view tag equal to the filter id,
 * which keeps repeated bindings from adding duplicates.
 */
package app.ui.filter

import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.map
import app.databinding.FilterChipBinding
import app.util.findFilterById
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixrito.app.net.data.container.Filter

@Suppress("UNCHECKED_CAST")
object FilterBindings {

  /** Adds a chip for every filter that has no chip in the group yet. */
  @BindingAdapter("filterAdapter", "filterAdapterViewModel")
  @JvmStatic
  fun bindFilters(
    view: ChipGroup?,
    map: Map<Filter, Boolean>?,
    viewModel: FilterViewModel<*>?
  ) {
    // If any input is missing, the adapter returns without adding chips, because every chip needs
    // the view model for its LiveData.
    if (viewModel == null) return
    if (view == null) return
    if (map == null) return

    map
        .forEach { (wrappedFilter) ->
          val existingChip = view.findViewWithTag<Chip>(wrappedFilter.filterId)
          if (existingChip == null) {
            val binding = FilterChipBinding.inflate(LayoutInflater.from(view.context))
            // The group's view-tree lifecycle owner becomes the chip's owner, so the LiveData
            // bound in the layout is observed while that owner is active.
            val activity = view.findViewTreeLifecycleOwner()
            binding.lifecycleOwner = activity

            // distinctUntilChanged stops re-emitting when a map change leaves this filter the
            // same, for example when another chip is toggled.
            val filterLiveData = viewModel.filters
                .map { filters -> filters?.findFilterById(wrappedFilter.filterId) }
                .distinctUntilChanged()

            val nameLiveData = filterLiveData
                .map { filter -> filter?.name }
            binding.setLabelData(nameLiveData)
            binding.setCount(wrappedFilter.filterId)

            // Selected means its value is true; enabled means the filter is still a key in the
            // map.
            val isSelectedLiveData = viewModel.selectedIds
                .map { selectedIds -> selectedIds.contains(wrappedFilter.filterId) }
            binding.setSelectedData(isSelectedLiveData)

            val isEnabledLiveData = filterLiveData
                .map { filter -> filter != null }
            binding.setEnabledData(isEnabledLiveData)

            // The unchecked cast lets the layout variable, typed with Enum<*>, accept a view model
            // of any enum type.
            binding.setChipViewModel(viewModel as FilterViewModel<Enum<*>>)
            binding.executePendingBindings()
            view.addView(binding.root)
          }
        }
  }
}
