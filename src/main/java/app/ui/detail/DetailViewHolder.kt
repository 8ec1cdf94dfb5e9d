package app.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.liveData
import app.databinding.ListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.ui.feature.dialog.showReportComment
import com.ixrito.core.data.repository.source.comment.CommentDataSource
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.binding.ViewBindingAdapters2
import app.binding.bindOnRightDrawableClicked
import app.databinding.CommentsBinding
import app.databinding.DetailBinding
import app.databinding.DetailInputBinding
import com.ixrito.app.Settings
import com.ixrito.app.util.ext.blockUserDialog
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.CombinedLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.ixrito.common.uihelper.AdminCommandInternal
import kotlinx.coroutines.launch
import app.util.formatCompactCount
import app.util.inflateAsync
import app.util.setIfChanged
import com.ixrito.app.R
import com.ixrito.app.net.data.getAvatarUrl
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.ui.feature.detail.DetailViewModel
import com.ixrito.app.ui.feature.detail.DetailViewHolderPlayable
import com.ixrito.app.ui.feature.detail.resetKeyboardAndShowGiphy
import timber.log.Timber

/**
 * UI state of one detail page (the detail_item binding's uiState): inflates the comment input and
 * the comment list once the enter transition is done and formats the counters.
 */
class DetailViewHolder(val detailViewModel: DetailViewModel, private val holder: DetailItemViewHolder) {

    /** The page's content binding once it is inflated. */
    var binding: DetailBinding? = null
    private var bottomBinding: DetailInputBinding? = null
    private var commentsRecyclerView: RecyclerView? = null
    private val transitionDone: LiveData<Boolean> = detailViewModel.jumpDone
    private val item: LiveData<Item?> = holder.itemLiveData

    /** The page's video player (detail_item's player_view) once initVideo set it up for a video item. */
    var playerView: PlayerView? = null

    /** True for a video or GIF item; a video is loaded into the player. */
    val playable: LiveData<Boolean> = item.switchMap(PlayableSourceFactory(this))

    /** A playable item plays while the screen is resumed and this page is shown. */
    val playing: LiveData<Boolean> = playable and CombinedLiveData(detailViewModel.visibleFlag, holder.voteSignal, combine = DetailViewHolderPlayable)

    /** The video sound setting, handed to the player again whenever an item is loaded into it. */
    val videoSound: LiveData<Boolean> = playable.switchMap { detailViewModel.settingEnabled }

    /** Text typed into the comment input; put back when the input is inflated again. */
    val commentDraft = MutableLiveData<String?>()
    private val replyComment = holder.replyComment
    private val mentionText = holder.mentionText

    /** The comment input's text (the input binds it both ways) and the input once it is inflated. */
    val mentionLiveData: MutableLiveData<String?> get() = mentionText
    val commentEditText: EditText? get() = bottomBinding?.inputField
    val isCommentsVisible: Boolean get() = holder.infoVisible.value == true
    fun openCommentsForced() = holder.openCommentSheet()

    /** Answers [comment]: its author's handle is kept for the input's autocomplete and starts the input. */
    fun mention(comment: Comment) {
        replyComment.setIfChanged(comment)
        holder.mention(comment.username, comment.userId)
    }

    // (page shown, item) and the time the comments were last refreshed
    private val commentState = holder.voteSignal.pair(item).pair(holder.commentsTimestamp)

    // Inflates the bottom bar lazily once the enter transition is done.
    val showBottom: LiveData<Boolean> = transitionDone.switchMap {
        liveData {
            if (it) {
                Timber.d("transition done, inflate comments...")
                val placeholder = binding?.root?.findViewById<View>(R.id.bottom_placeholder)
                val bottomContainer = binding?.content
                // Inflation runs only when the placeholder is not a MotionLayout and the container
                // exists; otherwise only the flag is emitted.
                if (placeholder !is MotionLayout && bottomContainer != null) {
                    inflateAsync(
                        R.layout.detail_item_bottom,
                        bottomContainer,
                        true
                    ) { bottom: DetailInputBinding? ->
                        if (bottom != null) {
                            bottom.setPlayerViewModel(holder)
                            bottom.setViewModel(detailViewModel)
                            bottom.lifecycleOwner = binding?.lifecycleOwner
                            bottomBinding = bottom
                            val owner = binding?.lifecycleOwner
                            if (owner != null) {
                                bottom.inputField.contentUri.observe(owner, Observer { uri ->
                                    holder.gifUri.setIfChanged(uri)
                                })
                                val commentInputEdit = bottom.inputField
                                bindOnRightDrawableClicked(commentInputEdit) { holder.gifUri.setIfChanged(null) }
                                bottom.root.findViewById<View>(R.id.btn_gif)?.setOnClickListener { holder.lifecycleScope.launch { resetKeyboardAndShowGiphy(holder) } }
                                commentDraft.observe(owner, Observer { text ->
                                    bottom.inputField.setText(text)
                                })
                            }
                        }
                    }
                }
            }
            // Emits the transition flag whether or not inflation happened, so observers follow
            // transitionDone.
            emit(it)
        }
    }

