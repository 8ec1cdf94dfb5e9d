/*
 * Serves tags from a local store that is refreshed from the network at most once per app session,
 * and passes notification-state and search calls straight through to their backing managers.
 * tagAsync first emits loading, then reads the stored tag once to decide between the cache and the
 * network. After any network reply it re-emits from the store, so every success or error carries
 * whatever the store holds. All of this runs on the IO dispatcher because of flowOn.
 */
package app.net.hipster

import androidx.lifecycle.LiveData
import app.cache.Resource
import app.cache.logEmptyResponse
import app.cache.logErrorResponse
import app.db.NotificationStateEntity
import app.settings.RemoteConfigPrefs
import state.StateDBManager
import app.tagapi.TagRepositoryClient
import app.tagdb.TagRepositoryTraining
import app.tagsearch.TagSearchResult
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TagRepositoryImpl(
    private val stateDBManger: StateDBManager,
    private val tagDBManger: TagRepositoryTraining,
    private val tagApiClient: TagRepositoryClient,
    private val analytics: Analytics
) : TagRepository {

    override fun tagAsync(
        id: Int,
        refresh: Boolean,
        saveResult: Boolean
    ): Flow<Resource<Tag>> = flow {

        emit(Resource.loading(null, true))
        // Only the first stored value is read here, to make the cache decision and to seed the
        // next loading state.
        val tag = tagDBManger.observeTag(id).first()
        // The cached tag is reused only when it was stored during the current app session
        val useCachedMessage = !refresh && tag?.session == RemoteConfigPrefs.appStarts.get()
        // For example, if appStarts is 5 and the stored tag's session is 5, the stored tag is
        // streamed; a session of 4, or refresh set to true, goes to the network.
        if (useCachedMessage) {
            emitAll(tagDBManger.observeTag(id).map { Resource.success(it) })
        } else {
            // Shows the stale tag while the request runs; the flag is true only when a stored copy
            // exists.
            emit(Resource.loading(tag, tag != null))
            tagApiClient.observeTag(id)
                .collect { apiResponse ->
                    when (apiResponse) {
                        is ApiSuccessResponse -> {
                            // A null body stores nothing, yet the store is still streamed as
                            // success below.
                            apiResponse.body?.let {
                                if (saveResult) {
                                    // Stamping the current session makes later calls in this
                                    // session take the cached branch.
                                    it.session = RemoteConfigPrefs.appStarts.get()
                                    tagDBManger.saveTag(it)
                                }
                            }
                            // Emits from the store rather than the response body, so with
                            // saveResult false the caller sees the previously stored tag.
                            emitAll(tagDBManger.observeTag(id).map { Resource.success(it) })
                        }
                        is ApiErrorResponse -> {
                            logErrorResponse(analytics, "tag", apiResponse)
                            // Errors keep the stored tag attached, so a screen can show stale data
                            // with the message.
                            emitAll(tagDBManger.observeTag(id).map {
                                Resource.error(
                                    apiResponse.errorMessage,
                                    apiResponse.code,
                                    it
                                )
                            })
                        }
                        is ApiEmptyResponse -> {
                            logEmptyResponse(analytics, "tag", apiResponse)
                            // An empty reply is also reported as an error, but it carries no
                            // message.
                            emitAll(tagDBManger.observeTag(id).map { Resource.error(null, apiResponse.code, it) })
                        }
                    }
                }
        }
    }.flowOn(Dispatchers.IO)


    override fun observeNotification(notificationId: String): LiveData<NotificationStateEntity> {
        return stateDBManger.getNotificationState(notificationId)
    }

    override suspend fun saveState(notificationState: NotificationStateEntity) {
        stateDBManger.saveNotificationState(notificationState)
    }

    override suspend fun getNotificationState(notificationId: String): NotificationStateEntity? {
        return stateDBManger.findNotificationState(notificationId)
    }

    override suspend fun updateState(notificationState: NotificationStateEntity) {
        stateDBManger.updateNotificationState(notificationState)
    }

    /**
     * These lookups skip the store entirely and return the client's response unchanged.
     */
    override suspend fun fetchTagById(id: Int): ApiResponse<TagSearchResult> {
        return tagApiClient.fetchTagList(id)
    }

    override suspend fun fetchTagDetails(id: Int): ApiResponse<TagSearchResult> {
        return tagApiClient.fetchTagResults(id)
    }
}
