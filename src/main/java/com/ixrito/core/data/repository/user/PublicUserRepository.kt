/*
 * Declares what a public profile needs: server calls that return ApiResponse for reports and
 * subscriptions, next to local records of reports, ignored users and notification state, with the
 * user's public data as a Resource flow.
 */
package com.ixrito.core.data.repository.user

import androidx.lifecycle.LiveData
import com.ixrito.app.cache.Resource
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.report.model.ReportResult
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.network.user.model.UserSubscriptionResult
import kotlinx.coroutines.flow.Flow

interface PublicUserRepository {
    /**
     * One-off read; getNotificationLiveData gives the same kind of state as it changes, with null
     * allowed.
     */
    suspend fun getNotificationState(notificationId: String): NotificationState?

    fun getNotificationLiveData(notificationId: String): LiveData<NotificationState?>

    suspend fun submitReport(report: ReportRequest, fromProfile: Boolean): ApiResponse<ReportResult>

    suspend fun saveReport(report: Report)

    /**
     * Answers with a Boolean, whereas DetailRepository.isReported returns a nullable Report.
     */
    suspend fun isReported(contentId: String): Boolean

    /**
     * insertNotificationState and deleteNotificationState both take the whole NotificationState,
     * not just its id.
     */
    suspend fun insertNotificationState(notificationState: NotificationState)

    suspend fun deleteNotificationState(notificationState: NotificationState)

    suspend fun subscribeToUsers(userId: Int): ApiResponse<UserSubscriptionResult>

    suspend fun addIgnoredUser(ignoredUserDatabase: IgnoreUser)

    suspend fun removeIgnoredUser(ignoredUserDatabase: IgnoreUser)

    suspend fun unsubscribeFromUsers(userId: Int): ApiResponse<UserSubscriptionResult>

    fun usersPublicAsync(userId: Int): Flow<Resource<UserPublic?>>
}
