/*
 * Declares the tag and notification-state operations: a flow that reports a tag through loading,
 * success or error states, notification-state reads and writes, and two suspending network lookups
 * that return the raw API response.
 */
package app.net.hipster

import androidx.lifecycle.LiveData
import app.cache.Resource
import app.db.NotificationStateEntity
import app.tagsearch.TagSearchResult
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiResponse
import kotlinx.coroutines.flow.Flow

interface TagRepository {

    /**
     * Implementations inherit these defaults, so callers that pass only an id allow the cached
     * copy and have the network result stored.
     */
    fun tagAsync(id: Int, refresh: Boolean = false, saveResult: Boolean = true): Flow<Resource<Tag>>

    fun observeNotification(id: String): LiveData<NotificationStateEntity>

    suspend fun saveState(notificationState: NotificationStateEntity)

    suspend fun getNotificationState(id: String): NotificationStateEntity?

    suspend fun updateState(notificationState: NotificationStateEntity)

    suspend fun fetchTagById(id: Int): ApiResponse<TagSearchResult>

    suspend fun fetchTagDetails(id: Int): ApiResponse<TagSearchResult>
}
