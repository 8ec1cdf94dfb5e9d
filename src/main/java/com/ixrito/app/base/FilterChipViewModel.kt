/*
 * Keeps one map from filter config items to selected flags in a single LiveData, from which the UI
 * learns whether to show filters and which filter ids are active. Toggle and clear look a filter
 * up by id in the current map and pass the change to extension functions on the mutable LiveData.
 * setFilters replaces the whole map, and the filter dialog's result comes back through it.
 */
package com.ixrito.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.Application
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.ui.feature.dialog.dispatchFilterDialog
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.clearFilterSelection
import com.ixrito.app.util.ext.findFilterById
import com.ixrito.app.util.ext.setFilterSelected

abstract class FilterChipViewModel<T : Enum<T>>(
    context: Application,
    analytics: Analytics,
) : BaseViewModel<T>(context, analytics) {
    private val filtersLiveData = MutableLiveData<Map<FilterRC, Boolean>>()
    val filters: LiveData<Map<FilterRC, Boolean>> = filtersLiveData

    /**
     * An empty map hides the filters; until setFilters is called there is no value, so nothing is
     * emitted.
     */
    open val showFilters: LiveData<Boolean> = filtersLiveData.map { it.isNotEmpty() }

    /**
     * For example, {A(id 1)=true, B(id 2)=false} gives {1}; equal ids collapse into one entry.
     */
    val activeFilters: LiveData<Set<Int>> =
        filters.map { filterMap ->
            filterMap
                .filterValues { it }
                .keys
                .map { it.filterId }
                .toSet()
        }

    /**
     * Nothing happens if no map is set yet or the id is not found.
     */
    fun toggleFilter(filter: Int, selected: Boolean) {
        filters.value?.findFilterById(filter)?.let { foundFilter ->
            filtersLiveData.setFilterSelected(foundFilter, selected)
        }
    }

    fun clearFilter(filter: Int) {
        filters.value?.findFilterById(filter)?.let { foundFilter ->
            filtersLiveData.clearFilterSelection(foundFilter)
        }
    }

    fun setFilters(filterChips: Map<FilterRC, Boolean>) {
        filtersLiveData.value = filterChips
    }

    open fun showFilterDialog() {
        // The dialog gets a new mutable map, so its edits reach this model only through the
        // callback; an empty linked map is used when no filters are set.
        dispatchFilterDialog(filters.value?.toMutableMap() ?: linkedMapOf(), RemoteConfigManager.tagFilterLiveData) { updatedFilters ->
            setFilters(updatedFilters)
        }
    }
}
