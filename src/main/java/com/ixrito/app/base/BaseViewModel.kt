/*
 * Base view model that screens extend to publish their own enum events and info messages as flows,
 * to run admin commands and user reviews chosen in dialogs, and to build paging settings from
 * remote config. A dialog callback launches a coroutine in viewModelScope, calls a repository,
 * logs any error response to analytics, and then shows the outcome as an info message. The four
 * lateinit properties must be assigned before any method that reads them runs. UI events, info
 * messages and dialogs each travel on their own flow.
 */
package com.ixrito.app.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.ui.feature.dialog.DialogDispatcher
import com.ixrito.app.ui.feature.dialog.showAdminAction
import com.ixrito.app.ui.feature.dialog.showAdminBanAction
import com.ixrito.app.ui.feature.dialog.showReportReasons
import com.ixrito.app.ui.feature.dialog.showRemoteConfigDialog
import com.ixrito.app.ui.feature.dialog.showReview
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.toCommentRequest
import com.ixrito.app.util.toItemRequest
import com.ixrito.app.util.toUserRequest
import com.ixrito.app.util.ext.Event
import com.ixrito.app.util.ext.Info
import com.ixrito.app.util.ext.asSharedFlow
import com.ixrito.app.util.ext.createEventFlow
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.permission.NotificationPermissionUtil
import com.ixrito.common.uihelper.AdminCommandInternal
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import com.ixrito.core.data.network.admin.model.AdminResult
import com.ixrito.core.data.network.admin.model.UploadBanLevel
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.model.ReviewRequest
import com.ixrito.core.data.network.user.model.UserPrivate
import com.ixrito.core.data.repository.base.BaseRepository
import com.ixrito.core.data.repository.user.UserPrivateRepository
import com.ixrito.core.data.repository.xad.XAdRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * EVENT is bounded to Enum, so each subclass defines its own fixed set of events, and each event
 * is sent together with an optional payload.
 */
