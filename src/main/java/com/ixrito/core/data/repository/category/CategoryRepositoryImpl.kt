/*
 * Serves categories as flows of Resource values that pair the DAO's cached rows with results from
 * CategoryService. The stream list and single categories follow the same path: emit a loading
 * state, take one snapshot of the cache, then either keep observing the cache or fetch from the
 * network, store the body and observe the cache again. Freshness of the stream list is judged by a
 * time stamp shared in the companion object. Freshness of a single category is judged by the
 * session value stored on its row. Carousel categories come from a Pager whose remote mediator is
 * handed the same DAO that backs its paging source.
 */
package com.ixrito.core.data.repository.category

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixrito.app.Settings
import com.ixrito.app.cache.CategoryRemoteMediator
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.CategoryOrigin
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.network.category.CategoryService
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CategoryRepositoryImpl(
    private val categoryDao: CategoryDAO,
    private val categoryService: CategoryService,
    private val analytics: Analytics
) : CategoryRepository {

    /**
     * The time stamp lives in the companion, so every instance of the repository shares it. Its
     * start value of -1 makes the elapsed time huge, so the first call in a process always
     * fetches.
     */
    companion object {

        // Time of the last successful stream fetch; cached stream categories are reused while it is recent enough
        private var lastStreamFetchTime = -1L
    }

    override suspend fun unsubscribeCategory(id: Int) =
        categoryService.categoryUnsubscribeAsync(id)

    override fun loadStreamCategoryData() = flow<Resource<List<Category>>> {
        emit(Resource.loading(null, true))
        // Takes one snapshot of the cache. It is null only if the DAO flow completes without
        // emitting, which leads to the last branch.
        categoryDao.observeCategories("STREAM").firstOrNull()?.let { categories ->
            if (categories.isNotEmpty()) {
                // Compares elapsed milliseconds with the configured limit. With a limit of 600000,
                // a fetch made 300000 ms ago reuses the cache, and one made 700000 ms ago fetches
                // again.
                if (System.currentTimeMillis() - lastStreamFetchTime < RemoteConfigManager.streamConfig.categoryConfig.cacheTimeMinutesToMillis()) {
                    // Keeps observing the cache, so later database changes reach the collector and
                    // no network call is made.
                    emitAll(categoryDao.observeCategories("STREAM").map { cachedCategories ->
                        Resource.success(cachedCategories)
                    })
                } else {
                    // Passes the stale rows along with the loading state, so they can be shown
                    // while the fetch runs.
                    emit(Resource.loading(categories, true))
                    categoryService.categoryCarousel(limit = 48, type = 2).collect { response ->
                        handleStreamResponse(response, analytics, "category")
                    }
                }
            } else {
                emit(Resource.loading(categories, true))
                categoryService.categoryCarousel(limit = 48, type = 2).collect { response ->
                    handleStreamResponse(response, analytics, "category")
                }
            }
        } ?: run {
            // This is the only branch that emits loading with false instead of true.
            emit(Resource.loading(null, false))
            categoryService.categoryCarousel(limit = 48, type = 2).collect { response ->
                handleStreamResponse(response, analytics, "category")
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Written as an extension on the collector so it can emit into the calling flow. Every branch
     * ends by observing the STREAM rows, so errors and empty responses still carry whatever is
     * cached.
     */
    private suspend fun FlowCollector<Resource<List<Category>>>.handleStreamResponse(
        response: ApiResponse<List<Category>>,
        analytics: Analytics,
        tag: String
    ) {
        when (response) {
            is ApiSuccessResponse -> {
                // A null body skips the cache write and the time stamp update, but the cached rows
                // are still emitted as success.
                response.body?.let { categories ->
                    lastStreamFetchTime = System.currentTimeMillis()
                    // Clears the old rows before inserting, so categories the server no longer
                    // returns do not stay in the cache.
                    categoryDao.clear("STREAM")
                    categories.forEach { category ->
                        category.session = Settings.appStarts.valueOrDefault
                        category.origin = CategoryOrigin.STREAM
                    }
                    categoryDao.insertAll(categories)
                }
                emitAll(
                    categoryDao
                        .observeCategories("STREAM")
                        .map { categories -> Resource.success(categories) }
                )
            }

            is ApiErrorResponse -> {
                logErrorResponse(analytics, tag, response)
                emitAll(
                    categoryDao
                        .observeCategories("STREAM")
                        .map { categories -> Resource.error(response.errorMessage, response.code, categories) }
                )
            }

            is ApiEmptyResponse -> {
                logEmptyResponse(analytics, tag, response)
                emitAll(
                    categoryDao
                        .observeCategories("STREAM")
                        .map { categories -> Resource.error(null, response.code, categories) }
                )
            }
        }
    }

    /**
     * A cached row is reused only if its session equals the current one and forceRefresh is false.
     * Otherwise the row is shown as loading and refetched.
     */
    override fun categoryAsync(id: Int, forceRefresh: Boolean, merge: Boolean) = flow<Resource<Category>> {
        emit(Resource.loading(null, true))
        categoryDao.categoryAsync(id).firstOrNull()?.let { category ->
            if (category.session == Settings.appStarts.valueOrDefault && !forceRefresh) {
                emitAll(
                    categoryDao
                        .categoryAsync(id)
                        .map { category -> Resource.success(category) }
                )
            } else {
                emit(Resource.loading(category, true))
                categoryService.categoryAsync(id).collect { response ->
                    handleResponse(response, analytics, "category", id, merge)
                }
            }
        } ?: run {
            emit(Resource.loading(null, false))
            categoryService.categoryAsync(id).collect { response ->
                handleResponse(response, analytics, "category", id, merge)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * With merge false, the body is emitted once and the flow ends without touching the cache.
     * Errors are still reported from the cache whatever merge is.
     */
    private suspend fun FlowCollector<Resource<Category>>.handleResponse(
        response: ApiResponse<Category>,
        analytics: Analytics,
        tag: String,
        categoryId: Int,
        merge: Boolean
    ) {
        when (response) {
            is ApiSuccessResponse -> {
                response.body?.let { category ->
                    if (merge) {
                        category.session = Settings.appStarts.valueOrDefault
                        // A non-null rank marks the row CAROUSEL, which is the origin the paged
                        // query in loadCategoryData reads.
                        category.origin = if (category.rank != null) {
                            CategoryOrigin.CAROUSEL
                        } else {
                            CategoryOrigin.STREAM
                        }
                        categoryDao.insert(category)
                    } else {
                        emit(Resource.success(category))
                        // Returning here skips the cache observation below, so this result never
                        // updates after it is emitted.
                        return
                    }
                }
                // When merged, emits from the database rather than the body, so the result reflects
                // what was stored.
                emitAll(categoryDao.categoryAsync(categoryId).map { category -> Resource.success(category) })
            }

            is ApiErrorResponse -> {
                logErrorResponse(analytics, tag, response)
                emitAll(categoryDao.categoryAsync(categoryId).map { category -> Resource.error(response.errorMessage, response.code, category) })
            }

            is ApiEmptyResponse -> {
                logEmptyResponse(analytics, tag, response)
                emitAll(categoryDao.categoryAsync(categoryId).map { category -> Resource.error(null, response.code, category) })
            }
        }
    }

    /**
     * The page size of 24 is passed to both the config and the mediator, so network pages and
     * database pages stay the same size.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun loadCategoryData() =
        Pager(
            config = PagingConfig(
                pageSize = 24,
                enablePlaceholders = true
            ),
            remoteMediator = CategoryRemoteMediator(
                categoryDao,
                categoryService,
                analytics,
                24
            ),
            pagingSourceFactory = { categoryDao.getCategoriesPaged("CAROUSEL") }
        ).flow

    override suspend fun subscribeCategory(id: Int) =
        categoryService.categorySubscribeAsync(id)
}
