/*
 * Contract for reading a filter by id as a stream of Resource states.
 */
package app.filter.repository

import app.cache.Resource
import com.ixrito.app.net.data.container.Filter
import kotlinx.coroutines.flow.Flow

interface FilterRepository {

    fun getFilter(filterId: Int): Flow<Resource<Filter?>>
}
