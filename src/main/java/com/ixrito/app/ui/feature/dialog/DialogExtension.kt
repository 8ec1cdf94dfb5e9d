/*
 * Builds and shows the app's dialogs and bottom sheets as extension functions on DialogDispatcher,
 * Context and DialogUi. Most functions fill a DialogUi with strings, a type and a format, attach
 * the caller's callbacks, and pass it to showDialog, which forwards to dispatch and returns its
 * Job. Several functions that read RemoteConfigManager return without showing anything when that
 * dialog isn't configured. Sheets with lists or text fields pass an extra layout and a binding
 * lambda; the lambdas written here cast the binding to the layout's type, fill it, and then close
 * the sheet or toggle its primary button. toDialogInfo and toBottomSheetInfo turn a DialogUi into
 * the info object each format renders.
 */
package com.ixrito.app.ui.feature.dialog

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.core.rc.model.RulesUserItem
import com.ixrito.app.databinding.BottomSheetDoubleListItemBinding
import com.ixrito.app.databinding.BottomSheetEtBinding
import com.ixrito.app.databinding.BottomSheetEtSmallBinding
import app.databinding.RecyclerBinding2 as BottomSheetListBinding
import app.databinding.ItemTextBinding as BottomSheetListItemBinding
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.ui.feature.admin.tag.TagEditUtil
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetInfo
import com.ixrito.app.ui.feature.preferences.EditTextLengthConfigurator
import com.ixrito.app.ui.feature.preferences.EditTextLengthLimiter
import app.ui.bottomsheet.BottomSheetListAdapter
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.ui.util.model.toDialogUi
import com.ixrito.app.util.resolveFileUrl
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.enumToJson
import com.ixrito.app.util.ext.toDialogItem
import com.ixrito.common.uihelper.AdminCommandInternal
import com.ixrito.core.data.network.admin.model.UploadBanLevel
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.core.data.repository.dialog.DialogRepository
import com.ixrito.quotes.R
import java.text.DateFormat
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Offers each UploadBanLevel.all entry as a row labelled with its banDuration string. Tapping a
 * row closes the sheet and then reports that level. Only the cancel button is set, so leaving
 * without tapping a row reports nothing.
 */
fun DialogDispatcher.showAdminBanAction(onPrimaryClick: (UploadBanLevel) -> Unit) {
	val all = UploadBanLevel.all
	// options keeps the same order as all, which the click handler relies on to turn a label's
	// index back into a level.
	val options = all.map { getString(it.banDuration) }.toTypedArray()

	showDialog(
		DialogUi(
			type = DialogType.ADMIN,
			format = DialogFormat.BOTTOM,
			smallButtons = true,
			title = getString(R.string.admin_action),
			body = null,
			secondaryButton = getString(android.R.string.cancel),
			extraLayout = R.layout.bottom_sheet_list,
			extraLayoutBinding = { viewBinding: ViewDataBinding, dialog: BottomSheetDialog ->
				viewBinding as BottomSheetListBinding
				viewBinding.recyclerView.adapter =
					BottomSheetListAdapter(R.layout.bottom_sheet_list_item, options) { text: String, v: BottomSheetListItemBinding ->
						v.setText(text)
						v.executePendingBindings()
						v.setClickListener { _ ->
							// Map the tapped label back to its ban level.
							val index = options.indexOfFirst { it == text }
							// Because the lookup goes by text, two levels with the same label both
							// resolve to the first of them.
							val ban = all[index]
							dialog.closeDialog()
							onPrimaryClick(ban)
						}
					}
			}
		)
	)
}

/**
 * Picks the remote-config dialog for the given upload level and adapts it, returning null when
 * that level's dialog isn't configured. levelValue fills the configured body as a format argument:
 * a body of "You reached level %s" with levelValue 3 gives "You reached level 3". dispatcher and
 * repository are used only by the NOT_TRUSTED primary button, and each step is skipped when its
 * argument is null.
 */
