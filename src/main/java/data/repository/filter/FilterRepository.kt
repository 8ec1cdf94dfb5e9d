/*
 * Passes a filter id to FilterApi and returns its f_2-wrapped ApiResponse unchanged.
 */
package data.repository.filter

import app.filter.api.FilterApi
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.service.livedata.ApiResponse
import xf.f_2

class FilterRepository constructor(
  private val filterService: FilterApi
) {
  fun getFilter(filterId: Int): f_2<ApiResponse<Filter>> = filterService.fetchFilter(filterId)
}
