/*
 * Declares the detail screen's data operations: suspend calls for one-off work, and LiveData for
 * state that keeps changing. Server calls come back wrapped in ApiResponse, and some of those
 * results are nullable. runTransaction hands its block a LogDAO, while logAction and refreshDetail
 * work with LogAction records directly.
 */
package com.ixrito.core.data.repository.detail

import com.ixrito.core.data.db.state.model.Mention
import androidx.lifecycle.LiveData
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.log.LogDAO
import com.ixrito.core.data.db.log.model.LogAction
import com.ixrito.core.data.db.shareHistory.model.ShareHistory
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.core.data.network.item.model.CommentRequest
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.report.model.ReportResult
import com.ixrito.core.data.network.user.model.BookmarkRequest
import com.ixrito.core.data.network.user.model.BookmarkResult
import com.ixrito.core.data.network.user.model.UserActionsRequest
import okhttp3.MultipartBody

/**
 * Data access of the detail screen. An omitted handleError is true, an omitted userId is the
 * signed-in user's server id, an omitted reverseAction count is 1 and omitted item states are null.
 */
interface DetailRepository {
    /**
     * Returns Unit, so the search result does not come back from this call.
     */
    suspend fun searchUsers(arg: String)

    suspend fun commentsCreateAsync(itemId: Int, request: CommentRequest, enabled: Boolean = true): ApiResponse<Comment>?

    suspend fun commentsUploadAsync(itemId: Int, file: MultipartBody.Part, request: CommentRequest): ApiResponse<Comment>?

    suspend fun fetchItemByKey(key: String): NotificationState?

    suspend fun fetchUserByName(name: String): Int

    suspend fun getDialogAction(type: DialogType): Boolean

    suspend fun ignoreUser(user: IgnoreUser)

    fun observeIgnoredUsers(): LiveData<List<IgnoreUser>>

    fun observeMentions(): LiveData<List<Mention>>

    suspend fun logAction(action: LogAction)

    fun observeDialogs(): LiveData<List<NotificationState>>

    fun observeState(): LiveData<ShareHistory?>

    suspend fun refreshDetail(): List<LogAction>

    suspend fun reportAsync(request: ReportRequest, enabled: Boolean = true): ApiResponse<ReportResult>

    suspend fun reverseAction(type: DialogType, actionCount: Int = 1)

    /**
     * Inside the block, LogDAO is the receiver, so its methods are called without a qualifier.
     */
    suspend fun runTransaction(operation: suspend LogDAO.() -> Unit)

    suspend fun saveReport(report: Report)

    suspend fun isReported(contentId: String): Report?

    suspend fun updateFilters(comments: Pair<Comment, Comment?>, vote: Boolean?, clearVote: Boolean?)

    /**
     * Kotlin evaluates UserUtil.getServerId() at each call that omits userId, so the id is the one
     * current at that moment; overriding implementations cannot declare a different default.
     */
    suspend fun usersActionsAsync(request: UserActionsRequest, userId: Int = UserUtil.getServerId(), enabled: Boolean = true): ApiResponse<Any>

    /**
     * userId comes before the required request, so a call that leaves userId to its default must
     * name request, as in usersBookmarksCreateAsync(request = r).
     */
    suspend fun usersBookmarksCreateAsync(userId: Int = UserUtil.getServerId(), request: BookmarkRequest, enabled: Boolean = true): ApiResponse<BookmarkResult>

    /**
     * Same ordering here: omitting userId means passing itemId by name.
     */
    suspend fun usersBookmarksDeleteAsync(userId: Int = UserUtil.getServerId(), itemId: Int): ApiResponse<BookmarkResult>

    /**
     * Nullable, like the two comment calls and unlike reportAsync, the user-action call and the
     * bookmark calls.
     */
    suspend fun itemAsync(id: Int): ApiResponse<ItemsResult>?

    suspend fun changeItemState(item: Item, favorited: Boolean? = null, vote: Boolean? = null, resetVote: Boolean? = null, commented: Boolean? = null)

    suspend fun clearCache()
}
