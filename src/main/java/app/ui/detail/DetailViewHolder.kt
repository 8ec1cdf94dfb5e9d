package app.ui.detail

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.binding.bindOnRightDrawableClicked
import app.databinding.DetailItemBottomBinding
import app.databinding.DetailItemCommentGroupBinding
import app.settings.RemoteConfigPrefs
import app.util.formatCompactCount
import app.util.inflateAsyncDelegate
import app.util.setIfChanged
import com.ixrito.app.R
import com.ixrito.app.net.data.avatarUrl
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.ui.feature.detail.DetailViewModel
import timber.log.Timber

class DetailViewHolder(val detailViewModel: DetailViewModel) {

    // Inflates the bottom bar lazily once the enter transition is done.
    val showBottom: LiveData<Boolean> = transitionDone.switchMap {
        liveData {
            if (it) {
                Timber.d("transition done, inflate comments...")
                val placeholder = binding?.root?.findViewById<View>(R.id.bottom_placeholder)
                val bottomContainer = binding?.bottomContainer
                // Inflation runs only when the placeholder is not a MotionLayout and the container
                // exists; otherwise only the flag is emitted.
                if (placeholder !is MotionLayout && bottomContainer != null) {
                    inflateAsyncDelegate(
                        R.layout.detail_item_bottom,
                        bottomContainer,
                        true,
                        bindLifecycle = false,
                        executeBindings = true
                    ) { bottom: DetailItemBottomBinding? ->
                        if (bottom != null) {
                            bottom.viewHolder = binding?.viewHolder
                            bottom.viewModel = binding?.viewModel
                            bottom.lifecycleOwner = binding?.lifecycleOwner
                            bottomBinding = bottom
                            val owner = binding?.lifecycleOwner
                            if (owner != null) {
                                bottom.commentInputEdit.contentUri.observe(owner, Observer { uri ->
                                    onCommentImageSelected(uri)
                                })
                                val commentInputEdit = bottom.commentInputEdit
                                bindOnRightDrawableClicked(commentInputEdit) { onCommentImageRemoved() }
                                commentDraft.observe(owner, Observer { text ->
                                    bottom.commentInputEdit.setText(text)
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

    val allowComments: LiveData<Boolean> = commentState.switchMap { state: Pair<Pair<Boolean, Item?>?, Long> ->
        liveData {
            val itemState = state.first
            // Comments are allowed only if all four checks pass; a null item state or item gives
            // false.
            val allowed = itemState?.first == true &&
                itemState.second?.commentsAllowed == true &&
                itemState.second?.status == UploadState.RELEASED &&
                RemoteConfigPrefs.commentsEnabled()

            if (allowed) {
                val comments = itemState?.second?.comments ?: emptyList()
                // Block lists are copied once per emission, so the filter below sees a fixed
                // snapshot.
                val blockedUserIds = detailViewModel.blockList.userIds.map { it }
                val hiddenKeys = detailViewModel.blockList.contentKeys.map { it }
                // Hide comments of blocked users and comments the user has hidden
                val visibleComments = comments
                    .filter { comment ->
                        !blockedUserIds.contains(comment.userId) && !hiddenKeys.contains("comment_" + comment.id)
                    }
                    .sortedWith(RemoteConfigPrefs.commentComparator())

                // Live state is injected before the list is submitted.
                for (comment in visibleComments) {
                    detailViewModel.commentRepository.injectCommentLiveState(comment)
                }

                val commentGroupContainer = binding?.content?.commentGroupContainer
                // The group is inflated once. If the async callback has not yet set
                // commentsRecyclerView, the list below is skipped for this emission.
                if (commentsRecyclerView == null) {
                    inflateAsyncDelegate(
                        R.layout.detail_item_comment_group,
                        commentGroupContainer,
                        true,
                        bindLifecycle = false,
                        executeBindings = true
                    ) { group: DetailItemCommentGroupBinding? ->
                        if (group != null) {
                            group.viewModel = binding?.viewModel
                            group.lifecycleOwner = binding?.lifecycleOwner
                            // With no item animator, resubmitted lists update without change
                            // animations.
                            group.commentList.itemAnimator = null
                            commentsRecyclerView = group.commentList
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
                            this@DetailViewHolder,
                            itemState?.second?.id ?: 0,
                            itemState?.second?.userId ?: 0,
                            ::blockUserDialog,
                            ::adminBanUser,
                            ::adminDeleteComment,
                            ::onCommentReported,
                            ::mentionOther
                        ) { view: View, text: String -> detailViewModel.onUserClicked(view, text) }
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

    val shareCount: LiveData<String?> = item.map { item: Item? ->
        item?.let {
            // With the remote flag set, shares 1200 and downloads 300 are formatted as 1500.
            formatCompactCount(
                if (RemoteConfigPrefs.countDownloadsAsShares()) it.shares + it.downloads else it.shares
            )
        }
    }

    val downloadCount: LiveData<String?> = item.map { item: Item? ->
        item?.let { formatCompactCount(it.downloads) }
    }

    val viewCount: LiveData<String?> = item.map { item: Item? ->
        item?.let { formatCompactCount(it.views) }
    }

    private val uiEventObserver = Observer<Pair<UiEvent, *>> { event ->
        when (event.first) {
            // A double tap toggles the upvote button in the actions bar.
            UiEvent.DOUBLE_TAG -> toggle(binding?.actionsContainer?.findViewById(R.id.btn_upvotes))
            else -> {}
        }
    }

    private val stateObserver = Observer<Pair<*, *>> { onStateChanged(it) }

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
    private val avatarUrlOf: (Item?) -> String = { item -> item?.avatarUrl.toString() }
}

val Int.needsDelegation: Boolean get() = this == 6 || this == 3
