/*
 * Builds dialog and bottom-sheet configurations for the app's common prompts and hands them to a
 * DialogDispatcher. Most show helpers fill a DialogConfig with strings, buttons and callbacks,
 * then pass it to showDialog, which only calls dispatch. Some configs come prebuilt from
 * RemoteConfigPrefs, and only get callbacks or a formatted body added here. The list pickers pass
 * an extraLayoutBinding lambda that puts a BottomSheetListAdapter on the sheet's recycler and
 * reports the tapped row. The private builders at the end turn a config into the DialogInfo or
 * BottomSheetInfo display models and resolve non-blank image paths through resolveFileServerUrl.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.admin.AdminAction
import app.admin.BanTime
import app.databinding.CardRowBindingBase
import app.databinding.ItemTextBinding
import app.databinding.RecyclerBinding2
import app.databinding.TextInputBinding
import app.model.UserPublic
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.ui.bottomsheet.BottomSheetListAdapter
import app.user.UserUtil
import app.user.resolveFileServerUrl
import app.util.enumToString
import app.util.toDialogItem
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.RulesUserItem
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetInfo
import com.ixrito.app.ui.feature.admin.tag.TagEditUtil
import com.ixrito.app.ui.feature.dialog.DialogInfo
import telmera.DialogStore
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import tagedit.EditFieldsViewModel
import util.random.Random2

/**
 * Only the user's name is used from the user object. The picker lists
 * RemoteConfigPrefs.rulesUserItems and passes the chosen rule id to onReasonSelected.
 */
fun DialogDispatcher.reportUser(
    user: UserPublic,
    onReasonSelected: (Int) -> Unit
) {
    showUserReasonPicker(user.userName, onReasonSelected)
}

fun DialogDispatcher.showReviewDialog(onPrimaryClick: (String) -> Unit, onCancel: () -> Unit) {
    // Holds the review text. The input binding below is given this LiveData, and the primary click
    // reads it back, so a null value reaches the caller as an empty string.
    val result = MutableLiveData("")

    showDialog(DialogConfig(
        type = DialogType.REVIEW,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.dialog_review_title),
        body = getString(R.string.dialog_review_body),
        primaryButton = getString(R.string.dialog_review_cta),
        extraLayout = R.layout.bottom_sheet_et,
        extraLayoutBinding = { viewBinding, _ ->
            val et = viewBinding as TextInputBinding
            et.textLiveData = result
            et.label = getString(R.string.dialog_review_hint)
        },
    ).apply {
        // The text is read when the button is pressed, not when the dialog is built, so it
        // reflects whatever was typed up to that moment.
        this.onPrimaryClick = { onPrimaryClick.invoke(result.value ?: "") }
        this.onCancel = onCancel
        // Dismissing also calls onCancel, so cancel and dismiss look the same to the caller, and
        // only the primary click passes the text on.
        this.onDismiss = onCancel
    })
}

fun DialogDispatcher.showRememberedDialog() {
    // Nothing is shown when no config is stored. The stored config is dispatched as is, and no
    // callbacks are added here.
    RemoteConfigPrefs.reviewDoneDialog?.also { showDialog(it) }
}

fun DialogDispatcher.showReportUserDialog(
    userName: String?,
    viewBinding: (ViewBinding, BottomSheetDialog) -> Unit,
) {
    // No buttons are set here. The caller's lambda fills the list layout and must close the sheet
    // itself, as showUserReasonPicker does.
    showDialog(DialogConfig(
        type = DialogType.REPORT_ITEM,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.detail_dialog_report_user_title),
        body = getString(R.string.detail_dialog_report_user_msg, userName),
        extraLayout = R.layout.bottom_sheet_list,
        extraLayoutBinding = viewBinding,
    ))
}

