/*
 * Backs the detail screen's item pager. It exposes screen state as LiveData derived from a few
 * flags: visibility, fullscreen, ad states, the user flag and remote config values. It turns user
 * actions into repository calls, local LogAction rows, analytics events and UiEvent dispatches
 * that the fragment handles; the actions are bookmark, share, download, vote, comment, report and
 * ignore. LogAction rows written by recordView, addVote, addCommentVote, addShare and addDownload
 * are later summed per item and per comment by syncActivityLog and sent in one request. runShare
 * sets pending flags that onDetailVisible consumes when the screen becomes visible again. Two
 * settings preferences are mirrored both ways into LiveData, set up on the main thread.
 */
package com.ixrito.app.ui.feature.detail

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.ixrito.app.ads.mediation.AdState
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.ErrorEnum
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.RatingTrigger
import com.ixrito.app.net.data.rc.ShareContent
import com.ixrito.app.net.data.rc.ShareType
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.core.data.repository.source.SingleDataSource
import com.ixrito.app.util.Analytics
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.Settings
import com.ixrito.app.util.FileUtil
import com.ixrito.app.util.UserUtil
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.feature.dialog.showTagEdit
import com.ixrito.app.ui.feature.dialog.showReportReasons
import com.ixrito.app.ui.feature.dialog.showReportUser
import com.ixrito.app.ui.feature.dialog.showIgnoreUser
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.getShareLink
import com.ixrito.app.util.ext.getLocalFile
import com.ixrito.app.util.ext.getDisplayNameFromUri
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastQ
import com.ixrito.app.util.ext.typeLabel
import com.ixrito.app.util.ext.mapChanged
import com.ixrito.app.util.ext.not
import com.ixrito.app.util.ext.setIfChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.ixrito.core.data.repository.detail.DetailRepository
import com.ixrito.core.data.network.user.model.BookmarkRequest
import com.ixrito.core.data.network.user.model.BookmarkResult
import com.ixrito.core.data.network.user.model.CommentActions
import com.ixrito.core.data.network.user.model.ItemActions
import com.ixrito.core.data.network.user.model.UserActionsRequest
import com.ixrito.core.data.network.report.model.ReportRequest
import app.ui.detail.UiEvent
import app.ui.detail.DetailItemViewHolder
import app.ui.detail.ItemContextMenu
import com.ixrito.common.uihelper.AdminCommandInternal
import app.ui.detail.VoteAction
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.core.data.network.item.model.CommentRequest
import com.ixrito.core.data.db.log.model.LogAction
import com.ixrito.common.videohelper.VideoCacheUtil
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

/**
 * ViewModel behind the detail screen. It holds the screen state as LiveData and sends UiEvent
 * values for the fragment to act on: login, limits, share, permissions and dialogs.
 */
