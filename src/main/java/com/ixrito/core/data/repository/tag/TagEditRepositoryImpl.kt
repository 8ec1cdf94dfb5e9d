package com.ixrito.core.data.repository.tag

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixrito.app.cache.CategoryRemoteMediator
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.core.data.network.admin.model.AdminUpdateTagRequest
import com.ixrito.core.data.network.category.CategoryService
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.network.tag.TagService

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
     * The page size 24 appears twice. Keep both equal so the mediator fetches pages of the size
     * the pager requests. Pages are read from the DAO's paging source, and the mediator is given
     * the DAO and service to refill it.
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
     * tagName is an Int here and is forwarded as is.
     */
    override suspend fun deleteItemTag(itemId: Int, tagName: Int) =
        adminService.deleteItemTag(itemId = itemId, tagId = tagName)
    override suspend fun updateItemTag(itemId: Int, requestedTag: AdminUpdateTagRequest) =
        adminService.updateItemTag(itemId = itemId, request = requestedTag)
    /**
     * Returns whatever ItemService gives for the id, with no local caching.
     */
    override suspend fun itemAsync(itemId: Int) =
        itemService.itemAsync(itemId)
}
