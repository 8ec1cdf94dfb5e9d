/*
 * Holds the pending edits of a filter bottom sheet over a caller-owned map of filters. The setup
 * methods observe the config's categories and types and inflate one radio button or checkbox per
 * entry, pre-checked when its id is already in the map. View change callbacks route each filter
 * through markChecked or markUnchecked into two pending collections, and toggle a selection list
 * that drives hasSelection. applyChanges is meant to run last: it writes the pending removals,
 * then the additions, into the map and returns that same map.
 */
package com.ixrito.app.ui.feature.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixrito.app.core.rc.model.FilterConfig
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.databinding.BottomSheetTagCbBinding
import com.ixrito.app.databinding.BottomSheetTagRbBinding
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog

class FilterDialogViewModel(
    private val filterMap: MutableMap<FilterRC, Boolean>,
    private val filterConfig: LiveData<FilterConfig?>
) : ViewModel() {

    /**
     * Snapshot of the map's ids taken at construction and used only to pre-check views, so later
     * toggles never change it.
     */
    private var filterIds: Set<Int> = filterMap.keys.map { it.filterId }.toSet()
    private var selectedFilterId: Int? = null

    private val filterCategories: LiveData<List<FilterRC>> =
        filterConfig.map { it?.categories ?: ArrayList() }
    private val filterTypes: LiveData<List<FilterRC>> = filterConfig.map { it?.types ?: ArrayList() }

    private val checkedFilters = LinkedHashMap<FilterRC, Boolean>()
    private val uncheckedFilters = LinkedHashSet<FilterRC>()
    /**
     * Starts with every key already in the map, so hasSelection stays true for existing filters
     * until the user toggles them all off.
     */
    private val selectedFilters: MutableList<FilterRC> = ArrayList(filterMap.keys)

    val hasSelection = MutableLiveData(false)

    // Filters already in the original map are only re-added if they were unchecked meanwhile
    private fun markChecked(rc: FilterRC) {
        if (!filterMap.containsKey(rc) || uncheckedFilters.contains(rc)) {
            checkedFilters[rc] = true
            uncheckedFilters.remove(rc)
        }
    }

    private fun findCategory(filterId: Int?): FilterRC? {
        val categories = filterCategories.value ?: return null
        // A null id matches nothing, so before any category has been selected the lookup yields
        // null.
        return categories.find { filterId != null && it.filterId == filterId }
    }

    private fun findType(filterId: Int): FilterRC? {
        val types = filterTypes.value ?: return null
        return types.find { it.filterId == filterId }
    }

    private fun markUnchecked(rc: FilterRC) {
        uncheckedFilters.add(rc)
        checkedFilters.remove(rc)
    }

    private fun toggleSelected(rc: FilterRC) {
        // Each call flips membership: checking and then unchecking the same type leaves the list
        // as it was.
        if (selectedFilters.contains(rc)) selectedFilters.remove(rc) else selectedFilters.add(rc)
        hasSelection.value = selectedFilters.isNotEmpty()
    }

    fun onTypeCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // The tag holds the filter id set in setupTypesFilter; a view without an Int tag, or whose
        // id is not among the types, is ignored.
        val id = view.tag as Int? ?: return
        val rcType = findType(id) ?: return
        if (isChecked) {
            markChecked(rcType)
        } else {
            markUnchecked(rcType)
        }
        toggleSelected(rcType)
    }

    fun applyChanges(): Map<FilterRC, Boolean> {
        // Removals run before putAll, so a filter that was unchecked and then checked again
        // (markChecked drops it from uncheckedFilters) ends up present.
        uncheckedFilters.forEach { filterMap.remove(it) }
        filterMap.putAll(checkedFilters)
        return filterMap
    }

    fun onCategorySelected(view: View, checkedId: Int) {
        // The radio button with checkedId carries its category id as a tag.
        val categoryId = view.findViewById<RadioButton>(checkedId).tag as Int? ?: return
        val category = findCategory(categoryId) ?: return
        // The previous category is unchecked and deselected first, so switching from category A to
        // B records A as removed and B as added.
        val oldSelectedCategory = findCategory(selectedFilterId)
        oldSelectedCategory?.run {
            markUnchecked(this)
            toggleSelected(this)
        }
        selectedFilterId = categoryId
        markChecked(category)
        toggleSelected(category)
    }

    fun setupCategoriesFilter(dialog: BottomSheetDialog, categoriesGroup: RadioGroup) =
        filterCategories.observe(dialog.viewLifecycleOwner) {
            it.forEach { filter ->
                if (filterIds.contains(filter.filterId)) selectedFilterId = filter.filterId
                val category = BottomSheetTagRbBinding.inflate(
                    LayoutInflater.from(dialog.context),
                    categoriesGroup,
                    true
                )
                category.lifecycleOwner = dialog.viewLifecycleOwner
                category.setTag(filter.filterId)
                category.setLabel(filter.name)
                // Existing categories start checked.
                category.setChecked(filterIds.contains(filter.filterId))
            }
        }

    fun setupTypesFilter(dialog: BottomSheetDialog, layoutFilterDialog: LinearLayout) =
        filterTypes.observe(dialog.viewLifecycleOwner) {
            it.forEach { filter ->
                val type = BottomSheetTagCbBinding.inflate(
                    LayoutInflater.from(dialog.context),
                    layoutFilterDialog,
                    true
                )
                type.lifecycleOwner = dialog.viewLifecycleOwner
                type.setTagValue(filter.filterId)
                type.setLabel(filter.name)
                type.setChecked(filterIds.contains(filter.filterId))
                // Gives each checkbox binding this ViewModel.
                type.setViewModel(this)
            }
        }
}
