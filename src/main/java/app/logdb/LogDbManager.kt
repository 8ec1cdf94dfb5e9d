/*
 * Keeps locally logged actions through LogDao and turns them into one UserActionsRequest for
 * upload. runUserUpdateRequest reads all logs and the unsynced ones. It sums item actions from the
 * first list and comment actions from the second. It deletes both sets by rowId once the sender
 * reports success. needsSync tells callers whether any log row exists.
 */
package app.logdb

import app.database.LogAction
import app.database.dao.LogDao
import app.request.CommentActions
import app.request.ItemActions
import app.request.UserActionsRequest

class LogDbManager(private val logDAO: LogDao) {


    // Sends the summed item and comment actions; the logs are deleted only when the request succeeds.
    suspend fun runUserUpdateRequest(
        sendRequest: suspend (UserActionsRequest) -> Boolean,
    ) {
        // Both lists are read before sending, so logs inserted while the request is pending are
        // not in logIds and survive the delete.
        val logList = getAllLogs()

        val unsyncedList = getUnsyncedLogs()

        // Logs with a null itemId are dropped by mapNotNull. For example, two logs for item 7 with
        // viewDuration 30 and 45 become one entry for 7 with viewDuration 75.
        val itemActionsMap = logList
            .groupBy { itemAction -> itemAction.itemId }
            .mapNotNull { (itemId, itemList) ->
                itemId?.let {
                    val itemAction = ItemActions()

                    // Each viewDuration is converted to Long before summing, so the total is a
                    // Long sum.
                    itemAction.viewDuration = itemList.sumOf { it.viewDuration.toLong() }
                    itemAction.shares = itemList.sumOf { it.shares }
                    itemAction.downloads = itemList.sumOf { it.downloads }
                    itemAction.upvotes = itemList.sumOf { it.upvotes }
                    itemAction.downvotes = itemList.sumOf { it.downvotes }

                    itemId to itemAction
                }
            }
            .toMap()

        val commentActionsMap = unsyncedList
            .groupBy { commentAction -> commentAction.commentId }
            .mapNotNull { (commentId, itemList) ->
                commentId?.let {
                    val commentAction = CommentActions()

                    commentAction.upvotes = itemList.sumOf { it.upvotes }
                    commentAction.downvotes = itemList.sumOf { it.downvotes }

                    commentId to commentAction
                }
            }.toMap()

        // An empty map is sent as null rather than as an empty object.
        val request = UserActionsRequest(
            itemActions = itemActionsMap.takeIf { map -> map.isNotEmpty() },
            commentActions = commentActionsMap.takeIf { map -> map.isNotEmpty() },
        )

        // A false result leaves every log in place for the next call. An exception from
        // sendRequest also skips the delete.
        if (!sendRequest(request)) return

        val logIds = ArrayList<Int>().apply {
            addAll(logList.map { it.rowId })
            addAll(unsyncedList.map { it.rowId })
        }

        deleteLogs(logIds)
    }


    suspend fun deleteLogs(logIds: List<Int>) {
        logDAO.deleteLogs(logIds)
    }

    suspend fun getUnsyncedLogs(): List<LogAction> = logDAO.getUnsyncedLogs()

    suspend fun getLogCount(): Int = logDAO.getLogCount()

    suspend fun getAllLogs(): List<LogAction> = logDAO.getAllLogs()

    suspend fun insertLog(logAction: LogAction) {
        logDAO.insertLog(logAction)
    }

    /**
     * Counts all rows, not only the unsynced ones, so zero rows gives false.
     */
    suspend fun needsSync(): Boolean {
        val logCount = getLogCount()
        return logCount > 0
    }
}