fun Context.getPushDialogUserLevel(
	levelValue: Int,
	dateValue: Date?,
	uploadLevel: UploadLevel,
	dispatcher: DialogDispatcher? = null,
	repository: DialogRepository? = null
): DialogUi? {
	return when (uploadLevel) {
		UploadLevel.NOT_TRUSTED -> RemoteConfigManager.uploadLevelNotTrustedDialog
			?.toDialogUi()
			?.apply {
				// A missing body becomes an empty format string, so the result is empty rather
				// than null.
				body = String.format(body.orEmpty(), levelValue.toString())
				// Tapping the primary button opens the follow-up info dialog, when it is
				// configured, and stores that dialog through the repository.
				onPrimaryClick = {
					RemoteConfigManager.uploadLevelNotTrustedInfoDialog?.toDialogUi()?.run {
						dispatcher?.dispatch(this)
						repository?.let {
							// The insert is launched in applicationScope, not in a scope tied to
							// the dialog. toDialogItem converts the info DialogUi into the stored
							// form.
							applicationScope().launch {
								repository.insertDialogs(arrayOf(toDialogItem()))
							}
						}
					}
				}
			}

		UploadLevel.TRUSTED -> RemoteConfigManager.uploadLevelTrustedDialog
			?.toDialogUi()
			?.apply {
				body = String.format(body.orEmpty(), levelValue.toString())
			}

		UploadLevel.PERM_BANNED -> RemoteConfigManager.uploadLevelBanDialog
			?.toDialogUi()
			?.apply {
				// With a ban end date, the configured body is replaced by upload_ban filled with
				// that date in the default locale's date-time format, then parsed as HTML and
				// flattened to plain text. A null date means a permanent ban and uses
				// upload_ban_permanent instead.
				body = dateValue?.let {
					val date = DateFormat.getDateTimeInstance().format(dateValue)
					HtmlCompat.fromHtml(
						getString(R.string.upload_ban, date),
						HtmlCompat.FROM_HTML_MODE_COMPACT
					).toString()
				} ?: getString(R.string.upload_ban_permanent)
			}
	}
}

/**
 * Only INVITE dialogs get the app-name substitution. Every other type, including null, goes
 * through buildDialogInfo unchanged.
 */
fun DialogUi.toDialogInfo(
	context: Context,
	type: DialogType?
): DialogInfo {
	if (type == DialogType.INVITE) return buildInviteDialogInfo(context)
	return buildDialogInfo(type)
}

/**
 * Mirrors toDialogInfo for the bottom-sheet format: INVITE gets its own builder and everything
 * else goes to buildBottomSheetInfo.
 */
fun DialogUi.toBottomSheetInfo(
	context: Context,
	type: DialogType?
): BottomSheetInfo {
	if (type == DialogType.INVITE) return buildInviteBottomSheetInfo(context)
	return buildBottomSheetInfo(type)
}

/**
 * Builds the dialog-format info for an invite and, unlike buildDialogInfo, carries no edit-text
 * fields. Null texts become empty strings. Image URLs are resolved only when they are not blank,
 * so a null or blank URL, or a null resolve result, ends as an empty string.
 */
private fun DialogUi.buildInviteDialogInfo(context: Context): DialogInfo {
	return DialogInfo(
		screenName = DialogType.INVITE.enumToJson(),
		isCancelable = cancelable,
		smallButtons = smallButtons,
		title = title.orEmpty(),
		// Invite texts carry the app name in place of %s.
		body = body.orEmpty().replace("%s", context.getString(R.string.app_name)),
		imageUrl = imageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl().orEmpty(),
		previewImageUrl = previewImageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl()
			.orEmpty(),
		primaryButton = primaryButton.orEmpty(),
		secondaryButton = secondaryButton.orEmpty()
	)
}

