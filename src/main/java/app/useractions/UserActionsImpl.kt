/*
 * Implements UserActions by passing each call to one of seven collaborators. Comment and item
 * calls go to ItemRepository, report sending goes to ReportRepository, and bookmark and
 * user-action requests go to UserApiClient. Report, vote and dialog state goes to StateDBManager,
 * while share history, the action log and the ignore list each go to their own repository. No
 * method adds logic, and the default values, such as sync = true and amount = 1, come from the
 * interface because overrides cannot redeclare them.
 */
package app.useractions

import net.pridatec.CommentRequest
import app.database.LogAction
import com.ixrito.core.data.db.state.model.Report
import app.item.ItemRepository
import app.logdb.LogDbManager
import app.report.ReportRepository
import com.ixrito.core.data.network.report.model.ReportRequest
import app.request.BookmarkRequest
import app.request.UserActionsRequest
import app.share.ShareEntity
import app.sharehistory.ShareHistoryRepository
import state.StateDBManager
import com.ixrito.core.data.db.user.model.IgnoreUser
import app.user.repo.IgnoreUserRepository
import app.userapi.UserApiClient
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.rc.DialogType
import okhttp3.MultipartBody

class UserActionsImpl(
    private val userApiClient: UserApiClient,
    private val itemApiClient: ItemRepository,
    private val reportApiClient: ReportRepository,
    private val stateDBManger: StateDBManager,
    private val shareHistoryDBManger: ShareHistoryRepository,
    private val logDBManger: LogDbManager,
    private val ignoreUserDBManger: IgnoreUserRepository
) : UserActions {

    /**
     * The return type is inferred from the repository call, and it must still fit the
     * ApiResponse<Comment> that the interface declares.
     */
    override suspend fun commentsCreateAsync(itemId: Int, request: CommentRequest, sync: Boolean) =
        itemApiClient.createComment(itemId, request, sync)

    override suspend fun commentsCreateAsync(
        itemId: Int,
        request: MultipartBody.Part,
        params: CommentRequest
    ) = itemApiClient.createCommentUpload(itemId, request, params)

    /**
     * observeState reads from the share-history repository, not from StateDBManager.
     */
    override fun observeState() = shareHistoryDBManger.getShareHistory()

    override suspend fun updateState(report: Report) {
        stateDBManger.saveReport(report)
    }

    override suspend fun getReportCount(id: String) = stateDBManger.countByNotification(id)

    override suspend fun reportAsync(request: ReportRequest, sync: Boolean) =
        reportApiClient.sendReport(request, sync)

    override suspend fun usersBookmarksDeleteAsync(userId: Int, itemId: Int) =
        userApiClient.usersBookmarksDeleteAsync(userId, itemId)

    override fun observeStateList() = stateDBManger.getLiveActionLog()

    override suspend fun usersBookmarksCreateAsync(
        userId: Int,
        request: BookmarkRequest,
        sync: Boolean
    ) = userApiClient.usersBookmarksCreateAsync(userId, request, sync)

    override suspend fun saveLog(log: LogAction) {
        logDBManger.insertLog(log)
    }

    override suspend fun saveShareHistory(url: String) {
        // The raw url is wrapped in a ShareEntity before it is inserted.
        shareHistoryDBManger.insertShareHistory(ShareEntity(url))
    }

    override suspend fun isReported(id: String): Report? {
        return stateDBManger.getReportState(id)
    }

    override suspend fun itemAsync(itemId: Int) = itemApiClient.getItem(itemId)

    /**
     * The predicate is handed to runUserUpdateRequest without being called here, so when and how
     * often it runs is up to LogDbManager.
     */
    override suspend fun queryLog(predicate: suspend (UserActionsRequest) -> Boolean) {
        logDBManger.runUserUpdateRequest(predicate)
    }

    override suspend fun usersActionsAsync(
        actionsRequest: UserActionsRequest,
        userId: Int,
        sync: Boolean
    ) = userApiClient.usersActionsAsync(actionsRequest, userId, sync)

    override suspend fun reverseAction(type: DialogType, amount: Int) {
        stateDBManger.reverseAction(type, amount)
    }

    /**
     * Here it is an ordinary parameter name, not a lambda's implicit parameter. The pair and both
     * flags go unchanged to changeCommentVote.
     */
    override suspend fun setCommentFlags(it: Pair<Comment, Comment>, top: Boolean?, bottom: Boolean?) {
         stateDBManger.changeCommentVote(it, top, bottom)
    }

    override suspend fun changeItemState(
        item: Item,
        upvote: Boolean?,
        downvote: Boolean?,
        download: Boolean?,
        share: Boolean?
    ) {
        // The arguments are passed by position, and four of them share the type Boolean?.
        // Reordering them would silently swap upvote, downvote, download and share inside
        // changeItemVote.
        stateDBManger.changeItemVote(item,upvote, downvote, download, share)
    }

    /**
     * hasLogEntries returns the result of needsSync directly.
     */
    override suspend fun hasLogEntries() = logDBManger.needsSync()

    override suspend fun isDialogSuppressed(type: DialogType): Boolean {
        // The Boolean from grantAction is returned as it is, without negation, so grantAction's
        // result decides suppression.
        return stateDBManger.grantAction(type)
    }

    override suspend fun ignoreUser(ignoredUser: IgnoreUser) {
        ignoreUserDBManger.blockUser(ignoredUser)
    }


}
