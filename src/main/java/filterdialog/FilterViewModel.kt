/*
 * Stages a filter dialog's edits before applying them. Category radio buttons and type rows are
 * inflated from the remote tag-filter config whenever it emits, with rows for filters already
 * active preselected. The view callbacks read a filter id from a view tag and look it up in the
 * current config. The new selection goes into selectedFilters and the deselection into
 * removedFilters. getFilterResult then merges both into the caller's map.
 */
package filterdialog

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import app.databinding.BottomSheetTagBinding
import app.databinding.BottomSheetTagBinding2
import app.settings.RemoteConfigPrefs

class FilterViewModel internal constructor(filterMap: MutableMap<Filter, Boolean>) : ViewModel() {
    /**
     * Same map the caller passed; only getFilterResult mutates it.
     */
    private val originalFilters = filterMap
    private val selectedFilters: MutableMap<Filter, Boolean> = mutableMapOf()
    private val removedFilters: MutableSet<Filter> = mutableSetOf()
    /**
     * Ids active when the dialog opened, used only to preselect rows; user toggles do not change
     * it.
     */
    private val selectedIds = filterMap.map { it.key.filterId }.toSet()
    /**
     * Currently chosen category id, so picking another one can deselect the previous one.
     */
    private var selectedId: Int? = null
    private val config = RemoteConfigPrefs.tagFilterLive
    /**
     * A null config maps to an empty list, so observers still run and inflate nothing.
     */
    val categories = config.map { it?.categories ?: mutableListOf() }
    val types = config.map { it?.types ?: mutableListOf() }

    private fun populateCategories(dialog: BottomSheetDialog, categoriesGroup: RadioGroup, list: List<Filter>) {
        list.forEach { filter ->
            if (selectedIds.contains(filter.filterId)) {
                // If several listed categories were preselected, the last one in list order
                // becomes selectedId.
                selectedId = filter.filterId
            }

            // attachToRoot is true, so each row is added straight into the radio group.
            val bottomSheetTagBinding = BottomSheetTagBinding2.inflate(LayoutInflater.from(dialog.context), categoriesGroup, true)
            // Binds the row to the dialog's view lifecycle so its LiveData bindings stop with that
            // view.
            bottomSheetTagBinding.lifecycleOwner = dialog.viewLifecycleOwner
            bottomSheetTagBinding.setCount(filter.filterId)
            bottomSheetTagBinding.setText(filter.name)
            bottomSheetTagBinding.setSelected(selectedIds.contains(filter.filterId))
        }
    }

    private fun populateTypes(dialog: BottomSheetDialog, layoutFilterDialog: LinearLayout, list: List<Filter>) {
        list.forEach { filter ->
            val bottomSheetTagBinding = BottomSheetTagBinding.inflate(LayoutInflater.from(dialog.context), layoutFilterDialog, true)
            bottomSheetTagBinding.lifecycleOwner = dialog.viewLifecycleOwner
            bottomSheetTagBinding.setCount(filter.filterId)
            bottomSheetTagBinding.setTitle(filter.name)
            bottomSheetTagBinding.setSelected(selectedIds.contains(filter.filterId))
            bottomSheetTagBinding.setTag(this)
        }
    }


    // A filter that is already part of the original map only needs to be re-added if it was removed before
    private fun selectFilter(filter: Filter) {
        // Example: unchecking an original filter puts it in removedFilters, and rechecking it then
        // passes this check, stages it and clears the removal, so it survives getFilterResult.
        if (originalFilters.containsKey(filter) && !removedFilters.contains(filter)) {
            return
        }
        selectedFilters[filter] = true
        removedFilters.remove(filter)
    }

    private fun deselectFilter(filter: Filter) {
        removedFilters.add(filter)
        selectedFilters.remove(filter)
    }

    fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Views without a tag, or with ids missing from the current types list, are ignored.
        val id = view.tag ?: return
        val filter = findTypeById(id as Int) ?: return

        if (isChecked) {
            selectFilter(filter)
        }
        else {
            deselectFilter(filter)
        }
    }

    // Applies removed and newly selected filters to the original map and returns it
    fun getFilterResult(): Map<Filter, Boolean> {
        // Staged sets are never cleared, so repeated calls reapply the same edits and give the
        // same map.
        removedFilters.forEach(originalFilters::remove)
        originalFilters.putAll(selectedFilters)
        return originalFilters
    }

    fun onCategorySelected(view: View, id: Int) {
        // The given id is that of a RadioButton inside the group, and its tag carries the filter
        // id.
        val tag = view.findViewById<RadioButton>(id).tag ?: return
        val filterId = tag as Int
        val filter = findCategoryById(filterId) ?: return
        // Picking category B after A stages A's removal and then B's addition, so at most one
        // category is staged as selected.
        findCategoryById(selectedId)?.let(::deselectFilter)
        selectedId = filterId
        selectFilter(filter)
    }

    private fun findCategoryById(id: Int?): Filter? {
        // Reads the current LiveData value; before the config arrives it is null, so callers drop
        // the event.
        return categories.value?.find { it.filterId == id }
    }

    private fun findTypeById(id: Int): Filter? {
        return types.value?.find { it.filterId == id }
    }

    /**
     * Needs the dialog's view lifecycle; rows are inflated again on each emission while that view
     * is alive.
     */
    fun observeCategories(dialog: BottomSheetDialog, categoriesGroup: RadioGroup) {
        categories.observe(dialog.viewLifecycleOwner) { list ->
            populateCategories(dialog, categoriesGroup, list)
        }
    }

    fun observeTypes(dialog: BottomSheetDialog, layoutFilterDialog: LinearLayout) {
        types.observe(dialog.viewLifecycleOwner) { list ->
            populateTypes(dialog, layoutFilterDialog, list)
        }
    }

}
