package com.ixrito.app.util.ext

import androidx.lifecycle.MutableLiveData
import com.ixrito.app.core.rc.model.FilterRC

/**
 * Scans the keys in order and returns the first with a matching filterId, or null. A null filterId
 * matches only a key whose filterId is null.
 */
fun Map<FilterRC, *>.findFilterById(filterId: Int?): FilterRC? {
    return this.entries
        .firstNotNullOfOrNull { (filterItem, _) ->
            if (filterId == filterItem.filterId) filterItem else null
        }
}

/**
 * Stores the filter's new selected state; a new map is set so observers see the change.
 */
fun MutableLiveData<Map<FilterRC, Boolean>>.setFilterSelected(filter: FilterRC, selected: Boolean) {
    value = (value ?: emptyMap()) + (filter to selected)
}

/**
 * Drops the filter from the map, so it is neither selected nor shown.
 */
fun MutableLiveData<Map<FilterRC, Boolean>>.clearFilterSelection(filter: FilterRC) {
    value = (value ?: emptyMap()) - filter
}