/**
 * Bottom-sheet counterpart of buildInviteDialogInfo. Its screenName is the type's JSON name
 * followed by _ and a random int, which can be negative, giving a name that ends in _-42, for
 * instance.
 */
private fun DialogUi.buildInviteBottomSheetInfo(context: Context): BottomSheetInfo {
	return BottomSheetInfo(
		screenName = DialogType.INVITE.enumToJson() + "_" + Random.nextInt(),
		smallButtons = smallButtons,
		isCancelable = cancelable,
		title = title.orEmpty(),
		// Invite texts carry the app name in place of %s.
		body = body.orEmpty().replace("%s", context.getString(R.string.app_name)),
		imageUrl = imageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl().orEmpty(),
		previewImageUrl = previewImageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl()
			.orEmpty(),
		primaryButton = primaryButton.orEmpty(),
		secondaryButton = secondaryButton.orEmpty()
	)
}

/**
 * Builds generic dialog info. screenName is the type's JSON name, or empty when type is null. The
 * edit-text hint, text and setup lambda pass through, which lets text-entry dialogs such as the
 * username editor work.
 */
private fun DialogUi.buildDialogInfo(type: DialogType?): DialogInfo {
	return DialogInfo(
		screenName = type?.enumToJson().orEmpty(),
		isCancelable = cancelable,
		smallButtons = smallButtons,
		title = title.orEmpty(),
		body = body.orEmpty(),
		imageUrl = imageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl().orEmpty(),
		previewImageUrl = previewImageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl()
			.orEmpty(),
		primaryButton = primaryButton.orEmpty(),
		secondaryButton = secondaryButton.orEmpty(),
		etHint = etHint,
		etText = etText,
		editText = editText
	)
}

/**
 * Builds generic bottom-sheet info, carrying the extra layout and its binding lambda instead of
 * edit-text fields. The random suffix keeps repeated sheets of one type apart by name. With a null
 * type, nullable string concatenation gives a name that starts with null_.
 */
private fun DialogUi.buildBottomSheetInfo(type: DialogType?): BottomSheetInfo {
	return BottomSheetInfo(
		screenName = type?.enumToJson() + "_" + Random.nextInt(),
		smallButtons = smallButtons,
		isCancelable = cancelable,
		title = title.orEmpty(),
		body = body.orEmpty(),
		imageUrl = imageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl().orEmpty(),
		previewImageUrl = previewImageUrl.orEmpty().takeIf { it.isNotBlank() }?.resolveFileUrl()
			.orEmpty(),
		primaryButton = primaryButton.orEmpty(),
		secondaryButton = secondaryButton.orEmpty(),
		extraLayout = extraLayout,
		extraLayoutBinding = extraLayoutBinding
	)
}

/**
 * Shared shell for content report sheets. An admin sees the delete title instead of the report
 * title, and a null item leaves the body empty. block receives the list layout's binding and fills
 * it.
 */
private fun DialogDispatcher.showReportItem(
	item: Item?,
	isAdmin: Boolean,
	block: (ViewBinding, BottomSheetDialog) -> Unit
) {
	val text = item?.let {
		getString(R.string.detail_dialog_report_content_msg, item.username)
	} ?: ""
	val title =
		if (isAdmin) getString(R.string.admin_action_delete_dialog_title)
		else getString(R.string.detail_dialog_report_content_title)
	showDialog(
		DialogUi(
			type = DialogType.REPORT_ITEM,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = title,
			body = text,
			extraLayout = R.layout.bottom_sheet_list,
			extraLayoutBinding = block
		)
	)
}

/**
 * Shell for the user report sheet, using the same REPORT_ITEM type and list layout as content
 * reports, with the user name in the body.
 */
private fun DialogDispatcher.showReportUserSheet(
	userName: String,
	block: (ViewBinding, BottomSheetDialog) -> Unit
) {
	val text = getString(R.string.detail_dialog_report_user_msg, userName)

	showDialog(
		DialogUi(
			type = DialogType.REPORT_ITEM,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.detail_dialog_report_user_title),
			body = text,
			extraLayout = R.layout.bottom_sheet_list,
			extraLayoutBinding = block
		)
	)
}

