/*
 * Backs a public user profile screen. Setting userId starts a repository flow whose resource
 * status drives the loading flag and error text, and whose data feeds every derived profile
 * LiveData. A popup menu sends moderation commands to the admin dialog, and handles report and
 * block actions directly. report and toggleNotification call the repository, handle empty, success
 * and error API responses, and store the outcome locally under a "user_<id>" key, which
 * isBookmarked and isReported read.
 */
package com.ixrito.app.ui.feature.publicuser

import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.view.GravityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixrito.common.uihelper.AdminCommandInternal
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.cache.Resource
import com.google.android.material.button.MaterialButton
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.commentsFormatted
import com.ixrito.app.net.data.getImageUri
import com.ixrito.app.net.data.isPremium
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.data.upvotesFormatted
import com.ixrito.app.net.data.uploadsFormatted
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.app.ui.feature.dialog.reportUser
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.ui.util.model.toDialogUi
import app.di.publicuser.PublicUserEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.network.report.model.ReportRequest
import com.ixrito.core.data.repository.user.PublicUserRepository
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.setIfChanged
import app.util.showBlockUserDialog
import app.util.switchMapLiveData

class PublicUserViewModel(
    private val publicUserRepository: PublicUserRepository, context: Application, analytics: Analytics
) : BaseViewModel<PublicUserEvent>(context, analytics) {

    /**
     * Each new value reloads the profile through the switchMap below. It also re-keys the bookmark
     * lookup.
     */
    val userId = MutableLiveData<Int>()
    val loading = MutableLiveData(false)

    /**
     * Each userId switches to a fresh repository flow, so emissions for an earlier id stop
     * reaching observers. onEach mirrors every resource status into loading before map strips the
     * status off. The flow is collected in viewModelScope's context, so collection ends with the
     * ViewModel.
     */
    private val userDataResponseData: LiveData<UserPublic?> = userId.switchMapLiveData {
        publicUserRepository.usersPublicAsync(it).onEach { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    loading.setIfChanged(false)
                }
                Resource.Status.ERROR -> {
                    loading.setIfChanged(false)
                    // An error still lets the resource's data through the map below, so any data
                    // it carries stays on screen under the error text.
                    showInfoText(context.getString(R.string.error_server_profile_header))
                }
                Resource.Status.LOADING -> {
                    loading.setIfChanged(true)
                }
            }
        }.map {
            // Data may be null while loading or after an error. Every field below then maps to
            // null and hasUserData to false.
            it.data
        }.asLiveData(viewModelScope.coroutineContext)
    }

    val hasUserData = userDataResponseData.map { it != null }

    val isPremium = userDataResponseData.map { it?.isPremium() }
    val level = userDataResponseData.map { it?.level }
    /**
     * Only BANNED, ADMIN and MOD get a label. Every other level, and a null level, maps to
     * R.string.empty, so the view always gets a valid resource id.
     */
    val levelResId = level.map {
        when (it) {
            Level.BANNED -> Level.BANNED.toText()
            Level.ADMIN -> Level.ADMIN.toText()
            Level.MOD -> Level.MOD.toText()
            else -> R.string.empty
        }
    }
    /**
     * Both conditions must hold. A null user gives false, since null never equals TRUSTED.
     */
    val isTrusted = userDataResponseData.map {
        it?.uploadLevel == UploadLevel.TRUSTED &&
                RemoteConfigPrefs.isUserTrustSystemEnabled()
    }
    val userName = userDataResponseData.map { it?.userName }
    val bio = userDataResponseData.map { it?.statusText }
    val uploadsText = userDataResponseData.map { it?.uploadsFormatted() }
    val commentsText = userDataResponseData.map { it?.commentsFormatted() }
    val upvotesText = userDataResponseData.map { it?.upvotesFormatted() }
    val imageUri = userDataResponseData.map { it?.getImageUri() }

    /**
     * A stored notification record under "user_<id>" marks the user as bookmarked.
     * toggleNotification inserts and deletes the same key, so this follows the toggle once the
     * local write is done.
     */
    val isBookmarked = userId.switchMapLiveData {
        publicUserRepository.getNotificationLiveData("user_$it")
    }.map { it != null }

    fun showInfo(view: View?) {
        // Every id other than the two listed falls back to the upvotes hint. A null view also has
        // a null context, so nothing is shown in that case.
        val res = when(view?.id) {
            R.id.profileUploads -> R.string.public_profile_uploads
            R.id.profileComments -> R.string.public_profile_comments
            else -> R.string.public_profile_upvotes_hint
        }

        val text = view?.context?.getString(res)
        text?.let {
            showInfoText(it)
        }
    }

    /**
     * The menu is rebuilt on every call. A user who is both admin and moderator gets both extra
     * item sets appended to the base items.
     */
    fun showMenu(view: View?) {
        view?.let {
            Logger2.log("show Menu")
            val menu = MenuBuilder(it.context)
            MenuInflater(it.context).inflate(R.menu.public_more, menu)
            if (UserUtil.isAdmin()) {
                MenuInflater(it.context).inflate(R.menu.public_more_admin, menu)
            }
            if (UserUtil.isModerator()) {
                MenuInflater(it.context).inflate(R.menu.public_more_moderator, menu)
            }
            menu.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    // These are read at click time. Until the profile has loaded, userName is
                    // null, so the click is consumed (true is returned) but nothing runs.
                    val userId = userId.value
                    val userName = userName.value

                    if (userId != null && userName != null) {
                        // Moderation items resolve to a command for the admin dialog. Report,
                        // block and unknown items act directly or do nothing, and yield null so no
                        // command is sent.
                        val command: AdminCommandInternal? = when (item.itemId) {
                            R.id.action_popup_ban_user -> {
                                AdminCommandInternal.USER_BAN
                            }
                            R.id.action_popup_unban_user -> {
                                AdminCommandInternal.USER_UNBAN
                            }
                            R.id.action_popup_upload_ban -> {
                                AdminCommandInternal.USER_UPLOAD_BAN
                            }
                            R.id.action_popup_premium_user -> {
                                AdminCommandInternal.USER_MAKE_PREMIUM
                            }
                            R.id.action_popup_moderate_user -> {
                                AdminCommandInternal.USER_MAKE_MODERATOR
                            }
                            R.id.action_popup_reset_username -> {
                                AdminCommandInternal.USER_RESET_NAME
                            }
                            R.id.action_popup_report_user -> {
                                // Reporting needs the loaded profile object. If it is missing, the
                                // item does nothing.
                                userDataResponseData.value?.let { user -> showReportUserDialog(user) }
                                null
                            }
                            R.id.action_popup_block_user -> {
                                // The repository call is passed as the action. The trailing lambda
                                // runs afterwards to refresh the ignored list and leave the
                                // profile.
                                showBlockUserDialog(userId, userName, { x-> publicUserRepository.addIgnoredUser(x) }) {
                                    dispatchEvent(PublicUserEvent.NOTIFY_IGNORED_LIST_CHANGED)
                                    dispatchEvent(PublicUserEvent.POP_TO_HOME)
                                }
                                null
                            }
                            else -> {
                                null
                            }
                        }
                        if (command != null) {
                            moderateUser(command, userId, it)
                        }
                    }
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {

                }
            })
            // findItem returns null when the inflated menus lack the item. The item is hidden only
            // for the exact name "Guest". A null name leaves it visible.
            val blockItem = menu.findItem(R.id.action_popup_block_user)
            blockItem?.let {
                it.isVisible = userName.value != "Guest"
            }

            // The popup is anchored to the tapped view, aligned to its end edge, with icons shown.
            val helper = MenuPopupHelper(it.context, menu, it)
            helper.setForceShowIcon(true)
            helper.gravity = GravityCompat.END
            helper.show()
        }
    }

    fun toggle(view: View?) {
        // A view that is not a MaterialButton, or any other button id, is ignored.
        val button = view as? MaterialButton
        when (button?.id) {
            R.id.btn_notification -> { toggleNotification(button) }
        }
    }

    fun showProfileImageDialog() =
        dispatchEvent(PublicUserEvent.SHOW_PROFILE_IMAGE_DIALOG, imageUri.value.toString())

    private fun moderateUser(action: AdminCommandInternal, userId: Int, view: View) {
        showAdminCommandDialog(action, userId)
    }

    /**
     * The local report record is checked first, so a user already reported on this device gets the
     * confirmation without a network call. Otherwise result ends up null for an empty or error
     * response and holds the body on success.
     */
    fun report(user: UserPublic, ruleId: Int, callback: (() -> Unit)?) = viewModelScope.launch {
        val isReportedUser = publicUserRepository.isReported("user_${user.userId}")
        if (isReportedUser) {
            showInfoResource(R.string.detail_dialog_user_reported)
        } else {
            try {
                val apiResponse = publicUserRepository.submitReport(ReportRequest(
                    reportedUserId = user.userId,
                    ruleId = ruleId
                ), true)
                val result = when (apiResponse) {
                    is ApiEmptyResponse -> {
                        null
                    }
                    is ApiSuccessResponse -> {
                        apiResponse.body
                    }
                    is ApiErrorResponse -> {
                        val errorResponse = apiResponse.toErrorResponse()
                        // The error code's enum name is logged when the error body parses.
                        // Otherwise the raw error message is logged. Both branches of errorMessage
                        // use the same key, so analytics always receives one "errorMessage" entry.
                        val logReason = errorResponse?.let { "errorCode" to it.asEnum().name }
                            ?: ("errorMessage" to apiResponse.errorMessage)

                        val errorMessage = errorResponse?.let { "errorMessage" to it.message }
                            ?: ("errorMessage" to "${apiResponse.code} ${apiResponse.errorMessage}")

                        Logger2.warn("server error: report_user: (${apiResponse.code}) ${logReason.second}")
                        analytics?.logEventWithPairs("server",
                            "from" to "report_user",
                            "type" to apiResponse.code,
                            logReason,
                            errorMessage
                        )
                        null
                    }
                }
                // A server ALREADY_EXISTS error counts as success below: the report is saved
                // locally and the callback runs.
                val isAlreadySubscribed = apiResponse.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS
                // A success body whose reportId is -1 is treated as a failure.
                if ((result == null || result.reportId == -1) && !isAlreadySubscribed) {
                    // Admins also see the raw server error message after the generic failure text.
                    showInfoResource(R.string.detail_dialog_user_report_failed)
                    if (UserUtil.isAdmin()) {
                        showInfoText("Error: ${apiResponse.toErrorResponseMessage()}")
                    }
                } else {
                    // Saving the record makes later isReported checks true, so repeat reports take
                    // the local shortcut. The callback runs only on this path.
                    publicUserRepository.saveReport(Report("user_${user.userId}"))
                    showInfoResource(R.string.detail_dialog_user_reported)
                    callback?.invoke()
                }
            } catch (e: Exception) {
                Logger2.exception(e)
                showInfoResource(R.string.detail_dialog_user_report_failed)
            }
        }
    }

    private fun showReportUserDialog(user: UserPublic) {
        // A null ruleId returns from the dialog lambda, so nothing is reported or logged.
        dialogDispatcher.reportUser(user) { ruleId ->
            report(user, ruleId ?: return@reportUser) {
                viewModelScope.launch {
                    publicUserRepository.addIgnoredUser(IgnoreUser(user.userId, user.userName))
                    dispatchEvent(PublicUserEvent.NOTIFY_IGNORED_LIST_CHANGED)
                    dispatchEvent(PublicUserEvent.POP_TO_HOME)
                }
            }
            // report returns its Job at once, so this event is logged before the report's outcome
            // is known.
            logEvent("user_action_report_user", "ruleId" to ruleId, "uid" to "${user.userId}")
        }
    }

    companion object {
        val userCache = mutableMapOf<Int, UserPublic>()
    }

    /**
     * The button has already flipped itself when this runs, so isChecked is the requested state.
     * Each refusal or failure flips it back. When the login config requires it, a guest must be
     * verified after a user refresh, and an unauthenticated user is sent to login.
     */
    fun toggleNotification(button: MaterialButton) = viewModelScope.launch {
        if (RemoteConfigPrefs.getLoginConfig().subscribe && UserUtil.isGuestUser()) {
            val user = UserUtil.refreshUser()
            if (user?.verified != true) {
                dispatchEvent(PublicUserEvent.SHOW_VERIFY_EMAIL)
                // Undo the button's own toggle, the action was refused
                button.isChecked = !button.isChecked
                return@launch
            }
        }
        if (RemoteConfigPrefs.getLoginConfig().subscribe && !UserUtil.isAuthenticatedUser()) {
            dispatchEvent(PublicUserEvent.LOGIN, Analytics.LoginSource.SUBSCRIBE_USER)
            button.isChecked = !button.isChecked
            return@launch
        }
        // Example: tapping an unchecked button gives isChecked true, so subscribeToUsers is
        // called.
        val subscribe = button.isChecked
        val uid = userId.value
        val name = userDataResponseData.value?.userName
        if (uid == null) return@launch

        try {
            val apiResponse = if (subscribe) {
                publicUserRepository.subscribeToUsers(uid)
            } else {
                publicUserRepository.unsubscribeFromUsers(uid)
            }
            val result = when (apiResponse) {
                is ApiEmptyResponse -> {
                    null
                }
                is ApiSuccessResponse -> {
                    apiResponse.body
                }
                is ApiErrorResponse -> {
                    // Built the same way as the report error logging: error code name if the body
                    // parses, raw message otherwise.
                    val errorResponse = apiResponse.toErrorResponse()
                    val logReason = errorResponse?.let { "errorCode" to it.asEnum().name }
                        ?: ("errorMessage" to apiResponse.errorMessage)

                    val errorMessage = errorResponse?.let { "errorMessage" to it.message }
                        ?: ("errorMessage" to "${apiResponse.code} ${apiResponse.errorMessage}")

                    Logger2.warn("server error: subscribe: (${apiResponse.code}) ${logReason.second}")
                    analytics?.logEventWithPairs("server",
                        "from" to "subscribe",
                        "type" to apiResponse.code,
                        logReason,
                        errorMessage
                    )
                    null
                }
            }
            val isAlreadySubscribed = apiResponse.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS
            Logger2.log("Bookmark changed: $uid success: ${result != null} ($apiResponse) alreadyExists: $isAlreadySubscribed")
            // Only a failed subscribe that is not ALREADY_EXISTS is reverted. A failed unsubscribe
            // falls through and still deletes the local record, so isBookmarked turns false.
            if (result == null && apiResponse !is ApiSuccessResponse) {
                if (subscribe && !isAlreadySubscribed) {
                    // The button and info text are updated on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        button.isChecked = !button.isChecked
                        Logger2.log("Error subscripe ${apiResponse.toErrorResponseEnum().name}")
                        showInfoResource(R.string.server_error_subscribe)
                    }
                    return@launch
                }
            }
            if (subscribe) {
                // The local record is what isBookmarked observes. The delay holds the confirmation
                // text back after the write.
                publicUserRepository.insertNotificationState(NotificationState("user_${uid}"))
                delay(1300)
                showInfoText(appContext.getString(R.string.public_profile_subscribe, name))
                // Only subscribing sets this user property. Unsubscribing leaves it unchanged.
                analytics.setUserProperty2("subscribed", "true")
            } else {
                publicUserRepository.deleteNotificationState(NotificationState("user_${uid}"))
                delay(1000)
                showInfoResource(R.string.tag_unsubscribe)
            }
            logEvent("user_action_notification_user", "state" to if (subscribe) "active" else "disabled", "name" to name, "uid" to uid)
        } catch (e: Exception) {
            Logger2.exception(e)
            // Any thrown error undoes the button's own toggle and shows the subscribe error text.
            button.isChecked = !button.isChecked
            showInfoResource(R.string.server_error_subscribe)
        }
    }

    fun trustedInfo(view: View?) {
        // Nothing is shown when remote config supplies no trusted-info dialog.
        RemoteConfigManager.trustedInfoDialog?.toDialogUi()?.let { dialogDispatcher.dispatch(it) }
    }
}
