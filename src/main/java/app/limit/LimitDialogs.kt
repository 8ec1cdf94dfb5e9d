/*
 * Shows remote-config-driven bottom-sheet limit dialogs that offer either a rewarded video or a
 * premium upgrade, followed by a success dialog. createDialog builds a DialogConfig from per-type
 * title, body and appearance images, shows it through the dialog stack and logs the event. When
 * the layout is bound, bindDialog wires the binding to LiveData from the mediation's rewarded
 * state and to a once-per-second countdown to the end of the day. A true value on
 * mediation.bannerVisibility, observed against the dialog, pays out the configured amount, closes
 * the dialog, opens the success dialog and resets the flag.
 */
package app.limit

import android.content.Context
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import app.databinding.ResultBinding
import app.dialog.DialogStack
import app.settings.RemoteConfigPrefs
import app.user.resolveFileServerUrl
import app.util.enumToString
import app.util.observeWhenTrue
import app.util.setIfChanged
import com.ixrito.app.R
import com.ixrito.app.ads.data.RewardedState
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.LimitDialogAppearence
import com.ixrito.app.net.data.rc.LimitDialogConfig
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.util.Analytics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state of its own; every lookup reads RemoteConfigPrefs again, so config changes take
 * effect on the next dialog.
 */
class LimitDialogs(
    private val context: Context,
    private val mediation: Mediation,
    private val dialogStack: DialogStack,
    private val analytics: Analytics
) {

    /**
     * Treats the millisecond count as a Date since the epoch, so with a UTC "HH:mm:ss" format
     * 3_725_000 ms becomes "01:02:05".
     */
    private class CountdownFormatter(private val format: DateFormat) : Function<Long, String> {
        override fun apply(input: Long) = format.format(Date(input))
    }

    /**
     * Only SUCCESS maps to true, so LOADING and every other state hide the rewarded button.
     */
    private class SuccessStateMapper : Function<RewardedState, Boolean> {
        override fun apply(input: RewardedState) = input == RewardedState.SUCCESS
    }

    /**
     * The cast in onLayoutBound requires bottom_sheet_limit to produce a ResultBinding, or binding
     * throws ClassCastException. The analytics event is logged only after dialogStack.showDialog
     * returns.
     */
    fun createDialog(
        type: DialogType,
        onResult: ((amount: Int) -> Unit)?,
        onGoPro: ((BottomSheetDialog) -> Unit)?
    ) = showDialog(
        DialogConfig(
            id = type,
            format   = DialogFormat.BOTTOM,
            title = getTitleText(type),
            image = findAppearance(type)?.image?.resolveFileServerUrl(),
            previewImage = findAppearance(type)?.previewImageUrl?.resolveFileServerUrl(),
            secondaryText = getString(R.string.dialog_limit_btn_secondary),
            layout = R.layout.bottom_sheet_limit,
            onLayoutBound = { binding, dialog ->
                bindDialog(binding as ResultBinding, dialog, onResult, onGoPro, getBodyText(type), type)
            }
        )
    ).also {
        analytics.logEventWithPairs("dialog_limit_shown", "type" to type.enumToString())
    }

    private fun bindDialog(
        binding: ResultBinding,
        dialog: BottomSheetDialog,
        onResult: ((amount: Int) -> Unit)?,
        onGoPro: ((BottomSheetDialog) -> Unit)?,
        body: String,
        type: DialogType
    ) {
        MutableLiveData(DialogType.LIMIT_DOWNLOAD).setIfChanged(type)

        // The remote flag is read once per binding, and later config changes don't reach an
        // already open dialog.
        val rewardedVisible = RemoteConfigPrefs.isMediationRewardedEnabled()
        val secondText = SimpleDateFormat(
            "HH:mm:ss",
            Locale.getDefault()
        )
        // The remaining time is a duration, so it must not be shifted by the local time zone.
        secondText.timeZone = TimeZone.getTimeZone("UTC")
        val countdownData = MutableLiveData(0L)
        // Each posted millisecond value becomes the subtitle text through the shared UTC
        // formatter.
        val countdownText: LiveData<String> = countdownData.map { CountdownFormatter(secondText).apply(it) }

        val videoData = mediation.rewardedStateLive
        val rewardedBtnSelected = videoData.map { SuccessStateMapper().apply(it) }
        // LOADING and SUCCESS get their own labels, and any other state falls through to the
        // failure text.
        val rewardedBtnTitle = videoData.map { ready ->
            when (ready) {
                RewardedState.LOADING -> getString(R.string.buy_rewarded_video_loading)
                RewardedState.SUCCESS -> getString(R.string.buy_rewarded_video_show)
                else -> getString(R.string.buy_rewarded_video_failed)
            }
        }

        binding.selected = rewardedVisible
        // Banner and bookmark limits open collapsed, and every other type opens expanded.
        binding.expanded = type != DialogType.LIMIT_CLOSEBANNER && type != DialogType.LIMIT_BOOKMARK
        binding.title = body
        binding.subtitle = getString(R.string.buy_go_premium)
        binding.subtitleData = countdownText
        binding.primaryText = rewardedBtnTitle
        binding.badgeData = videoData
        binding.primaryVisible = rewardedBtnSelected
        // The secondary button requests the rewarded video, while the primary button logs the
        // event and hands the dialog to onGoPro.
        binding.secondaryClickListener = View.OnClickListener { onRewardedVideo(type) }
        binding.primaryClickListener = View.OnClickListener {
            analytics.logEventWithPairs("dialog_limit_go_pro", "type" to type.enumToString())
            onGoPro?.invoke(dialog)
        }
        // Applies the values now, so the first frame already shows the title and button state.
        binding.executePendingBindings()

        // Counts down every second to the end of the current day.
        dialog.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // Today's 23:59:59.000 in local time is the target, so a start at 22:00:00.000
                // first posts 7_199_000 ms, shown as "01:59:59".
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 0)
                val targetTs = calendar.time.time
                while (true) {
                    // Stops the loop once the dialog's lifecycle scope is cancelled; delay is also
                    // a cancellation point.
                    ensureActive()
                    // postValue is needed because this runs on Dispatchers.Default, not the main
                    // thread.
                    countdownData.postValue(targetTs - System.currentTimeMillis())
                    delay(1000L)
                }
            }
        }

        mediation.bannerVisibility.observeWhenTrue(dialog) { result ->
            onResult?.invoke(findAppearance(type)?.successAmount ?: 1)
            dialog.closeDialog()
            showSuccessDialog(type)
            // Sets the shared flag back to false after handling, so a later dialog observing it
            // does not react to this reward.
            mediation.bannerVisibility.setIfChanged(false)
        }
    }

    private fun onRewardedVideo(type: DialogType) {
        analytics.logEventWithPairs("dialog_limit_rewarded_video", "type" to type.enumToString())
        // The type's string form is passed as the rewarded request's argument, matching the logged
        // "type".
        mediation.showRewarded(type.enumToString())
    }

    /**
     * A null type or one without a case yields an empty body.
     */
    private fun getBodyText(type: DialogType?) = when (type) {
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_body_banner)
        DialogType.LIMIT_BOOKMARK -> getString(R.string.dialog_limit_body_bookmark)
        DialogType.LIMIT_DOWNLOAD -> getString(R.string.dialog_limit_body_download)
        DialogType.LIMIT_GIFCOMMENT -> getString(R.string.dialog_limit_body_gifcomment)
        DialogType.LIMIT_SHARE -> getString(R.string.dialog_limit_body_share)
        else -> ""
    }

    private fun getSuccessBodyText(type: DialogType?, amount: String) = when (type) {
        // The banner text takes no amount, while the other types format the amount into their
        // string.
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_success_body_banner)
        DialogType.LIMIT_BOOKMARK -> context.getString(R.string.dialog_limit_success_body_bookmark, amount)
        DialogType.LIMIT_DOWNLOAD -> context.getString(R.string.dialog_limit_success_body_download, amount)
        DialogType.LIMIT_GIFCOMMENT -> context.getString(R.string.dialog_limit_success_body_gifcomment, amount)
        DialogType.LIMIT_SHARE -> context.getString(R.string.dialog_limit_success_body_share, amount)
        else -> ""
    }

    private fun getTitleText(type: DialogType?) = when (type) {
        DialogType.LIMIT_CLOSEBANNER -> getString(R.string.dialog_limit_title_banner)
        DialogType.LIMIT_BOOKMARK -> getString(R.string.dialog_limit_title_bookmark)
        DialogType.LIMIT_DOWNLOAD -> getString(R.string.dialog_limit_title_download)
        DialogType.LIMIT_GIFCOMMENT -> getString(R.string.dialog_limit_title_gifcomment)
        DialogType.LIMIT_SHARE -> getString(R.string.dialog_limit_title_share)
        else -> ""
    }

    /**
     * Shows under the LIMIT_COMPLETED id and reports the same amount, with the same default of 1,
     * that was passed to onResult.
     */
    fun showSuccessDialog(type: DialogType) {
        showDialog(
            DialogConfig(
                id = DialogType.LIMIT_COMPLETED,
                format   = DialogFormat.BOTTOM,
                title = getString(R.string.dialog_limit_success_title),
                message = getSuccessBodyText(type, (findAppearance(type)?.successAmount ?: 1).toString()),
                image = getLimitConfig().successImage?.resolveFileServerUrl(),
                previewImage = getLimitConfig().successPreviewImage?.resolveFileServerUrl(),
                primaryText = getString(android.R.string.ok)
            )
        )
    }

    fun findAppearance(type: DialogType): LimitDialogAppearence? {
        // Returns the first appearance whose id matches, or null when none does.
        return getLimitConfig().appearences.find { it.id == type }
    }

    fun getLimitConfig(): LimitDialogConfig = RemoteConfigPrefs.getLimitDialogConfig()

    fun getString(stringRes: Int) = context.getString(stringRes)

    private fun showDialog(config: DialogConfig) = dialogStack.showDialog(config)
}
