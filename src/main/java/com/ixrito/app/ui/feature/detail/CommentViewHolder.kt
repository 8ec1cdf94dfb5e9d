/*
 * Holds one comment of the detail page as LiveData for a layout to observe, and turns the user's
 * taps into events. bind() stores the Comment, and every other field is mapped from it, or
 * switched to the comment's own live vote state. Taps from the popup menu, mention and profile
 * actions post a (DetailUIEvent, payload) pair on uiEvents, and vote buttons set a VoteAction on
 * voteToggle, for an observer to act on. The highlight, expand and selection toggles outlive a
 * rebind of an equal comment but are reset when a different one is bound.
 */
package com.ixrito.app.ui.feature.detail

import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.net.data.getUserAvatarUrl
import app.ui.detail.VoteAction
import com.ixrito.app.net.data.isUserPremium
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.ui.feature.detail.DetailUIEvent.ADMIN_BAN_USER
import com.ixrito.app.ui.feature.detail.DetailUIEvent.ADMIN_COMMENT_ACCEPT
import com.ixrito.app.ui.feature.detail.DetailUIEvent.ADMIN_COMMENT_DELETE
import com.ixrito.app.ui.feature.detail.DetailUIEvent.BLOCK_USER
import com.ixrito.app.ui.feature.detail.DetailUIEvent.MENTION_IN_COMMENT
import com.ixrito.app.ui.feature.detail.DetailUIEvent.MENTION_OTHER
import com.ixrito.app.ui.feature.detail.DetailUIEvent.PUBLIC_PROFILE
import com.ixrito.app.ui.feature.detail.DetailUIEvent.SEARCH_CLICKED
import com.ixrito.app.ui.feature.detail.DetailUIEvent.SHOW_REPORT
import com.ixrito.app.ui.feature.detail.DetailUIEvent.SHOW_REPORT_USER
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.SingleLiveData
import com.ixrito.app.util.ext.formatCount
import com.ixrito.app.util.ext.getRelativeTimeText
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastR
import com.ixrito.app.util.ext.or
import com.ixrito.app.util.ext.plus
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.core.data.db.state.model.CommentState
import com.ixrito.quotes.R

/**
 * getCommentList and getItem are lambdas called on every read of commentList and item, so each
 * read returns whatever they return at that moment rather than a stored copy.
 */
