/*
 * Converts between the stored dialog model and the config model field by field, and shows a
 * confirm dialog for ignoring a user from any view model. Both converters turn a null title, image
 * URL, preview URL, body or button label into an empty string, but pass the hint and text values
 * through as they are. The ignore flow hands three callbacks to the view model's dialog dispatcher
 * and logs one analytics event for each outcome.
 */
package app.util

import androidx.lifecycle.viewModelScope
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.ui.feature.dialog.showIgnoreUser
import app.user.UserUtil
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.core.data.db.dialog.model.DialogItem
import kotlinx.coroutines.launch
import com.ixrito.core.data.db.user.model.IgnoreUser

fun DialogItem.toDialogConfig(): DialogConfig {
    return DialogConfig(
        type = type,
        format = format,
        smallButtons = isSmallButtons,
        cancelable = isCancelable,
        title = title ?: "",
        imageUrl = imageUrl ?: "",
        previewImageUrl = previewImageUrl ?: "",
        body = body ?: "",
        primaryButton = primaryButton ?: "",
        secondaryButton = secondaryButton ?: "",
        etHint = etHint,
        etText = etText
    )
}

fun DialogConfig.toDialogItem(): DialogItem {
    return DialogItem(
        type = type,
        format = format,
        isSmallButtons = smallButtons,
        isCancelable = cancelable,
        title = title ?: "",
        imageUrl = imageUrl ?: "",
        previewImageUrl = previewImageUrl ?: "",
        body = body ?: "",
        primaryButton = primaryButton ?: "",
        secondaryButton = secondaryButton ?: "",
        etHint = etHint,
        etText = etText
    )
}

fun BaseViewModel<*>.showBlockUserDialog(
    ignoredUid: Int,
    userName: String,
    addUserToIgnore: suspend (IgnoreUser) -> Unit,
    onPrimaryClick: () -> Unit
) {
    dialogDispatcher.showIgnoreUser(
        {
            // The add is a suspend call, so it runs in the view model's scope, and the event is
            // logged and onPrimaryClick runs only after it returns without throwing.
            viewModelScope.launch {
                addUserToIgnore(
                    IgnoreUser(ignoredUid, userName)
                )

                logEvent(
                    "user_action_ignore_user",
                    "confirmed" to true,
                    "uid" to UserUtil.serverUserId,
                    "ignoreUID" to ignoredUid
                )


                onPrimaryClick()
            }
        },
        {
            // The second and third callbacks log the same event with confirmed set to false and do
            // nothing else.
            logEvent(
                "user_action_ignore_user",
                "confirmed" to false,
                "uid" to UserUtil.serverUserId,
                "ignoreUID" to ignoredUid
            )
        },
        {
            logEvent(
                "user_action_ignore_user",
                "confirmed" to false,
                "uid" to UserUtil.serverUserId,
                "ignoreUID" to ignoredUid
            )
        }
    )
}