    val allowComments: LiveData<Boolean> = commentState.switchMap { state ->
        liveData {
            // the comment sheet's list reloads with the page's comments (a sent comment, a report, a block)
            commentSource?.invalidate()
            val itemState = state.first
            // Comments are allowed only if all four checks pass; a null item state or item gives
            // false.
            val allowed = itemState?.first == true &&
                itemState.second?.commentsAllowed == true &&
                itemState.second?.status == UploadState.RELEASED &&
                Settings.isCommentsAllowed()

            if (allowed) {
                val comments = itemState?.second?.comments ?: emptyList()
                // Block lists are copied once per emission, so the filter below sees a fixed
                // snapshot.
                val blockedUserIds = detailViewModel.asyncInitializer.ignoredUserIds.toList()
                // Hide comments of blocked users
                val visibleComments = comments
                    .filter { comment ->
                        !blockedUserIds.contains(comment.userId)
                    }

                // Live state is injected before the list is submitted.
                for (comment in visibleComments) {
                    detailViewModel.commentDataSourceRepository.saveComment(comment)
                }

                val commentGroupContainer = binding?.content
                // The group is inflated once. If the async callback has not yet set
                // commentsRecyclerView, the list below is skipped for this emission.
                if (commentsRecyclerView == null) {
                    inflateAsync(
                        R.layout.detail_item_comment_group,
                        commentGroupContainer,
                        true
                    ) { group: CommentsBinding? ->
                        if (group != null) {
                            group.lifecycleOwner = binding?.lifecycleOwner
                            // With no item animator, resubmitted lists update without change
                            // animations.
                            group.list.itemAnimator = null
                            commentsRecyclerView = group.list
                        }
                    }
                }

                commentsRecyclerView?.let { recyclerView ->
                    var adapter = recyclerView.adapter as CommentAdapter?
                    if (adapter == null) {
                        // The adapter is built once, so the item id and owner id are fixed at
                        // creation; either becomes 0 when the item is null.
                        adapter = CommentAdapter(
                            detailViewModel,
                            holder,
                            itemState?.second?.id ?: 0,
                            itemState?.second?.userId ?: 0,
                            ::blockUserDialog,
                            ::adminBanUser,
                            ::adminDeleteComment,
                            ::onCommentReported,
                            holder::mentionOther
                        ) { view: View, text: String -> detailViewModel.searchByQuery(view, text) }
                        // Passing false keeps existing item views instead of removing and
                        // recycling them.
                        recyclerView.swapAdapter(adapter, false)
                    }
                    if (visibleComments.isNotEmpty()) {
                        adapter.submitList(visibleComments)
                    } else {
                        // A single "EMPTY" entry keeps the list non-empty when every comment is
                        // filtered out.
                        adapter.submitList(listOf("EMPTY"))
                    }
                }
            }
            emit(allowed)
        }
    }

    /** The newest source of the comment sheet's list; CommentSourceFactory keeps it here. */
    var commentSource: PagingSource<Int, Comment>? = null

    /** A new source over all of the item's comments on the server, page by page, less those of ignored users. */
    fun createCommentSource(): PagingSource<Int, Comment> = CommentDataSource(item.value?.id ?: 0, detailViewModel.commentDataSourceRepository,
        detailViewModel.analytics, detailViewModel.viewModelScope, ignoredUserIds = HashSet(detailViewModel.asyncInitializer.ignoredUserIds))

    private var sheetBinding: ListBinding? = null

