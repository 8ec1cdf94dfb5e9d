/*
 * Puts three network services and four local DAOs behind one DetailRepository. Almost every member
 * forwards to a single service or DAO call, some through extension functions. isReported and
 * searchUsers do a little more: the first takes a snapshot of the report list and filters it, and
 * the second wraps its argument in a ShareHistory row. Suspend members do one-shot reads and
 * writes. The non-suspend observe members return the DAOs' observable sources for callers to
 * subscribe to.
 */
package com.ixrito.core.data.repository.detail

import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.core.data.db.log.LogDAO
import com.ixrito.core.data.db.log.clearLogs
import com.ixrito.core.data.db.log.runTransaction
import com.ixrito.core.data.db.log.model.LogAction
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO
import com.ixrito.core.data.db.shareHistory.model.ShareHistory
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.state.changeCommentVote
import com.ixrito.core.data.db.state.changeItemVote
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.network.item.model.CommentRequest
import com.ixrito.core.data.network.report.ReportService
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.BookmarkRequest
import com.ixrito.core.data.network.user.model.UserActionsRequest
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import okhttp3.MultipartBody

internal class DetailRepositoryImpl(
   private val userService: UserService,
   private val itemService: ItemService,
   private val reportService: ReportService,
   private val stateDAO: StateDAO,
   private val shareHistoryDAO: ShareHistoryDAO,
   private val logDAO: LogDAO,
   private val ignoreUserDAO: IgnoreUserDAO
) : DetailRepository {

   // UserService

   override suspend fun usersBookmarksDeleteAsync(
      userId: Int,
      itemId: Int
   ) = userService.usersBookmarksDeleteAsync(userId, itemId)

   /**
    * The enabled flag is passed to the service as is, like the flags on usersActionsAsync,
    * commentsCreateAsync and reportAsync.
    */
   override suspend fun usersBookmarksCreateAsync(
      userId: Int,
      request: BookmarkRequest,
      enabled: Boolean
   ) = userService.usersBookmarksCreateAsync(userId, request, enabled)

   override suspend fun usersActionsAsync(
      request: UserActionsRequest,
      userId: Int,
      enabled: Boolean
   ) = userService.usersActionsAsync(request, userId, enabled)

   // ItemService

   override suspend fun itemAsync(id: Int) = itemService.itemAsync(id)

   override suspend fun commentsCreateAsync(
      itemId: Int,
      request: CommentRequest,
      enabled: Boolean
   ) = itemService.commentsCreateAsync(itemId, request, enabled)

   /**
    * Uses the multipart overload of commentsCreateAsync, which sends the file part along with the
    * request and takes no enabled flag.
    */
   override suspend fun commentsUploadAsync(itemId: Int, file: MultipartBody.Part, request: CommentRequest) =
      itemService.commentsCreateAsync(itemId, file, request)

   // ReportService

   override suspend fun reportAsync(request: ReportRequest, enabled: Boolean) =
      reportService.reportAsync(request, enabled)

   // StateDAO

   override suspend fun fetchItemByKey(key: String) = stateDAO.getItemByKey(key)

   /**
    * The comment pair and both nullable flags go unchanged to the StateDAO.changeCommentVote
    * extension.
    */
   override suspend fun updateFilters(previousFilterId: Pair<Comment, Comment?>, replaceFilters: Boolean?, isSafe: Boolean?) {
      stateDAO.changeCommentVote(previousFilterId, replaceFilters, isSafe)
   }

   /**
    * The result is whatever StateDAO.checkAndConsumeLimit returns for this dialog type.
    */
   override suspend fun getDialogAction(type: DialogType) = stateDAO.checkAndConsumeLimit(type)

   /**
    * Looks the name up with StateDAO.getItemCount and returns that call's result as is.
    */
   override suspend fun fetchUserByName(name: String) = stateDAO.getItemCount(name)

   override suspend fun saveReport(report: Report) {
      stateDAO.saveReport(report)
   }

   /**
    * The stored report row of this content id ("item_1", "comment_2", "user_3"), if any.
    */
   override suspend fun isReported(contentId: String) =
      stateDAO.observeAllReports().asFlow().first().firstOrNull { it.contentId == contentId }

   /**
    * Not a suspend function; it returns the DAO's notification source for callers to observe.
    */
   override fun observeDialogs() = stateDAO.observeAllNotifications()

   /**
    * Passes actionCount to StateDAO.setActionLimitValue for the given dialog type.
    */
   override suspend fun reverseAction(type: DialogType, actionCount: Int) {
      stateDAO.setActionLimitValue(type, actionCount)
   }

   /**
    * The item and all four nullable flags go unchanged to the StateDAO.changeItemVote extension.
    */
   override suspend fun changeItemState(
      item: Item,
      favorited: Boolean?,
      vote: Boolean?,
      resetVote: Boolean?,
      commented: Boolean?
   ) {
      stateDAO.changeItemVote(item, favorited, vote, resetVote, commented)
   }

   // ShareHistoryDAO

   override suspend fun searchUsers(arg: String) {
      // Wraps arg in a new ShareHistory row and inserts it; observeState exposes the latest row
      // through getLatestShare.
      shareHistoryDAO.insert(ShareHistory(arg))
   }

   override fun observeState() = shareHistoryDAO.getLatestShare()

   // LogDAO

   override suspend fun clearCache() = logDAO.clearLogs()

   /**
    * Reads the logs through LogDAO.getLogs, the same DAO that logAction writes to with
    * insertAction and clearCache clears through the clearLogs extension.
    */
   override suspend fun refreshDetail() = logDAO.getLogs()

   override suspend fun logAction(action: LogAction) {
      logDAO.insertAction(action)
   }

   /**
    * Runs operation with the LogDAO as its receiver inside the runTransaction extension, so the
    * block can call DAO methods directly.
    */
   override suspend fun runTransaction(operation: suspend LogDAO.() -> Unit) {
      logDAO.runTransaction(operation)
   }

   // IgnoreUserDAO

   override suspend fun ignoreUser(user: IgnoreUser) {
      ignoreUserDAO.insert(user)
   }

   /**
    * Like observeMentions just below, this returns the DAO's observable source without suspending.
    */
   override fun observeIgnoredUsers() = ignoreUserDAO.getIgnoredUsersLive()

   override fun observeMentions() = stateDAO.observeMentions()
}
