/*
 * Supplies data for editing tags: paged categories, thin admin and item service calls, and a
 * cached single-tag lookup. getTags is the only method that combines network and database. It
 * emits loading states, stores the fetched tag stamped with the current app-start count when
 * asked, and then mirrors the database row as success or error. The whole flow runs on
 * Dispatchers.IO through flowOn.
 */
package com.ixrito.core.data.repository.tag

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.admin.AdminEditTag
import com.ixrito.app.Settings
import com.ixrito.app.cache.CategoryRemoteMediator
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.core.data.network.admin.model.AdminUpdateTagRequest
import com.ixrito.core.data.network.category.CategoryService
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.network.tag.TagService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TagEditRepositoryImpl(
    private val adminService: AdminService,
    private val categoryService: CategoryService,
    private val itemService: ItemService,
    private val tagService: TagService,

    private val categoryDAO: CategoryDAO,
    private val tagDAO: TagDAO,

    private val analytics: Analytics,

) : TagEditRepository{
    /**
     * Page size 24 appears in both PagingConfig and the mediator, so change them together. Pages
     * are read only from the database query for "CAROUSEL" categories, with the mediator attached
     * for remote loads.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun loadCategoriesData() =
        Pager(
            config = PagingConfig(pageSize = 24, enablePlaceholders = true),
            remoteMediator = CategoryRemoteMediator(
                categoryDAO = categoryDAO,
                categoryService = categoryService,
                analytics = analytics,
                pageSize = 24,
            ), pagingSourceFactory = {
                categoryDAO.getCategoriesPaged("CAROUSEL")
            }
        ).flow
    override suspend fun listTagsByName(name: String, page: Int, pageSize: Int) =
        adminService.listTagsByName(search = name, offset = page, amount = pageSize)
    /**
     * Despite its name, tagName is an Int and is sent as the tag id.
     */
    override suspend fun deleteItemTag(itemId: Int, tagName: Int) =
        adminService.deleteItemTag(itemId = itemId, tagId = tagName)
    override suspend fun updateItemTag(itemId: Int, requestedTag: AdminUpdateTagRequest) =
        adminService.updateItemTag(itemId = itemId, request = requestedTag)
    override suspend fun itemAsync(itemId: Int) =
        itemService.itemAsync(itemId)
    /**
     * A tag stored during this app start is read from the database; otherwise, or when forced, it
     * is fetched. Results are always read back from the database, so without saveResult they give
     * what was stored before, possibly null.
     */
    override fun getTags(tagId: Int, forceRefresh: Boolean, saveResult: Boolean): Flow<Resource<Tag?>> = flow {
        emit(Resource.loading(null, true))
        // Only the first emission is taken, as a snapshot for the refresh decision; null means no
        // stored row.
        val cached: Tag? = tagDAO.tagAsync(tagId).first()
        // For example, with appStarts at 5, a row stored with session 5 skips the network unless
        // forceRefresh is set. A row with session 4, or no row at all, triggers a fetch, because a
        // null session also differs from 5.
        if (cached?.session != Settings.appStarts.valueOrDefault || forceRefresh) {
            // This second loading state carries the old row, with true only when such a row
            // exists.
            emit(Resource.loading(cached, cached != null))
            tagService.tagAsync(tagId).collect {
                when (it) {
                    is ApiSuccessResponse -> {
                        // A success with a null body stores nothing, so the following read yields
                        // the earlier row or null.
                        if (saveResult) it.body?.let { tag -> tagDAO.insert(tag.apply { session = Settings.appStarts.valueOrDefault }) }
                        // emitAll keeps collecting the DAO flow. If that flow never completes, the
                        // result keeps reporting later database changes and collection stays here.
                        emitAll(tagDAO.tagAsync(tagId).map { tag -> Resource.success(tag) })
                    }
                    is ApiEmptyResponse -> {
                        // Empty responses are logged to analytics under "tag" before the stored
                        // row is reported.
                        logEmptyResponse(analytics, "tag", it)
                        // Error states still carry the current database row, so callers can show
                        // stored data along with the code.
                        emitAll(tagDAO.tagAsync(tagId).map { tag -> Resource.error(null as String?, it.code, tag) })
                    }
                    is ApiErrorResponse -> {
                        logErrorResponse(analytics, "tag", it)
                        emitAll(tagDAO.tagAsync(tagId).map { tag -> Resource.error(it.errorMessage, it.code, tag) })
                    }
                }
            }
        } else {
            // A fresh row causes no network call and no second loading state.
            emitAll(tagDAO.tagAsync(tagId).map { Resource.success(it) })
        }
    }.flowOn(Dispatchers.IO)
    override suspend fun editTag(tagId: Int, tag: AdminEditTag) =
        adminService.editTag(tagId = tagId, tag = tag)
}
