/*
 * When invoked, runs a guarded follow-up to a bookmark change: it logs the item id, the outcome
 * and the response, clears the view model's loading flag and records a mediation event.
 */
package com.ixrito.app.ui.feature.detail

import app.model.BookmarkResult
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.service.livedata.ApiResponse
import logging.Logger
import app.settings.RemoteConfigPrefs
import app.user.UserUtil

class BookmarkChangedLogger(
    shouldLog: Boolean,
    private val model: DetailViewModel,
    private val item: Item,
    private val bookmark: BookmarkResult?,
    private val response: ApiResponse<BookmarkResult>,
    private val alreadyExists: Boolean
) {

    private val shouldLog: Boolean = shouldLog

    operator fun invoke() {
        // Every check must pass: the shouldLog flag, a booted user and both mediation switches.
        // Otherwise nothing is logged and loading keeps its value.
        if (shouldLog && UserUtil.isUserBooted()) {
            if (RemoteConfigPrefs.isMediationBookmarkEnabled() && model.mediation.isEnabled()) {
                // Success is reported as true whenever a bookmark result is present.
                Logger.log("Bookmark changed: ${item.id} success: ${bookmark != null} ($response) alreadyExists: $alreadyExists")
                model.loading = false
                model.mediation.logEvent("Bookmark")
            }
        }
    }

}
