package app.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import androidx.arch.core.util.Function
import androidx.paging.PagingDataAdapter
import app.databinding.ListBinding
import app.databinding.DetailInputBinding
import com.ixrito.core.data.db.user.model.IgnoreUser
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemUtil
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.sortTags
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseEnum
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.rc.DialogType
import app.databinding.DetailFragmentBinding
import app.databinding.DetailBinding
import app.util.setIfChanged
import timber.log.Timber
import kotlinx.coroutines.cancelAndJoin
import ui.adapter.single.SingleItemAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LifecycleViewHolder
import com.ixrito.app.ui.feature.detail.DetailViewModel
import com.ixrito.app.ui.feature.detail.DetailViewHolderPlayable
import com.ixrito.app.ui.feature.detail.mentionInternal
import com.ixrito.app.ui.feature.detail.NavigateByIdAction
import com.ixrito.app.ui.feature.detail.TagsLiveData
import com.ixrito.app.ui.feature.detail.SendCommentGifFinalUri
import com.ixrito.app.ui.feature.detail.ShowGiphy
import com.ixrito.app.ui.feature.detail.voteCoroutine
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.ext.getRelativeTimeText
import com.ixrito.app.util.ext.and
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.showKeyboard
import logging.Logger2
import androidx.lifecycle.lifecycleScope
import app.util.inflateAsync
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.settings.RemoteConfigPrefs
import app.util.ObservableText
import app.user.toMentionHandle
import app.util.formatCompactCount
import app.util.openShopUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.net.data.getAvatarUrl
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.common.uihelper.FrescoUtil
import com.ixrito.app.ui.feature.dialog.showReportReasons
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.CombinedLiveData
import com.ixrito.core.data.db.state.model.ItemState

/**
 * Pager page of one item. The adapter creates it empty and binds the item once the enter
 * transition allows it.
 */