/**
 * Reasons come from RemoteConfigManager.rulesContent in list order. Every rule is expected to
 * carry a ruleId. Each row is bound to its own rule, so rules that share a reason text each
 * report their own id.
 */
fun DialogDispatcher.showReportReasons(
	item: Item? = null,
	isAdmin: Boolean = false,
	onReasonSelected: (Int) -> Unit
) = showReportItem(item, isAdmin) { b: ViewBinding, d: BottomSheetDialog ->
	b as BottomSheetListBinding
	// The rules are read inside the binding lambda, so the list reflects the config at the moment
	// the sheet binds its layout, not when showReportReasons was called.
	val rules = RemoteConfigManager.validContentRules
	b.recyclerView.adapter = BottomSheetListAdapter(
		layoutResId = R.layout.bottom_sheet_list_item,
		items = rules.toTypedArray()
	) { rule, v: BottomSheetListItemBinding ->
		v.setText(rule.reason.orEmpty())
		// The rule id is reported first and the sheet is closed afterwards.
		v.setClickListener { _ ->
			val id = rule.ruleId!!
			onReasonSelected(id)
			d.closeDialog()
		}
	}
}

/**
 * Convenience form that takes a user and reports by its userName.
 */
fun DialogDispatcher.reportUser(
	user: UserPublic,
	onReasonSelected: (Int?) -> Unit
) = showReportUser(user.userName, onReasonSelected)

/**
 * Lists validUserRules in the two-line row layout, with each rule's title as the secondary text
 * and its reason as the primary text. ruleId is nullable here and is passed through as it is, so
 * the caller must handle null.
 */
fun DialogDispatcher.showReportUser(
	userName: String,
	onReasonSelected: (Int?) -> Unit
) {
	showReportUserSheet(userName) { b: ViewBinding, d: BottomSheetDialog ->
		b as BottomSheetListBinding
		val rules = RemoteConfigManager.validUserRules

		b.recyclerView.adapter = BottomSheetListAdapter(
			layoutResId = R.layout.bottom_sheet_double_list_item,
			items = rules.toTypedArray()
		) { item: RulesUserItem, v: BottomSheetDoubleListItemBinding ->
			v.setSecondaryText(item.title)
			v.setPrimaryText(item.reason)

			v.setClickListener {
				// The callback runs before the sheet closes.
				onReasonSelected(item.ruleId)
				d.closeDialog()
			}
		}
	}
}

/**
 * Shows the configured review-done dialog, or does nothing when it is absent.
 */
fun DialogDispatcher.showRemoteConfigDialog() {
	val uiModel = RemoteConfigManager.reviewDoneDialog?.toDialogUi() ?: return
	showDialog(uiModel)
}

/**
 * Review sheet whose text is held in a MutableLiveData that starts empty; the binding lambda hands
 * it to the layout. The primary button starts disabled and is enabled only while the typed text is
 * not blank, so three spaces keep it off.
 */
fun DialogDispatcher.showReview(
	onPrimaryClick: (String) -> Unit,
	onCancel: () -> Unit
) {
	val text = MutableLiveData("")

	val uiModel =
		DialogUi(
			type = DialogType.REVIEW,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.dialog_review_title),
			body = getString(R.string.dialog_review_body),
			primaryButton = getString(R.string.dialog_review_cta),
			extraLayout = R.layout.bottom_sheet_et,
			extraLayoutBinding = { b: ViewDataBinding, d: BottomSheetDialog ->
				b as BottomSheetEtBinding

				b.setTextLiveData(text)
				b.setHint(getString(R.string.dialog_review_hint))
				d.setPrimaryEnabled(false)

				b.editText.doAfterTextChanged { editable ->
					d.setPrimaryEnabled(editable.toString().isNotBlank())
				}
			}
		)
	// Reads the LiveData at click time and falls back to an empty string if its value is null.
	uiModel.onPrimaryClick = {
		onPrimaryClick(text.value ?: "")
	}
	// onCancel serves as both the cancel and the dismiss handler, so the caller may receive it
	// from either path.
	uiModel.onCancel = onCancel
	uiModel.onDismiss = onCancel

	showDialog(uiModel)
}

