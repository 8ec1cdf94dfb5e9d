/*
 * Binds one selected comment to a view holder. setComment stores it in selectedComment, and every
 * display value comes from that LiveData through map or switchMap, so all of them follow the same
 * selection: the label, name, avatar, vote counts, live state and report count. Actions from
 * buttons and the popup menu do no work here. They post a UiEvent, paired with a payload read from
 * the current comment, to actionEvents, and vote toggles go to voteEvents, for an outside observer
 * to handle. The isReporting, isBusy and isLoading flags reset when a different comment is set,
 * and content visibility combines isVisible with the page and bottom-sheet state passed in.
 */
package app.ui.detail

import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base.LifecycleViewHolder
import com.ixrito.core.data.db.state.model.CommentState
import app.user.UserUtil
import com.ixrito.app.util.ext.BuildExtensionKt
import app.util.ObservableText
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.or
import app.util.formatCompactCount
import app.util.getRelativeTimeText
import app.util.setIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.getUserAvatarUrl
import com.ixrito.app.net.data.isUserPremium

@Suppress("unused")
open class CommentViewModel(
    rootView: View,
    pageShownAndTransitionFinished: LiveData<Boolean>,
    bottomSheetState: LiveData<Int>,
    val currentUserId: Int,
    private val getCommentList: () -> List<Comment>,
    private val itemSupplier: (() -> Item)?
) : LifecycleViewHolder(rootView) {

    /**
     * Calls the supplier on each access, so this class holds no list of its own.
     */
    val comments: List<Comment> get() = getCommentList()
    /**
     * Null when no item supplier was given; otherwise it invokes the supplier on each read.
     */
    val item: Item? get() = itemSupplier?.invoke()

    val voteEvents = ObservableText<VoteAction>()

    /**
     * Each event pairs a UiEvent with a payload whose type depends on the event, for example a
     * Comment for SHOW_REPORT or an id for ADMIN_COMMENT_DELETE.
     */
    val actionEvents = ObservableText<Pair<UiEvent, Any?>>()

    val isReporting = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    val selectedComment = MutableLiveData<Comment>()

    /**
     * Banned, admin and mod levels show the level's text; any other level falls back to the
     * comment's relative creation time.
     */
    val userLabel: LiveData<CharSequence> = selectedComment.map { comment ->
        when (comment.userLevel) {
            Level.BANNED -> rootView.context.getString(Level.BANNED.toText())
            Level.ADMIN -> rootView.context.getString(Level.ADMIN.toText())
            Level.MOD -> rootView.context.getString(Level.MOD.toText())
            else -> getRelativeTimeText(comment.created, rootView.context)
        }
    }

    val username = selectedComment.map { it.username }
    val avatarUrl = selectedComment.map { it.getUserAvatarUrl() }
    val isPremium = selectedComment.map { it.isUserPremium() }
    val userLevel = selectedComment.map { it.userLevel }
    val userId = selectedComment.map { it.userId }
    val text = selectedComment.map { it.text }

    /**
     * Posts nothing when no comment is selected; the payload nests the user id in a pair whose
     * second value is null.
     */
    fun showUserProfile() {
        selectedComment.value?.let {
            actionEvents.postValue(UiEvent.PUBLIC_PROFILE to (it.userId to null))
        }
    }

    /**
     * Resets all three state flags to false; setComment calls this when the selection changes to a
     * different comment.
     */
    fun clearFlags() {
        isReporting.setIfChanged(false)
        isBusy.setIfChanged(false)
        isLoading.setIfChanged(false)
    }

    fun showReport() {
        selectedComment.value?.let {
            actionEvents.postValue(UiEvent.SHOW_REPORT to it)
        }
    }

    fun showReportUser() {
        selectedComment.value?.let {
            actionEvents.postValue(UiEvent.SHOW_REPORT_USER to it)
        }
    }

    fun answer(view: View?) {
        if (view is MaterialButton) mention(view)
    }

    override fun detach() = Unit

    /**
     * Builds a fresh popup on each call from the base menu, adding the admin entries only when
     * UserUtil.isAdmin() is true; each item routes to an action method that reads selectedComment
     * at the moment the item is chosen.
     */
    fun showCommentMenu(anchor: View) {
        val menu = MenuBuilder(anchor.context)
        MenuInflater(anchor.context).inflate(R.menu.detail_comment, menu)
        if (UserUtil.isAdmin()) MenuInflater(anchor.context).inflate(R.menu.detail_comment_admin, menu)

        menu.setCallback(object : MenuBuilder.Callback {
            // Returns true for every item, including ids not listed, so each selection counts as
            // handled.
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_popup_answer -> mention(anchor)
                    R.id.action_popup_ban_user -> banUserAdmin()
                    R.id.action_popup_block_user -> blockUser()
                    R.id.action_popup_profile -> showUserProfile()
                    R.id.action_popup_remove_comment -> deleteAdminComment()
                    R.id.action_popup_report -> showReport()
                    R.id.action_popup_report_user -> showReportUser()
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })

        // Show the menu popup aligned to the end of the anchor
        val helper = MenuPopupHelper(anchor.context, menu, anchor)
        helper.setForceShowIcon(true)
        helper.setGravity(Gravity.END)
        helper.show()
    }

    /**
     * Only MaterialButtons are handled. Checking either up button gives VOTE_UP, checking
     * votes_down gives VOTE_DOWN, and unchecking any of them gives RESET; for example, unchecking
     * votes_down after a down vote emits RESET. Haptic feedback plays for any MaterialButton, even
     * one whose id matches no case.
     */
    fun toggle(view: View?) {
        if (view is MaterialButton) {
            when (view.id) {
                R.id.btn_votes_up -> {
                    voteEvents.setIfChanged(
                        if (view.isChecked) VoteAction.VOTE_UP else VoteAction.RESET
                    )
                }
                R.id.votes_up -> {
                    voteEvents.setIfChanged(
                        if (view.isChecked) VoteAction.VOTE_UP else VoteAction.RESET
                    )
                }
                R.id.votes_down -> {
                    voteEvents.setIfChanged(
                        if (view.isChecked) VoteAction.VOTE_DOWN else VoteAction.RESET
                    )
                }
            }

            // HapticFeedbackConstants.CONFIRM exists only from API 30, so older versions get
            // LONG_PRESS instead.
            if (BuildExtensionKt.isAtLeastR()) {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    /**
     * Must run on the main thread because it assigns selectedComment.value directly. Flags are
     * cleared only when the new comment is not equal to the current one, so setting the same
     * comment again keeps a report or busy state in progress; the value is assigned and show() is
     * called in both cases.
     */
    @MainThread
    fun setComment(item: Comment) {
        if (selectedComment.value != item) {
            clearFlags()
        }
        selectedComment.value = item
        show()
    }

    /**
     * Posts even with no selection: the id and name are then null and isCurrentUser is false,
     * because null never equals currentUserId.
     */
    fun blockUser() {
        val id = selectedComment.value?.userId
        val name = selectedComment.value?.username
        val isCurrentUser = selectedComment.value?.userId == currentUserId
        actionEvents.postValue(UiEvent.BLOCK_USER to Triple(id, name, isCurrentUser))
    }

    /**
     * Posts the selected comment itself as the payload, or nothing when none is selected.
     */
    fun mention(view: View? = null) {
        selectedComment.value?.let {
            actionEvents.postValue(UiEvent.MENTION_IN_COMMENT to it)
        }
    }

    /**
     * The payload pairs the given text with the comment, which may be null; unlike mention, this
     * does not depend on the selection.
     */
    fun mentionOther(text: String, comment: Comment?) {
        actionEvents.postValue(UiEvent.MENTION_OTHER to (text to comment))
    }

    fun acceptComment() {
        acceptAdminComment()
    }

    fun deleteComment() {
        deleteAdminComment()
    }

    fun markBusy() {
        isBusy.setIfChanged(true)
    }

    fun clearBusy() {
        isBusy.setIfChanged(false)
    }

    /**
     * The payload is the selected comment's id, or null with no selection; the event is posted in
     * both cases.
     */
    fun acceptAdminComment() {
        actionEvents.postValue(UiEvent.ADMIN_COMMENT_ACCEPT to selectedComment.value?.id)
    }

    /**
     * The payload is the selected comment's user id, or null with no selection.
     */
    fun banUserAdmin() {
        actionEvents.postValue(UiEvent.ADMIN_BAN_USER to selectedComment.value?.userId)
    }

    fun deleteAdminComment() {
        actionEvents.postValue(UiEvent.ADMIN_COMMENT_DELETE to selectedComment.value?.id)
    }

    /**
     * The payload pairs the clicked view with the replacement text.
     */
    fun searchClicked(textView: View, replace: String) {
        actionEvents.postValue(UiEvent.SEARCH_CLICKED to (textView to replace))
    }

    /**
     * Adds nothing to the base class; the item supplier may be null here, so item can be null.
     */
    class PrimaryCommentViewModel(
        rootView: View,
        pageShownAndTransitionFinished: LiveData<Boolean>,
        bottomSheetState: LiveData<Int>,
        currentUserId: Int,
        getCommentList: () -> List<Comment>,
        getItem: (() -> Item)?
    ) : CommentViewModel(
        rootView,
        pageShownAndTransitionFinished,
        bottomSheetState,
        currentUserId,
        getCommentList,
        getItem
    )

    /**
     * Requires a non-null item supplier returning Item, so item is never null for this variant.
     */
    class SecondaryCommentViewModel(
        rootView: View,
        pageShownAndTransitionFinished: LiveData<Boolean>,
        bottomSheetState: LiveData<Int>,
        currentUserId: Int,
        getCommentList: () -> List<Comment>,
        getItem: () -> Item
    ) : CommentViewModel(
        rootView,
        pageShownAndTransitionFinished,
        bottomSheetState,
        currentUserId,
        getCommentList,
        getItem
    )

    // live state
    class LiveStateSelector : (Comment?) -> LiveData<CommentState?> {
        /**
         * Falls back to a new MutableLiveData with no value when the comment, its liveState or the
         * state LiveData is null, so switchMap always has a source to observe.
         */
        override fun invoke(vm: Comment?): LiveData<CommentState?> =
            vm?.liveState?.takeIf { state ->
                state.state != null
            }?.state ?: MutableLiveData()

        companion object {
            val instance = LiveStateSelector()
        }
    }

    /**
     * switchMap drops the previous comment's state source whenever a new comment is selected.
     */
    val commentState = selectedComment.switchMap(LiveStateSelector.instance)

    val isVisible = MutableLiveData(false)

    val isContentShown =
        pageShownAndTransitionFinished and isVisible

    /**
     * True for every bottom-sheet state except STATE_HIDDEN, for example collapsed or expanded.
     */
    val isSheetVisible = bottomSheetState.map {
        it != BottomSheetBehavior.STATE_HIDDEN
    }
    val isActionsEnabled =
        isBusy and (isSheetVisible or isContentShown)

    /**
     * A null state counts as false, so this stays false until a CommentState with voted true
     * arrives.
     */
    val isStateOn = commentState.map {
        it?.voted == true
    }

    /**
     * True only when voted is exactly false; a null state or a null voted gives false.
     */
    val hasActiveState = commentState.map {
        it?.voted == false
    }

    /**
     * Works like LiveStateSelector but selects the up-vote text; one shared instance serves every
     * switchMap use.
     */
    class UpVotesSelector : (Comment?) -> LiveData<String> {
        override operator fun invoke(vm: Comment?): LiveData<String> =
            vm?.liveState?.takeIf { state ->
                state.upVotes != null
            }?.upVotes ?: MutableLiveData()

        companion object {
            val instance = UpVotesSelector()
        }
    }

    class DownVotesSelector : (Comment?) -> LiveData<String> {
        override operator fun invoke(vm: Comment?): LiveData<String> =
            vm?.liveState?.takeIf { state ->
                state.downVotes != null
            }?.downVotes ?: MutableLiveData()

        companion object {
            val instance = DownVotesSelector()
        }
    }

    /**
     * Both counts follow whichever comment is currently selected and fall back to an empty source
     * when the count is missing.
     */
    val upVotes = selectedComment.switchMap(UpVotesSelector.instance)

    val downVotes = selectedComment.switchMap(DownVotesSelector.instance)

    val reportCount = selectedComment.map {
        it.reports.formatCompactCount()
    }
}
