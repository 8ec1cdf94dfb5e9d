/*
 * The view model runs an upload screen. The user picks a content Uri, which is size-checked and
 * then decoded off the main thread into a preview bitmap, trying an image first and then a video
 * frame. The result moves a state value between IDLE, LOAD_CONTENT, CONTENT_LOADED and ERROR. The
 * init block derives many LiveData fields from the user profile, remote config preferences and
 * that state, so the screen can bind ban text, button enablement and visibility. startUpload
 * checks its preconditions in a fixed order before verifyUpload dispatches the next navigation
 * step. Failures go through reportUploadError, which logs the error, shows text and, when
 * finishing, moves to ERROR and deletes any extracted video files.
 */
package com.ixrito.app.ui.feature.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.cache.Resource
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.toStringRes
import com.ixrito.app.ui.feature.upload.UploadViewModel.UploadState2.CONTENT_LOADED
import com.ixrito.app.ui.feature.upload.UploadViewModel.UploadState2.ERROR
import com.ixrito.app.ui.feature.upload.UploadViewModel.UploadState2.IDLE
import com.ixrito.app.ui.feature.upload.UploadViewModel.UploadState2.LOAD_CONTENT
import com.ixrito.app.ui.feature.upload.UploadViewModel.UploadState2.UPLOADING
import com.ixrito.app.util.Analytics
import com.ixrito.app.ui.feature.dialog.getPushDialogUserLevel
import timber.log.Timber
import app.user.AppBarStateListener
import app.user.UserUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixrito.core.data.network.user.model.UserPrivate
import app.upload.nav.UploadStep
import com.ixrito.core.data.repository.upload.UploadRepository
import app.settings.RemoteConfigPrefs
import app.util.LiveDataCombiner
import app.util.TriFunction
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.loadScaledBitmap
import com.ixrito.app.util.ext.not
import com.ixrito.app.util.ext.saveVideoWithThumbnail
import app.util.getDisplayName
import app.util.getUriSize
import app.util.postIfChanged
import app.util.setIfChanged
import app.util.switchMapLiveData

