/*
 * Keeps tag data behind a cache-first repository and passes notification-state reads and writes
 * straight through to the state DAO. Subscribe and unsubscribe calls go directly to the tag
 * service. observeTag emits a loading state and reads the cached tag once. It fetches from the
 * service only when needed, optionally stores the body stamped with the current app-start value,
 * and then re-emits the DAO's tag flow wrapped as success or error. The whole flow runs on the IO
 * dispatcher.
 */
package com.ixrito.core.data.repository.tag

import androidx.lifecycle.LiveData
import com.ixrito.app.Settings
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.tag.TagService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TagRepositoryImpl(
    private val stateDao: StateDAO,
    private val tagDao: TagDAO,
    private val tagService: TagService,
    private val analytics: Analytics
) : TagRepository {

    override suspend fun subscribeTag(id: Int) = tagService.tagSubscribeAsync(id)

    override fun observeNotification(notificationId: String): LiveData<*> =
        stateDao.observeItemByKey(notificationId)

    override suspend fun unsubscribeTag(id: Int) = tagService.tagUnsubscribeAsync(id)

    override suspend fun removeNotification(notificationId: String) =
        stateDao.deleteItemByKey(notificationId)

    override suspend fun getNotificationState(notificationId: String): NotificationState? =
        stateDao.getItemByKey(notificationId)

    override fun observeTag(
        id: Int,
        forceRefresh: Boolean,
        saveResult: Boolean
    ): Flow<Resource<Tag?>> = flow {
        emit(Resource.loading(null, true))
        // Only the first cached value is taken here, to make the refresh decision; later emissions
        // come from the emitAll calls below.
        val item: Tag? = tagDao.tagAsync(id).first()
        // The cached tag is only reused when it was stored during the current app start
        if (item?.session != Settings.appStarts.valueOrDefault || forceRefresh) {
            // The second loading emission carries the cached tag, if any, so observers can show
            // stale data while the request runs.
            emit(Resource.loading(item, item != null))
            tagService.tagAsync(id).collect {
                when (it) {
                    is ApiSuccessResponse -> {
                        it.body?.let {
                            // Stamping the session makes the next observeTag in this app start
                            // skip the network. A null body stores nothing but still emits the DAO
                            // contents as success.
                            if (saveResult) tagDao.insert(it.apply { session = Settings.appStarts.valueOrDefault })
                        }
                        emitAll(tagDao.tagAsync(id).map { Resource.success(it) })
                    }
                    is ApiEmptyResponse -> {
                        logEmptyResponse(analytics, "tag", it)
                        // An empty response is reported as an error with a null message, yet still
                        // carries whatever tag the DAO holds for this id.
                        emitAll(tagDao.tagAsync(id).map { tag -> Resource.error(null as String?, it.code, tag) })
                    }
                    is ApiErrorResponse -> {
                        logErrorResponse(analytics, "tag", it)
                        emitAll(
                            tagDao.tagAsync(id)
                                .map { tag -> Resource.error(it.errorMessage, it.code, tag) })
                    }
                }
            }
        } else {
            emitAll(tagDao.tagAsync(id).map { Resource.success(it) })
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Insert is used for new states and update for existing rows; the DAO decides how each call
     * handles conflicts.
     */
    override suspend fun saveNotificationState(state: NotificationState) {
        stateDao.insertNotificationState(state)
    }

    override suspend fun updateNotificationState(state: NotificationState) {
        stateDao.updateNotificationState(state)
    }
}
