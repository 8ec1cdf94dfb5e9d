/*
 * Declares tag subscription calls to the server, alongside local NotificationState records keyed
 * by a string notificationId and a Resource-wrapped tag flow.
 */
package com.ixrito.core.data.repository.tag

import androidx.lifecycle.LiveData
import com.ixrito.app.cache.Resource
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.db.state.model.NotificationState
import kotlinx.coroutines.flow.Flow

interface TagRepository {
    suspend fun subscribeTag(id: Int): ApiResponse<Any>

    /**
     * The star projection makes each observed value Any?, so observers must check its type
     * themselves.
     */
    fun observeNotification(notificationId: String): LiveData<*>

    suspend fun unsubscribeTag(id: Int): ApiResponse<Any>

    suspend fun removeNotification(notificationId: String)

    suspend fun getNotificationState(notificationId: String): NotificationState?

    fun observeTag(id: Int, forceRefresh: Boolean, saveResult: Boolean): Flow<Resource<Tag?>>

    suspend fun saveNotificationState(state: NotificationState)

    suspend fun updateNotificationState(state: NotificationState)
}
