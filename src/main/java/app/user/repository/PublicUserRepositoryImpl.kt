/*
 * Implements UserRepository mostly by forwarding each call to one collaborator: user and report
 * requests go to the API clients, notification and report state to the state store, and the ignore
 * list to the ignore store. The one method with its own logic is usersPublicAsync. It shows
 * locally stored data first, then fetches from the network and saves a successful body. After that
 * it keeps emitting whatever the local store holds, tagged with the outcome of the request.
 */
package app.user.repository

import androidx.lifecycle.LiveData
import app.cache.Resource
import app.cache.logEmptyResponse
import app.cache.logErrorResponse
import app.db.NotificationStateEntity
import app.db.ReportEntity
import user.auth.IgnoredUser
import app.model.UserDto
import app.model.UserPublic
import app.report.ReportRepository
import app.report.request.ReportRequest
import app.report.response.ReportResult
import state.StateDBManager
import app.user.api.UserApiClient
import app.user.repo.IgnoreUserRepository
import app.user.repo.UserPublicRepository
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

class PublicUserRepositoryImpl constructor(private val userPublicDBManger: UserPublicRepository, private val stateDBManger: StateDBManager,
                                           private val userApiClient: UserApiClient, private val reportApiClient: ReportRepository, private val analytics: Analytics,
                                           private val ignoreUserDBManger: IgnoreUserRepository) : UserRepository {
    override suspend fun fetchUser(userId: Int): ApiResponse<UserDto> = userApiClient.getUser(userId)

    override suspend fun fetchUserDetails(userId: Int): ApiResponse<UserDto> = userApiClient.getUserDetails(userId)

    /**
     * The flow body and its database and network calls run on Dispatchers.IO because of the
     * trailing flowOn; collectors receive values in their own context.
     */
    override fun usersPublicAsync(userId: Int): Flow<Resource<UserPublic?>> = flow {
        // The first emission is a loading state with no data, so observers can show progress
        // before the store is read.
        emit(Resource.loading(null, true))
        // first() takes one snapshot and stops observing, so the network request is not held up by
        // an open subscription.
        val user = userPublicDBManger.observeUserPublic(userId).first() // load first to check if there is data in db
        // The flag is true only when the store already had a row, for example false on a first
        // visit with an empty cache.
        emit(Resource.loading(user, user != null)) // emit what we have so far

        val response = userApiClient.fetchUserPublic(userId)

        response.collect {
            when (it) {
                is ApiSuccessResponse -> {
                    // A null body skips the save but still emits success with whatever is stored,
                    // which may be null.
                    it.body?.let { dto -> userPublicDBManger.saveUserPublic(dto) }
                    // after update show what ever is in db
                    emitAll(userPublicDBManger.observeUserPublic(userId).map { data -> Resource.success(data) })
                }
                is ApiErrorResponse -> {
                    // The error is logged, and each stored value is then wrapped with the error
                    // message and code, so cached data stays visible.
                    logErrorResponse(analytics, "public user", it)
                    emitAll(userPublicDBManger.observeUserPublic(userId).map { data ->
                        Resource.error(it.errorMessage, it.code, data)
                    })
                }
                is ApiEmptyResponse -> {
                    logEmptyResponse(analytics, "public user", it)
                    // An empty response is reported as an error without a message, carrying only
                    // its code and the stored data.
                    emitAll(userPublicDBManger.observeUserPublic(userId).map { data -> Resource.error(null, it.code, data) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun observeNotification(notificationId: String): LiveData<NotificationStateEntity?> {
        return stateDBManger.getNotificationState(notificationId)
    }

    override suspend fun isReported(reportId: String): ReportEntity? = stateDBManger.getReportState(reportId)

    override suspend fun saveState(state: ReportEntity) = stateDBManger.saveReport(state)

    override suspend fun submitReport(request: ReportRequest, force: Boolean): ApiResponse<ReportResult> {
        return reportApiClient.sendReport(request, force)
    }

    /**
     * Deleting is done by updating the stored notification state through the state store.
     */
    override suspend fun deleteNotification(notification: NotificationStateEntity) =
        stateDBManger.updateNotificationState(notification)

    override suspend fun saveNotification(notification: NotificationStateEntity) =
        stateDBManger.saveNotificationState(notification)

    /**
     * Ignoring and un-ignoring map onto the store's blockUser and unblockUser calls.
     */
    override suspend fun addIgnoredUser(user: IgnoredUser) = ignoreUserDBManger.blockUser(user)

    override suspend fun removeIgnoredUser(user: IgnoredUser) = ignoreUserDBManger.unblockUser(user)
}