open class DetailItemViewHolder(
    view: View,
    val detailViewModel: DetailViewModel,
    val homeViewModel: HomeActivityViewModel,
    private val onTimestampChanged: (timestamp: String) -> Unit,
    private var ignoredListLastChangedTimestamp: String
) : LifecycleViewHolder(view) {

    class EmptyDetailViewHolder(
        view: FrameLayout,
        detailViewModel: DetailViewModel,
        homeViewModel: HomeActivityViewModel,
        onTimestampChanged: (timestamp: String) -> Unit,
        ignoredListLastChangedTimestamp: String
    ) : DetailItemViewHolder(view, detailViewModel, homeViewModel, onTimestampChanged, ignoredListLastChangedTimestamp)

    /** The item this page shows; a refresh replaces it. */
    val itemLiveData = MutableLiveData<Item?>()
    val item: Item? get() = itemLiveData.value
    val currentItem: Item? get() = item
    val currentItemLiveData: LiveData<Item?> get() = itemLiveData
    val context: Context get() = itemView.context

    /** When the page's view time began (ViewTrackingTask); 0 while it isn't counted. */
    var commentFetchTimestamp = 0L

    /** Title, tags and comments over the media; a tap and the item menu toggle it. */
    val infoVisible = MutableLiveData(false)

    /** The author's avatar once the content is bound; the shared transition starts from it. */
    var avatarView: View? = null

    /** A gif picked from the device, or the url of one picked in Giphy, for the next comment. */
    val gifUri = MutableLiveData<Uri?>()
    val gifUrl = MutableLiveData<String?>()
    /** The picked gif's preview url; a new pick clears it. */
    val gifPreviewUrl = MutableLiveData<String?>()
    /** The picker's pick, under the name ShowGiphy sets: the next comment's gif url. */
    val gifSearchQuery: MutableLiveData<String?> get() = gifUrl
    /** Set while the keyboard is to come back once the picker closes. */
    var forceKeyboard = false

    /** True while this page is the one shown. */
    val voteSignal = MutableLiveData(false)
    val pageShownAndTransitionFinished: LiveData<Boolean> = voteSignal.and(detailViewModel.jumpDone)

    /** State of the page's comment bottom sheet (BottomSheetBehavior.STATE_*). */
    val bottomSheetState = MutableLiveData<Int>()

    val commentsLiveData = MutableLiveData<List<Comment>>()
    val commentsTimestamp = MutableLiveData<Long>()
    private val aspectRatioVisible = MutableLiveData(false)

    val shareLoading = MutableLiveData(false)
    private var lastShareTime = 0L
    private var shareJob: Job? = null

    val replyComment = MutableLiveData<Comment?>()
    val mentionText = MutableLiveData<String?>()
    /** The page's comments holder (input and list) once the content is bound. */
    private var commentsHolder: DetailViewHolder? = null


    private fun currentScope(): CoroutineScope? = null

    private fun listBinding(): ListBinding? = null

    private fun listAdapter(): PagingDataAdapter<*, *>? = null

    private fun setKeyboardVisible(visible: Boolean) { }

    private fun setBottomSheetKeyboardPending(pending: Boolean) { }

    fun hideKeyboardAction(): Job = Job()

    @SuppressLint("SetTextI18n")
    private fun refreshVotes() { }

    private fun onCombinedStateChanged(value: Pair<Any?, Any?>) {
        setCommentFlags(value)
    }

    private fun setItem(item: Any?) { }

    // The item goes to the page state first; the content layout is inflated into the empty page
    // only once and bound to this holder.
    fun loadItemAsync(item: Any?) {
        itemLiveData.value = item as Item?
        val page = itemView as ViewGroup
        lifecycleScope.launch {
            inflateAsync(R.layout.detail_item, page, skipIfNotEmpty = true, callback = addView(page))
        }
    }

    private fun setCommentFlags(value: Pair<Any?, Any?>) { }

    private fun hideAspectRatio() { }

    // The bound content starts its own bindings' lifecycle with this page; its comments holder
    // inflates the input and the comment list into it while this page is started.
    private fun onBindingInflated(binding: DetailFragmentBinding) {
        binding.lifecycleOwner = this
        binding.setUiState(this)
        binding.setViewModel(detailViewModel)
        avatarView = binding.includedBar.avatarImage
        // the media view shows the item's picture (a video's still) from the file server
        itemLiveData.observe(this) { item ->
            if (item != null) FrescoUtil.loadIntern(Uri.parse(if (item.isVideo()) item.getThumbUrlForPreview() else item.getUrlForMain()), binding.includedBar.previewImage)
        }
        val comments = DetailViewHolder(detailViewModel, this).also { it.binding = binding as DetailBinding }
        commentsHolder = comments
        comments.showBottom.observe(this) { }
        comments.allowComments.observe(this) { }
        comments.showSheet.observe(this) { }
        // The item's tags as chips in the tag row; a tap opens the tag.
        (contentEnabled pair itemLiveData).switchMap(TagsLiveData(this, binding.includedBar.tagsLayout)).observe(this) { }
        comments.playing.observe(this, FavoriteStateObserver(comments))
        comments.videoSound.observe(this, DislikeStateObserver(comments))
        // The down-vote view shows the item's down votes and votes down.
        binding.includedBar.root.findViewById<TextView>(R.id.btn_downvotes).let { down ->
            itemLiveData.switchMap(DownVotesSourceFactory).observe(this) { down.text = it }
            down.setOnClickListener { toggle(it) }
        }
        // Shown while the pager is at this page and the screen is visible (or the page already was).
        ((voteSignal pair bindingPosition) pair detailViewModel.visibleWithPosition).map(PairBooleanPredicate()).observe(this, PageShownObserver())
        // This page starts and stops with the screen (resume, pause), and so does its view time.
        lifecycle.addObserver(LifecycleEventObserver { _, _ -> trackView() })
    }

    // The view time counts while the screen is resumed and this page is shown; a page change, leaving the page or a
    // pause records it.
    private fun trackView() = lifecycleScope.launch {
        ViewTrackingTask(DetailViewHolderPlayable(detailViewModel.visibleFlag.value, voteSignal.value), this@DetailItemViewHolder)
    }

    // A reply to a comment mentions its author; the input picks up both values.
    fun mentionOther(username: String, parent: Comment?) {
        replyComment.setIfChanged(parent)
        mentionText.setIfChanged(username)
    }

    // A comment's answer: MentionCommentHandler hands it to the comments holder's mention.
    fun mentionComment(comment: Comment) {
        commentsHolder?.let(::MentionCommentHandler)?.invoke(comment)
    }

    /** The item menu's mention of the author: the handle is kept for the autocomplete and starts the input. */
    fun mention(name: String, userId: Int) {
        val comments = commentsHolder ?: return
        val handle = name.toMentionHandle()
        lifecycleScope.launch { comments.mentionInternal(userId, handle, "$handle ") }
    }

    fun onCommentsOpened() = infoVisible.setIfChanged(true)

    // Drops the pages the adapter holds before the list switches to the empty placeholder.
    private fun releaseCommentsAdapter(adapter: PagingDataAdapter<Comment, *>) =
        adapter.submitData(lifecycle, PagingData.empty())

    private fun onPageShown(value: Boolean) {
        voteSignal.value = value
        if (value) detailViewModel.currentItem = item
        trackView()
    }

    inner class StringChangedObserver : androidx.lifecycle.Observer<String> {
        override fun onChanged(value: String) {
            hideKeyboardAction()
        }
    }

    inner class PageShownObserver : androidx.lifecycle.Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            Logger2.info(
                "${this@DetailItemViewHolder.hashCode()} position: ${bindingPosition.value} === $layoutPosition === $bindingAdapterPosition pageShown $value"
            )
            // The impression is logged only when the page becomes shown while comments are
            // expanded; the page-shown state is forwarded either way.
            if (value && infoVisible.value == true) {
                detailViewModel.analytics.logEventWithPairs(
                    "user_action_shop_impression",
                    "from" to "detail"
                )
            }

            onPageShown(value)
        }
    }

    inner class HideKeyboardLambda {
        fun invoke(scope: CoroutineScope): Job {
            setBottomSheetKeyboardPending(false)
            return hideKeyboardAction()
        }
    }

    inner class HideKeyboardCoroutine {
        suspend fun run(scope: CoroutineScope) {
            scope.runSafely { HideKeyboardLambda().invoke(scope) }
        }
    }

    inner class ShowKeyboardCoroutine(
        private val binding: DetailInputBinding
    ) {
        fun run(scope: CoroutineScope) {
            scope.runSafely {
                with(binding.inputLayout) {
                    requestFocus()
                    showKeyboard()
                    setKeyboardVisible(false)
                    this
                }
            }
        }
    }

    inner class RefreshItemCoroutine {
        suspend fun run() {
            // With no current item the refresh does nothing, not even the user-action log.
            val lastItem = itemLiveData.value ?: return
            val res = detailViewModel.detailRepository.itemAsync(lastItem.id) ?: return
            val analytics = detailViewModel.analytics
            val post: ItemsResult? =
                when (res) {
                    is ApiSuccessResponse -> res.body
                    is ApiEmptyResponse -> null
                    is ApiErrorResponse -> {
                        val errResponse = res.toErrorResponse()
                        // If the error body cannot be parsed, this falls back to the raw error
                        // message under the key "errorMessage", so both pairs can then carry the
                        // same key.
                        val errorCode = errResponse?.let { e ->
                            "errorCode" to e.asEnum().name
                        } ?: ("errorMessage" to res.errorMessage)
                        val errorMessage = errResponse?.let { e ->
                            "errorMessage" to e.message
                        } ?: ("errorMessage" to "${res.code} ${res.errorMessage}")
                        Logger2.error("server error: refresh detail item: (${res.code}) ${errorCode.second}")
                        analytics.logEventWithPairs(
                            "server",
                            "from" to "refresh detail item",
                            "type" to res.code,
                            errorCode,
                            errorMessage
                        )

                        null
                    }
                }

            if (post != null) {
                // Only the first returned item is used; an empty list leaves the shown item
                // untouched and logs nothing.
                val item = post.items.firstOrNull()
                if (item != null) {
                    // Copies the current liveState onto the fresh item so the refresh does not
                    // reset it.
                    item.liveState = lastItem.liveState
                    item.comments = post.comments.toMutableList()
                    item.sortTags()

                    // The live data is updated before rebinding, loading and vote refresh, so
                    // those steps see the new item.
                    itemLiveData.value = item
                    setItem(item)
                    loadItemAsync(item)
                    refreshVotes()
                }
            } else {
                // Reached for empty and error responses alike; a successful response with no items
                // never gets here.
                Logger2.info("Refresh failed ${res.toErrorResponseEnum().name} for${lastItem.id}")
            }

            // Logged on every refresh with a current item, whether or not it succeeded.
            detailViewModel.trackEvent(
                "user_action_refresh",
                "item" to lastItem.id
            )
        }
    }

    inner class DateTextMapper : Function<Any?, Any?> {
        override fun apply(input: Any?): Any? {
            val item = input as? Item
            // A banned user's item shows the level text instead of a time; a null item falls
            // through to the timestamp branch.
            return when (item?.userLevel) {
                Level.BANNED -> {
                    itemView.context.getString(Level.BANNED.toText())
                }
                else -> {
                    val ts = ItemUtil.itemDefaultTS(item)
                    getRelativeTimeText(ts, itemView.context)
                }
            }
        }
    }

    /**
     * True only when an item exists, the page is shown and comments are shown; for a video item
     * the video must also not have auto-played. The pair layout is ((pageShown, videoAutoPlayed),
     * (commentsShown, item)).
     */
    class ShopImpressionPredicate private constructor() : Function1<Pair<Pair<Boolean, Boolean>, Pair<Boolean, Item>>, Boolean> {
        override fun invoke(
            states: Pair<Pair<Boolean, Boolean>, Pair<Boolean, Item>>
        ): Boolean {
            val pageShown = states.first?.first == true
            val commentsShown = states.second?.first == true
            val videoAutoPlayed = states.first?.second == true
            val item = states.second?.second

            return item != null &&
                    pageShown &&
                    commentsShown &&
                    if (item.isVideo()) {
                        !videoAutoPlayed
                    } else {
                        true
                    }
        }

        companion object {
            val INSTANCE: ShopImpressionPredicate = ShopImpressionPredicate()
        }
    }

    inner class RefreshCommentsCoroutine {
        suspend fun run() {
            delay(250)
            // push a fresh timestamp to observers
            commentsTimestamp.setIfChanged(System.currentTimeMillis())
        }
    }

    inner class RefreshAdapterAction {
        fun invoke(refreshAll: Boolean) {
            with(detailViewModel) {
                dispatchEvent(UiEvent.NOTIFY_IGNORED_LIST_CHANGED)
                listAdapter()?.refresh()
                // The ignored-list event and the adapter refresh always happen; popping to home is
                // added only for a full refresh.
                if (refreshAll) {
                    dispatchEvent(UiEvent.POP_TO_HOME)
                }
            }
        }
    }

    inner class ItemChangedObserver : androidx.lifecycle.Observer<Pair<Any?, Any?>> {
        override fun onChanged(value: Pair<Any?, Any?>) {
            onCombinedStateChanged(value)
        }
    }

    inner class CommentsEmptyMapper : Function<Any?, Boolean> {
        override fun apply(input: Any?): Boolean {
            val item = input as? Item
            // A null item or null comment list counts as empty.
            return item?.comments.isNullOrEmpty()
        }
    }

    inner class BlockUserCoroutine {
        suspend fun blockUser(user: IgnoreUser) {
            detailViewModel.detailRepository.ignoreUser(user)
        }
    }

    inner class ScrollToTopAction {
        fun invoke() {
            // With no current scope nothing is scheduled; after the 500 ms wait a missing binding
            // or layout manager skips the scroll.
            currentScope()?.launch {
                delay(500)

                listBinding()?.recyclerView?.layoutManager?.scrollToPosition(0)
            }
        }
    }


    private val BooleanAndFunction = { first: Boolean?, second: Boolean? ->
        first == true && second == true
    }

    private val unitMethod = ::mentionOther

    private inner class PairBooleanPredicate : ((Pair<Pair<Boolean?, Int?>?, Pair<Boolean?, Int?>?>) -> Boolean) {
        override fun invoke(value: Pair<Pair<Boolean?, Int?>?, Pair<Boolean?, Int?>?>) = value.let { left ->
            val leftOk = left.first as Pair<Boolean?, Int?>
            val rightOk = left.second
            val leftId = rightOk?.second
            val rightOkValue = rightOk?.first
            // Ready when either flag is true and both ids match, e.g. (false, 7) with (true, 7)
            // passes, but (true, 7) with (true, 8) fails.
            val combOk = (leftOk.first == true || rightOkValue == true) && leftOk.second == leftId
            // Fires the callback on every passing evaluation, not just the first.
            if (combOk) {
                detailViewModel.onPreDraw()
            }
            combOk
        }
    }

    private val viewBooleanFunction = { value: Boolean -> value }

    private val booleanCastFunction = { it: Any? -> it as Boolean? }

    private inner class AspectRatioObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            Timber.d("${hashCode()} aspectRatioDetails: $layoutPosition -> pageShown:${voteSignal.value} resumed:${detailViewModel.visibleFlag.value} infoVisible:${infoVisible.value}")
            aspectRatioVisible.setIfChanged(value)
            if (!value) hideAspectRatio()
        }
    }

    private val holderStateObserver = Observer<Lifecycle.State> { state ->
        Timber.d("LIFECYCLEX holderState: $state for position: $bindingAdapterPosition")
    }

    private val unitPresenceFunction = { value: Any? -> value != null }
    private val imageUriFunction =
        { it: Any? ->
            val it = it as Pair<*, *>
            if (gifUrl.value.isNullOrEmpty().not())
                gifUrl.value?.let { Uri.parse(it) }
            else gifUri.value
        }

    private val transitionNameFunction = { value: Pair<Item?, Int?> ->
        val item = value.first
        val id = value.second
        if (item?.id == id) {
            Timber.d("scrollBackId ${detailViewModel.scrollPosition} itemId: ${item?.id} positionInList: $bindingAdapterPosition transitionNameBg set")
            detailViewModel.scrollPosition.toString()
        } else {
            ""
        }
    }

    /**
     * With timeoutInMs 0 the block is cancelled as soon as the LiveData loses its last active
     * observer.
     */
    private val shareStateFunction = { loadingShare: Boolean ->
        liveData(timeoutInMs = 0L) {
            // Holds back the "not loading" state if the last change was less than 500 ms ago
            if (!loadingShare && System.currentTimeMillis() - lastShareTime < 500L) {
                delay(500L)
            }
            // The timestamp is taken after any delay, so the next 500 ms window starts from this
            // emission.
            lastShareTime = System.currentTimeMillis()
            emit(loadingShare)
        }
    }

    private fun shareBlock(previousJob: Job?, item: Item, text: String): suspend CoroutineScope.() -> Unit = share@{
        shareLoading.setIfChanged(false)
        // Waits for the previous share to finish or cancel before this one marks itself as
        // loading.
        previousJob?.cancelAndJoin()
        shareLoading.setIfChanged(true)
        // When the limiter refuses, only the dialog is shown and the share is skipped.
        if (!detailViewModel.detailRepository.getDialogAction(DialogType.LIMIT_SHARE)) {
            detailViewModel.showLimitDialog(DialogType.LIMIT_SHARE)
            shareLoading.setIfChanged(false)
            return@share
        }
        detailViewModel.runShare(item, text)
        shareLoading.setIfChanged(false)
        shareJob = null
    }

    fun commentsObserver(adapter: PagingDataAdapter<Comment, *>, recyclerView: RecyclerView) =
        Observer<PagingData<Comment>> { data ->
            val blockedIds = detailViewModel.ignoredUsers.value.orEmpty().map { it.userId }
            val blockedNames = detailViewModel.ignoredUsers.value.orEmpty().map { it.name }
            val filtered = data.filter { comment ->
                comment.userId !in blockedIds && comment.username !in blockedNames
            }
            adapter.submitData(lifecycle, filtered)
            // the item's own comments (its preview) tell whether it has any; the adapter has loaded none yet
            val comments = item?.comments.orEmpty()
            // Switches to the empty placeholder only once, and back to the real adapter when
            // comments appear.
            if (comments.isEmpty() && recyclerView.adapter !is SingleItemAdapter) {
                releaseCommentsAdapter(adapter)
                recyclerView.adapter = SingleItemAdapter(R.layout.empty_comments)
            } else if (comments.isNotEmpty() && recyclerView.adapter is SingleItemAdapter) {
                recyclerView.adapter = adapter
            } else if (comments.isNotEmpty() && recyclerView.adapter !== adapter) {
                // Passing true removes and recycles the views currently shown.
                recyclerView.swapAdapter(adapter, true)
            }
        }

    fun addView(parentLayout: ViewGroup) = object : ((DetailFragmentBinding?) -> Unit) {
            override fun invoke(it: DetailFragmentBinding?) {
                // A null binding is ignored and nothing is added to the parent.
                if (it != null) {
                    onBindingInflated(it)
                    parentLayout.addView(it.root)
                }
            }
    }

    // The values and clicks the page's bindings read: detail_item and detail_item_scroll (uiState)
    // and detail_item_bottom (playerViewModel).

    /** The overlay's transition name: the list position for the item the list opened, else empty. */
    val transitionName: LiveData<String> = (itemLiveData pair detailViewModel.currentItemLive).map(transitionNameFunction)
    val contentEnabled: LiveData<Boolean> = itemLiveData.map { it != null }
    val spacerVisible: LiveData<Boolean> = itemLiveData.map { it?.commentsAllowed == true && Settings.isCommentsAllowed() }
    val headerEnabled: LiveData<Boolean> = infoVisible
    val overlayAnimated: LiveData<Boolean> = pageShownAndTransitionFinished

    /** Share progress; "not loading" is held back for 500 ms after the last change. */
    val shareState: LiveData<Boolean> = shareLoading.switchMap(shareStateFunction)
    val voteUpEnabled: LiveData<Boolean> = itemLiveData.map { it?.status == UploadState.RELEASED }
    val voteUpText: LiveData<String> = itemLiveData.switchMap { item -> item?.liveState?.upVotes ?: MutableLiveData((item?.upvotes ?: 0).formatCompactCount()) }
    val dateText: LiveData<CharSequence?> = itemLiveData.map { DateTextMapper().apply(it) as CharSequence? }
    val shopText: LiveData<String> = itemLiveData.map { it?.shopProductName ?: itemView.context.getString(R.string.detail_shop_default_text) }
    val shopVisible: LiveData<Boolean> = itemLiveData.map { !it?.shopProductHandle.isNullOrEmpty() }
    val sharedText: LiveData<String?> = itemLiveData.map { item ->
        item?.let { (if (Settings.isSharesCombined()) it.shares + it.downloads else it.shares).formatCompactCount() }
    }
    val viewsText: LiveData<String?> = itemLiveData.map { it?.views?.formatCompactCount() }
    val itemTitle: LiveData<String?> = itemLiveData.map { it?.title }
    val titleVisible: LiveData<Boolean> = itemLiveData.map { !it?.title.isNullOrEmpty() }
    val hasTags: LiveData<Boolean> = itemLiveData.map { !it?.tags.isNullOrEmpty() }
    val downloadable: LiveData<Boolean> = itemLiveData.map { it?.status == UploadState.RELEASED }
    val enabled: LiveData<Boolean> = itemLiveData.map { it != null }
    val level: LiveData<Level?> = itemLiveData.map { it?.userLevel }
    val ratio: LiveData<Float> = itemLiveData.map { it?.ratio ?: 1f }
    val avatarUrl: LiveData<String?> = itemLiveData.map { it?.getAvatarUrl() }
    val username: LiveData<String?> = itemLiveData.map { it?.username }
    /** Own items can't be reported. */
    val reportVisible: LiveData<Boolean> = itemLiveData.map { it != null && it.userId != UserUtil.getServerId() }
    /** Card events such as the double tap on the media. */
    val uiEvents = ObservableText<Pair<UiEvent, Any>>()

    // detail_item_bottom: the comment input and the download, bookmark and share buttons
    private val itemState: LiveData<ItemState?> = itemLiveData.switchMap { it?.liveState?.state ?: MutableLiveData() }
    val bookmarked: LiveData<Boolean> = itemState.map { it?.bookmark == true }
    /** True while a comment is being sent. */
    val loading = MutableLiveData(false)
    val inputFocus = MutableLiveData(false)
    /** Ime actions of the comment input. */
    val input = ObservableText<String>()
    val characterLimit: LiveData<Int> = MutableLiveData(RemoteConfigPrefs.getMaxCommentCharacters())
    val sheetProgress: LiveData<Float> = bottomSheetState.map { if (it == BottomSheetBehavior.STATE_EXPANDED) 1f else 0f }
    val inputVisible: LiveData<Boolean> = spacerVisible and pageShownAndTransitionFinished
    val submitEnabled: LiveData<Boolean> = CombinedLiveData(mentionText, gifUrl pair gifUri) { text, gifs ->
        // Enough text or a picked gif (Giphy's url or a file); too long never passes.
        val uri = gifs?.let { with(SendCommentGifFinalUri()) { this@DetailItemViewHolder(it) } }
        val length = text?.length ?: 0
        (length >= RemoteConfigPrefs.getMinCommentCharacters() || uri != null) &&
            length <= RemoteConfigPrefs.getMaxCommentCharacters()
    }

    /** Opens the Giphy picker; its pick becomes the next comment's gif. */
    fun showGiphy() = detailViewModel.showGiphy(ShowGiphy(this))

    fun openCommentSheet() {
        onCommentsOpened()
        bottomSheetState.setIfChanged(BottomSheetBehavior.STATE_EXPANDED)
        // DetailFragment's back hides the open sheet (the state it is handed) before it leaves the page
        detailViewModel.backStateLive.setIfChanged(bottomSheetState)
        detailViewModel.enablePagerLive.setIfChanged(false)
    }

    fun toggle(view: View) {
        val item = item ?: return
        if (view.id == R.id.btn_upvotes || view.id == R.id.btn_downvotes) {
            // The vote-up (vote-down) view votes up (down), or takes back the stored vote of its kind.
            val up = view.id == R.id.btn_upvotes
            val old = item.liveState?.state?.value?.voted
            val new = if (old == up) null else up
            detailViewModel.onVoteToggle(if (new == null) VoteAction.RESET else if (up) VoteAction.VOTE_UP else VoteAction.VOTE_DOWN)
            lifecycleScope.launch { voteCoroutine(detailViewModel, item, old, new) }
        } else if (view is MaterialButton) detailViewModel.bookmark(item, view)
    }

    fun share(view: View) {
        val item = item ?: return
        shareJob = lifecycleScope.launch(block = shareBlock(shareJob, item, ""))
    }

    fun download(view: View) = detailViewModel.download(view, item)

    fun onTagClick(view: View, name: String?, id: Int?) {
        NavigateByIdAction(view, id ?: return).invoke(detailViewModel)
    }

    fun openShop(view: View) {
        val handle = item?.shopProductHandle ?: return
        openShopUrl(view.context, detailViewModel.analytics, url = handle, source = "detail")
    }

    fun onReportClick() {
        val item = item ?: return
        detailViewModel.dialogDispatcher.showReportReasons(item) { ruleId ->
            detailViewModel.report(itemId = item.id, userId = item.userId, ruleId = ruleId)
        }
    }

    /** Consumes a click so it doesn't reach the page below. */
    @Suppress("UNUSED_PARAMETER")
    fun doNothing(view: View) {
    }

    /** Drops the reply, the typed text and the picked gif. */
    fun cancel() {
        replyComment.setIfChanged(null)
        mentionText.setIfChanged(null)
        gifUri.setIfChanged(null)
        gifUrl.setIfChanged(null)
    }
}
