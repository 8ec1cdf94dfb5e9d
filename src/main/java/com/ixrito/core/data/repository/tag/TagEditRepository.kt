/*
 * Declares the admin side of tag editing. One-off suspend calls return ApiResponse, alongside two
 * flows: paged categories, and a Resource-wrapped tag whose loading is steered by forceRefresh and
 * saveResult.
 */
package com.ixrito.core.data.repository.tag

import androidx.paging.PagingData
import app.admin.AdminEditTag
import com.ixrito.app.cache.Resource
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.admin.model.AdminTagSearchResult
import com.ixrito.core.data.network.admin.model.AdminUpdateTagRequest
import com.ixrito.core.data.network.item.model.ItemsResult
import kotlinx.coroutines.flow.Flow

interface TagEditRepository {
    /**
     * PagingData loads pages on demand as the collector consumes it.
     */
    fun loadCategoriesData(): Flow<PagingData<Category>>

    suspend fun listTagsByName(name: String, page: Int, pageSize: Int): ApiResponse<AdminTagSearchResult>

    suspend fun deleteItemTag(itemId: Int, tagName: Int): ApiResponse<Any>

    suspend fun updateItemTag(itemId: Int, requestedTag: AdminUpdateTagRequest): ApiResponse<Item>

    /**
     * Same signature and nullable result as DetailRepository.itemAsync.
     */
    suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult>?

    fun getTags(tagId: Int, forceRefresh: Boolean, saveResult: Boolean): Flow<Resource<Tag?>>

    suspend fun editTag(tagId: Int, tag: AdminEditTag): ApiResponse<Any>
}
