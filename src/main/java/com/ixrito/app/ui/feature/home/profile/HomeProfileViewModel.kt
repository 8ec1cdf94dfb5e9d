/*
 * Backs the home profile screen by turning login state, the stored profile and avatar uploads into
 * LiveData for the UI, and by sending user actions out as ProfileUIEvent values. A login change or
 * a refresh trigger makes userDataLiveData switch to a new repository profile stream, whose load
 * status drives the shared state in secondaryLiveData. Most display values, such as name, level,
 * vote count and avatar, are mapped from that one profile source. A picked avatar URI runs
 * uploadAvatar, which sets uploadingLiveData for as long as the upload lasts so that profile loads
 * cannot overwrite the upload state.
 */
package com.ixrito.app.ui.feature.home.profile

import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.getImageUri
import com.ixrito.app.net.data.isPremium
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import app.settings.RemoteConfigPrefs
import com.ixrito.app.ui.feature.dialog.getPushDialogUserLevel
import com.ixrito.app.ui.feature.dialog.showDialog
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.ixrito.app.launch.AsyncInitializer
import logging.Logger2
import com.ixrito.core.data.network.user.model.AvatarResult
import com.ixrito.core.data.network.user.model.UserPrivate
import okio.buffer
import okio.sink
import okio.source
import com.ixrito.app.ui.feature.home.profile.ProfileState
import com.ixrito.app.ui.feature.home.profile.ProfileUIEvent
import com.ixrito.core.data.repository.profile.HomeProfileRepository
import com.ixrito.app.cache.Resource
import com.ixrito.common.cardfragment.CardPagerAdapter
import app.user.FrescoImageLoader
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.app.util.ext.SingleLiveData
import com.ixrito.app.util.ext.pairAlways
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.formatCompactCount
import androidx.lifecycle.map as mapLiveData
import com.ixrito.app.util.ext.setIfChanged
import app.util.switchMapLiveData

