/*
 * Thin pass-through to FilterDao that observes one filter by its id and saves a filter through a
 * suspending call.
 */
package app.filter

import com.ixrito.app.net.data.container.Filter
import app.data.filter.FilterDao

class FilterRepository(
   private val filterDAO: FilterDao
) {

   fun observeFilter(filterId: Int) = filterDAO.observeFilter(filterId)

   suspend fun saveFilter(filter: Filter) = filterDAO.saveFilter(filter)
}