abstract class BaseViewModel<EVENT : Enum<*>>(
    application: Application,
    val analytics: Analytics
) :
    AndroidViewModel(application) {
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException. The
     * review, admin, ad and user-level paths all depend on them.
     */
    lateinit var baseRepository: BaseRepository
    lateinit var userPrivateRepository: UserPrivateRepository
    lateinit var xAdRepository: XAdRepository
    lateinit var permissionUtil: NotificationPermissionUtil

    val dialogDispatcher = DialogDispatcher(viewModelScope)
    val dialogFlow = dialogDispatcher.sharedFlow

    /**
     * Each emission is an Event wrapping the enum constant paired with its payload. Both public
     * flows below are built from this one bus.
     */
    private val uiEventBus: MutableSharedFlow<Event<Pair<EVENT, Any?>>> = createEventFlow()
    val uiEvents = uiEventBus.asSharedFlow()
    val secondaryUiEvents = uiEventBus.asSharedFlow()

    /**
     * The only emission, in the private dispatch(info), always pairs the Info with null.
     */
    private val infoBus: MutableSharedFlow<Event<Pair<Info, Any?>>> = createEventFlow()
    val infoFlow = infoBus.asSharedFlow()

    /**
     * Used to read the language setting when a review is sent.
     */
    val appContext: Context get() = getApplication<Application>().baseContext

    /**
     * A getter, so each read calls getAllAds again instead of reusing one flow.
     */
    val xAdFlow get() = xAdRepository.getAllAds()

    fun log(name: String, bundle: Bundle? = null) {
        analytics.logEvent(name, bundle)
    }

    fun trackEvent(event: String, vararg params: Pair<String, Any?>) {
        analytics.trackEvent(event, *params)
    }

    /** trackEvent under the name the screens' view models call. */
    fun logEvent(event: String, vararg params: Pair<String, Any?>) = trackEvent(event, *params)

    /**
     * Returns without showing anything unless the user is an admin or a moderator. itemId is
     * passed to executeAdminCommandAsync as its userId argument, and a null value there stops the
     * command after tracking.
     */
    fun showAdminCommandDialog(adminCommand: AdminCommandInternal, itemId: Int?) {
        if (!UserUtil.isAdmin() && !UserUtil.isModerator()) {
            // not authorized
            return
        }

        when (adminCommand) {
            AdminCommandInternal.USER_UPLOAD_BAN -> {
                // The chosen ban level is passed on as uploadBanOption, which toUserRequest uses
                // when building the user request.
                dialogDispatcher.showAdminBanAction { level ->
                    viewModelScope.launch {
                        viewModelScope.launch {
                            executeAdminCommandAsync(
                                adminCommand,
                                itemId,
                                uploadBanOption = level
                            )
                        }
                    }
                }
            }

            AdminCommandInternal.ITEM_DELETE -> {
                dialogDispatcher.showReportReasons(isAdmin = true) { ruleId ->
                    viewModelScope.launch {
                        // If toItemRequest gives null, item stays null and
                        // executeAdminCommandAsync falls back to the user and comment requests.
                        val item = adminCommand.toItemRequest()?.apply {
                            this.ruleId = ruleId
                        }
                        executeAdminCommandAsync(
                            adminCommand,
                            itemId,
                            item = item
                        )
                    }
                }
            }

            else -> {
                dialogDispatcher.showAdminAction(adminCommand) { result ->
                    viewModelScope.launch {
                        executeAdminCommandAsync(
                            adminCommand,
                            itemId
                        )
                    }
                }
            }
        }
    }

    /**
     * Every showInfo variant ends in the private dispatch(info), so all of them are delivered on
     * infoFlow.
     */
    fun showInfoResource(
        @StringRes textRes: Int
    ): Job {
        return showInfo(Info(resId = textRes))
    }

    fun showInfo(info: Info): Job {
        return dispatch(info)
    }

    /**
     * Builds one Info from the text resource, literal text and action.
     */
    fun showInfo(
        @StringRes textRes: Int? = null,
        text: String? = null,
        @StringRes actionTextRes: Int = 0,
        action: Info.Action? = null
    ): Job {
        return showInfo(
            Info(
                resId = textRes,
                text = text,
                action = action
            )
        )
    }

    fun showInfoText(text: String): Job {
        return showInfo(
            Info(
                text = text
            )
        )
    }

    /**
     * The ad is saved in a coroutine. The returned Job lets the caller wait for or cancel the
     * save.
     */
    fun performXAdAction(xAd: XAd): Job {
        return viewModelScope.launch {
            xAdRepository.saveAd(xAd)
        }
    }

    /**
     * Declared inside the class so a subclass can write SomeEvent.X.dispatch(payload). Inside
     * launch, this is the CoroutineScope, so the this@dispatch label is needed to reach the enum
     * receiver. The log line runs only after emit returns.
     */
    fun EVENT.dispatch(
        payload: Any? = null
    ): Job {
        return viewModelScope.launch {
            uiEventBus.emit(Event(content = (this@dispatch to payload)))
            Timber.d("uievent: ${this@dispatch} $payload")
        }
    }

    /** EVENT.dispatch under the name the view models call. */
    fun dispatchEvent(event: EVENT, value: Any? = null): Job = event.dispatch(value)

    /**
     * Private overload chosen by its Info parameter, kept apart from the public EVENT.dispatch.
     */
    private fun dispatch(
        info: Info
    ): Job {
        return viewModelScope.launch {
            infoBus.emit(Event(content = (info to null)))
        }
    }

    fun showReviewDialogs() {
        dialogDispatcher.showReview({ reviewText ->
            Timber.d("Send review: $reviewText")
            viewModelScope.launch {
                // Empty text stops here: no request is sent, and rated is not set.
                if (reviewText.isEmpty()) return@launch
                val review = ReviewRequest(
                    reviewText,
                    hl = Settings.getLanguage2(appContext)
                )
                val response = baseRepository.usersReview(review, UserUtil.getServerId(), true)
                // This first pass over the response only logs errors. The second pass below
                // decides what the user sees.
                when (response) {
                    is ApiSuccessResponse -> {
                        val result = response.body
                    }

                    is ApiEmptyResponse -> {
                    }

                    is ApiErrorResponse -> {
                        val error = response.toErrorResponse()
                        // If the body parses, errorPair holds the error's enum name. Otherwise it
                        // holds the raw message. Example: code 500 with an unparsed body
                        // "Internal" gives errorPair ("errorMessage", "Internal") and messagePair
                        // ("errorMessage", "500 Internal").
                        val errorPair = if (error != null) {
                            "errorCode" to error.asEnum().name
                        } else {
                            "errorMessage" to response.errorMessage
                        }
                        val messagePair = if (error != null) {
                            "errorMessage" to error.message
                        } else {
                            "errorMessage" to "${response.code} ${response.errorMessage}"
                        }

                        Timber.e("server error: review: (${response.code}) ${errorPair.second}")
                        analytics.trackEvent(
                            "server",
                            "from" to "review",
                            "type" to response.code,
                            errorPair,
                            messagePair
                        )
                    }
                }

                when (response) {
                    is ApiErrorResponse -> {
                        val error = response.toErrorResponse()
                        // A parsed error with code 42 and message "banned" shows "Error: 42 -
                        // banned". An unparsed 403 shows "Error: 403".
                        showInfoText(error?.let {
                            "Error: ${it.code} - ${it.message}"
                        } ?: "Error: ${response.code}")
                    }

                    else -> {
                        // Both success and empty responses reach this branch. runSafely wraps the
                        // analytics call.
                        dialogDispatcher.showRemoteConfigDialog()
                        runSafely {
                            analytics.trackEvent(
                                "user_action_review",
                                "title" to reviewText
                            )
                        }
                    }
                }
                // Set after both error and non-error responses, so any review that was actually
                // sent marks the app as rated.
                Settings.rated.set(true)
            }
        }, {
        })
    }

    /**
     * The admin action is tracked before the null check, so it is logged even when no request is
     * sent.
     */
    suspend fun executeAdminCommandAsync(
        adminCommand: AdminCommandInternal,
        userId: Int?,
        uploadBanOption: UploadBanLevel? = null,
        item: AdminRequestItem? = null,
        showRequestDenied: Boolean = true
    ) {
        trackEvent(
            "user_action_admin",
            "userId" to UserUtil.getServerId(),
            "type" to adminCommand.name
        )

        if (userId == null) return

        // A var assigned inside lambdas cannot be smart cast. That is why the result is read
        // through let here and copied into finalResponse further down.
        var response: ApiResponse<AdminResult>? = null
        (item ?: adminCommand.toItemRequest())?.let {
            response = baseRepository.adminItem(userId, it)
        }
        if (response == null) {
            // The elvis branch runs only when toUserRequest returns null. The let block ends in an
            // assignment, so its value is Unit and never null.
            adminCommand.toUserRequest(uploadBanOption)?.let {
                response = baseRepository.adminUser(userId, it)
            } ?: adminCommand.toCommentRequest()?.let {
                response = baseRepository.adminComment(userId, it)
            }
        }

        val command = "admin_${adminCommand.name}"
        // Error logging mirrors the review path, with the command name, such as
        // "admin_ITEM_DELETE", as the "from" value.
        response?.let { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    val result = response.body
                }

                is ApiEmptyResponse -> {
                }

                is ApiErrorResponse -> {
                    val error = response.toErrorResponse()
                    val errorPair = if (error != null) {
                        "errorCode" to error.asEnum().name
                    } else {
                        "errorMessage" to response.errorMessage
                    }
                    val messagePair = if (error != null) {
                        "errorMessage" to error.message
                    } else {
                        "errorMessage" to "${response.code} ${response.errorMessage}"
                    }

                    Timber.e("server error: $command: (${response.code}) ${errorPair.second}")
                    analytics.trackEvent(
                        "server",
                        "from" to command,
                        "type" to response.code,
                        errorPair,
                        messagePair
                    )
                }
            }
        }

        // Success, empty and null responses, including the case where no request was built, all
        // reach else. There the OK string is shown only when showRequestDenied is true.
        when (val finalResponse = response) {
            is ApiErrorResponse -> {
                val error = finalResponse.toErrorResponse()
                showInfoText(error?.let {
                    "Error: ${it.code} - ${it.message}"
                } ?: "Error: ${finalResponse.code}")
            }

            else -> {
                if (showRequestDenied) {
                    showInfoResource(android.R.string.ok)
                }
            }
        }
    }

    /**
     * Copies the server's user level into the repository and the upload settings. A null ban date
     * is stored as 0L.
     */
    protected fun applyUserPrivate(result: UserPrivate) {
        userPrivateRepository.updateUserLevel(result.level)
        Settings.setUploadLevel(result.uploadLevel)
        Settings.userBannedUntil.set(result.uploadBannedUntil?.time ?: 0L)
    }

    /**
     * Reads remote config on each call. Example: firstItemFetchAmount 30, itemFetchAmount 10 and
     * visibleThresholdBeforeFetch 5 give an initial load of 30, later pages of 10, and a new fetch
     * once the list comes within 5 items of the loaded edge.
     */
    protected fun createPagingConfig(): PagingConfig {
        val firstItemFetchAmount = RemoteConfigManager.streamConfig.itemFetchConfig.firstItemFetchAmount
        val itemFetchAmount = RemoteConfigManager.streamConfig.itemFetchConfig.itemFetchAmount
        val visibleThresholdBeforeFetch = RemoteConfigManager.streamConfig.itemFetchConfig.visibleThresholdBeforeFetch
        return PagingConfig(
            pageSize = itemFetchAmount,
            prefetchDistance = visibleThresholdBeforeFetch,
            enablePlaceholders = true,
            initialLoadSize = firstItemFetchAmount
        )
    }
}
