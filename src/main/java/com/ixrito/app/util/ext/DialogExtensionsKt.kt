/*
 * Shows the confirmation dialog for ignoring a user and maps dialog data between DialogItem and
 * DialogUi. blockUserDialog passes three callbacks to the view model's dialogDispatcher. Only the
 * primary one launches a coroutine in viewModelScope, which stores the ignore entry, tracks the
 * event and then calls the caller's callback. The secondary and cancel paths only track with
 * confirmed set to false. The two mappers copy fields one to one and turn null text into empty
 * strings.
 */
package com.ixrito.app.util.ext

import androidx.lifecycle.viewModelScope
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.ui.feature.dialog.showIgnoreUser
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.dialog.model.DialogItem
import com.ixrito.core.data.db.user.model.IgnoreUser
import kotlinx.coroutines.launch

fun BaseViewModel<*>.blockUserDialog(
    userId: Int,
    userName: String,
    addUserToIgnore: suspend (IgnoreUser) -> Unit,
    onPrimaryClick: () -> Unit
) {
    dialogDispatcher.showIgnoreUser(
        onPrimaryClick = {
            viewModelScope.launch {
                // Runs before tracking and onPrimaryClick. If this suspend call throws, the
                // coroutine ends, and neither the confirmed event nor the callback happens.
                addUserToIgnore.invoke(IgnoreUser(userId, userName))
                trackEvent(
                    "user_action_ignore_user", "confirmed" to true, "uid" to UserUtil.getServerId(), "ignoreUID" to userId
                )
                onPrimaryClick.invoke()
            }
        },
        onSecondaryClick = {
            trackEvent(
                "user_action_ignore_user", "confirmed" to false, "uid" to UserUtil.getServerId(), "ignoreUID" to userId
            )
        },
        onCancel = {
            trackEvent(
                "user_action_ignore_user", "confirmed" to false, "uid" to UserUtil.getServerId(), "ignoreUID" to userId
            )
        }
    )
}

/**
 * Null title, body, image URLs and button texts become "", while etHint and etText are copied
 * unchanged.
 */
fun DialogItem.toDialogUi(): DialogUi = DialogUi(
    type = this.type,
    format = this.format,
    smallButtons = this.isSmallButtons,
    cancelable = this.isCancelable,
    title = this.title ?: "",
    body = this.body ?: "",
    imageUrl = this.imageUrl ?: "",
    previewImageUrl = this.previewImageUrl ?: "",
    primaryButton = this.primaryButton ?: "",
    secondaryButton = this.secondaryButton ?: "",
    etHint = this.etHint,
    etText = this.etText
)

/**
 * A DialogItem with a null title taken through toDialogUi and back comes out with "" as its title.
 */
fun DialogUi.toDialogItem(): DialogItem = DialogItem(
    type = this.type,
    format = this.format,
    isSmallButtons = this.smallButtons,
    isCancelable = this.cancelable,
    title = this.title ?: "",
    imageUrl = this.imageUrl ?: "",
    previewImageUrl = this.previewImageUrl ?: "",
    body = this.body ?: "",
    primaryButton = this.primaryButton ?: "",
    secondaryButton = this.secondaryButton ?: "",
    etHint = this.etHint,
    etText = this.etText
)
