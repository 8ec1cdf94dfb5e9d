package com.ixrito.app.util.ext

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