/**
 * Language chooser sheet. The caller's lambda fills the list layout, and the sheet is cancelable
 * and has a cancel button.
 */
fun DialogDispatcher.showLanguagePreference(viewBinding: (ViewBinding, BottomSheetDialog) -> Unit) {
	showDialog(
		DialogUi(
			type = DialogType.PREFERENCE_LANGUAGE,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.pref_title_language),
			body = getString(R.string.pref_language_sum),
			secondaryButton = getString(android.R.string.cancel),
			extraLayout = R.layout.bottom_sheet_list,
			extraLayoutBinding = viewBinding,
			cancelable = true
		)
	)
}

/**
 * Image-only sheet with an OK button. A null URL becomes an empty string.
 */
fun DialogDispatcher.showUserAvatar(imageUrl: String?) {
	showDialog(
		DialogUi(
			type = DialogType.USER_AVATAR,
			format = DialogFormat.BOTTOM,
			smallButtons = true,
			imageUrl = imageUrl.orEmpty(),
			primaryButton = getString(android.R.string.ok)
		)
	)
}

/**
 * The body inserts the current user name, or empty text when none is stored. The OK callback
 * receives a String, while the resend button's callback takes no argument.
 */
fun DialogDispatcher.showVerifyMail(
	onPrimaryClick: (String) -> Unit,
	onSecondaryClick: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.VERIFY_MAIL,
			format = DialogFormat.DIALOG,
			smallButtons = false,
			title = getString(R.string.login_mail_verification_title),
			body = getString(R.string.login_mail_verification_msg, UserUtil.getUserName().orEmpty()),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(R.string.login_mail_verification_resend)
		)
	uiModel.onPrimaryClick = onPrimaryClick
	uiModel.onSecondaryClick = onSecondaryClick
	showDialog(uiModel)
}

/**
 * Builds the theme picker but does not show it, so the caller dispatches it. The three radio
 * labels are in auto, light, dark order, and preventClose is set.
 */
fun DialogDispatcher.createThemeDialog(): DialogUi {
	val theme = getString(R.string.choose_theme_dialog_title)

	return DialogUi(
		type = DialogType.PREFERENCE_THEME,
		format = DialogFormat.DIALOG,
		preventClose = true,
		title = theme,
		radioButtonOptions = listOf(
			getString(R.string.auto),
			getString(R.string.light),
			getString(R.string.dark)
		),
		cancelable = true
	)
}

/**
 * Most show functions end here. It forwards to dispatch and returns the Job, so callers can join
 * or cancel it.
 */
fun DialogDispatcher.showDialog(dialogUi: DialogUi): Job = dispatch(dialogUi)

/**
 * Purchase error sheet. The callback is passed through the constructor instead of being assigned
 * afterwards.
 */
fun DialogDispatcher.showErrorBuy(onPrimaryClick: (String) -> Unit) {
	showDialog(
		DialogUi(
			type = DialogType.ERROR_BUY,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			preventClose = false,
			title = getString(R.string.error_buy_title),
			body = getString(R.string.error_buy_msg),
			primaryButton = getString(R.string.ok),
			onPrimaryClick = onPrimaryClick
		)
	)
}

/**
 * Runs only when the purchased dialog is configured. The same callback is wired to the primary
 * click, dismiss and cancel, so closing the dialog in any way reports it; the primary click's
 * String argument is dropped.
 */