fun DialogDispatcher.showVerifyMailDialog(
    onPrimaryClick: (String) -> Unit,
    onSecondaryClick: () -> Unit
) {
    showDialog(DialogConfig(
        type = DialogType.VERIFY_MAIL,
        format = DialogFormat.DIALOG,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.login_mail_verification_title),
        body = getString(R.string.login_mail_verification_msg, UserUtil.userMail ?: ""),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(R.string.login_mail_verification_resend),
    ).apply {
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    })
}

fun DialogDispatcher.showDeferredDialog() {
    // Shown only when a trusted info config exists in RemoteConfigPrefs. It is dispatched without
    // added callbacks.
    RemoteConfigPrefs.trustedInfoDialog?.also { showDialog(it) }
}

fun DialogDispatcher.showAvatarDialog(avatarUrl: String?) {
    // A null avatar URL becomes empty, and the info builders keep an empty image URL empty instead
    // of resolving it.
    showDialog(
        DialogConfig(
            type = DialogType.USER_AVATAR,
            format = DialogFormat.BOTTOM,
            dynamicPrimaryButtonText = true,
            imageUrl = avatarUrl ?: "",
            primaryButton = getString(android.R.string.ok),
        )
    )
}

fun DialogDispatcher.showLanguageDialog(
    viewBinding: (ViewBinding, BottomSheetDialog) -> Unit,
) {
    // The list content comes entirely from the caller's lambda. This config only supplies the
    // texts, the list layout and a cancel button.
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_LANGUAGE,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.pref_title_language),
        body = getString(R.string.pref_language_sum),
        extraLayout = R.layout.bottom_sheet_list,
        secondaryButton = getString(android.R.string.cancel),
        extraLayoutBinding = viewBinding,
        dismissOnPrimary = true,
    ))
}

fun DialogDispatcher.showIgnoredUsersDialog(
    viewBinding: (ViewBinding, BottomSheetDialog) -> Unit,
) {
    // Only a title is given. The ignore-list layout and its rows come from the caller's lambda,
    // and cancel is the only button set here.
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_LANGUAGE,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.pref_dialog_about_ignored_title),
        extraLayout = R.layout.bottom_sheet_ignore_user_list,
        secondaryButton = getString(android.R.string.cancel),
        extraLayoutBinding = viewBinding,
    ))
}

fun DialogDispatcher.showAdminFileServerDialog(
    body: String,
    onSecondaryClick: () -> Unit
) {
    // The caller supplies the body. The secondary button runs onSecondaryClick, and the primary
    // button has no callback set here.
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_INFO,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.dialog_admin_fileserver),
        body = body,
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(R.string.dialog_admin_clear_cache),
    ).apply {
        this.onSecondaryClick = onSecondaryClick
    })
}

fun DialogDispatcher.showAdminRcDialog(
    body: String,
    onSecondaryClick: () -> Unit
) {
    // Same shape as the file server dialog, with a copy button as the secondary action that runs
    // onSecondaryClick.
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_INFO,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = getString(R.string.dialog_admin_rc),
        body = body,
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.copy),
    ).apply {
        this.onSecondaryClick = onSecondaryClick
    })
}

fun DialogDispatcher.showIgnoreUserDialog(
    onPrimaryClick: (String) -> Unit,
    onSecondaryClick: () -> Unit,
    onCancel: () -> Unit,
) {
    // OK, the cancel button and onCancel are each wired to their own callback, so the caller can
    // tell them apart.
    showDialog(DialogConfig(
        type = DialogType.IGNORE_USER,
        format = DialogFormat.DIALOG,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.detail_dialog_ignore_user_title),
        body = getString(R.string.detail_dialog_ignore_user_message),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
        dismissOnPrimary = true,
    ).apply {
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
        this.onCancel = onCancel
    })
}

