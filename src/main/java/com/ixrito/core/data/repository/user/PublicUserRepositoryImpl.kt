/*
 * Implements PublicUserRepository by handing work to local DAOs (notification state, reports,
 * ignored users, cached public profiles) and to the report and user network services. Nearly every
 * method is a single pass-through call. isReported reads the stored reports once and searches
 * them. usersPublicAsync combines cache and network: it emits loading states around the cached
 * profile, collects the service responses, writes a successful body into the cache, and then
 * relays the cached row as success or error resources. Its work runs on the IO dispatcher.
 */
package com.ixrito.core.data.repository.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.ixrito.app.cache.Resource
import com.ixrito.app.cache.logEmptyResponse
import com.ixrito.app.cache.logErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.UserPublicDAO
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.report.ReportService
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.report.model.ReportResult
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.network.user.model.UserSubscriptionResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class PublicUserRepositoryImpl(
  private val userPublicDao: UserPublicDAO,
  private val stateDao: StateDAO,
  private val userService: UserService,
  private val reportService: ReportService,
  private val analytics: Analytics,
  private val ignoreUserDao: IgnoreUserDAO,
) : PublicUserRepository {

    override suspend fun getNotificationState(notificationId: String): NotificationState? {
        return stateDao.getItemByKey(notificationId)
    }

    override fun getNotificationLiveData(notificationId: String): LiveData<NotificationState?> {
        return stateDao.observeItemByKey(notificationId)
    }

    /**
     * Only sends the request and returns the service's response unchanged; nothing here stores the
     * report locally, which saveReport does as a separate call.
     */
    override suspend fun submitReport(report: ReportRequest, fromProfile: Boolean): ApiResponse<ReportResult> {
        return reportService.reportAsync(report, fromProfile)
    }

    override suspend fun saveReport(report: Report) {
        stateDao.saveReport(report)
    }

    override suspend fun isReported(contentId: String): Boolean {
        // Takes just the first value of the reports LiveData as a flow, so this suspends until
        // that LiveData delivers a list, then scans it in full; several reports with the same
        // contentId still give true.
        return stateDao.observeAllReports().asFlow().first().any { it.contentId == contentId }
    }

    override suspend fun insertNotificationState(notificationState: NotificationState) {
        stateDao.insertNotificationState(notificationState)
    }

    override suspend fun deleteNotificationState(notificationState: NotificationState) {
        // Deletes by notificationId alone, so the other fields of the passed state play no part in
        // what is removed.
        stateDao.deleteItemByKey(notificationState.notificationId)
    }

    override suspend fun subscribeToUsers(userId: Int): ApiResponse<UserSubscriptionResult> {
        return userService.usersSubscribeAsync(userId)
    }

    override suspend fun addIgnoredUser(ignoredUserDatabase: IgnoreUser) {
        ignoreUserDao.insert(ignoredUserDatabase)
    }

    override suspend fun removeIgnoredUser(ignoredUserDatabase: IgnoreUser) {
        ignoreUserDao.delete(ignoredUserDatabase)
    }

    override suspend fun unsubscribeFromUsers(userId: Int): ApiResponse<UserSubscriptionResult> {
        return userService.usersUnsubscribeAsync(userId)
    }

    override fun usersPublicAsync(userId: Int) = flow<Resource<UserPublic?>> {
        // The first emission always carries no data, before the cache has been read.
        emit(Resource.loading(null, true))
        // db is null both when the flow yields a null row and when it completes without emitting.
        val db = userPublicDao.getUserPublicFlow(userId).firstOrNull()

        // Keep showing the loading state only while cached data exists
        emit(Resource.loading(db, db != null))
        // Declared as a local extension on the collector so that emitAll can forward cache values
        // into this same outer flow.
        suspend fun FlowCollector<Resource<UserPublic?>>.handleResponse(
          response: ApiResponse<UserPublic>, type: String) {
            when (response) {
                is ApiSuccessResponse -> {
                    // A null body skips the insert, yet success is still emitted with whatever the
                    // cache already holds.
                    response.body?.let { userPublicDao.insert(it) }
                    emitAll(userPublicDao.getUserPublicFlow(userId).map { Resource.success(it) })
                }
                is ApiErrorResponse -> {
                    logErrorResponse(analytics, type, response)
                    // The error keeps the cached value, so a consumer receives the stale profile
                    // together with the message and code.
                    emitAll(
                        userPublicDao.getUserPublicFlow(userId).map {
                            Resource.error(response.errorMessage, response.code, it)
                        }
                    )
                }
                is ApiEmptyResponse -> {
                    logEmptyResponse(analytics, type, response)
                    emitAll(
                        userPublicDao.getUserPublicFlow(userId).map {
                            // An empty response is reported as an error with no message but with
                            // the response code and cached value.
                            Resource.error(null, response.code, it)
                        }
                    )
                }
            }
        }

        // Each response the service emits is handled in the order it arrives, with the same
        // analytics label.
        userService.usersPublicAsync(userId).collect {
            handleResponse(it, "public user")
        }
    }.flowOn(Dispatchers.IO)


}