    // Once opened, the comment sheet is inflated into the page; its list pages through all of the item's comments.
    val showSheet: LiveData<Boolean> = holder.bottomSheetState.switchMap { state ->
        liveData {
            val expanded = state == BottomSheetBehavior.STATE_EXPANDED
            val owner = binding?.lifecycleOwner
            if (expanded && sheetBinding == null && owner != null) {
                inflateAsync(R.layout.detail_item_bottom_sheet, binding?.root?.findViewById<ViewGroup>(R.id.bs_coordinator), true) { sheet: ListBinding? ->
                    if (sheet != null) {
                        sheetBinding = sheet
                        sheet.lifecycleOwner = owner
                        sheet.setListState(holder)
                        // a sheet that closes (swiped away, or hidden by back) hands back neither its state nor the back press
                        BottomSheetBehavior.from(sheet.rootLayout).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(view: View, state: Int) {
                                if (state != BottomSheetBehavior.STATE_HIDDEN) return
                                holder.bottomSheetState.setIfChanged(state)
                                if (detailViewModel.backStateLive.value === holder.bottomSheetState) detailViewModel.backStateLive.value = null
                                detailViewModel.enablePagerLive.setIfChanged(true)
                            }
                            override fun onSlide(view: View, offset: Float) {}
                        })
                        val adapter = CommentAdapter2<ViewDataBinding>(holder.pageShownAndTransitionFinished, holder.bottomSheetState,
                            item.value?.id ?: 0, item.value?.userId ?: 0, holder::mentionComment,
                            { c -> detailViewModel.dialogDispatcher.showReportComment(c) { detailViewModel.report(c.id, userId = c.userId, ruleId = -1, onDone = ::onCommentReported) } },
                            { c -> detailViewModel.reportUserWithRule(c.username, c.userId) }, ::blockUserDialog,
                            { c, vote, old -> detailViewModel.commentVote(c to null, vote, old) }, detailViewModel::showOwnUserAvatar,
                            ::adminBanUser, ::adminDeleteComment, holder::mentionOther, detailViewModel::searchByQuery)
                        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = CommentSourceFactory(this@DetailViewHolder))
                            .liveData.observe(owner, holder.commentsObserver(adapter, sheet.recyclerView))
                    }
                }
            }
            emit(expanded)
        }
    }

    val shareCount: LiveData<String?> = item.map { item: Item? ->
        item?.let {
            // With the remote flag set, shares 1200 and downloads 300 are formatted as 1500.
            (if (Settings.isSharesCombined()) it.shares + it.downloads else it.shares).formatCompactCount()
        }
    }

    val downloadCount: LiveData<String?> = item.map { item: Item? ->
        item?.let { it.downloads.formatCompactCount() }
    }

    val viewCount: LiveData<String?> = item.map { item: Item? ->
        item?.let { it.views.formatCompactCount() }
    }

    private val uiEventObserver = Observer<Pair<UiEvent, *>> { event ->
        when (event.first) {
            // A double tap toggles the upvote button in the actions bar.
            UiEvent.DOUBLE_TAG -> binding?.includedBar?.root?.findViewById<View>(R.id.btn_upvotes)?.let { holder.toggle(it) }
            else -> {}
        }
    }

    private val stateObserver = Observer<Pair<*, *>> { Timber.d("detail page state: $it") }

    /**
     * A mention clears any reply target before setting the text.
     */
    private val onMention: (String) -> Unit = { text ->
        replyComment.setIfChanged(null)
        mentionText.setIfChanged(text)
    }

    private val isSet: (Boolean) -> Boolean = { it }

    private val isNotShopButton: (View) -> Boolean = { it.id != R.id.btn_shop }

    /**
     * A null item or avatar URL yields the string "null", not null.
     */
    private val avatarUrlOf: (Item?) -> String = { item -> item?.getAvatarUrl().toString() }

    /**
     * Puts a player on the page's player view and its sound toggle on the sound setting; true when the
     * page has no player view yet, so nothing is loaded.
     */
    fun initVideo(): Boolean {
        val view = binding?.root?.findViewById<PlayerView>(R.id.player_view) ?: return true
        view.player = SimpleExoPlayer.Builder(view.context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(detailViewModel.videoCacheUtil.getCacheDataSourceFactory()))
            .build()
            // The player goes with its page: the page's holder is destroyed when the pager drops its adapter.
            .also { player -> holder.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) player.release() }) }
        view.findViewById<MaterialButton>(R.id.btn_sound)?.let { toggle ->
            toggle.isChecked = detailViewModel.settingEnabled.value == true
            toggle.addOnCheckedChangeListener { _, on -> detailViewModel.settingEnabled.setIfChanged(on) }
        }
        ViewBindingAdapters2.setGoneUnless(view, true)
        playerView = view
        return false
    }

    /** Drops the media the player held and loads the page's item into it. */
    fun releaseVideo() {
        val player = playerView?.player ?: return
        val url = item.value?.getUrlForMain() ?: return
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    // Asks before ignoring the comment's author; their comments are hidden afterwards.
    private fun blockUserDialog(userId: Int, username: String, enable: Boolean) {
        detailViewModel.blockUserDialog(userId, username, holder.BlockUserCoroutine()::blockUser) {
            holder.lifecycleScope.launch { holder.RefreshCommentsCoroutine().run() }
        }
    }

    private fun adminBanUser(userId: Int) = detailViewModel.showAdminCommandDialog(AdminCommandInternal.USER_BAN, userId)

    private fun adminDeleteComment(commentId: Int) = detailViewModel.showAdminCommandDialog(AdminCommandInternal.COMMENT_DELETE, commentId)

    // A reported comment reloads the list.
    private fun onCommentReported() = holder.commentsTimestamp.setIfChanged(System.currentTimeMillis())
}

val Int.needsDelegation: Boolean get() = this == 6 || this == 3