fun DialogDispatcher.showBuyErrorDialog(onPrimaryClick: (String) -> Unit) {
    // Here onPrimaryClick is passed in the constructor instead of being set afterwards, and the OK
    // label comes from a library module's string resource.
    showDialog(DialogConfig(
        type = DialogType.ERROR_BUY,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        smallButtons = false,
        title = getString(R.string.error_buy_title),
        body = getString(R.string.error_buy_msg),
        primaryButton = getString(com.tapjoy.sdk.R.string.ok),
        onPrimaryClick = onPrimaryClick,
    ))
}

fun DialogDispatcher.showStoredActionDialog(onPrimaryClick: () -> Unit) {
    // Primary click, cancel and dismiss all run the same callback, so the follow-up action happens
    // however the dialog is closed. Nothing happens when no config is stored.
    RemoteConfigPrefs.purchasedDialog?.also {
        it.onPrimaryClick = { onPrimaryClick.invoke() }
        it.onCancel = onPrimaryClick
        it.onDismiss = onPrimaryClick
        showDialog(it)
    }
}

fun DialogDispatcher.showBanDurationPicker(onPrimaryClick: (BanTime) -> Unit) {
    val durations = BanTime.all()
    // Labels are built in the same order as the durations, so a label's index in options is also
    // the index of its BanTime.
    val options = durations.map { getString(it.banDuration) }.toTypedArray()
    showDialog(DialogConfig(
        type = DialogType.ADMIN,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.admin_action),
        body = null,
        extraLayout = R.layout.bottom_sheet_list,
        secondaryButton = getString(android.R.string.cancel),
        extraLayoutBinding = { viewBinding, bottomSheetDialog ->
            val rv = viewBinding as RecyclerBinding2
            rv.recyclerView.adapter = BottomSheetListAdapter(
                R.layout.bottom_sheet_list_item,
                options
            ) { text: String, bind: ItemTextBinding ->
                bind.text = text
                // Flushes the binding so the label is applied at once, before the click listener
                // is attached.
                bind.executePendingBindings()
                bind.clickListener = View.OnClickListener {
                    // The tapped label is looked up again to find its duration. If two durations
                    // share a label, indexOfFirst always picks the earlier one. Example: with
                    // options [1 day, 1 week], a tap on 1 week gives index 1 and so durations[1].
                    val selected = durations[options.indexOfFirst { it == text }]
                    // The sheet handles the tap as a primary click with no text before the chosen
                    // BanTime is passed to the caller.
                    bottomSheetDialog.handlePrimaryClick(null)
                    onPrimaryClick.invoke(selected)
                }
            }
        },
    ))
}

fun DialogDispatcher.showAdminCommandDialog(
    adminCommand: AdminAction,
    onPrimaryClick: (String) -> Unit
) {
    showDialog(DialogConfig(
        type = DialogType.ADMIN,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.admin_action),
        body = getString(R.string.admin_action_message, adminCommand.name),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
    ).apply {
        this.onPrimaryClick = onPrimaryClick
    })
}

fun DialogDispatcher.showConfirmedDialog(onPrimaryClick: (String) -> Unit) {
    RemoteConfigPrefs.inviteDialog?.also {
        it.onPrimaryClick = onPrimaryClick
        showDialog(it)
        // The invited flag is sent only when an invite config exists, right after it is
        // dispatched. trySend does not suspend, and a value it cannot deliver is not sent.
        RemoteConfigPrefs.invited.trySend(true)
    }
}

fun DialogDispatcher.showUpdateDialog(onPrimaryClick: (String) -> Unit) {
    // No type or format is given, so the DialogConfig defaults apply. The body is the emergency
    // config's message and is null when none is stored, and the button label is fixed text.
    showDialog(DialogConfig(
        smallButtons = false,
        title = null,
        body = RemoteConfigPrefs.emergencyConfig?.message,
        primaryButton = "UPDATE",
        onPrimaryClick = onPrimaryClick,
    ))
}

