/*
 * Builds and shows a popup action menu for one Item, anchored to a view, and routes each tap to
 * callbacks the caller supplies. The companion show creates a throwaway instance that holds those
 * callbacks. Then showMoreMenu inflates the base menu, appends the admin menu when
 * UserUtil.isAdmin() is true, and hides entries that do not fit the item. Each tap goes to both
 * dispatch methods. Copying a link runs as a coroutine in the supplied scope because building the
 * link suspends.
 */
package app.ui.detail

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
import app.admin.AdminAction
import app.user.UserUtil
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no per-item state; the Item is passed as a parameter from showMoreMenu into the handlers
 * and is captured by the menu callback.
 */
class ItemContextMenu(
    private val scope: CoroutineScope,
    private val analytics: Analytics,
    private val onRefresh: () -> Unit,
    private val onMention: (String, Int) -> Unit,
    private val showAdminCommandDialog: (AdminAction, Int) -> Unit,
    private val showReportDialog: (item: Item) -> Unit,
    private val showReportUserDialog: (item: Item) -> Unit,
    private val showIgnoreUserDialog: (item: Item) -> Unit,
    private val onHideContent: (item: Item) -> Unit,
    private val showCopyConfirmation: () -> Unit,
    private val shareAsLink: suspend (item: Item) -> Uri,
    private val editTags: () -> Unit,
) {
    /**
     * Checks commentsAllowed again at tap time even though the menu entry is already hidden when
     * it is false; when it is false nothing is sent.
     */
    private fun mentionUser(item: Item) {
        if (item.commentsAllowed) {
            onMention(item.username, item.userId)
        }
    }

    /**
     * Item actions pass menuItem.id while ban and name reset pass menuItem.userId, so each dialog
     * gets an id of the kind its action targets. Ids not listed fall through with no effect, so
     * this can run on every tap alongside handleMenuItem.
     */
    private fun handleAdminMenuItem(item: MenuItem, menuItem: Item) {
        when (item.itemId) {
            R.id.action_popup_edit_tags -> editTags()
            R.id.action_popup_accept_content -> showAdminCommandDialog(
                AdminAction.ITEM_ACCEPT,
                menuItem.id
            )
            R.id.action_popup_remove_content -> showAdminCommandDialog(
                AdminAction.ITEM_DELETE,
                menuItem.id
            )
            R.id.action_popup_ban_user -> showAdminCommandDialog(
                AdminAction.USER_BAN,
                menuItem.userId
            )
            R.id.action_popup_reset_username -> showAdminCommandDialog(
                AdminAction.USER_RESET_NAME,
                menuItem.userId
            )
            R.id.action_popup_feature -> showAdminCommandDialog(
                AdminAction.ITEM_FEATURE,
                menuItem.id
            )
            R.id.action_popup_feature_remove -> showAdminCommandDialog(
                AdminAction.ITEM_FEATURE_REMOVE,
                menuItem.id
            )
            R.id.action_popup_feature_later -> showAdminCommandDialog(
                AdminAction.ITEM_FEATURE_LATER,
                menuItem.id
            )
            R.id.action_popup_feature_later_remove -> showAdminCommandDialog(
                AdminAction.ITEM_FEATURE_LATER_REMOVE,
                menuItem.id
            )
        }
    }

    /**
     * Ids not listed here, such as the admin ones, are ignored, so this can run on every tap.
     */
    private fun handleMenuItem(item: MenuItem, menuItem: Item, context: Context) {
        when (item.itemId) {
            R.id.action_popup_answer_user -> mentionUser(menuItem)
            R.id.action_popup_copy_link -> copyLink(menuItem, context)
            R.id.action_popup_block_user -> showIgnoreUserDialog(menuItem)
            R.id.action_popup_hide_content -> onHideContent(menuItem)
            R.id.action_popup_report -> showReportDialog(menuItem)
            R.id.action_popup_report_user -> showReportUserDialog(menuItem)
            R.id.action_popup_refresh -> onRefresh()
        }
    }

    fun showMoreMenu(anchor: View, item: Item?) {
        // A null item shows no menu at all.
        if (item == null) return
        val popupMenu = MenuBuilder(anchor.context).apply {
            MenuInflater(anchor.context).inflate(R.menu.detail_more, this)
            // Admin entries are inflated into the same MenuBuilder after the base entries, so they
            // appear below them in one popup.
            if (UserUtil.isAdmin()) {
                MenuInflater(anchor.context).inflate(R.menu.detail_more_admin, this)
            }

            setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
                    handleMenuItem(menuItem, item, anchor.context)

                    // isAdmin is read again at tap time, so admin ids are dispatched only if the
                    // check still holds at that moment.
                    if (UserUtil.isAdmin())
                        handleAdminMenuItem(menuItem, item)

                    // Returns true for every tap, even when neither dispatcher matched the id, so
                    // the selection is always reported as handled.
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })

            // Guest can't ignore users
            findItem(R.id.action_popup_block_user)?.isVisible = item.username != "Guest"

            // The mention entry is hidden for items that do not allow comments.
            findItem(R.id.action_popup_answer_user)?.apply {
                isVisible = item.commentsAllowed
            }
        }
        // Forcing icons makes menu icons appear in the popup, and END gravity aligns the popup to
        // the anchor's end edge.
        MenuPopupHelper(anchor.context, popupMenu, anchor).apply {
            setForceShowIcon(true)
            gravity = Gravity.END
        }.show()
    }

    private fun copyLink(item: Item, context: Context) {
        // Launched in the caller's scope because shareAsLink suspends; if it throws, nothing below
        // runs, so nothing is copied, logged or confirmed.
        scope.launch {
            val shareLink = shareAsLink(item).toString()
            // A null clipboard service skips the copy, but the analytics event and the
            // confirmation below still run.
            val clipboardManager = context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

            clipboardManager?.setPrimaryClip(
                ClipData.newPlainText(context.getString(R.string.app_name), shareLink)
            )

            // Logs the copy with the item id as the only parameter.
            analytics.logEventWithPairs(
                "user_action_copy_link",
                "item" to item.id
            )
            showCopyConfirmation()
        }
    }

    companion object {
        /**
         * Convenience entry point: it builds a one-use instance and shows its menu straight away,
         * so callers never hold the instance themselves.
         */
        fun show(
            anchor: View,
            coroutineScope: CoroutineScope,
            analytics: Analytics,
            item: Item?,
            onRefresh: () -> Unit,
            onMention: (String, Int) -> Unit,
            showAdminCommandDialog: (AdminAction, Int) -> Unit,
            showReportDialog: (item: Item) -> Unit,
            showReportUserDialog: (item: Item) -> Unit,
            showIgnoreUserDialog: (item: Item) -> Unit,
            onHideContent: (item: Item) -> Unit,
            showCopyConfirmation: () -> Unit,
            shareAsLink: suspend (item: Item) -> Uri,
            editTags: () -> Unit,
        ) {
            ItemContextMenu(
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
            ).showMoreMenu(anchor, item)
        }
    }
}
