/*
 * Builds and shows a popup of actions for one Item, anchored to a view, and hands each chosen
 * action to a callback the caller supplies. show() creates an instance that holds those callbacks
 * and calls showMenu. showMenu inflates the base entries, appends admin entries when
 * UserUtil.isAdmin() is true, hides entries that do not apply, and installs a selection callback.
 * That callback passes the chosen id to the user handler and then, for admins, to the admin
 * handler. Copying a link is the one path that runs in the supplied coroutine scope, because it
 * must await the suspend shareAsLink before it writes the clipboard.
 */
package com.ixrito.app.ui.feature.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.common.uihelper.AdminCommandInternal
import com.ixrito.quotes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Helper class handling the launch of the context menu in Detail fragment.
 */
class DetailContextMenu private constructor (
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    private val onRefresh: () -> Unit,
    private val onMention: (name: String, userId: Int) -> Unit,
    private val showAdminCommandDialog: (
        adminCommand: AdminCommandInternal, targetId: Int
    ) -> Unit,
    private val showReportDialog: (item: Item) -> Unit,
    private val showReportUserDialog: (item: Item) -> Unit,
    private val showIgnoreUserDialog: (item: Item) -> Unit,
    private val onHideContent: (item: Item) -> Unit,
    private val showCopyConfirmation: () -> Unit,
    private val shareAsLink: suspend (item: Item) -> Uri,
    private val editTags: () -> Unit,
) {
    companion object {
        /**
         * A new instance is built on each call and is kept alive only by the menu callback; a null
         * item means nothing is shown.
         */
        fun show(
            anchor: View,
            coroutineScope: CoroutineScope,
            analytics: Analytics,
            item: Item?,
            onRefresh: () -> Unit,
            onMention: (name: String, userId: Int) -> Unit,
            showAdminCommandDialog: (
                adminCommand: AdminCommandInternal, targetId: Int
            ) -> Unit,
            showReportDialog: (item: Item) -> Unit,
            showReportUserDialog: (item: Item) -> Unit,
            showIgnoreUserDialog: (item: Item) -> Unit,
            onHideContent: (item: Item) -> Unit,
            showCopyConfirmation: () -> Unit,
            shareAsLink: suspend (item: Item) -> Uri,
            editTags: () -> Unit
        ) {
            DetailContextMenu(
                coroutineScope,
                analytics,
                onRefresh,
                onMention,
                showAdminCommandDialog,
                showReportDialog,
                showReportUserDialog,
                showIgnoreUserDialog,
                onHideContent,
                showCopyConfirmation,
                shareAsLink,
                editTags,
            ).showMenu(anchor, item)
        }
    }

    /**
     * Launches in the caller's scope, so the copy ends or is cancelled with that scope; an
     * exception from shareAsLink skips the clipboard write, the event and the confirmation.
     */
    private fun copyLink(item: Item, context: Context) {
        scope.launch {
            val uri = shareAsLink(item)
            // If no clipboard service is returned, nothing is copied, but the event is still
            // logged and the confirmation still shown.
            val clipboard: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.setPrimaryClip(
                ClipData.newPlainText(
                    context.getString(R.string.app_name),
                    uri.toString()
                )
            )
            // The event records the item id as a string, for example id 42 is sent as "42".
            analytics.logEvent(
                "user_action_copy_link",
                "item" to item.id.toString()
            )
            showCopyConfirmation()
        }
    }

    /**
     * Checks commentsAllowed again at selection time, even though showMenu already hides the entry
     * when comments are not allowed.
     */
    private fun answerUser(item: Item) {
        if (item.commentsAllowed) {
            onMention(item.username, item.userId)
        }
    }

    /**
     * User-level commands get item.userId and content removal gets item.id, so the dialog receives
     * a different kind of target id depending on the command; editing tags does not use the item.
     */
    private fun handleAdminMenuItem(menuItem: MenuItem, item: Item) {
        when (menuItem.itemId) {
            R.id.action_popup_ban_user ->
                showAdminCommandDialog(AdminCommandInternal.USER_BAN, item.userId)
            R.id.action_popup_remove_content ->
                showAdminCommandDialog(AdminCommandInternal.ITEM_DELETE, item.id)
            R.id.action_popup_reset_username ->
                showAdminCommandDialog(AdminCommandInternal.USER_RESET_NAME, item.userId)
            R.id.action_popup_edit_tags ->
                editTags()
        }
    }

    /**
     * Ids not listed here fall through with no effect, which lets admin ids pass through this
     * handler harmlessly.
     */
    private fun handleUserMenuItem(menuItem: MenuItem, item: Item, context: Context) {
        when (menuItem.itemId) {
            R.id.action_popup_report -> showReportDialog(item)
            R.id.action_popup_report_user -> showReportUserDialog(item)
            R.id.action_popup_block_user -> showIgnoreUserDialog(item)
            R.id.action_popup_hide_content -> onHideContent(item)
            R.id.action_popup_copy_link -> copyLink(item, context)
            R.id.action_popup_answer_user -> answerUser(item)
            R.id.action_popup_refresh -> onRefresh()
        }
    }

    /**
     * Both menus are inflated on every call, so the admin check reflects the user's current state
     * each time the menu opens.
     */
    fun showMenu(anchor: View, item: Item?) {
        if (item == null) {
            return
        }
        val menu = MenuBuilder(anchor.context)
        MenuInflater(anchor.context).inflate(R.menu.detail_more, menu)
        if (UserUtil.isAdmin()) {
            // Admin entries are inflated into the same MenuBuilder and so follow the base entries.
            MenuInflater(anchor.context).inflate(R.menu.detail_more_admin, menu)
        }
        menu.setCallback(object : MenuBuilder.Callback {
            // Every selection goes to both handlers; the two sets of ids do not overlap, so at
            // most one action runs, and returning true marks the click as consumed.
            override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
                handleUserMenuItem(menuItem, item, anchor.context)
                if (UserUtil.isAdmin()) {
                    handleAdminMenuItem(menuItem, item)
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) = Unit
        })
        // Uses findItem with a null-safe call, so a menu resource without this id is tolerated;
        // blocking is hidden only when the username is exactly "Guest".
        menu.findItem(R.id.action_popup_block_user)?.isVisible = item.username != "Guest"
        // Shown only when comments are allowed and the author is not DELETED, so a deleted user
        // cannot be answered from here even though answerUser checks only commentsAllowed.
        menu.findItem(R.id.action_popup_answer_user)?.isVisible =
            item.commentsAllowed && item.userLevel != Level.DELETED
        // Forces icons to show next to the labels and aligns the popup to the end edge of the
        // anchor.
        MenuPopupHelper(anchor.context, menu, anchor).apply {
            setForceShowIcon(true)
            setGravity(Gravity.END)
            show()
        }
    }
}
