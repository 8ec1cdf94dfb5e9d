package app.util

import androidx.lifecycle.viewModelScope
import com.ixrito.app.base.BaseViewModel
import app.dialog.showIgnoreUserDialog
import app.user.UserUtil
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.core.data.db.dialog.model.DialogItem
import kotlinx.coroutines.launch
import user.auth.IgnoredUser

/**
 * Null text fields become "" in both directions, while etHint and etText are passed on unchanged.
 */
fun DialogItem.toDialogConfig(): DialogConfig {
    return DialogConfig(
        type = type,
        format = format,
        smallButtons = smallButtons,
        cancelable = cancelable,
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
        smallButtons = smallButtons,
        cancelable = cancelable,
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

/**
 * Confirm stores the ignore, then logs, then calls onPrimaryClick. All three run in order in
 * viewModelScope, so if storing throws, nothing after it runs.
 */
fun BaseViewModel<*>.showBlockUserDialog(
    ignoredUid: Int,
    userName: String,
    addUserToIgnore: suspend (IgnoredUser) -> Unit,
    onPrimaryClick: () -> Unit
) {
    showIgnoreUserDialog(
        uiHelper,
        {
            viewModelScope.launch {
                addUserToIgnore(
                    IgnoredUser(ignoredUid, userName)
                )

                logEventWithParams(
                    "user_action_ignore_user",
                    "confirmed" to true,
                    "uid" to UserUtil.getServerUserId(),
                    "ignoreUID" to ignoredUid
                )


                onPrimaryClick()
            }
        },
        {
            // Both non-confirm paths log confirmed=false with the same parameters.
            logEventWithParams(
                "user_action_ignore_user",
                "confirmed" to false,
                "uid" to UserUtil.getServerUserId(),
                "ignoreUID" to ignoredUid
            )
        },
        {
            logEventWithParams(
                "user_action_ignore_user",
                "confirmed" to false,
                "uid" to UserUtil.getServerUserId(),
                "ignoreUID" to ignoredUid
            )
        }
    )
}