fun DialogDispatcher.showBought(onPrimaryClick: () -> Unit) {
	val uiModel = RemoteConfigManager.purchasedDialog?.toDialogUi() ?: return
	uiModel.onPrimaryClick = { onPrimaryClick() }
	uiModel.onDismiss = onPrimaryClick
	uiModel.onCancel = onPrimaryClick
	showDialog(uiModel)
}

/**
 * Permission prompt with three separate callbacks: OK, the cancel button, and onCancel for the
 * dialog's own cancel path.
 */
fun DialogDispatcher.showPermissionDownload(
	onPrimaryClick: (String) -> Unit,
	onSecondaryClick: () -> Unit,
	onCancel: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_INFO,
			format = DialogFormat.DIALOG,
			smallButtons = true,
			title = getString(R.string.dialog_permission_download_title),
			body = getString(R.string.dialog_permission_download_msg),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel),
		)
	uiModel.onPrimaryClick = onPrimaryClick
	uiModel.onSecondaryClick = onSecondaryClick
	uiModel.onCancel = onCancel
	showDialog(uiModel)
}

/**
 * Status message editor, prefilled with the stored settings name or empty text. The edit-text
 * lambda attaches EditTextLengthLimiter and then reports each text change to editText, passing
 * null when the editable is null.
 */
fun DialogDispatcher.showStatusMessageEdit(
	editText: (String?) -> Unit,
	onPrimaryClick: (String) -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_STATUS_MESSAGE,
			format = DialogFormat.DIALOG,
			smallButtons = true,
			title = getString(R.string.pref_pro_status_title),
			body = getString(R.string.pref_pro_status_sum),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel),
			etText = UserUtil.getSettingsName().orEmpty(),
			etHint = getString(R.string.pref_pro_status_hint),
			editText = { et -> EditTextLengthLimiter(et); et.doAfterTextChanged { editText(it?.toString()) } },
			cancelable = true
		)
	uiModel.onPrimaryClick = onPrimaryClick
	showDialog(uiModel)
}

/**
 * Username editor. The prefill tries the preferred name first, then the nickname, then empty text.
 * EditTextLengthConfigurator is applied before the change listener is added.
 */
fun DialogDispatcher.showUsernameEdit(
	editText: (String?) -> Unit,
	onPrimaryClick: (String) -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_USERNAME,
			format = DialogFormat.DIALOG,
			smallButtons = true,
			title = getString(R.string.pref_pro_name_title),
			body = getString(R.string.pref_pro_name_sum),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel),
			etText = UserUtil.getPreferredName() ?: UserUtil.getUserNickname().orEmpty(),
			etHint = getString(R.string.pref_pro_name_hint),
			editText = { et -> EditTextLengthConfigurator(et); et.doAfterTextChanged { editText(it?.toString()) } },
			cancelable = true
		)
	uiModel.onPrimaryClick = onPrimaryClick
	showDialog(uiModel)
}

/**
 * Uses DialogUi's defaults for type and format. The body is the configured emergency message and
 * stays null when there is none. The button label is a fixed literal, not a string resource.
 */
fun DialogDispatcher.showUpdateEmergency(onPrimaryClick: (String) -> Unit) {
	val body = RemoteConfigManager.emergency?.message

	showDialog(
		DialogUi(
			preventClose = false,
			title = null,
			body = body,
			primaryButton = "UPDATE",
			onPrimaryClick = onPrimaryClick
		)
	)
}

/**
 * Confirms an admin command by naming it in the body. Only the OK button has a callback.
 */
fun DialogDispatcher.showAdminAction(
	adminCommand: AdminCommandInternal,
	onPrimaryClick: (String) -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.ADMIN,
			format = DialogFormat.BOTTOM,
			smallButtons = true,
			title = getString(R.string.admin_action),
			body = getString(R.string.admin_action_message, adminCommand.name),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel)
		)
	uiModel.onPrimaryClick = onPrimaryClick
	showDialog(uiModel)
}