class DetailViewModel(mediation: Mediation,
                      val detailRepository: DetailRepository,
                      val commentDataSourceRepository: CommentDataSourceRepository,
                      private val dataSourceRepository: DataSourceRepository,
                      val asyncInitializer: AsyncInitializer,
                      val videoCacheUtil: VideoCacheUtil,
                      val dialogStack: DialogStack,
                      private val applicationCoroutineScope: CoroutineScope,
                      private val fileUtil: FileUtil,
                      context: Application,
                      analytics: Analytics) : BaseViewModel<UiEvent>(context, analytics) {
    var scrollPosition: Int = 0
    /**
     * The bookmark coroutine reassigns it on the main thread, but only when the bookmarked item
     * has the same id.
     */
    var currentItem: Item? = null

    /**
     * Set by runShare when the rating trigger is not SHARE and the login prompt should show.
     * onDetailVisible clears it and shows the "Share" interstitial once the screen is visible
     * again and an interstitial is ready.
     */
    private var sharePending = false
    /**
     * Set by runShare when the rating trigger is SHARE. onDetailVisible checks it before
     * sharePending and clears both, so a pending rating suppresses the pending share interstitial.
     */
    private var ratingPending = false
    /**
     * Readable from outside, but only this class can replace it.
     */
    var mediation = mediation
        private set

    /**
     * Created with no replay or buffer, so a value emitted by showInAppRating reaches only
     * collectors that are active at that moment. uiEvent is the read-only view of it.
     */
    private val voteSignal = MutableSharedFlow<Unit>()
    val uiEvent: Flow<Unit> = voteSignal

    /**
     * Starts as true, so the screen counts as loading until something sets it otherwise.
     */
    var loading = MutableLiveData(true)
        private set
    /**
     * bannerVisible uses the negation of this value, so true here keeps the banner hidden.
     */
    var visibleLiveData = MutableLiveData(false)
        private set

    var voteCount = MutableLiveData<Int>()
        private set

    /**
     * Paired with visibleFlag in visibleWithPosition.
     */
    val selectedPosition = MutableLiveData<Int>()
    /** Set once the enter transition (or its fallback) has finished; pages bind their heavy views after it. */
    val jumpDone = MutableLiveData(false)
    /** Number of items the pager adapter holds; 0 until the first load. */
    val loadedCount = MutableLiveData(0)
    /** Id of the item the pager shows. */
    val currentItemLive = MutableLiveData<Int?>()
    /** Users the signed-in user ignores; their comments are hidden. */
    val ignoredUsers: LiveData<List<IgnoreUser>> = detailRepository.observeIgnoredUsers()
    /** Names stored from earlier comments, offered by the comment box's autocomplete. */
    val mentions = detailRepository.observeMentions()
    /** False while a page's bottom sheet takes the swipes. */
    val enablePagerLive = MutableLiveData(true)
    /** The pager's scroll state (ViewPager2.SCROLL_STATE_*), written back by the fragment_detail binding. */
    val pagerState = MutableLiveData<Int>()
    /** Whether the fragment shows the banner area right now. */
    val bannerVisibleLive = MutableLiveData(false)
    /**
     * badgeVisible treats null and any count of zero or less as "no badge".
     */
    val badgeCount = MutableLiveData<Int>()

    /**
     * Feeds showBadge, overlayVisible and bannerVisible.
     */
    val fullscreen = MutableLiveData(false)
    val backStateLive = MutableLiveData<MutableLiveData<Int>>()

    /**
     * Assigned in the init block below. Off the main thread it holds no value until the posted
     * main-thread block has run.
     */
    val settingEnabled: MutableLiveData<Boolean>

    init {
        // Mirrors the preference into LiveData; listeners have to be registered on the main thread
        val preference = Settings.videoSoundEnabled
        // The link runs both ways: the preference callback posts changes into data, and the
        // observer writes changes back to the preference. The inequality checks keep a value from
        // bouncing between the two.
        val data = MutableLiveData<Boolean>()
        // On the main thread the value and the listeners are installed at once; otherwise the same
        // setup is deferred to Dispatchers.Main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = preference.valueOrDefault
            // postValue is allowed from any thread, so the callback does not depend on which
            // thread the preference reports from.
            preference.callback = { value -> if (data.value != value) data.postValue(value) }
            data.observeForever { value -> if (value != null && preference.valueOrDefault != value) preference.set(value) }
        } else {
            // The setup runs in GlobalScope, so it is not tied to viewModelScope and still runs if
            // the ViewModel is cleared first.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    data.value = preference.valueOrDefault
                    preference.callback = { value -> if (data.value != value) data.postValue(value) }
                    data.observeForever { value -> if (value != null && preference.valueOrDefault != value) preference.set(value) }
                }
            }
        }
        settingEnabled = data
    }

    val visibleFlag = MutableLiveData(false)
    /**
     * Combines visibleFlag and selectedPosition; either side of the pair can be null until its
     * source has a value.
     */
    val visibleWithPosition: CombinedLiveData<Boolean, Int, Pair<Boolean?, Int?>> = visibleFlag.pair(selectedPosition)
    /**
     * A count of 3 gives true; a count of 0 or no value gives false.
     */
    val badgeVisible: LiveData<Boolean> = badgeCount.map { it != null && it > 0 }
    val showBadge: LiveData<Boolean> = fullscreen.and(badgeVisible)
    var adState = MutableLiveData<AdState>()
        private set
    /**
     * Read from UserUtil. overlayVisible uses it inverted.
     */
    val userState: LiveData<Boolean> = UserUtil.getFlagLiveData()

    init {
        // Launched in viewModelScope, so the delayed SHOW_XAD with the VOTE trigger is cancelled
        // if the ViewModel is cleared within the 3000 ms.
        viewModelScope.launch {
            delay(3000L)
            dispatchEvent(UiEvent.SHOW_XAD, XAdTrigger.VOTE)
        }
    }

    /**
     * The last operand wraps the remote config value read once at construction, so later config
     * changes do not reach this LiveData. mapChanged is applied to the combined result.
     */
    val overlayVisible: LiveData<Boolean> = userState.map { !it }
        .and(fullscreen)
        .and(visibleFlag)
        .and(MutableLiveData(RemoteConfigManager.isMediationDetailsBannerEnabled))
        .mapChanged { it }

    val expanded = MutableLiveData(false)
    private val retryCount = MutableLiveData(0)
    /**
     * pendingVisible becomes true only when this count is above zero and the introduction
     * preference is not true.
     */
    val pendingCount = MutableLiveData(0)
    val pendingVisible: LiveData<Boolean>

    init {
        // A count of 2 maps to true; 0 maps to false.
        val hasPending = pendingCount.map { it > 0 }
        // Mirrors the preference into LiveData; listeners have to be registered on the main thread
        val preference = Settings.detailIntroductionShown
        // Same two-way mirroring and main-thread rule as the videoSoundEnabled block above, here
        // for detailIntroductionShown.
        val data = MutableLiveData<Boolean>()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = preference.valueOrDefault
            preference.callback = { value -> if (data.value != value) data.postValue(value) }
            data.observeForever { value -> if (value != null && preference.valueOrDefault != value) preference.set(value) }
        } else {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    data.value = preference.valueOrDefault
                    preference.callback = { value -> if (data.value != value) data.postValue(value) }
                    data.observeForever { value -> if (value != null && preference.valueOrDefault != value) preference.set(value) }
                }
            }
        }
        // The it == true mapping turns a not-yet-set value into false before the not extension is
        // applied.
        pendingVisible = hasPending.and(data.map { it == true }.not())
    }

    val bannerAdState = MutableLiveData<AdState>()
    /**
     * True only when an ad state has been set and the combined overlay, visibility and fullscreen
     * flag is true, with visibleLiveData false. distinctUntilChanged drops repeated results.
     */
    val bannerVisible: LiveData<Boolean> = bannerAdState
        .pair(overlayVisible.and(visibleFlag).and(fullscreen).and(visibleLiveData.not()))
        .map { it.first != null && it.second == true }
        .distinctUntilChanged()

    /**
     * Holds the remote config value read once when the ViewModel is created.
     */
    val consentState: LiveData<Boolean> = MutableLiveData(RemoteConfigManager.isConsentPromptEnabled())

    /**
     * Lets only one commentVote body run at a time, from the vote take-back through updateFilters
     * and tracking.
     */
    private val commentVoteMutex = Mutex()

    /**
     * Opens the item's context menu and hands it callbacks into this ViewModel. Ignore, report,
     * hide and tag edit each route to the matching method here; the view holder's lifecycleScope
     * is passed to the menu.
     */
    fun showItemMenu(anchor: View, viewHolder: DetailItemViewHolder) {
        // The admin command is converted by enum constant name, so valueOf throws
        // IllegalArgumentException if AdminCommandInternal has no constant with the action's name.
        ItemContextMenu.show(
            anchor,
            viewHolder.lifecycleScope,
            analytics,
            viewHolder.item,
            { refreshIgnoredList() },
            MentionReference(viewHolder),
            { action, id -> showAdminCommandDialog(AdminCommandInternal.valueOf(action.name), id) },
            { item -> reportItem(item) },
            { item -> reportUser(item) },
            { item -> showIngoreUserDialog(item) },
            HideContentReference(this),
            { copyLinkConfirmation() },
            { item -> getShareLink(item) },
            {
                // When tag editing finishes, the page's info area is hidden through infoVisible.
                dialogDispatcher.showTagEdit(viewHolder.item) { viewHolder.infoVisible.setIfChanged(false) }
            }
        )
    }

    /**
     * Each page holds one item: page size, initial load and prefetch distance are all 1, with no
     * placeholders. The factory creates a new SingleDataSource for every invalidation. cachedIn
     * keeps the loaded pages in viewModelScope, so observers re-subscribing to the LiveData do not
     * reload.
     */
    fun itemPagingData(itemId: Int, errorHandling: () -> Unit): LiveData<PagingData<Any>> {
        return Pager<Int, Any>(
            PagingConfig(pageSize = 1, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 1)
        ) {
            SingleDataSource(dataSourceRepository, analytics, viewModelScope, itemId, errorHandling)
        }.liveData.cachedIn(viewModelScope)
    }

    /**
     * Returns without effect if the holder, its item or its avatar view is missing.
     * showOwnUserAvatar then also ignores a null userId.
     */
    fun updateAvatar(viewHolder: DetailItemViewHolder?) {
        val item = viewHolder?.item ?: return
        val userId = item.userId
        val avatar = viewHolder.avatarView ?: return
        showOwnUserAvatar(userId, avatar)
    }

    /**
     * Records the visible state first. Only on becoming visible are the pending actions from
     * runShare consumed, rating before share.
     */
    fun onDetailVisible(visible: Boolean) {
        visibleFlag.setIfChanged(visible)
        if (visible) {
            analytics.setUserProperty("detail_opened", "true")

            if (ratingPending) {
                ratingPending = false
                sharePending = false
                dispatchEvent(UiEvent.SHOW_RATING)
            } else if (sharePending && UserUtil.shouldShowLoginPrompt() && RemoteConfigManager.isMediationShareEnabled && mediation.isInterstitialReady) {
                sharePending = false
                mediation.showInterstitial(appContext, "Share")
            }
        }
    }

    fun searchByQuery(view: View, query: String?) {
        timber.log.Timber.d("Open search with query: $query")
        // Navigation runs on the main thread. A null query is put in the bundle as is.
        viewModelScope.launch(Dispatchers.Main) { view.findNavController().navigate(R.id.search, bundleOf("query" to query)) }
    }

    fun searchByTag(view: View, tagName: String?, tagId: Int) {
        timber.log.Timber.d("Open search with tag: $tagName")
        // tagName is only logged; the search destination receives just tagId.
        viewModelScope.launch(Dispatchers.Main) { view.findNavController().navigate(R.id.search, bundleOf("tagId" to tagId)) }
    }

    internal fun popToHome() {
        // The ignored-list notice is dispatched before the pop event.
        dispatchEvent(UiEvent.NOTIFY_IGNORED_LIST_CHANGED)
        dispatchEvent(UiEvent.POP_TO_HOME)
    }

    /**
     * Writes one LogAction row per call. syncActivityLog later sums viewDuration over all rows of
     * the same item.
     */
    suspend fun recordView(itemId: Int, viewTime: Long) {
        detailRepository.logAction(LogAction(itemId = itemId, viewDuration = viewTime))
    }

    suspend fun runShare(item: Item, packageName: String?) {
        // With login required for sharing, a signed-out user gets a LOGIN event and nothing is
        // counted or shared.
        if (RemoteConfigManager.login.share && !UserUtil.isLoggedIn()) {
            dispatchEvent(UiEvent.LOGIN, Analytics.LoginSource.SHARE)
            return
        }
        // Counts the share as a local LogAction row and tracks the start event before shareAs
        // runs.
        addShare(item.id)
        trackEvent("user_action_share_started",
                "hl" to Locale.getDefault().language,
                "packagename" to packageName,
                "direct" to !packageName.isNullOrEmpty(),
                "share_type" to RemoteConfigManager.shareType,
                "type" to item.typeLabel(),
                "item" to item.id)

        analytics.setUserProperty("shared", "true")

        // A non-empty packageName marks a direct share to a known app; only then is the completed
        // event tracked right away.
        if (!packageName.isNullOrEmpty()) {
            trackEvent("user_action_share_completed",
                    "hl" to Locale.getDefault().language,
                    "packagename" to packageName,
                    "direct" to true,
                    "share_type" to RemoteConfigManager.shareType,
                    "type" to item.typeLabel(),
                    "item" to item.id)
        }
        shareAs(item, packageName)
        // After sharing, either the rating or the share interstitial is deferred to
        // onDetailVisible, never both flags at once.
        if (RemoteConfigManager.rating.trigger == RatingTrigger.SHARE) {
            ratingPending = true
        } else if (UserUtil.shouldShowLoginPrompt()) {
            sharePending = true
        }
    }

    /**
     * isChecked is read on the calling thread before the coroutine starts and is the state the
     * user asks for. Each early return toggles the button back on the main thread.
     */
    fun bookmark(imageItem: Item, materialButton: MaterialButton) {
        val isChecked = materialButton.isChecked
        viewModelScope.launch(Dispatchers.Default) {
            // The == false check skips verification both when there is no current user and when
            // the user is anonymous. A signed-in user whose refreshed account is missing or
            // unverified gets the verify-email event.
            if (RemoteConfigManager.login.bookmark && UserUtil.getCurrentUser()?.anonymous == false) {
                val account = UserUtil.refreshUser()
                if (account == null || !account.verified) {
                    showVerifyEmail()
                    withContext(Dispatchers.Main) { materialButton.toggle() }
                    return@launch
                }
            }
            if (RemoteConfigManager.login.bookmark && !UserUtil.isLoggedIn()) {
                dispatchEvent(UiEvent.LOGIN, Analytics.LoginSource.BOOKMARK)
                withContext(Dispatchers.Main) { materialButton.toggle() }
                return@launch
            }
            // Only adding a bookmark checks the bookmark limit; removing one never does.
            if (isChecked && !detailRepository.getDialogAction(DialogType.LIMIT_BOOKMARK)) {
                dispatchEvent(UiEvent.LIMIT, DialogType.LIMIT_BOOKMARK)
                withContext(Dispatchers.Main) { materialButton.toggle() }
                return@launch
            }
            try {
                // isChecked picks the call: true creates the bookmark, false deletes it.
                val response: ApiResponse<*> = if (isChecked) {
                    detailRepository.usersBookmarksCreateAsync(request = BookmarkRequest(imageItem.id))
                } else {
                    detailRepository.usersBookmarksDeleteAsync(itemId = imageItem.id)
                }
                // Unwraps the body and reports server errors to analytics
                val body: Any? = when (response) {
                    is ApiSuccessResponse -> response.body
                    is ApiEmptyResponse -> null
                    is ApiErrorResponse -> {
                        // If the error body parses, its enum name is reported as errorCode.
                        // Otherwise the raw errorMessage is reported under the errorMessage key.
                        val errorResponse = response.toErrorResponse()
                        val error = if (errorResponse != null) {
                            "errorCode" to errorResponse.asEnum().name
                        } else {
                            "errorMessage" to response.errorMessage
                        }
                        val message = if (errorResponse != null) {
                            "errorMessage" to errorResponse.message
                        } else {
                            "errorMessage" to "${response.code} ${response.errorMessage}"
                        }
                        timber.log.Timber.e("server error: bookmark: (${response.code}) ${error.second}")
                        analytics.trackEvent("server", "from" to "bookmark", "type" to response.code, error, message)
                        null
                    }
                }
                // Null for empty and error responses.
                val result = body as BookmarkResult?
                val alreadyExists = response.toErrorResponseEnum() == ErrorEnum.ALREADY_EXISTS
                timber.log.Timber.d("Bookmark changed: ${imageItem.id} success: ${result != null} ($response) alreadyExists: $alreadyExists")
                // Only a failed add enters this branch. An add reported as ALREADY_EXISTS counts
                // as done, and every delete response goes on to update the local state.
                // reverseAction gets the same DialogType that was checked before sending.
                if (result == null && response !is ApiSuccessResponse && isChecked && !alreadyExists) {
                    detailRepository.reverseAction(DialogType.LIMIT_BOOKMARK)
                    withContext(Dispatchers.Main) { BookmarkErrorHandler(materialButton, response as ApiResponse<app.model.BookmarkResult>, this@DetailViewModel)() }
                    return@launch
                }
                detailRepository.changeItemState(imageItem, favorited = isChecked)
                trackEvent("user_action_bookmark", "direction" to isChecked, "type" to imageItem.typeLabel(), "item" to imageItem.id)
                analytics.setUserProperty("bookmarked", "true")
                withContext(Dispatchers.Main) {
                    // Reassigned on the main thread, where currentItem is read.
                    if (currentItem?.id == imageItem.id) currentItem = imageItem
                }
                // Sent once the local state and analytics are updated.
                dispatchEvent(UiEvent.BOOKMARKED_REFERSH_PROFILE)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

    /**
     * Signed-out users get a LOGIN event with the PROFILE source instead of a profile.
     */
    fun showOwnUser(view: View) {
        if (!UserUtil.isLoggedIn()) {
            dispatchEvent(UiEvent.LOGIN, Analytics.LoginSource.PROFILE)
            return
        }
        // Opens the signed-in user's own profile by server id, anchored on the tapped view.
        showOwnUserAvatar(UserUtil.getServerId(), view)
    }

    /**
     * Does nothing unless both the user id and the anchor view are present.
     */
    fun showOwnUserAvatar(userId: Int?, avatar: View?) {
        if (userId != null && avatar != null) {
            dispatchEvent(UiEvent.PUBLIC_PROFILE, userId to avatar)
        }
    }


    private suspend fun shareAs(currentItem: Item, packageName: String?) {
        // The share type decides what is fetched. LINK fetches only the link, FILE only the local
        // file, and FILE_AND_LINK needs both.
        val shareType = RemoteConfigManager.shareConfig.shareType
        val withFile = shareType == ShareType.FILE || shareType == ShareType.FILE_AND_LINK
        val withLink = shareType == ShareType.LINK || shareType == ShareType.FILE_AND_LINK
        val file = if (withFile) currentItem.getLocalFile(appContext) else null
        // A failure to build the link is logged and treated like a missing link.
        val link = if (withLink) {
            try {
                currentItem.getShareLink(appContext)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                null
            }
        } else {
            null
        }
        // A wanted part that could not be produced shows an error message and stops before the
        // SHARE event.
        if (withFile && file == null) {
            showInfoResource(R.string.server_error_download_file)
            return
        }
        if (withLink && link == null) {
            showInfoResource(R.string.server_error_download_link)
            return
        }
        dispatchEvent(UiEvent.SHARE, ShareContent(shareType, link, currentItem, file, packageName))
    }

    /**
     * Returns null when the holder has no gif uri picked.
     */
    private fun getGifUri(viewHolder: DetailItemViewHolder): MultipartBody.Part? {
        val value = viewHolder.gifUri.value
        val context = appContext
        var part: MultipartBody.Part? = null
        if (value != null) {
            // If looking up the display name throws, a null name is passed on to the multipart
            // builder.
            val filePath = try {
                value.getDisplayNameFromUri(context)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val mediaType = "image/jpg".toMediaType()
            timber.log.Timber.d("gif uri: $filePath")
            // The part uses the form field name "file" and the media type image/jpg.
            part = fileUtil.createMultiBodyPart(value, filePath, "file", mediaType)
        }
        return part
    }

    /**
     * Does nothing for a null item. Login is checked before the coroutine starts; the limit and
     * the storage permission are checked inside it.
     */
    fun download(view: View, currentItem: Item?) {
        if (currentItem == null)
            return

        if (RemoteConfigManager.login.download && !UserUtil.isLoggedIn()) {
            dispatchEvent(UiEvent.LOGIN, Analytics.LoginSource.DOWNLOAD)
            return
        }
        viewModelScope.launch {
            if (!detailRepository.getDialogAction(DialogType.LIMIT_DOWNLOAD)) {
                // The limit dialog is shown and the download stops only when no dialog is current
                // and the stack is empty. Otherwise the stack is cleared and the download goes on
                // despite the limit.
                if (!dialogStack.hasCurrentDialog() && dialogStack.size == 0) {
                    dispatchEvent(UiEvent.LIMIT, DialogType.LIMIT_DOWNLOAD)
                    return@launch
                }
                // A limit dialog is stuck on the stack, clear it so the download can go on
                trackEvent("dialog_limit_error", "name" to DialogType.LIMIT_DOWNLOAD.name)
                val cleared = dialogStack.emergencyClear()
                timber.log.Timber.d("DialogX stack is not empty, emergency clearing: $cleared")
            }
            // Below Android Q the legacy write permission is needed. Without it a PERMISSION event
            // carrying the item is sent instead of downloading.
            if (!isAtLeastQ() && ContextCompat.checkSelfPermission(appContext,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                dispatchEvent(UiEvent.PERMISSION, currentItem)
                return@launch
            }
            // Both steps run as concurrent children of this coroutine. awaitAll resumes after both
            // finish and fails if either one fails.
            awaitAll(
                async { downloadSuccess(this@DetailViewModel, currentItem) },
                async { downloadError(currentItem, this@DetailViewModel) }
            )
            // The download interstitial needs the login prompt condition, the mediation download
            // switch and a ready interstitial.
            if (UserUtil.shouldShowLoginPrompt() && RemoteConfigManager.isMediationDownloadEnabled && mediation.isInterstitialReady) {
                mediation.showInterstitial(appContext, "Download")
            }
            dispatchEvent(UiEvent.CHECK_GDPR)
        }
    }

    private fun showIngoreUserDialog(item: Item): Item {
        // On confirmation the user is stored as ignored and the screen returns home. The other two
        // dialog callbacks do nothing.
        dialogDispatcher.showIgnoreUser({ viewModelScope.launch { detailRepository.ignoreUser(IgnoreUser(item.userId, item.username)); popToHome() } }, {}, {})
        return item
    }

    fun limitCloseBanner() {
        showLimitDialog(DialogType.LIMIT_CLOSEBANNER)
    }

    /**
     * With a null item the report carries a null item id and user id 0. The ignored-list notice
     * follows when report finishes.
     */
    private fun reportItem(item: Item?) {
        dialogDispatcher.showReportReasons(item) { ruleId ->
            report(itemId = item?.id, userId = item?.userId ?: 0, ruleId = ruleId, onDone = { refreshIgnoredList() })
            trackEvent("user_action_report", "ruleId" to ruleId, "uid" to UserUtil.getServerId(), "item" to item?.id)
        }
    }

    private fun reportUser(item: Item) {
        reportUserWithRule(item.username, item.userId)
    }

    /**
     * A null rule from the dialog returns from the callback, so nothing is reported or tracked.
     */
    fun reportUserWithRule(userName: String, uid: Int, onDone: (() -> Unit)? = null) {
        dialogDispatcher.showReportUser(userName) { ruleId ->
            report(userId = uid, ruleId = ruleId ?: return@showReportUser, onDone = { onDone?.invoke() })
            trackEvent("user_action_report_user", "ruleId" to ruleId, "uid" to uid)
        }
    }

    private fun showVerifyEmail(): Job {
        return dispatchEvent(UiEvent.SHOW_VERIFY_EMAIL)
    }

    fun onVoteToggle(toggle: VoteAction) {
        // Only an up vote triggers the SHOW_XAD event with the VOTE trigger.
        if (toggle == VoteAction.VOTE_UP) {
            dispatchEvent(UiEvent.SHOW_XAD, XAdTrigger.VOTE)
        }
    }

    fun syncActivityLog(): Job {
        // Runs in the application scope, so the sync can outlive this ViewModel. Any exception is
        // caught and logged.
        return applicationCoroutineScope.launch {
            try {
                // Waits 500 ms, then stops if refreshDetail returns an empty result.
                delay(500L)
                if (detailRepository.refreshDetail().isEmpty()) {
                    return@launch
                }
                // A server id of -1 means no user id is known; nothing is sent and the error is
                // tracked.
                if (UserUtil.getServerId() == -1) {
                    trackEvent("error_user_id_missing")
                    return@launch
                }
                detailRepository.runTransaction {
                    // Actions are summed per item and per comment; the rows are deleted only after
                    // the server accepted them.
                    val items = getItemActions()
                    val comments = getCommentActions()
                    // Example: rows for item 7 with viewDuration 1200 and 800 and shares 0 and 1
                    // become one ItemActions with duration 2000 and shares 1. An empty map becomes
                    // null through takeIf.
                    val request = UserActionsRequest(
                        itemActions = items.groupBy { it.itemId!! }.mapValues { (_, l) ->
                            ItemActions(l.sumOf { it.viewDuration }, l.sumOf { it.shares }, l.sumOf { it.downloads },
                                l.sumOf { it.upvotes }, l.sumOf { it.downvotes })
                        }.takeIf { it.isNotEmpty() },
                        commentActions = comments.groupBy { it.commentId!! }.mapValues { (_, l) ->
                            CommentActions(l.sumOf { it.upvotes }, l.sumOf { it.downvotes })
                        }.takeIf { it.isNotEmpty() })
                    // Deletes item and comment rows together in batches of 500 ids: 1200 rows give
                    // deletes of 500, 500 and 200. It then notifies about the ignored list.
                    if (syncActivityLogCoroutine(this@DetailViewModel, request)) {
                        (items + comments).map { it._id }.chunked(500).forEach { deleteActions(it) }
                        notifyIgnoredListChanged()
                    }
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

    /**
     * Passes null for the bookmark argument and only the given vote flags.
     */
    fun updateImageState(imageItem: Item, up: Boolean?, down: Boolean?) {
        viewModelScope.launch(Dispatchers.Default) {
            detailRepository.changeItemState(imageItem, null, up, down)
        }
    }

    private fun trackView(item: Item): Job {
        // Logs a view row with zero duration.
        return viewModelScope.launch { recordView(item.id, 0L) }
    }

    fun showLimitDialog(actionType: DialogType) {
        dispatchEvent(UiEvent.LIMIT, actionType)
    }

    fun popBackStackFrom(view: View): Boolean {
        // Returns what NavController.popBackStack returns: false when there was nothing to pop.
        return view.findNavController().popBackStack()
    }

    private fun notifyIgnoredListChanged(): Job {
        return dispatchEvent(UiEvent.NOTIFY_IGNORED_LIST_CHANGED)
    }

    fun toggleVisibility(viewHolder: DetailItemViewHolder?) {
        if (viewHolder != null) {
            // A null value counts as hidden, so the first toggle shows the info.
            viewHolder.infoVisible.setIfChanged(viewHolder.infoVisible.value != true)
        }
    }

    fun onPreDraw() {
        dispatchEvent(UiEvent.ON_PRE_DRAW)
    }

    /**
     * Null counts are stored as 0. commentVote passes -1 to take back an earlier vote.
     */
    fun addCommentVote(commentId: Int, up: Int? = null, down: Int? = null): Job {
        return viewModelScope.launch {
            detailRepository.logAction(LogAction(commentId = commentId, upvotes = up ?: 0, downvotes = down ?: 0))
        }
    }

    /**
     * Logs one download for the item; syncActivityLog sums these per item.
     */
    internal suspend fun addDownload(itemId: Int) {
        detailRepository.logAction(LogAction(itemId = itemId, downloads = 1))
    }

    fun addShare(itemId: Int): Job {
        return viewModelScope.launch {
            detailRepository.logAction(LogAction(itemId = itemId, shares = 1))
        }
    }

    private fun refreshIgnoredList(): Job {
        // Dispatches the same event as notifyIgnoredListChanged.
        return dispatchEvent(UiEvent.NOTIFY_IGNORED_LIST_CHANGED)
    }

    fun report(commentId: Int? = null, itemId: Int? = null, userId: Int, ruleId: Int, onDone: (() -> Unit)? = null): Job {
        // onDone runs on the main thread after reportCoroutine returns; its result is not checked
        // here.
        return viewModelScope.launch {
            reportCoroutine(commentId, itemId, userId, this@DetailViewModel, ruleId, null)
            withContext(Dispatchers.Main) { onDone?.invoke() }
        }
    }

    fun addVote(item: Item, up: Int? = null, down: Int? = null): Job {
        return viewModelScope.launch {
            detailRepository.logAction(LogAction(itemId = item.id, upvotes = up ?: 0, downvotes = down ?: 0))
        }
    }

    fun uploadGif(viewHolder: DetailItemViewHolder): Job {
        // The upload response is not used; submitInput is the path that reacts to it.
        return viewModelScope.launch { uploadGifPart(viewHolder) }
    }

    /**
     * Sends the page's comment input for its item: the picked gif file, else the typed text with
     * a gif url picked in Giphy and the users its @handles mention (MentionLookupContinuation). Once it is
     * sent the input is cleared and the item reloads with its comments.
     */
    fun submitInput(viewHolder: DetailItemViewHolder?): Job? {
        val holder = viewHolder ?: return null
        val item = holder.item ?: return null
        // Returns null without sending while the holder's loading flag is true. The flag is set
        // inside the coroutine and cleared on every path.
        if (holder.loading.value == true) return null
        return viewModelScope.launch {
            holder.loading.setIfChanged(true)
            // A gif comment counts against the daily gif comment limit (CommentSendContinuation's check); past it
            // the limit dialog shows and nothing is sent.
            if ((holder.gifUri.value != null || !holder.gifUrl.value.isNullOrEmpty()) &&
                !detailRepository.getDialogAction(DialogType.LIMIT_GIFCOMMENT)) {
                showLimitDialog(DialogType.LIMIT_GIFCOMMENT)
                holder.loading.setIfChanged(false)
                return@launch
            }
            // A picked gif file is uploaded as a multipart part; otherwise a comment request is
            // built from the text and mentions. A null upload result counts as not sent.
            val response = if (holder.gifUri.value != null) uploadGifPart(holder)
            else detailRepository.commentsCreateAsync(item.id, MentionLookupContinuation(holder, this@DetailViewModel).run())
            // Only a successful response clears the input through cancel and then reloads the item
            // with its comments.
            if (response is ApiSuccessResponse) {
                holder.cancel()
                holder.RefreshItemCoroutine().run()
                trackEvent("user_action_comment", "item" to item.id)
            } else {
                timber.log.Timber.w("comment not sent for item ${item.id}: $response")
            }
            holder.loading.setIfChanged(false)
        }
    }

    /**
     * Example: changing an up vote to a down vote logs up -1, then down +1, with direction "down".
     * A null vote only takes back the previous one and tracks "reset".
     */
    fun commentVote(comments: Pair<Comment, Comment?>, vote: Boolean?, previousVote: Boolean?) {
        viewModelScope.launch(Dispatchers.Default) {
            commentVoteMutex.withLock {
                val comment = comments.first
                // Take back the previous vote before counting the new one
                if (previousVote != null) {
                    if (previousVote) {
                        addCommentVote(comment.id, up = -1)
                    } else {
                        addCommentVote(comment.id, down = -1)
                    }
                }
                var direction = "reset"
                if (vote != null) {
                    if (vote) {
                        addCommentVote(comment.id, up = 1)
                        direction = "up"
                    } else {
                        addCommentVote(comment.id, down = 1)
                        direction = "down"
                    }
                }
                // The third argument is true only when the vote is being removed, and null
                // otherwise.
                detailRepository.updateFilters(comments, vote, if (vote == null) true else null)
                trackEvent("user_action_comment_vote", "direction" to direction,
                        "comment" to comment.id, "item" to comment.itemId)
                analytics.setUserProperty("comment_voted", "true")
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. Returns null when the holder has no item or no gif part could
     * be built.
     */
    private suspend fun uploadGifPart(viewHolder: DetailItemViewHolder): ApiResponse<Comment>? {
        return withContext(Dispatchers.Default) {
            val itemId = viewHolder.item?.id ?: return@withContext null
            detailRepository.commentsUploadAsync(itemId, getGifUri(viewHolder) ?: return@withContext null, CommentRequest(itemId = itemId))
        }
    }

    private suspend fun getShareLink(item: Item) = item.getShareLink(appContext)

    /**
     * Delegates to the two-argument hideContent, passing this ViewModel.
     */
    fun hideContent(item: Item): Job = viewModelScope.launch { hideContent(item, this@DetailViewModel) }

    private fun copyLinkConfirmation() {
        showInfoResource(R.string.detail_menu_copy_link_confirmation)
    }

    fun showGiphy(onGifSelected: (String) -> Unit): Job {
        // The callback travels with the GIPHY event and receives the chosen gif.
        return dispatchEvent(UiEvent.GIPHY, onGifSelected)
    }

    fun showInAppRating() {
        viewModelScope.launch {
            // Emits on voteSignal, which uiEvent exposes to its collectors.
            voteSignal.emit(Unit)
        }
    }

    fun showInterstitialIfNeeded(from: String): Job {
        return dispatchEvent(UiEvent.SHOW_INTERSTITIAL_IF_NEEDED, from)
    }
}