internal class HomeProfileViewModel(
    private val homeProfileRepository: HomeProfileRepository,
    val userUtil: UserUtil,
    context: Application,
    analytics: Analytics
) : BaseViewModel<ProfileUIEvent>(context, analytics) {

    /**
     * Mirrors the logged-in-or-pending flag, so that both the admin check and the profile loader
     * react to the same source.
     */
    private val loggedInLiveData = UserUtil.getLoggedInOrPendingLiveData().mapLiveData { it }

    val loggedInState = loggedInLiveData.mapLiveData { UserUtil.isAdmin() }

    private val settingLiveData = UserUtil.getLoggedInLiveData()

    /**
     * True only when the logged-in value is not true and the app's async setup has finished: for
     * example (false, true) gives true, while (true, true) or (false, false) give false.
     */
    val refreshFlag = settingLiveData.pairAlways(AsyncInitializer.initializedLiveData).map { (a, b) ->
        a != true && b == true
    }

    private val uploadingLiveData = MutableLiveData(false)

    val refreshingLiveData = MutableLiveData(false)

    val progressTextLiveData = MutableLiveData("")

    private val avatarPictureLiveData = SingleLiveData<Uri>()

    private val refreshLiveData = SingleLiveData<Boolean>()

    private val userImageLiveData = MutableLiveData<String>()

    val viewPagerLiveData = SingleLiveData<ViewPager2>()

    val tabsLiveData = MutableLiveData<List<CardPagerAdapter.TabInfo>>()

    // 1 for up to three tabs, otherwise 0
    val tabCountLiveData = tabsLiveData.map { if (it.size == 0 || it.size in 1..3) 1 else 0 }

    /**
     * Each new login or refresh pair drops the previous source and builds a new one, so a
     * triggerRefresh call reloads the profile even when the login state has not changed.
     */
    private val userDataLiveData = loggedInLiveData.pair(refreshLiveData).switchMapLiveData { (loggedIn, refreshTrigger) ->
        Logger2.debug("private user - new liveData: loggedIn=$loggedIn refresh=$refreshTrigger")

        // A null or false login is handled as logged out: the state becomes LOGOUT and every
        // derived field maps from a null user.
        if (loggedIn != true) {
            Logger2.debug("private user - no data loaded (logged-out)")
            secondaryLiveData.setIfChanged(ProfileState.LOGOUT)
            MutableLiveData<UserPrivate?>(null)
        } else {
            // Sends the REFRESH event each time a logged-in source is built, before the repository
            // stream starts to emit.
            refresh()

            homeProfileRepository.observeProfile(UserUtil.getServerId())
                .map { resource ->
                    // The banner state follows the load state unless an avatar upload is running
                    if (uploadingLiveData.value != true) {
                        with(resource) {
                            when (status) {
                                Resource.Status.SUCCESS -> {
                                    Logger2.debug("private user - load user success")

                                    secondaryLiveData.setIfChanged(ProfileState.LOGIN)

                                    data?.let { applyUserPrivate(it) }
                                }
                                Resource.Status.ERROR -> {
                                    Logger2.debug("private user - load user error")

                                    secondaryLiveData.setIfChanged(ProfileState.ERROR)
                                }
                                Resource.Status.LOADING -> {
                                    Logger2.debug("private user - load user loading")

                                    // String.toBoolean is true only for "true" in any case, so a
                                    // LOADING resource with any other message, null included,
                                    // shows the loading state.
                                    if (!message.toBoolean()) {
                                        secondaryLiveData.setIfChanged(ProfileState.LOADING)
                                    }
                                }
                            }
                        }
                    }
                    // The profile data passes through whatever the status, so a cached copy that
                    // arrives with LOADING or ERROR still fills the fields.
                    resource.data
                }
                .asLiveData(viewModelScope.coroutineContext)
        }
    }

    private val secondaryLiveData = MutableLiveData<ProfileState>()

    val avatarVisibilityLiveData = secondaryLiveData.map { info ->
        Logger2.debug("private user - state = ${info.name}")

        info.resId
    }

    private val premiumLiveData = userDataLiveData.map {
        it?.isPremium()
    }

    val userIdLiveData = userDataLiveData.map {
        it?.userId
    }

    val levelLiveData = userDataLiveData.map { it?.level }

    val userNameLiveData = userDataLiveData.map { it?.userName }

    val statusTextLiveData = userDataLiveData.map { it?.statusText }

    val canTrustLiveData = userDataLiveData.map {
        // False when there is no user, when the level is not TRUSTED, or when the remote
        // trust-system flag is off.
        UploadLevel.TRUSTED == it?.uploadLevel && RemoteConfigPrefs.isUserTrustSystemEnabled()
    }

    /**
     * Each URI posted by onAvatarSelected starts an upload, and a newer pick replaces the previous
     * upload's source.
     */
    private val uploadAvatarLiveData = avatarPictureLiveData.switchMapLiveData(::uploadAvatar)

    val userImageMergedLiveData = CombinedLiveData(
        userDataLiveData.map {
            it?.getImageUri()?.toString().orEmpty()
        },
        uploadAvatarLiveData,
        false
    ) { oldValue, newValue ->
        val value = if (newValue.orEmpty().isNotEmpty()) newValue!! else oldValue

        Logger2.debug("private user - FRESCO Refresh avatar updated: $value")

        value
    }

    /**
     * Only admin, banned and moderator levels get a label, and every other level, null included,
     * maps to the empty string resource.
     */
    val levelTextLiveData = levelLiveData.map { uploadLevel ->
        when (uploadLevel) {
            Level.ADMIN -> Level.ADMIN.toText()
            Level.BANNED -> Level.BANNED.toText()
            Level.MOD -> Level.MOD.toText()
            else -> R.string.empty
        }
    }

    /**
     * Null while there is no user, otherwise the received upvotes in compact form.
     */
    val countTextLiveData = userDataLiveData.map { it?.let { user -> user.receivedUpvotes.formatCompactCount() } }

    /**
     * Returns the view's context, or null. No dialog is shown while the trust system is off or
     * while the dialog helper returns no config, and a missing user falls back to a limit of 0, no
     * ban and NOT_TRUSTED.
     */
    fun showLevelDialog(view: View) = view.context?.apply {
        if (RemoteConfigPrefs.isUserTrustSystemEnabled()) {
            val limit = userDataLiveData.value?.dailyUploadLimit ?: 0
            val ban = userDataLiveData.value?.uploadBannedUntil
            val level = userDataLiveData.value?.uploadLevel ?: UploadLevel.NOT_TRUSTED

            val dialogConfig = getPushDialogUserLevel(limit, ban, level, dialogDispatcher)

            if (dialogConfig != null) {
                dialogDispatcher.showDialog(dialogConfig)
            }
        }
    }

    /**
     * The event is logged even when the picker returns null, but only a non-null URI starts an
     * upload.
     */
    fun onAvatarSelected(uri: Uri?) {
        logEvent("user_action_avatar_update")

        if (uri != null) {
            avatarPictureLiveData.postValue(uri)
        }
    }

    private fun uploadAvatar(uri: Uri): LiveData<String> = liveData {

        // Saved so that the banner can go back to what it showed before the upload, on every path
        // including success.
        val previousState = secondaryLiveData.value

        secondaryLiveData.setIfChanged(ProfileState.UPLOADING)

        // While this flag is true, the profile stream still passes data but no longer changes
        // secondaryLiveData.
        uploadingLiveData.setIfChanged(true)

        var copied = true
        // Content URIs are read through the content resolver into a temporary file, and every
        // other URI is used as a file directly and counts as copied.
        val file = if (uri.toString().startsWith("content")) {
            copied = false
            // Copy the picked content into a temporary file that can be uploaded
            File.createTempFile("avatarUpload", "jpg").also { tmpFile ->
                withContext<Unit>(Dispatchers.IO) {
                    try {
                        // If the stream is null or the copy fails, no upload is made and the
                        // upload error is shown.
                        val inputStream = getApplication<Application>().contentResolver.openInputStream(uri)
                            ?: return@withContext
                        val source = inputStream.source().buffer()
                        val sink = tmpFile.sink().buffer()
                        source.use {
                            sink.use { it.writeAll(source) }
                        }
                        // Set only after the whole stream has been written, so a missing stream or
                        // an exception leaves copied false.
                        copied = true
                    } catch (e: Exception) {
                        Logger2.exception(e)
                    }
                }
            }
        } else {
            uri.toFile()
        }

        if (!copied) {
            secondaryLiveData.setIfChanged(previousState)
            uploadingLiveData.setIfChanged(false)
            showUploadError()
            return@liveData
        }

        progressTextLiveData.setIfChanged("Uploading...")

        // Progress is posted rather than set, because the callback may not run on the main thread.
        val uploadRequest = homeProfileRepository.uploadAvatar(file.toUri()) { progressText ->
            progressTextLiveData.postValue("Uploading... ($progressText)")
        }

        var image: AvatarResult? = null

        when (uploadRequest) {
            is ApiSuccessResponse -> {
                image = uploadRequest.body
            }
            is ApiEmptyResponse -> Unit
            is ApiErrorResponse -> {
                val errorResponse = uploadRequest.toErrorResponse()

                // With a parsed error body, the event carries the error code name and the server
                // message; without one, both pairs use the raw error message, and the message is
                // prefixed with the HTTP code, such as "500 <message>".
                val analyticEvent = errorResponse?.let { errorResponse ->
                    "errorCode" to errorResponse.asEnum().name
                } ?: "errorMessage" to uploadRequest.errorMessage

                val analyticMessage = errorResponse?.let { errorResponse ->
                    "errorMessage" to errorResponse.message
                } ?: "errorMessage" to "${uploadRequest.code} ${uploadRequest.errorMessage}"

                val value = uploadRequest.code
                Logger2.error("server error: avatar upload: ($value) ${analyticEvent.second}")

                analytics?.logEventWithPairs(
                    "server",
                    "from" to "avatar upload",
                    "type" to uploadRequest.code,
                    analyticEvent,
                    analyticMessage
                )
            }
        }

        // The state is restored before the result is checked, so an error and a success end with
        // the same banner state.
        secondaryLiveData.setIfChanged(previousState)

        uploadingLiveData.setIfChanged(false)

        val imageUri = image?.getImageUri()?.toString()

        // An empty response leaves image null, so it is reported as an upload error just like a
        // server error.
        if (uploadRequest is ApiSuccessResponse && !imageUri.isNullOrEmpty()) {

            // The local file is cached under the server's image URI, and the local file URI is
            // emitted, which the merged avatar then prefers over the profile URI.
            FrescoImageLoader.cacheImage(imageUri, file)

            userImageLiveData.value = Random.nextInt().toString()

            Logger2.debug("private user - refresh avatar done: $imageUri")

            emit(file.toUri().toString())
        } else {
            showUploadError()
        }
    }

    fun showChangeProfilePicture() = dispatchEvent(ProfileUIEvent.CHANGE_PROFILE_PICTURE)

    fun showUploadError() = dispatchEvent(ProfileUIEvent.UPLOAD_ERROR)

    fun showLogin() = dispatchEvent(ProfileUIEvent.LOGIN, Analytics.LoginSource.PROFILE)

    /**
     * Always returns true after dispatching LOGOUT.
     */
    fun logout(): Boolean {
        dispatchEvent(ProfileUIEvent.LOGOUT)
        return true
    }

    fun selectPage(position: Int) = dispatchEvent(ProfileUIEvent.PAGE_SELECTED, position)

    fun refresh() = dispatchEvent(ProfileUIEvent.REFRESH)

    fun triggerRefresh() {
        // Posts true every time, and the single-event source makes each post reach
        // userDataLiveData as a new reload.
        refreshLiveData.postValue(true)
    }

    fun setTabs(_tabs: List<CardPagerAdapter.TabInfo>) {
        tabsLiveData.setIfChanged(_tabs)
    }

    fun setViewPager(viewPager2: ViewPager2) {
        viewPagerLiveData.postValue(viewPager2)
    }

    fun showAdmin() = dispatchEvent(ProfileUIEvent.SHOW_ADMIN)

    fun showBuy() = dispatchEvent(ProfileUIEvent.SHOW_BUY, "profile")

    fun showSettings() = dispatchEvent(ProfileUIEvent.SETTINGS)

    fun showUserSettings() = dispatchEvent(ProfileUIEvent.SETTINGS_USER)

    /**
     * Passes the current user id, which is null until a profile has loaded.
     */
    fun showUserUpVotes() = dispatchEvent(ProfileUIEvent.SHOW_USER_UP_VOTES, value = userIdLiveData.value)
}