fun DialogDispatcher.showDeleteProfileConfirmBottomSheet(
	onPrimaryClick: (String) -> Unit,
	isValidEmail: (String) -> Boolean,
	onCancel: () -> Unit
) {
	val text = MutableLiveData("")

	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_DELETE_USER_CONFIRM,
			format = DialogFormat.BOTTOM,
			smallButtons = true,
			title = getString(R.string.pref_dialog_delete_profile_confirm_title),
			body = getString(R.string.pref_dialog_delete_profile_confirm_body),
			primaryButton = getString(R.string.delete_permanently),
			secondaryButton = getString(R.string.cancel),
			extraLayout = R.layout.bottom_sheet_et_small,
			extraLayoutBinding = { b: ViewDataBinding, d: BottomSheetDialog ->
				b as BottomSheetEtSmallBinding
				b.setTextLiveData(text)
				b.setHint(UserUtil.getUserName() ?: getString(R.string.pref_dialog_delete_profile_hint))
				d.setPrimaryEnabled(false)
				b.editText.doAfterTextChanged { editable ->
					if (isValidEmail(editable.toString().trim().lowercase())) {
						d.setPrimaryEnabled(true)
					} else {
						d.setPrimaryEnabled(false)
					}
				}
			},
			cancelable = true
		)
	// Passes the LiveData value as it is held, neither trimmed nor lowercased.
	uiModel.onPrimaryClick = { onPrimaryClick(text.value ?: "") }
	// The cancel button and the dialog's own cancel both go to onCancel.
	uiModel.onSecondaryClick = onCancel
	uiModel.onCancel = onCancel
	showDialog(uiModel)
}

/**
 * Loading sheet whose binding lambda ignores the layout and hands the sheet itself to onBind, so
 * the caller holds the sheet while deletion runs.
 */
fun DialogDispatcher.showDeleteProfileLoadingBottomSheet(onBind: (BottomSheetDialog) -> Unit) {
	showDialog(
		DialogUi(
			type = DialogType.PREFERENCE_DELETE_USER_LOADING,
			format = DialogFormat.BOTTOM,
			preventClose = false,
			title = getString(R.string.pref_dialog_delete_profile_loading_title),
			extraLayout = R.layout.bottom_sheet_small_loading,
			extraLayoutBinding = { _: ViewDataBinding, d: BottomSheetDialog ->
				onBind.invoke(d)
			},
			cancelable = true
		)
	)
}

/**
 * The buttons are reversed relative to the parameter names. The primary button keeps the account
 * and calls onCancel, while the secondary button deletes the account and calls onPrimaryClick.
 */
fun DialogDispatcher.showDeleteProfileWarningBottomSheet(
	onPrimaryClick: () -> Unit,
	onCancel: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_USERNAME,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.pref_dialog_delete_profile_warning_title),
			body = getString(R.string.pref_dialog_delete_profile_warning_body),
			primaryButton = getString(R.string.do_not_delete_my_account),
			secondaryButton = getString(R.string.delete_my_account_permanently),
			cancelable = true
		)
	uiModel.onCancel = onCancel
	// Wrapped because onPrimaryClick takes a String argument that onCancel does not accept.
	uiModel.onPrimaryClick = { onCancel.invoke() }
	uiModel.onSecondaryClick = onPrimaryClick
	showDialog(uiModel)
}

/**
 * Ignored-users sheet. The caller's lambda fills the ignore-list layout.
 */
fun DialogDispatcher.showIgnoreUserList(viewBinding: (ViewBinding, BottomSheetDialog) -> Unit) {
	showDialog(
		DialogUi(
			type = DialogType.PREFERENCE_LANGUAGE,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.pref_dialog_about_ignored_title),
			secondaryButton = getString(android.R.string.cancel),
			extraLayout = R.layout.bottom_sheet_ignore_user_list,
			extraLayoutBinding = viewBinding
		)
	)
}

