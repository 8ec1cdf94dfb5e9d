/*
 * Shows the daily-limit bottom sheet for one limit type and, once a reward is granted, a follow-up
 * success sheet. showLimit builds the sheet's content from string resources and the remote-config
 * appearance matching the type, then hands it to the dialog stack; when the sheet's layout is
 * inflated, initDialog wires the rewarded-video and go-premium buttons to the mediation state and
 * starts a countdown to the end of the local day. When the mediation banner-visibility flag turns
 * true, the caller's onSuccess gets the configured amount, the limit sheet closes and the success
 * sheet follows.
 */
package com.ixrito.app.ui.feature.detail

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.ixrito.app.ads.data.RewardedState
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.core.rc.model.LimitDialogAppearence
import com.ixrito.app.core.rc.model.LimitDialogConfig
import com.ixrito.app.databinding.BottomSheetLimitBinding
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.resolveFileUrl
import com.ixrito.app.util.ext.enumToJson
import com.ixrito.app.util.ext.observeTrue
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.quotes.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class LimitUtil(
    private val context: Context,
    private val mediation: Mediation,
    private val dialogStack: DialogStack,
    private val analytics: Analytics,
) {

    /**
     * Returns the dialog stack's Job for the shown sheet; the shown event is logged right after
     * the request is handed to the stack, whatever the Job later does.
     */
    fun showLimit(
        _dialogType: DialogType,
        onSuccess: ((Int) -> Unit)?,
        onGoPro: ((BottomSheetDialog) -> Unit)?,
    ): Job = showDialog(
        DialogUi(
            type = _dialogType,
            format = DialogFormat.BOTTOM,
            cancelable = false,
            title = titleText(_dialogType),
            imageUrl = findAppearence(_dialogType)?.image?.resolveFileUrl(),
            previewImageUrl = findAppearence(_dialogType)?.previewImageUrl?.resolveFileUrl(),
            secondaryButton = getString(R.string.dialog_limit_btn_secondary),
            extraLayout = R.layout.bottom_sheet_limit,
            extraLayoutBinding = { viewBinding: ViewDataBinding, dialog: BottomSheetDialog ->
                initDialog(
                    binding = viewBinding as BottomSheetLimitBinding,
                    dialog = dialog,
                    onSuccess = onSuccess,
                    onGoPro = onGoPro,
                    body = bodyText(_dialogType),
                    type = _dialogType,
                )
            },
        ),
    ).also { analytics.logEvent("dialog_limit_shown", "type" to _dialogType.enumToJson()) }

    /**
     * Runs as the extra-layout callback, so it only happens once the dialog has inflated
     * bottom_sheet_limit and supplied its binding.
     */
    private fun initDialog(
        binding: BottomSheetLimitBinding,
        dialog: BottomSheetDialog,
        onSuccess: ((Int) -> Unit)?,
        onGoPro: ((BottomSheetDialog) -> Unit)?,
        body: String?,
        type: DialogType,
    ) {
        MutableLiveData(DialogType.LIMIT_DOWNLOAD).setIfChanged(type)
        val rewardedEnabled = RemoteConfigManager.isMediationRewardedEnabled
        // Formats a millisecond count as hours, minutes and seconds, e.g. 3,723,000 ms becomes
        // "01:02:03".
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // The value is a remaining duration, not a point in time
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val timer = MutableLiveData(0L)
        val time = timer.map { sdf.format(Date(it)) }
        // True only for SUCCESS; LOADING and every other state map to false.
        val success = mediation.rewardedStateLive.map { it == RewardedState.SUCCESS }
        val rewardedText = mediation.rewardedStateLive.map {
            // Any state other than LOADING or SUCCESS, including null, shows the failed text.
            when (it) {
                RewardedState.LOADING -> getString(R.string.buy_rewarded_video_loading)
                RewardedState.SUCCESS -> getString(R.string.buy_rewarded_video_show)
                else -> getString(R.string.buy_rewarded_video_failed)
            }
        }

        // Called before the binding is wired, so the rewarded state the buttons observe comes
        // after this call.
        mediation.destroyAds()
        binding.apply {
            // The binding variable named dialog holds the remote-config rewarded switch, not the
            // dialog object.
            this.dialog = rewardedEnabled
            showPrimaryBtn =
                type != DialogType.LIMIT_CLOSEBANNER && type != DialogType.LIMIT_BOOKMARK
            bodyText = body
            rewardedButton = getString(R.string.buy_go_premium)
            this.time = time
            rewardedTxt = rewardedText
            rewardedState = mediation.rewardedStateLive
            rewardedSuccess = success
            onRewardedBtn = View.OnClickListener {
                analytics.logEvent("dialog_limit_rewarded_video", "type" to type.enumToJson())
                // The type's JSON name is passed as the rewarded call's argument, the same value
                // logged with the event.
                mediation.showRewarded(type.enumToJson())
            }

            buttonClick = View.OnClickListener {
                analytics.logEvent("dialog_limit_go_pro", "type" to type.enumToJson())
                onGoPro?.invoke(dialog)
            }

            // Pushes the values above into the views now instead of waiting for the next frame.
            executePendingBindings()
        }
        dialog.startCountDownTimer(timer)
        mediation.bannerVisibility.observeTrue(dialog) {
            // Falls back to 1 when the config has no appearance for this type or its amount is
            // null.
            onSuccess?.invoke(findAppearence(type)?.successAmount ?: 1)
            dialog.dismiss()
            showSuccessDialog(type)
            // Clearing the flag after handling means a later true value counts as a new change for
            // the observer.
            mediation.bannerVisibility.setIfChanged(false)
        }
    }

    /**
     * Its Job is not kept, so nothing waits on or cancels the success sheet from here.
     */
    private fun showSuccessDialog(type: DialogType) {
        showDialog(
            DialogUi(
                type = DialogType.LIMIT_COMPLETED,
                format = DialogFormat.BOTTOM,
                cancelable = false,
                title = getString(R.string.dialog_limit_success_title),
                body = successBodyText(type, (findAppearence(type)?.successAmount ?: 1).toString()),
                imageUrl = getConfig().successImage?.resolveFileUrl(),
                previewImageUrl = getConfig().successPreviewImage?.resolveFileUrl(),
                primaryButton = getString(android.R.string.ok),
            ),
        )
    }

    private fun showDialog(ui: DialogUi): Job {
        return dialogStack.showDialog(ui)
    }

    private fun BottomSheetDialog.startCountDownTimer(timer: MutableLiveData<Long>) {
        // Tied to the dialog's lifecycle scope, so the loop is suspended while the dialog is not
        // resumed and cancelled when it is destroyed.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // Target is today at 23:59:59.000 in the device's local time zone.
                val calendar = Calendar.getInstance().apply {
                    time = Date()
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }
                val targetMillis = calendar.time.time
                while (true) {
                    ensureActive()
                    // postValue is needed because this runs on the Default dispatcher, off the
                    // main thread. At 22:00:00.000 the posted value is 7,199,000 ms, shown as
                    // "01:59:59".
                    timer.postValue(targetMillis - System.currentTimeMillis())
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Types without a case, and null, give an empty title.
     */
    private fun titleText(type: DialogType?) = when (type) {
        DialogType.LIMIT_GIFCOMMENT -> getString(R.string.dialog_limit_title_gifcomment)
        DialogType.LIMIT_DOWNLOAD -> getString(R.string.dialog_limit_title_download)
        DialogType.LIMIT_BOOKMARK -> getString(R.string.dialog_limit_title_bookmark)
        DialogType.LIMIT_SHARE -> getString(R.string.dialog_limit_title_share)
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_title_banner)
        else -> ""
    }

    private fun bodyText(type: DialogType?) = when (type) {
        DialogType.LIMIT_GIFCOMMENT -> getString(R.string.dialog_limit_body_gifcomment)
        DialogType.LIMIT_DOWNLOAD -> getString(R.string.dialog_limit_body_download)
        DialogType.LIMIT_BOOKMARK -> getString(R.string.dialog_limit_body_bookmark)
        DialogType.LIMIT_SHARE -> getString(R.string.dialog_limit_body_share)
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_body_banner)
        else -> ""
    }

    private fun successBodyText(type: DialogType?, amount: String) = when (type) {
        DialogType.LIMIT_GIFCOMMENT -> context.getString(R.string.dialog_limit_success_body_gifcomment, amount)
        DialogType.LIMIT_DOWNLOAD -> context.getString(R.string.dialog_limit_success_body_download, amount)
        DialogType.LIMIT_BOOKMARK -> context.getString(R.string.dialog_limit_success_body_bookmark, amount)
        DialogType.LIMIT_SHARE -> context.getString(R.string.dialog_limit_success_body_share, amount)
        // The close-banner text takes no amount, so the amount argument is ignored for that type.
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_success_body_banner)
        else -> ""
    }

    private fun findAppearence(type: DialogType): LimitDialogAppearence? {
        // Returns the first appearance whose id equals the type, or null when none matches.
        return getConfig().appearences.find { it.id == type }
    }

    /**
     * Read from RemoteConfigManager on every call rather than cached in this class.
     */
    private fun getConfig(): LimitDialogConfig = RemoteConfigManager.limitDialogConfig

    private fun getString(stringRes: Int): String {
        return context.getString(stringRes)
    }
}