fun DialogDispatcher.showPermissionDownloadDialog(
    onPrimaryClick: (String) -> Unit,
    onSecondaryClick: () -> Unit,
    onCancel: () -> Unit,
) {
    // Uses the same three-callback wiring as the ignore dialog, but in DIALOG format instead of as
    // a bottom sheet.
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_INFO,
        format = DialogFormat.DIALOG,
        title = getString(R.string.dialog_permission_download_title),
        body = getString(R.string.dialog_permission_download_msg),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
        dynamicPrimaryButtonText = true,
    ).apply {
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
        this.onCancel = onCancel
    })
}

fun DialogDispatcher.showTagFilterDialog(
    viewBinding: (ViewBinding, BottomSheetDialog) -> Unit,
) {
    // No title, body or buttons are set. The tag filter layout and all of its behaviour come from
    // the caller's lambda.
    showDialog(DialogConfig(
        type = DialogType.TAG_FILTER,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        extraLayout = R.layout.bottom_sheet_tag_filter,
        extraLayoutBinding = viewBinding,
    ))
}

/**
 * Returns null when the remote config for the given level is absent. The dispatcher and store are
 * used only by the NOT_TRUSTED follow-up click and may be left null.
 */
fun Context.createUploadLevelDialog(
    remaining: Int,
    time: Date?,
    uploadLevel: UploadLevel,
    dialogDispatcher: DialogDispatcher? = null,
    dialogStore: DialogStore? = null,
): DialogConfig? = when(uploadLevel) {
    // The stored body is used as a format string with the remaining count as its argument.
    // Example: a body of You have %s left with remaining 3 gives You have 3 left.
    UploadLevel.NOT_TRUSTED -> RemoteConfigPrefs.notTrustedDialog?.also { dialog ->
        dialog.body = String.format(dialog.body ?: "", remaining.toString())
        // The primary click shows the follow-up info dialog and stores it
        dialog.onPrimaryClick = {
            RemoteConfigPrefs.notTrustedInfoDialog?.also { config ->
                dialogDispatcher?.dispatch(config)
                // Storing is skipped when no store is passed. The insert is launched in the scope
                // from AppScopes.appScope(), so the click handler does not wait for it.
                dialogStore?.let {
                    AppScopes.appScope().launch {
                        dialogStore.insertDialogs(config.toDialogItem())
                    }
                }
            }
        }
    }
    // Trusted users get the same body formatting, but no click handler is set here.
    UploadLevel.TRUSTED ->  RemoteConfigPrefs.trustedDialog?.also { dialog ->
        dialog.body = String.format(dialog.body ?: "", remaining.toString())
    }
    UploadLevel.PERM_BANNED -> RemoteConfigPrefs.uploadLevelBanDialog?.also { dialog ->
        dialog.body  = if (time == null)
            getString(
                R.string.upload_ban_permanent,
            )
        else
            HtmlCompat.fromHtml(
                getString(
                    R.string.upload_ban,
                    SimpleDateFormat.getDateTimeInstance().format(time),
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()
    }
}

fun DialogDispatcher.showTagUpdateDialog(
    itemId: Int,
    refreshItem: () -> Unit,
    onTagUpdated: () -> Unit,
) {
    // No dialog config is dispatched here. An EditFieldsViewModel is built for the item, with
    // refreshItem handed to it, and save is called at once with onTagUpdated.
    EditFieldsViewModel(context, itemId, refreshItem).save(onTagUpdated)
}

fun DialogDispatcher.showItemAction(
    item: Item?,
    refreshItem: () -> Unit,
) {
    // A null item or a null id returns from the function before TagEditUtil is created, so nothing
    // is shown.
    TagEditUtil(
        context = context,
        itemId = item?.id ?: return,
        onCompleted = refreshItem,
    ).showDialog()
}

fun DialogDispatcher.showReportReasonPicker(
    item: Item? = null,
    admin: Boolean = false,
    onReasonSelected: (Int) -> Unit
) {
    showReportContentDialog(item, admin) { viewBinding, bottomSheetDialog ->
        val rv = viewBinding as RecyclerBinding2
        // Rules are read from RemoteConfigPrefs when the sheet binds its layout. A null reason is
        // shown as an empty row.
        val items = RemoteConfigPrefs.rulesContentItems
        val options = items.map { it.reason ?: "" }.toTypedArray()
        rv.recyclerView.adapter = BottomSheetListAdapter(
            R.layout.bottom_sheet_list_item,
            items.indices.toList().toTypedArray()
        ) { index: Int, bind: ItemTextBinding ->
            bind.text = options[index]
            bind.clickListener = View.OnClickListener {
                // The rule at the tapped row's index is taken, so rules with equal reasons each
                // report their own id. A null `ruleId` throws here.
                onReasonSelected(items[index].ruleId!!)
                // The sheet is closed only after the reason has been reported, so the callback
                // runs while the sheet is still open.
                bottomSheetDialog.closeDialog()
            }
        }
    }
}

fun DialogDispatcher.showUserReasonPicker(
    userName: String,
    onReasonSelected: (Int) -> Unit
) {
    showReportUserDialog(userName) { viewBinding, bottomSheetDialog ->
        val rv = viewBinding as RecyclerBinding2
        // Each row shows a rule's title and reason and reports that row's ruleId directly, so no
        // index lookup is needed.
        val items = RemoteConfigPrefs.rulesUserItems
        rv.recyclerView.adapter = BottomSheetListAdapter(
            R.layout.bottom_sheet_double_list_item,
            items.toTypedArray()
        ) { text: RulesUserItem, bind: CardRowBindingBase ->
            bind.title = text.title
            bind.reason = text.reason
            bind.clickListener = View.OnClickListener {
                onReasonSelected(text.ruleId)
                bottomSheetDialog.closeDialog()
            }
        }
    }
}

fun DialogDispatcher.showReportContentDialog(
    item: Item?,
    admin: Boolean,
    viewBinding: (ViewBinding, BottomSheetDialog) -> Unit,
) {
    // The body is empty when no item is given. The admin flag only switches the title.
    showDialog(DialogConfig(
        type = DialogType.REPORT_ITEM,
        format = DialogFormat.BOTTOM,
        dynamicPrimaryButtonText = false,
        title = if (admin) getString(R.string.admin_action_delete_dialog_title)
        else getString(R.string.detail_dialog_report_content_title),
        body = if (item == null) "" else getString(R.string.detail_dialog_report_content_msg, item.username) ?: "",
        extraLayout = R.layout.bottom_sheet_list,
        extraLayoutBinding = viewBinding,
    ))
}

fun DialogDispatcher.showReportCommentDialog(
    comment: Comment,
    onPrimaryClick: (String) -> Unit
) {
    showDialog(DialogConfig(
        type = DialogType.REPORT_COMMENT,
        format = DialogFormat.DIALOG,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.detail_dialog_report_comment_title),
        body = getString(R.string.detail_dialog_report_comment_msg, comment.text),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
    ).apply {
        this.onPrimaryClick = onPrimaryClick
    })
}

fun DialogDispatcher.showProNameDialog(
    editText: (EditText) -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_USERNAME,
        format = DialogFormat.DIALOG,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.pref_pro_name_title),
        body = getString(R.string.pref_pro_name_sum),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
        editText = editText,
        etHint = getString(R.string.pref_pro_name_hint),
        etText = UserUtil.displayName ?: UserUtil.userDisplayName ?: "",
        dismissOnPrimary = true,
    ).apply {
        this.onPrimaryClick = onPrimaryClick
    })
}