/**
 * Hands tag editing to TagEditUtil with the dispatcher's application. It returns without showing
 * anything when item is null.
 */
fun DialogDispatcher.showTagEdit(item: Item?, refreshItem: () -> Unit) {
	TagEditUtil(
		application,
		item?.id ?: return,
		refreshItem
	).showDialog()
}

/**
 * Tag filter sheet with no title, body or buttons; all of its content comes from the caller's
 * binding lambda.
 */
fun DialogDispatcher.showTagFilter(viewBinding: (ViewBinding, BottomSheetDialog) -> Unit) {
	showDialog(
		DialogUi(
			type = DialogType.TAG_FILTER,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			extraLayout = R.layout.bottom_sheet_tag_filter,
			extraLayoutBinding = viewBinding
		)
	)
}

/**
 * Shows the given remote config text. Only the copy button has a callback.
 */
fun DialogDispatcher.showAdminRemoteConfig(
	body: String,
	onSecondaryClick: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_INFO,
			format = DialogFormat.BOTTOM,
			smallButtons = false,
			title = getString(R.string.dialog_admin_rc),
			body = body,
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.copy)
		)
	uiModel.onSecondaryClick = onSecondaryClick
	showDialog(uiModel)
}

/**
 * Shows the given file server text. Only the clear-cache button has a callback.
 */
fun DialogDispatcher.showAdminFileServer(
	body: String,
	onSecondaryClick: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.PREFERENCE_INFO,
			format = DialogFormat.BOTTOM,
			smallButtons = true,
			title = getString(R.string.dialog_admin_fileserver),
			body = body,
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(R.string.dialog_admin_clear_cache)
		)
	uiModel.onSecondaryClick = onSecondaryClick
	showDialog(uiModel)
}

/**
 * Invite dialog from remote config, shown with the caller's primary callback.
 */
fun DialogDispatcher.showRemoteConfigOnce(onPrimaryClick: (String) -> Unit) {
	val uiModel = RemoteConfigManager.inviteDialog?.toDialogUi() ?: return
	uiModel.onPrimaryClick = onPrimaryClick
	showDialog(uiModel)
	// This is set only when the dialog was dispatched; a missing config returns before this line.
	Settings.invited.set(true)
}

/**
 * Ignore-user confirmation with separate callbacks for OK, the cancel button and the dialog's own
 * cancel.
 */
fun DialogDispatcher.showIgnoreUser(
	onPrimaryClick: (String) -> Unit,
	onSecondaryClick: () -> Unit,
	onCancel: () -> Unit
) {
	val uiModel =
		DialogUi(
			type = DialogType.IGNORE_USER,
			format = DialogFormat.DIALOG,
			smallButtons = true,
			title = getString(R.string.detail_dialog_ignore_user_title),
			body = getString(R.string.detail_dialog_ignore_user_message),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel),
			cancelable = true
		)
	uiModel.onPrimaryClick = onPrimaryClick
	uiModel.onSecondaryClick = onSecondaryClick
	uiModel.onCancel = onCancel
	showDialog(uiModel)
}

/**
 * Embeds the comment text in the message. Only OK has a callback, so cancelling reports nothing.
 */
fun DialogDispatcher.showReportComment(
	comment: Comment,
	onPrimaryClick: (String) -> Unit,
) {
	val uiModel =
		DialogUi(
			type = DialogType.REPORT_COMMENT,
			format = DialogFormat.DIALOG,
			smallButtons = true,
			title = getString(R.string.detail_dialog_report_comment_title),
			body = getString(R.string.detail_dialog_report_comment_msg, comment.text),
			primaryButton = getString(android.R.string.ok),
			secondaryButton = getString(android.R.string.cancel),
		)
	uiModel.onPrimaryClick = onPrimaryClick
	showDialog(uiModel)
}
