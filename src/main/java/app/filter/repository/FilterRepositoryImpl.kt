/*
 * Serves a filter from the local database and refreshes it from the network when needed. getFilter
 * first emits a loading state and reads the cached row once. It calls the API only if that row is
 * missing or was saved under a different user session than RemoteConfigPrefs holds now. Each API
 * outcome then relays the database's observed filter, labelled success or error, so callers see
 * the stored row rather than the raw response.
 */
package app.filter.repository

import app.cache.Resource
import app.cache.logEmptyResponse
import app.cache.logErrorResponse
import app.filter.FilterRepository as FilterDbRepository
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import app.settings.RemoteConfigPrefs
import uf.d1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class FilterRepositoryImpl(
    private val filterDBManger: FilterDbRepository,
    private val filterApiClient: FilterApiRepository,
    private val analytics: Analytics,
) : FilterRepository {

    override fun getFilter(filterId: Int): Flow<Resource<Filter?>> = flow {
        emit(Resource.loading(null, true))

        // first() takes one snapshot to decide whether to refetch; live observation starts later
        // through emitAll.
        val filter = filterDBManger.observeFilter(filterId).first()

        // Refetch when nothing is cached or the cached copy belongs to another session
        if (filter == null || filter.session != RemoteConfigPrefs.userSession.value) {
            // Re-emits loading with the stale row and whether one exists; for example, a row saved
            // in session A while session B is active gives loading(row, true).
            emit(Resource.loading(filter, filter != null))

            filterApiClient.getFilter(filterId).collect { response ->
                when (response) {
                    is ApiSuccessResponse -> {
                        // A null body saves nothing, so the success stream below shows whatever
                        // was cached before, possibly null.
                        response.body?.let { item ->
                            item.session = RemoteConfigPrefs.userSession.value

                            filterDBManger.saveFilter(item)
                        }

                        emitAll(filterDBManger.observeFilter(filterId).map { Resource.success(it) })
                    }
                    is ApiErrorResponse -> {
                        // Errors still deliver the cached row as data, so a screen can keep
                        // showing stale content next to the message and code.
                        logErrorResponse(analytics, "filter", response)
                        emitAll(
                            filterDBManger.observeFilter(filterId)
                                .map { Resource.error(response.errorMessage, response.code, it) }
                        )
                    }
                    is ApiEmptyResponse -> {
                        logEmptyResponse(analytics, "filter", response)
                        emitAll(
                            filterDBManger.observeFilter(filterId)
                                .map { Resource.error(null, response.code, it) }
                        )
                    }
                }
            }
        } else {
            emitAll(filterDBManger.observeFilter(filterId).map { Resource.success(it) })
        }
    }.flowOn(d1_2.b())

}
