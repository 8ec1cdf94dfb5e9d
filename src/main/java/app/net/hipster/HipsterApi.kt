/*
 * Declares calls for hipsters, items and tags: a paged hipster Flow, a single-item fetch, a tag
 * Flow per category, and tag edit, update, moderation and search calls that return ApiResponse
 * wrappers.
 */
package app.net.hipster

import androidx.paging.PagingData
import app.admin.AdminEditTag
import app.admin.AdminUpdateTag
import app.admin2.AdminTagSearchResult
import app.cache.Resource
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

interface HipsterApi {

    val pagedHipsters: Flow<PagingData<Hipster>>

    suspend fun itemAsync(id: Int): ApiResponse<ItemsResult>

    /**
     * Unlike the suspend calls, this returns a Flow of Resource values rather than one
     * ApiResponse, so callers collect it.
     */
    fun getTags(
        categoryId: Int,
        isForceRefresh: Boolean,
        isFullTags: Boolean
    ): Flow<Resource<Tag>>

    suspend fun editTag(
        tagId: Int,
        tag: AdminEditTag,
    ): ApiResponse<Any>

    suspend fun updateTag(
        tagId: Int,
        update: AdminUpdateTag,
    ): ApiResponse<Item>

    suspend fun moderateTag(
        tagId: Int,
        flag: Int
    ): ApiResponse<Any>

    /**
     * A call without paging arguments uses offset 0 and amount 25.
     */
    suspend fun listTags(
        query: String,
        offset: Int = 0,
        amount: Int = 25
    ): ApiResponse<AdminTagSearchResult>
}