class UploadViewModel(
    private val userUtil: com.ixrito.app.util.UserUtil,
    private val uploadRepository: UploadRepository,
    context: Application,
    analytics: Analytics
) : BaseViewModel<UploadStep>(context, analytics) {

    val loading = MutableLiveData(false)
    val maxFileSize = RemoteConfigPrefs.getUploadTitleLength()
    private val trusted: LiveData<Boolean>
    val trustInfo: LiveData<String>
    val signedIn = UserUtil.loggedInOrAnonLiveData
    val state = MutableLiveData(UploadState2.IDLE)
    // Mirrors the preference into a live data, set up on the main thread
    private val fileSize: MutableLiveData<Long> = RemoteConfigPrefs.userBannedUntil.let { pref ->
        val data = MutableLiveData<Long>()
        // LiveData.setValue and observeForever must run on the main thread, so construction on
        // another thread defers the whole setup to Dispatchers.Main. Until that runs, data has no
        // value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = pref.valueOrDefault
            // The callback and the observer below form a two-way sync: preference changes are
            // posted into data, and every non-null data value is written back with pref.set.
            pref.callback = {
                Timber.d("[CHANGE] ${pref.key} value: ${data.value}")
                it?.let(data::postIfChanged)
            }
            // observeForever has no lifecycle owner, so this observer is not tied to any screen
            // lifecycle.
            data.observeForever {
                if (it != null) {
                    Timber.d("[LIVE] ${pref.key} value: ${data.value}")
                    pref.set(it)
                }
            }
        } else {
            GlobalScope.launch {
                Timber.d("[INIT ASYNC] ${pref.key}")
                withContext(Dispatchers.Main) {
                    data.value = pref.valueOrDefault
                    pref.callback = { it?.let(data::postIfChanged) }
                    data.observeForever {
                        if (it != null) {
                            pref.set(it)
                        }
                    }
                }
            }
        }
        // The value later serves as the ban-until timestamp inside combinedLevel.
        data
    }
    /**
     * Nested pairs shaped ((level, ban-until millis), uploadLevel), destructured by banMessage and
     * banned.
     */
    private val combinedLevel: LiveData<Pair<Pair<Level?, Long?>?, UploadLevel?>>
    private val userData: LiveData<UserPrivate?>
    val uploadRepositoryEnabled = RemoteConfigPrefs.isUserTrustSystemEnabled()
    val banMessage: LiveData<CharSequence?>
    val banned: LiveData<Boolean>
    val canUpload: LiveData<Boolean>
    val expandedState = MutableLiveData(AppBarStateListener.State.EXPANDED)
    private val expandedLabel: LiveData<Boolean>
    val description = MutableLiveData<String?>()
    val canVerify: LiveData<Boolean>
    /** Read once when upload_intro gets the model: picking a file is allowed unless canVerify says no. */
    val isFileClickable get() = canVerify.value != false
    val selectedUri = MutableLiveData<Uri?>(null)
    val hasFile: LiveData<Boolean>
    val hasAccess: LiveData<Boolean>
    val canSubmit: LiveData<Boolean>
    val submitVisible: LiveData<Boolean>
    val fabText: LiveData<String>
    private val mediaType = MutableLiveData(ItemType.IMAGE.ordinal)
    val preview: LiveData<Bitmap?>
    val fileSizeText: LiveData<String?>
    /** file size of the selected image in bytes */
    private val fileSizeLive = MutableLiveData<Long>()
    /** used to display file size label */
    val fileSizeLabel: LiveData<String?>

    private val uploadLevel = RemoteConfigPrefs.uploadLevelLive
    private val level = RemoteConfigPrefs.userLevelLive

    private var videoPath: String? = null
    private var videoThumbPath: String? = null
    /**
     * True only while state is CONTENT_LOADED or UPLOADING and the loaded media is a video. A null
     * state counts as IDLE and gives false.
     */
    val mediaTypeAllowed = TriFunction<Int?, UploadState2?, Boolean>(mediaType, state) { mediaTypeInternal, state ->
        val stateValue = state ?: IDLE
        when (stateValue) {
            CONTENT_LOADED, UPLOADING -> mediaTypeInternal == ItemType.VIDEO.ordinal
            else -> false
        }
    }

    /**
     * Runs after every property initialiser above it, so level, uploadLevel, fileSize, state and
     * selectedUri already exist when they are combined here.
     */
    init {
        combinedLevel = LiveDataCombiner.combine(LiveDataCombiner.combine(level, fileSize), uploadLevel)
        // Signed out yields a constant null profile. Signed in wraps the repository flow in
        // UserDataFlow, which also applies profile side effects, and collects it in
        // viewModelScope. distinctUntilChanged drops repeated equal profiles.
        userData = signedIn.switchMapLiveData { loggedIn ->
            if (loggedIn != true) {
                MutableLiveData(null as UserPrivate?)
            } else {
                UserDataFlow(uploadRepository.usersPrivateAsync(UserUtil.serverUserId), this, context)
                    .asLiveData(viewModelScope.coroutineContext)
            }
        }.distinctUntilChanged()
        trusted = userData.map { userPrivate ->
            userPrivate != null && userPrivate.uploadLevel == UploadLevel.TRUSTED
        }
        // Example: 3 uploads left of a 10 limit formats "3/10" into the trusted or not-trusted
        // string. With no profile the text is empty.
        trustInfo = userData.map { userPrivate ->
            userPrivate?.let {
                context.getString(
                    if (userPrivate.uploadLevel == UploadLevel.TRUSTED) R.string.upload_trusted_info else R.string.upload_not_trusted_info,
                    "${userPrivate.dailyUploadsLeft}/${userPrivate.dailyUploadLimit}"
                )
            } ?: ""
        }
        // Checks run in order: level BANNED, then PERM_BANNED, then a ban time not yet passed. A
        // missing ban time becomes 0, which is never in the future.
        banMessage = combinedLevel.map { (levels, uploadLevel) ->
            val level = levels?.first
            val banUntil = levels?.second ?: 0L
            val uploadLevelValue = uploadLevel
            when {
                level == Level.BANNED -> context.getString(R.string.upload_ban_level)
                uploadLevelValue == UploadLevel.PERM_BANNED -> context.getString(R.string.upload_ban_permanent)
                // A ban time not yet passed produces a message with its formatted date.
                banUntil >= System.currentTimeMillis() -> {
                    // Uses the default locale's date-time format.
                    val time = SimpleDateFormat.getDateTimeInstance().format(Date(banUntil))
                    HtmlCompat.fromHtml(context.getString(
                        R.string.upload_ban,
                        time
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                else -> null
            }
        }
        // Uses the same three conditions as banMessage, so it is true exactly when a ban message
        // would be produced.
        banned = combinedLevel.map { (levels, uploadLevel) ->
            val level = levels?.first
            val banUntil = levels?.second ?: 0L
            val uploadLevelValue = uploadLevel
            when {
                level == Level.BANNED -> true
                uploadLevelValue == UploadLevel.PERM_BANNED -> true
                banUntil >= System.currentTimeMillis() -> true
                else -> false
            }
        }
        // and and not here are the project's LiveData extension operators.
        canUpload = signedIn and !banned
        expandedLabel = expandedState.map { it == AppBarStateListener.State.COLLAPSED }
        // Enum comparison uses ordinals: LOAD_CONTENT (1) < UPLOADING (3) gives true, while
        // UPLOADING and null give false. Any result is then combined with not banned.
        canVerify = state.map {
            when (it) {
                UploadState2.IDLE,
                UploadState2.CONTENT_LOADED,
                UploadState2.ERROR,
                -> true
                else -> it != null && it < UPLOADING
            }
        } and !banned
        hasFile = selectedUri.map { it != null }
        // The remote-config flag is read once at construction into a fixed LiveData.
        hasAccess = hasFile and MutableLiveData(RemoteConfigPrefs.isUploadTitleEnabled())
        canSubmit = !banned and hasFile
        // Visible only when the app bar is collapsed and a file is selected. Null values count as
        // false.
        submitVisible = LiveDataCombiner.combine(expandedLabel, hasFile).map { (a, b) -> a == false && b == true }
        fabText = hasFile.map {
            if (it) context.getString(R.string.upload_fab_upload) else ""
        }
        // Each new selectedUri value starts a fresh loadImage, whose returned LiveData is filled
        // later from the IO dispatcher.
        preview = selectedUri.switchMapLiveData { uri ->
            loadImage(uri) as LiveData<Bitmap?>
        }
        // Holds the selected Uri's display name, or null when nothing is selected.
        fileSizeText = selectedUri.map { it?.getDisplayName(context) }
        fileSizeLabel = fileSizeLive.map {
            Formatter.formatFileSize(context, it)
        }
        // Drives the side effects in onStateChanged for every state change, including the initial
        // IDLE.
        state.observeForever {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: UploadState2?) {
        when (state) {
            IDLE -> clearSelection()
            // Re-expanding the app bar makes submitVisible false until the user collapses it
            // again.
            CONTENT_LOADED -> expandedState.postIfChanged(AppBarStateListener.State.EXPANDED)
            // A failed load or upload drops the selection, which makes hasFile and canSubmit
            // false.
            ERROR -> selectedUri.value = null
            else -> {}
        }
    }

    /**
     * On SUCCESS it applies the profile to the model, and on ERROR it shows a server error text.
     * Every status, loading included, still forwards value.data downstream, which may be null.
     */
    private class UserDataCollector(
        private val downstream: FlowCollector<UserPrivate?>,
        private val model: UploadViewModel,
        private val application: Application
    ) : FlowCollector<Resource<UserPrivate>> {
        override suspend fun emit(value: Resource<UserPrivate>) {
            when (value.status) {
                Resource.Status.SUCCESS -> {
                    value.data?.let { model.applyUserPrivate(it) }
                }
                Resource.Status.ERROR -> {
                    model.showInfoText(application.getString(R.string.error_server_profile_header))
                }
                else -> {}
            }
            downstream.emit(value.data)
        }
    }

    /**
     * Each collect subscribes to source anew with a fresh UserDataCollector.
     */
    private class UserDataFlow(
        private val source: Flow<Resource<UserPrivate>>,
        private val model: UploadViewModel,
        private val application: Application
    ) : Flow<UserPrivate?> {
        override suspend fun collect(collector: FlowCollector<UserPrivate?>) {
            source.collect(UserDataCollector(collector, model, application))
        }
    }

    /**
     * A null result means the Uri did not decode as an image, and loadImage then tries it as a
     * video.
     */
    @WorkerThread
    private fun loadImageBitmap(uri: Uri): Bitmap? {
        val contentResolver = appContext.contentResolver
        uri.loadScaledBitmap(contentResolver)?.let {
            mediaType.postIfChanged(ItemType.IMAGE.ordinal)
            return it
        }
        return null
    }

    @WorkerThread
    private fun loadVideoBitmap(uri: Uri): Bitmap? {
        // The result pairs a thumbnail bitmap with the (video path, thumbnail path) pair. The
        // paths are kept only when a bitmap was produced, and deleteVideo uses them later.
        val pair = uri.saveVideoWithThumbnail(appContext)
        pair.first?.let {
            mediaType.postIfChanged(ItemType.VIDEO.ordinal)
            videoPath = pair.second.first
            videoThumbPath = pair.second.second
        }
        return pair.first
    }

    /**
     * Loads the image from the given uri
     */
    private fun loadImage(uri: Uri?): MutableLiveData<Bitmap?> {
        val data = MutableLiveData<Bitmap?>()
        // Resetting the paths and media type first keeps a previous video's state from carrying
        // into a new selection.
        videoPath = null
        videoThumbPath = null
        mediaType.postIfChanged(ItemType.IMAGE.ordinal)
        if (uri != null) {
            // LOAD_CONTENT keeps canVerify true while the file is read.
            state.postValue(LOAD_CONTENT)
            viewModelScope.launch(Dispatchers.IO) {
                val contentResolver = appContext.contentResolver
                val uriSize = uri.getUriSize(contentResolver)
                fileSizeLive.postIfChanged(uriSize)
                // The limit is in MiB. For example, 20 gives 20,971,520 bytes, so a
                // 25,000,000-byte file fails: both formatted sizes are shown and IDLE is posted,
                // which clears the selection.
                val fileSize = RemoteConfigPrefs.getUploadFileSize() * 1048576L
                if (uriSize > fileSize) {
                    showInfoText(String.format(appContext.getString(R.string.upload_error_filesize),
                        Formatter.formatFileSize(appContext, fileSize),
                        Formatter.formatFileSize(appContext, uriSize)))
                    state.postValue(IDLE)
                    return@launch
                }
                Timber.d("Filesize is good: $uri")
                // Decoding is tried as an image first, then as a video frame, then the launch
                // drawable is shown; ERROR is posted if neither the image nor the video decodes.
                val decoded = loadImageBitmap(uri) ?: loadVideoBitmap(uri)
                val bitmap = decoded
                    ?: BitmapFactory.decodeResource(appContext.resources, R.drawable.bg_launch)
                data.postValue(bitmap)
                state.postValue(if (decoded != null) UploadState2.CONTENT_LOADED else UploadState2.ERROR)
            }
        } else {
            Timber.d("loadImage: $uri")
            // A null Uri clears the preview and returns the screen to IDLE.
            data.postValue(null)
            state.postValue(IDLE)
        }
        return data
    }

    /**
     * It uses setValue-based setters, so it must be called on the main thread.
     */
    @MainThread
    fun clearSelection() {
        selectedUri.setIfChanged(null)
        description.value = null
    }

    fun resetSelection() {
        clearSelection()
    }

    /**
     * With content loaded the click goes to verification. Otherwise it opens the picker dialog.
     */
    fun onUploadClicked() {
        if (state.value == CONTENT_LOADED) {
            dispatchEvent(UploadStep.VERIFY_UPLOAD)
        } else {
            dispatchEvent(UploadStep.SHOW_UPLOAD_DIALOG)
        }
    }

    /**
     * The dialog appears only when the trust system is enabled. Without a profile it uses limit 0,
     * no restriction date and NOT_TRUSTED. The view's context is returned whether or not a dialog
     * was dispatched.
     */
    fun showBanDialog(view: View): Context? {
        val context = view.context
        if (context != null && RemoteConfigPrefs.isUserTrustSystemEnabled()) {
            val dailyUploadLimit = userData.value?.dailyUploadLimit ?: 0
            val restrictedDateTime = userData.value?.uploadBannedUntil
            val uploadLevel = userData.value?.uploadLevel ?: UploadLevel.NOT_TRUSTED
            context.getPushDialogUserLevel(dailyUploadLimit, restrictedDateTime, uploadLevel, dialogDispatcher, null)?.let(dialogDispatcher::dispatch)
        }
        return context
    }

    fun showUploadDialog() = dispatchEvent(UploadStep.SHOW_UPLOAD_DIALOG)

    fun showRules() = dispatchEvent(UploadStep.RULES)

    fun showLogin() = dispatchEvent(UploadStep.LOGIN, Analytics.LoginSource.UPLOAD)

    /**
     * A custom message takes precedence over the error's string resource. finish=false keeps the
     * state and files untouched, which is how startUpload's precondition failures report.
     */
    fun reportUploadError(error: ErrorEnum, finish: Boolean = true, message: String? = null) {
        logEvent(
            "user_action_uploaded_failed",
            "error" to error.toString(),
            "uid" to UserUtil.serverUserId
        )
        when {
            message != null -> showInfoText(message)
            else -> showInfoResource(error.toStringRes())
        }
        if (finish) {
            state.postIfChanged(ERROR)
            deleteVideo()
        }
    }

    /**
     * The checks run in order: server id, login policy, accepted rules, loaded file. The first one
     * that fails reports an error and stops without changing state.
     */
    fun startUpload() {
        if (!UserUtil.hasServerId()) {
            RemoteConfigPrefs.markServerUpdateRequired()
            reportUploadError(ErrorEnum.NOT_AUTHORIZED, finish = false)
            return
        }
        // The value is true only when config requires login, the user is not authenticated and is
        // a guest. An unauthenticated non-guest aborts here. When login is not required, the value
        // is false.
        val isAnonymous = when {
            RemoteConfigPrefs.getUploadLoggedIn() -> {
                when {
                    !UserUtil.isAuthenticatedUser() -> {
                        when {
                            UserUtil.isGuestUser() -> true
                            else -> {
                                reportUploadError(ErrorEnum.NOT_AUTHORIZED, finish = false)
                                return
                            }
                        }
                    }
                    else -> false
                }
            }
            else -> false
        }
        if (!RemoteConfigPrefs.acceptUploadRules.valueOrDefault) {
            reportUploadError(ErrorEnum.CUSTOM_UPLOAD_RULES_NOT_ACCEPTED, finish = false)
            return
        }
        // Both a selected Uri and a finished load are required, so a file still in LOAD_CONTENT is
        // rejected.
        if (selectedUri.value == null || state.value != CONTENT_LOADED) {
            reportUploadError(ErrorEnum.CUSTOM_NO_FILE_SELECTED, finish = false)
            return
        }
        viewModelScope.launch {
            verifyUpload(isAnonymous)
        }
    }

    /**
     * An anonymous upload refreshes the user first. An unverified or missing user is sent to the
     * email verification step and the state becomes ERROR.
     */
    private suspend fun verifyUpload(isAnonymous: Boolean) {
        when {
            isAnonymous -> {
                val currentUser = UserUtil.refreshUser()
                if (currentUser?.verified != true) {
                    dispatchEvent(UploadStep.SHOW_VERIFY_EMAIL)
                    state.setIfChanged(ERROR)
                    return
                }
                dispatchEvent(UploadStep.START_UPLOAD)
            }
            else -> dispatchEvent(UploadStep.START_UPLOAD)
        }
    }

    fun sanitizeDescription(): String? {
        val text = description.value ?: return null
        return text
            .trim()
            .replace("\n", " ")
            .replace("\t", " ")
            .replace("\r", " ")
            .replace("\\s+".toRegex(), " ")
            .replace("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]".toRegex(RegexOption.IGNORE_CASE), "*URL*")
    }

    /**
     * Deletes the extracted video file and its thumbnail.
     */
    fun deleteVideo() = viewModelScope.launch(Dispatchers.IO) {
        if (mediaType.value != ItemType.VIDEO.ordinal) return@launch
        try {
            videoPath?.let {
                val videoFile = File(it)
                val result = videoFile.delete()
                Timber.d("delete video: $it: $result")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        try {
            videoThumbPath?.let {
                val videoThumbFile = File(it)
                val result = videoThumbFile.delete()
                Timber.d("delete video thumb: $it: $result")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The declaration order matters, because canVerify compares states by ordinal against
     * UPLOADING.
     */
    enum class UploadState2 {
        IDLE,
        LOAD_CONTENT,
        CONTENT_LOADED,
        UPLOADING,
        ERROR,
    }
}