abstract class CommentViewHolder(
        rootView: View,
        pageShownAndTransitionFinished: LiveData<Boolean>,
        bottomSheetState: LiveData<Int>,
        private val currentUserId: Int,
        private val getCommentList: () -> List<*>,
        private val getItem: (() -> com.ixrito.app.net.data.container.Item)?
) : LifecycleViewHolder(rootView) {

  /**
   * Adds no members of its own; only its type sets it apart from Item, and like Item it always
   * passes a getItem lambda.
   */
  class Empty(
          rootView: View,
          pageShownAndTransitionFinished: LiveData<Boolean>,
          bottomSheetState: LiveData<Int>,
          currentUserId: Int,
          getCommentList: () -> List<*>,
          getItem: () -> com.ixrito.app.net.data.container.Item
  ) : CommentViewHolder(
          rootView,
          pageShownAndTransitionFinished,
          bottomSheetState,
          currentUserId,
          getCommentList,
          getItem
  )

  class Item(
          rootView: View,
          pageShownAndTransitionFinished: LiveData<Boolean>,
          bottomSheetState: LiveData<Int>,
          currentUserId: Int,
          getCommentList: () -> List<*>,
          getItem: () -> com.ixrito.app.net.data.container.Item
  ) : CommentViewHolder(
          rootView,
          pageShownAndTransitionFinished,
          bottomSheetState,
          currentUserId,
          getCommentList,
          getItem
  )

  val commentList get() = getCommentList()

  /**
   * Null only when the holder was built without a getItem lambda, which neither nested subclass
   * does.
   */
  val item
    get() = getItem?.invoke()

  val voteToggle = SingleLiveData<VoteAction>()

  /**
   * The payload type depends on the event: PUBLIC_PROFILE carries (userId to null), SHOW_REPORT a
   * Comment, BLOCK_USER a Triple and the admin events a nullable id.
   */
  val uiEvents = SingleLiveData<Pair<DetailUIEvent, Any?>>()

  val highlighted = MutableLiveData(false)
  val expanded = MutableLiveData(false)
  val selectionActive = MutableLiveData(false)

  /** Media state of the comment: loading spinner, media area shown, and whether a loaded GIF starts at once. */
  val showLoading = MutableLiveData(false)
  val showMedia = MutableLiveData(false)
  val animateGifNow = MutableLiveData(false)

  /**
   * Called by bind when a different comment arrives, so a reused holder does not show the previous
   * comment as highlighted, expanded or selected.
   */
  private fun resetToggles() {
    highlighted.setIfChanged(false)
    expanded.setIfChanged(false)
    selectionActive.setIfChanged(false)
  }

  /**
   * Does nothing when no comment is bound or its author's level is DELETED.
   */
  fun openPublicProfile() {
    val comment = comment.value ?: return
    if (comment.userLevel != Level.DELETED) {
      uiEvents.postValue(PUBLIC_PROFILE to (comment.userId to null))
    }
  }

  val comment = MutableLiveData<Comment>()

  /**
   * Authors who are banned, admins or mods get their role text in place of the relative creation
   * time.
   */
  val timestamp = comment.map {
    when (it.userLevel) {
      Level.BANNED -> rootView.context.getString(Level.BANNED.toText())
      Level.ADMIN -> rootView.context.getString(Level.ADMIN.toText())
      Level.MOD -> rootView.context.getString(Level.MOD.toText())
      else -> getRelativeTimeText(it.created, rootView.context)
    }
  }

  val name = comment.map {
    it.username
  }

  val avatarUrl = comment.map {
    it.getUserAvatarUrl()
  }

  private val premium = comment.map {
    it.isUserPremium()
  }

  val level = comment.map {
    it.userLevel
  }

  private val userId = comment.map {
    it.userId
  }

  val text = comment.map {
    it.text
  }

  val pageReadyFlag = MutableLiveData(false)

  /**
   * pageReadyFlag is this holder's own flag, combined here with the page's
   * shown-and-transition-finished LiveData.
   */
  private val pageReady = pageShownAndTransitionFinished + pageReadyFlag

  /**
   * Every state except STATE_HIDDEN counts as visible, so a collapsed, dragging or settling sheet
   * gives true.
   */
  private val sheetVisible = bottomSheetState.map {
    it != BottomSheetBehavior.STATE_HIDDEN
  }

  val actionsVisible = expanded +
      (sheetVisible or pageReady)
//hidden,expanded,collapsed,dragging,settling,half_expanded

  val commentState = comment.switchMap {
    // switchMap drops the previous comment's state source on each bind. When a comment has no live
    // state, a fresh MutableLiveData with no value is used, so observers get nothing rather than
    // stale votes.
    it?.liveState?.state
        ?: MutableLiveData<CommentState>()
  }

  /**
   * voted works as three states: true is an up vote, false a down vote, null no vote. A null state
   * leaves both upVoted and downVoted false.
   */
  val upVoted = commentState.map {
    it?.voted == true
  }
  val downVoted = commentState.map {
    it?.voted == false
  }

  /**
   * Same switching pattern as commentState, so the vote counts follow the currently bound comment
   * only.
   */
  val upVotes = comment.switchMap {
    it?.liveState?.upVotes
        ?: MutableLiveData<String>()
  }

  val downVotes = comment.switchMap {
    it?.liveState?.downVotes
        ?: MutableLiveData<String>()
  }

  val reports = comment.map {
    it.reports.formatCount()
  }

  /**
   * Compared with equals, so rebinding an equal comment keeps its toggles. Assigning value
   * directly means bind must run on the main thread, as LiveData's setter requires.
   */
  fun bind(item: Comment) {
    if (this.comment.value != item) {
      resetToggles()
    }
    this.comment.value = item
    markReady()
  }

  private fun sendReportComment() {
    // The elvis return sits inside the argument, so nothing is posted when no comment is bound;
    // the admin senders below post a null id instead.
    uiEvents.postValue(SHOW_REPORT to (comment.value ?: return))
  }

  private fun sendReportUser() {
    uiEvents.postValue(SHOW_REPORT_USER to (comment.value ?: return))
  }

  private fun sendAcceptComment() {
    uiEvents.postValue(ADMIN_COMMENT_ACCEPT to comment.value?.id)
  }

  private fun sendBanUser() {
    uiEvents.postValue(ADMIN_BAN_USER to comment.value?.userId)
  }

  private fun sendDeleteComment() {
    uiEvents.postValue(ADMIN_COMMENT_DELETE to comment.value?.id)
  }

  /**
   * The third element tells whether the commenter is the current user, matched against
   * currentUserId.
   */
  private fun sendBlockUser() {
    uiEvents.postValue(
            BLOCK_USER to Triple(
                    comment.value?.userId,
                    comment.value?.username,
                    comment.value?.userId == currentUserId
            )
    )
  }

  fun mentionInComment(v: View? = null) {
    // Posts the bound comment itself; without one, nothing is posted.
    uiEvents.postValue(MENTION_IN_COMMENT to (comment.value ?: return))
  }

  fun mentionOther(text: String, parentComment: Comment?) {
    uiEvents.postValue(MENTION_OTHER to (text to parentComment))
  }

  fun acceptComment() {
    sendAcceptComment()
  }

  fun deleteCommentAdmin() {
    sendDeleteComment()
  }

  fun expand() {
    expanded.setIfChanged(true)
  }

  fun collapse() {
    expanded.setIfChanged(false)
  }

  fun onSearchClicked(textView: View, replace: String) {
    uiEvents.postValue(SEARCH_CLICKED to (textView to replace))
  }

  /**
   * Builds a fresh menu on each call from detail_comment and adds the admin entries only when
   * UserUtil.isAdmin() is true.
   */
  fun showPopupMenu(anchor: View) {
    val menu = MenuBuilder(anchor.context)
    MenuInflater(anchor.context).inflate(R.menu.detail_comment, menu)

    if (UserUtil.isAdmin()) {
      MenuInflater(anchor.context).inflate(R.menu.detail_comment_admin, menu)
    }

    menu.setCallback(object : MenuBuilder.Callback {
      override fun onMenuItemSelected(
              menu: MenuBuilder,
              item: MenuItem
      ): Boolean {
        // Each id maps to one sender; unknown ids fall through silently, yet true is still
        // returned so the selection counts as handled.
        when (item.itemId) {
          R.id.action_popup_report -> sendReportComment()
          R.id.action_popup_ban_user -> sendBanUser()
          R.id.action_popup_remove_comment -> sendDeleteComment()
          R.id.action_popup_report_user -> sendReportUser()
          R.id.action_popup_block_user -> sendBlockUser()
          R.id.action_popup_profile -> openPublicProfile()
          R.id.action_popup_answer -> mentionInComment(anchor)
          else -> {
          }
        }
        return true
      }

      override fun onMenuModeChange(menu: MenuBuilder) {}
    })

    val popup = MenuPopupHelper(anchor.context, menu, anchor)
    // Icons are forced to show and the popup is aligned to the anchor's end edge.
    popup.setForceShowIcon(true)
    popup.setGravity(Gravity.END)
    popup.show()
  }

  override fun detach() {}

  /**
   * Views that are not a MaterialButton are ignored entirely. The action follows isChecked as read
   * here: checked gives that direction's vote and unchecked gives RESET, so a button read as
   * unchecked clears the vote. Both btn_votes_up and votes_up map to VOTE_UP.
   */
  fun onVoteClicked(v: View?) {
    if (v is MaterialButton) {
      when (v.id) {
        R.id.btn_votes_up -> voteToggle.setIfChanged(if (v.isChecked) VoteAction.VOTE_UP else VoteAction.RESET)
        R.id.votes_down -> voteToggle.setIfChanged(if (v.isChecked) VoteAction.VOTE_DOWN else VoteAction.RESET)
        R.id.votes_up -> voteToggle.setIfChanged(if (v.isChecked) VoteAction.VOTE_UP else VoteAction.RESET)
      }
      // CONFIRM feedback is used on Android R and later, where it exists; older versions fall back
      // to LONG_PRESS.
      if (isAtLeastR()) {
        v.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
      } else {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      }
    }
  }

  /**
   * Mentions only when the tapped view is a MaterialButton; any other view does nothing.
   */
  fun onMentionClicked(v: View?) {
    if (v is MaterialButton) {
      mentionInComment(v)
    }
  }
}
