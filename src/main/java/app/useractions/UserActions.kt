/*
 * Declares the user actions the app can call. Calls for comments, reports, bookmarks, items and
 * user actions return ApiResponse wrappers, while calls for local report state, share history, the
 * action log and the ignore list return plain values. Every member is a suspend function except
 * the two observe methods, which return LiveData for the UI to watch instead.
 */
package app.useractions

import androidx.lifecycle.LiveData
import net.pridatec.CommentRequest
import app.database.LogAction
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.network.item.model.ItemsResult
import app.model.BookmarkResult
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.report.model.ReportResult
import app.request.BookmarkRequest
import app.request.UserActionsRequest
import share.ShareEntity
import app.user.UserUtil
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.service.livedata.ApiResponse
import okhttp3.MultipartBody

interface UserActions {
    /**
     * sync defaults to true, so callers that omit it get the default value.
     */
    suspend fun commentsCreateAsync(
        itemId: Int,
        request: CommentRequest,
        sync: Boolean = true
    ): ApiResponse<Comment>

    /**
     * This overload sends a multipart part together with the CommentRequest, and it has no sync
     * flag.
     */
    suspend fun commentsCreateAsync(
        itemId: Int,
        request: MultipartBody.Part,
        params: CommentRequest
    ): ApiResponse<Comment>

    suspend fun reportAsync(request: ReportRequest, sync: Boolean = true): ApiResponse<ReportResult>
    /**
     * userId defaults to UserUtil.serverUserId, which is read on each call. Because userId comes
     * first, callers that leave it out must name itemId.
     */
    suspend fun usersBookmarksDeleteAsync(userId: Int = UserUtil.serverUserId, itemId: Int): ApiResponse<BookmarkResult>

    suspend fun usersBookmarksCreateAsync(
        userId: Int = UserUtil.serverUserId,
        request: BookmarkRequest,
        sync: Boolean = true
    ): ApiResponse<BookmarkResult>

    fun observeState(): LiveData<ShareEntity?>

    fun observeStateList(): LiveData<List<Mention>>

    suspend fun updateState(report: Report)

    suspend fun saveShareHistory(url: String)

    suspend fun saveLog(log: LogAction)

    suspend fun isReported(id: String): Report?

    suspend fun getReportCount(id: String): Int
    suspend fun itemAsync(itemId: Int): ApiResponse<ItemsResult>
    /**
     * The predicate is a suspend function over UserActionsRequest values. This call returns
     * nothing itself, so any effect comes from what the implementation does with the predicate.
     */
    suspend fun queryLog(predicate: suspend (UserActionsRequest) -> Boolean)
    suspend fun usersActionsAsync(
        actionsRequest: UserActionsRequest,
        userId: Int = UserUtil.serverUserId,
        sync: Boolean = true
    ): ApiResponse<Any>

    /**
     * amount defaults to 1 when callers omit it.
     */
    suspend fun reverseAction(type: DialogType, amount: Int = 1)
    /**
     * The pair carries two Comment objects, and top and bottom are nullable flags passed along
     * with them.
     */
    suspend fun setCommentFlags(it: Pair<Comment, Comment>, top: Boolean?, bottom: Boolean?)

    /**
     * All four flags default to null, so callers can name only the ones they want to pass.
     */
    suspend fun changeItemState(
        item: Item,
        upvote: Boolean? = null,
        downvote: Boolean? = null,
        download: Boolean? = null,
        share: Boolean? = null
    )

    suspend fun hasLogEntries(): Boolean

    suspend fun isDialogSuppressed(type: DialogType): Boolean
    suspend fun ignoreUser(ignoredUser: IgnoreUser)

}