fun DialogDispatcher.showProStatusDialog(
    editText: (EditText) -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    showDialog(DialogConfig(
        type = DialogType.PREFERENCE_STATUS_MESSAGE,
        format = DialogFormat.DIALOG,
        dynamicPrimaryButtonText = true,
        title = getString(R.string.pref_pro_status_title),
        body = getString(R.string.pref_pro_status_sum),
        primaryButton = getString(android.R.string.ok),
        secondaryButton = getString(android.R.string.cancel),
        editText = editText,
        etHint = getString(R.string.pref_pro_status_hint),
        etText = UserUtil.userName ?: "",
        dismissOnPrimary = true,
    ).apply {
        this.onPrimaryClick = onPrimaryClick
    })
}

/**
 * Takes the type as a separate argument, and that argument alone decides the id and the invite
 * branch.
 */
fun DialogConfig.dialogInfoOf(context: Context, type: DialogType?): DialogInfo =
    buildDialogInfo(this, type, context)

fun DialogConfig.bottomSheetInfoOf(context: Context, type: DialogType?, ): BottomSheetInfo =
    buildBottomSheetInfo(this, type, context)

// Invite dialogs get the app name filled into their body and no edit text
private fun buildDialogInfo(config: DialogConfig, type: DialogType?, context: Context) = when {
    // The app name replaces every %s in the body, since replace works on plain text, not as a
    // format call. For other types the id is empty when the type is null, and the edit-text hint,
    // prefill and callback are passed through. Blank image URLs stay empty in both branches.
    type == DialogType.INVITE -> DialogInfo(
    id = enumToString(type),
    smallButtons = config.smallButtons,
    cancelable = config.cancelable,
    title = config.title ?: "",
    body = (config.body ?: "").replace("%s",context.getString(R.string.app_name)),
    imageUrl = config.imageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    previewImageUrl = config.previewImageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    primaryButton = config.primaryButton ?: "",
    secondaryButton = config.secondaryButton ?: "",
)
    else -> DialogInfo(
    id = type?.let(::enumToString) ?: "",
    smallButtons = config.smallButtons,
    cancelable = config.cancelable,
    title = config.title ?: "",
    body = config.body ?: "" ,
    imageUrl = config.imageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    previewImageUrl = config.previewImageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    primaryButton = config.primaryButton ?: "",
    secondaryButton = config.secondaryButton ?: "",
    editTextHint = config.etHint,
    editTextPrefilled = config.etText,
    editText = config.editText,
)
}

