/*
 * Finds the first map key whose filterId equals the id; a null id or no match gives null.
 */
package app.util

import com.ixrito.app.net.data.container.Filter

@Suppress("NOTHING_TO_INLINE")
inline fun Map<Filter, Boolean>.findFilterById(id: Int?): Filter? {
    if (id == null)
        return null
    return this.entries.find {
        id == it.key.filterId
    }?.key
}
