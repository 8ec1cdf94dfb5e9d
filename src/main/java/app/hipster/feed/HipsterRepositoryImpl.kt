/*
 * Serves a feed of Hipster items in two ways: a paged flow read from the local database, with a
 * remote mediator loading more pages, and a single list flow. The list flow prefers cached STREAM
 * entries and otherwise loads a carousel from the API. API responses go to an inner collector that
 * stores successful bodies and re-emits the database contents as success or error. A timestamp
 * shared by every instance, set after each successful body, decides whether the cache is still
 * fresh.
 */
package app.hipster.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.HipsterApiClient
import app.cache.HipsterRemoteMediator
import app.cache.Resource
import app.cache.logEmptyResponse
import app.cache.logErrorResponse
import app.hipster2.HipsterRepository
import app.settings.RemoteConfigPrefs
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterOrigin
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import uf.d1_2

class HipsterRepositoryImpl(
    private val hipsterDBManger: HipsterRepository,
    private val hipsterApiClient: HipsterApiClient,
    private val analytics: Analytics
) : HipsterFeed {

    companion object {
        /**
         * Starts at -1, so the age check in getHipsterList fails until a successful load in this
         * process sets it.
         */
        private var lastCacheTime: Long = -1
    }

    /**
     * The page size of 24 is passed to both the paging config and the mediator, so they request
     * pages of the same size.
     */
    override fun getHipsterPages(): Flow<PagingData<Hipster>> = Pager(
        config = PagingConfig(pageSize = 24, enablePlaceholders = true),
        remoteMediator = HipsterRemoteMediator(hipsterDBManger, hipsterApiClient, analytics, 24),
        pagingSourceFactory = {
            hipsterDBManger.pagingHipsters()
        }
    ).flow

    override fun getHipsterList(): Flow<Resource<List<Hipster>>> = flow {
        emit(Resource.loading(null, true))

        // first() takes one snapshot, used only to decide freshness; whatever is emitted after
        // that comes from a new observation.
        val cachedResults = hipsterDBManger.observeHipsters(HipsterOrigin.STREAM.name).first()

        // Cached stream entries are served as long as they are younger than the configured cache time
        if (cachedResults != null && cachedResults.isNotEmpty() &&
            System.currentTimeMillis() - lastCacheTime < RemoteConfigPrefs.streamConfig.hipsterConfig.cacheTimeHoursToMillis()) {
            emitAll(hipsterDBManger.observeHipsters(HipsterOrigin.STREAM.name).map {
                Resource.success(it)
            })
            // Returning here skips the network request while the cache is fresh.
            return@flow
        }

        // Emits the stale entries with the loading state so they can be shown while the request
        // runs.
        emit(Resource.loading(cachedResults, cachedResults != null))

        hipsterApiClient.loadCarousel(limit = 48)
            .collect(NetworkBoundCollector(this, analytics, "hipster"))
    }.flowOn(d1_2.b())

    private inner class NetworkBoundCollector(
        private val collector: FlowCollector<Resource<List<Hipster>>>,
        private val analytics: Analytics,
        private val tag: String
    ) : kotlinx.coroutines.flow.FlowCollector<ApiResponse<List<Hipster>>> {
        override suspend fun emit(value: ApiResponse<List<Hipster>>) {
            handleResponse(value)
        }

        suspend fun handleResponse(response: ApiResponse<List<Hipster>>) {
            when (response) {
                is ApiSuccessResponse -> {
                    // A null body skips the save and the timestamp, but success is still emitted
                    // from the database.
                    response.body?.let {
                        lastCacheTime = System.currentTimeMillis()
                        hipsterDBManger.refreshHipsters(HipsterOrigin.STREAM.name)
                        // Each item is tagged STREAM before saving so that the STREAM observation
                        // includes it.
                        it.forEach { it.origin = HipsterOrigin.STREAM }
                        hipsterDBManger.saveHipsters(it)
                    }
                    collector.emitAll(hipsterDBManger.observeHipsters(HipsterOrigin.STREAM.name).map {
                        Resource.success(it)
                    })
                }
                is ApiErrorResponse -> {
                    logErrorResponse(analytics, tag, response)
                    // On an error, the current database rows are still delivered, with the message
                    // and code attached.
                    collector.emitAll(hipsterDBManger.observeHipsters(HipsterOrigin.STREAM.name).map {
                        Resource.error(response.errorMessage, response.code, it)
                    })
                }
                is ApiEmptyResponse -> {
                    logEmptyResponse(analytics, tag, response)
                    collector.emitAll(hipsterDBManger.observeHipsters(HipsterOrigin.STREAM.name).map {
                        // An empty response is reported as an error with no message.
                        Resource.error(null, response.code, it)
                    })
                }
            }
        }
    }

}