// Invite bottom sheets get the app name filled into their body and no extra layout
private fun buildBottomSheetInfo(config: DialogConfig, type: DialogType?, context: Context) = when {
    // The id joins the type's string with a random int, so two sheets of the same type usually get
    // different ids. Example: random 42 gives enumToString(type) followed by _42. In the other
    // branch a null type puts the text null before the underscore. showCancel always follows
    // cancelable.
    type == DialogType.INVITE -> BottomSheetInfo(
    id = "${enumToString(type)}_${Random2.nextInt()}",
    smallButtons = config.smallButtons,
    cancelable = config.cancelable,
    showCancel = config.cancelable,
    title = config.title ?: "",
    body = (config.body ?: "").replace("%s",context.getString(R.string.app_name)),
    imageUrl = config.imageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    previewImageUrl = config.previewImageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    primaryButton = config.primaryButton ?: "",
    secondaryButton = config.secondaryButton ?: "",
)
    else -> BottomSheetInfo(
    id = "${if (type != null) enumToString(type) else null}_${Random2.nextInt()}",
    smallButtons = config.smallButtons,
    cancelable = config.cancelable,
    showCancel = config.cancelable,
    title = config.title ?: "",
    body = config.body ?: "" ,
    imageUrl = config.imageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    previewImageUrl = config.previewImageUrl?.takeIf { it.isNotBlank() }?.let(::resolveFileServerUrl) ?: "",
    primaryButton = config.primaryButton ?: "",
    secondaryButton = config.secondaryButton ?: "",
    layout = config.extraLayout,
    layoutBinding = config.extraLayoutBinding,
)
}

/**
 * Every helper above that builds or loads a config ends here, and nothing is added to the config
 * before dispatch.
 */
fun DialogDispatcher.showDialog(dialogConfig: DialogConfig) = dispatch(dialogConfig)
