/*
 * Passes tag requests straight to NotificationApi. The two suspending calls each return one
 * ApiResponse of tag search results, and observeTag hands back the service's Flow for a single tag
 * unchanged. Every argument, defaults included, is forwarded by name without any transformation.
 */
package app.tag.repo

import app.paging.PageRequest
import app.search.TagSearchResult
import app.service.NotificationApi
import app.user.UserUtil
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

class TagRepository(private val tagService: NotificationApi) {
    suspend fun fetchTagList(
        accountId: Int,
        count: Int = UserUtil.defaultTagId(),
        useCache: Boolean = true
    ): ApiResponse<TagSearchResult> {
        return tagService.getTagList(
            accountId = accountId,
            count = count,
            useCache = useCache
        )
    }

    suspend fun fetchTagResults(
        tagId: Int,
        pageRequest: PageRequest = PageRequest(),
        useCache: Boolean = true,
        reset: Boolean = true
    ): ApiResponse<TagSearchResult> {
        return tagService.getTagResults(
            tagId = tagId,
            pageRequest = pageRequest,
            useCache = useCache,
            reset = reset
        )
    }

    fun observeTag(tagId: Int): Flow<ApiResponse<Tag>> {
        return tagService.getTag(tagId)
    }
}
