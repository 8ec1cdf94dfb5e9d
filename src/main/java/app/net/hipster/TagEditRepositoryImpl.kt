/*
 * Combines local database managers with remote API clients behind HipsterApi. Hipsters are paged
 * from the local database while a remote mediator fills it from the network. A tag is either
 * observed straight from its cached row or fetched first and then observed from the database. The
 * admin and item calls pass straight through to their clients with no caching. A cached tag counts
 * as fresh only while its session equals RemoteConfigPrefs.appStarts(), so a tag saved under an
 * earlier value is fetched again.
 */
package app.net.hipster

import admin.AdminApiClient
import app.admin.AdminEditTag
import app.admin.AdminUpdateTag
import app.admin2.AdminTagSearchResult
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.cache.HipsterRemoteMediator
import app.cache.Resource
import app.cache.ServerErrorLogger
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import hipster.HipsterRepository
import hipsterdb.HipsterDbManager
import app.item.ItemRepository
import com.ixrito.core.data.network.item.model.ItemsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.settings.RemoteConfigPrefs
import tag.TagRepository
import tagdb.TagDbManager

class TagEditRepositoryImpl(
    private val adminApiClient: AdminApiClient,
    private val hipsterApiClient: HipsterRepository,
    private val itemApiClient: ItemRepository,
    private val tagApiClient: TagRepository,
    private val hipsterDBManger: HipsterDbManager,
    private val tagDBManger: TagDbManager,
    private val analytics: Analytics,
) : HipsterApi {
    @OptIn(ExperimentalPagingApi::class)
    override val pagedHipsters: Flow<PagingData<Hipster>> get() {
        return Pager(
            config = PagingConfig(pageSize = 24, enablePlaceholders = true),
            remoteMediator = HipsterRemoteMediator(hipsterDBManger, hipsterApiClient, analytics, 24),
        ) {
            // Pager calls this factory for each new PagingSource, such as after the source is
            // invalidated when the mediator writes rows.
            hipsterDBManger.pagingHipsters()
        }.flow
    }

    /**
     * With updateCache false, a fetched tag is never saved, so the success stream still shows
     * whatever row the database already held, or null.
     */
    override fun getTags(id: Int, forceRefresh: Boolean, updateCache: Boolean): Flow<Resource<Tag>> {
        // The first emission is always loading with no data. flowOn below moves the database and
        // network work onto the IO dispatcher.
        return flow<Resource<Tag>> {
            emit(Resource.loading(null, true))
            // Takes only the current row; null means no tag is cached yet.
            val cached = tagDBManger.observeTag(id).firstOrNull()
            // Fetch unless a tag cached during the current session is available
            if (cached == null || forceRefresh || cached.session == null || cached.session !=
                RemoteConfigPrefs.appStarts().get()
            ) {
                // Re-emits loading, now with the cached tag. The flag is true only when that tag
                // exists.
                emit(Resource.loading(cached, cached != null))
                tagApiClient.observeTag(id).collect(
                    object : FlowCollector<ApiResponse<Tag>> {
                        override suspend fun emit(value: ApiResponse<Tag>) {
                            // Every ApiResponse from the client is routed into the outer flow
                            // through handleResponse.
                            handleResponse(value)
                        }

                        private suspend fun handleResponse(response: ApiResponse<Tag>) {
                            when (response) {
                                is ApiSuccessResponse -> {
                                    // A success with a null body saves nothing but still falls
                                    // through to observing the database.
                                    response.body?.let {
                                        if (updateCache) {
                                            it.session = RemoteConfigPrefs.appStarts().get()
                                            tagDBManger.saveTag(it)
                                        }
                                    }
                                    // Emits the database row rather than the response body, so the
                                    // result is always what is stored.
                                    this@flow.emitAll(
                                        tagDBManger.observeTag(id).map {
                                            Resource.success(it)
                                        },
                                    )
                                }

                                is ApiEmptyResponse -> {
                                    ServerErrorLogger.logEmptyResponse(analytics, "tag", response)
                                    this@flow.emitAll(
                                        tagDBManger.observeTag(id).map {
                                            // Errors still carry the cached row, so a consumer can
                                            // show stale data next to the code.
                                            Resource.error(null, response.code, it)
                                        },
                                    )
                                }

                                is ApiErrorResponse -> {
                                    ServerErrorLogger.logErrorResponse(analytics, "tag", response)
                                    this@flow.emitAll(
                                        tagDBManger.observeTag(id).map {
                                            Resource.error(response.errorMessage, response.code, it)
                                        },
                                    )
                                }
                            }
                        }
                    },
                )
            } else {
                // Cache hit: no network call, only the stored row wrapped as success.
                emitAll(tagDBManger.observeTag(id).map { Resource.success(it) })
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateTag(id: Int, update: AdminUpdateTag): ApiResponse<Item> {
        // Returns the admin response unchanged. The local tag cache is not touched.
        return adminApiClient.updateTagItems(tagId = id, body = update)
    }

    override suspend fun editTag(id: Int, edit: AdminEditTag): ApiResponse<Any> {
        return adminApiClient.editTag(tagId = id, body = edit)
    }

    override suspend fun moderateTag(id: Int, tag: Int): ApiResponse<Any> {
        // The id parameter is passed as itemId and tag as tagId.
        return adminApiClient.removeTag(itemId = id, tagId = tag)
    }

    override suspend fun listTags(search: String, page: Int, size: Int): ApiResponse<AdminTagSearchResult> {
        // The search, page and size values are forwarded unchanged.
        return adminApiClient.searchTags(query = search, page = page, size = size)
    }

    override suspend fun itemAsync(id: Int): ApiResponse<ItemsResult> {
        return itemApiClient.getItem(id)
    }
}
