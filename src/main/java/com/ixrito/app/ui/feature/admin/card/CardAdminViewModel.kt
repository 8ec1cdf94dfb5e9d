/*
 * Turns card-list gestures on an admin screen into moderation commands. Each ItemActionListener
 * callback either sends a CardEvent through dispatchEvent, pops up an admin menu whose choices go
 * to handleAdminCommand, or calls runCommand. runCommand launches a coroutine on viewModelScope,
 * builds an update request from the action, runs executeAdminCommandAsync on the item id, then
 * dispatches a scroll-up refresh. The init block fills the empty-state icon and message inherited
 * from CardViewModel.
 */
package com.ixrito.app.ui.feature.admin.card

import app.admin.AdminAction
import admin.ItemUpdateRequest
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.viewModelScope
import app.ui.card.CardEvent
import app.ui.card.CardViewModel
import app.ui.card.ItemActionListener
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import kotlinx.coroutines.launch
import logging.Logger2
import app.launch.AsyncInitializer
import app.user.toItemUpdate

class CardAdminViewModel(
    dataSourceRepository: DataSourceRepository,
    context: Application,
    asyncInitializer: AsyncInitializer,
    analytics: Analytics
) : CardViewModel(
    asyncInitializer,
    dataSourceRepository,
    context,
    analytics
), ItemActionListener {

    /**
     * Sends the item, its position and the clicked view together as one Triple payload, even when
     * item is null.
     */
    override fun onItemClicked(item: Item?, position: Int, _clickedView: View) {
        dispatchEvent(CardEvent.ITEM_CLICKED, Triple(item, position, _clickedView))
    }

    /**
     * Sends the item's userId, not its id, with the view as the PUBLIC_PROFILE payload; a null
     * item or view does nothing.
     */
    override fun onItemEdit(item: Item?, view: View?) {
        if (item != null && view != null) {
            dispatchEvent(CardEvent.PUBLIC_PROFILE, Pair(item.userId, view))
        }
    }

    /**
     * Left empty, so this callback dispatches nothing; item clicks are dispatched from
     * onItemClicked.
     */
    override fun onItemClick(item: Item?, position: Int, _clickedView: View) {
    }

    /**
     * Each runCommand starts its own coroutine, so this issues two separate commands and two
     * scroll-up events.
     */
    override fun onItemMenu(item: Item?, view: View?) {
        if (item != null && view != null) {
            runCommand(AdminAction.ITEM_FEATURE_REMOVE, item)
            runCommand(AdminAction.ITEM_ACCEPT, item)
        }
    }

    /**
     * Shows the admin popup from R.menu.detail_more_admin anchored at view, with icons forced
     * visible and aligned to the end edge.
     */
    override fun onItemShare(item: Item?, view: View?) {
        Logger2.log("show admin Menu")
        if (view == null || item == null) return
        val context = view.context
        // Copied out before the callback, where the name item refers to the chosen MenuItem rather
        // than the card item.
        val itemId: Int = item.id
        val userId: Int = item.userId
        val menubuilder = MenuBuilder(context)
        val inflater = MenuInflater(context)
        inflater.inflate(R.menu.detail_more_admin, menubuilder)
        menubuilder.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // Item actions are sent with itemId, while the name reset and ban actions are sent
                // with userId.
                when (item.itemId) {
                    R.id.action_popup_feature -> handleAdminCommand(
                        AdminAction.ITEM_FEATURE,
                        itemId
                    )
                    R.id.action_popup_feature_later -> handleAdminCommand(
                        AdminAction.ITEM_FEATURE_LATER,
                        itemId
                    )
                    R.id.action_popup_feature_remove -> handleAdminCommand(
                        AdminAction.ITEM_FEATURE_REMOVE,
                        itemId
                    )
                    R.id.action_popup_feature_later_remove -> handleAdminCommand(
                        AdminAction.ITEM_FEATURE_LATER_REMOVE,
                        itemId
                    )
                    R.id.action_popup_remove_content -> handleAdminCommand(
                        AdminAction.ITEM_DELETE,
                        itemId
                    )
                    R.id.action_popup_accept_content -> handleAdminCommand(
                        AdminAction.ITEM_ACCEPT,
                        itemId
                    )
                    R.id.action_popup_reset_username -> handleAdminCommand(
                        AdminAction.USER_RESET_NAME,
                        userId
                    )
                    R.id.action_popup_ban_user -> handleAdminCommand(AdminAction.USER_BAN, userId)
                }
                // Returns true for every selection, including ids not matched above, so each one
                // counts as handled.
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })

        val optionsMenu = MenuPopupHelper(view.context, menubuilder, view)
        optionsMenu.setForceShowIcon(true)
        optionsMenu.setGravity(Gravity.END)
        optionsMenu.show()
    }

    override fun onItemDelete(item: Item?, view: View?) {
        if (item != null && view != null) {
            runCommand(AdminAction.ITEM_ACCEPT, item)
        }
    }

    override fun onItemOpen(item: Item?, view: View?) {
        if (item != null && view != null) {
            runCommand(AdminAction.ITEM_FEATURE_LATER_REMOVE, item)
        }
    }

    /**
     * position becomes ruleId on the update request. If toItemUpdate returns null, no ruleId is
     * set and null is passed on. For example, a long click at position 3 sends ITEM_DELETE with
     * ruleId 3, while other callers leave ruleId null.
     */
    fun runCommand(action: AdminAction, item: Item, position: Int? = null) {
        viewModelScope.launch {
            val itemUpdate: ItemUpdateRequest? = action.toItemUpdate()
            itemUpdate?.ruleId = position
            executeAdminCommandAsync(action, item.id, null, itemUpdate, false)
            // Runs only after executeAdminCommandAsync returns within this coroutine.
            scrollToTopAfterCommand()
        }
    }

    private fun scrollToTopAfterCommand() {
        dispatchEvent(CardEvent.REFRESH_SCROLL_UP)
    }

    /**
     * This is the only caller here that passes a list position to runCommand.
     */
    override fun onItemLongClicked(view: View?, item: Item?, position: Int) {
        if (item != null && view != null) {
            runCommand(AdminAction.ITEM_DELETE, item, position)
        }
    }

    /**
     * Runs after the CardViewModel constructor, so the inherited empty-state holders already
     * exist. Here context is the constructor parameter.
     */
    init {
        emptyIcon.value = R.drawable.ic_default_empty
        emptyMessage.value = context.getString(R.string.admin_card_empty)
    }
}
