/*
 * Runs the app's intro dialog sequences (onboarding steps or theme picker, the login prompt and
 * the detail intro) by pushing remote-config dialogs onto the DialogStack one at a time. Each
 * start method picks a MODE. setMode loads that mode's dialogs into the instance list, while
 * onboarding reads the shared companion cache instead. Click and cancel callbacks are wired on
 * each dialog just before it is shown, so the user's choice drives the next step. Step sequences
 * end in showLastStep, which offers newsletter and user dialogs to logged-in users, and screens
 * observe eventFlow for login, profile and notification requests.
 */
package com.ixrito.common.intro

import androidx.appcompat.app.AppCompatDelegate
import com.ixrito.app.Application
import com.ixrito.app.applicationScope
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.core.rc.model.IntroConfig
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.feature.intro.IntroEvent
import com.ixrito.app.ui.util.model.DialogState
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.ui.util.model.toDialogUiList
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.Event
import com.ixrito.app.util.ext.asSharedFlow
import com.ixrito.app.util.ext.createEventFlow
import com.ixrito.app.util.ext.lastItem
import com.ixrito.app.util.permission.NotificationPermissionTrigger
import com.ixrito.app.util.permission.NotificationPermissionUtil
import kotlinx.coroutines.launch
import timber.log.Timber

class IntroUtil(
    private val dialogStack: DialogStack,
    private val permissionUtil: NotificationPermissionUtil,
    private val application: Application,
) {
    /**
     * Called when onboarding reaches its last step, only in ONBOARDING mode and only if the
     * notification onboarding dialog has not been shown; startOnboarding and setOnFinished replace
     * it.
     */
    private var onFinished: (() -> Unit)? = null

    private var mode: MODE = MODE.ONBOARDING

    /**
     * Each emission carries the event plus optional data, such as the login source or the
     * notification trigger.
     */
    private val events = createEventFlow<Event<Pair<IntroEvent, Any?>>>()
    val eventFlow = events.asSharedFlow()

    /**
     * Working list for the login and detail modes, replaced by setMode; nextStep removes dialogs
     * from it as they are shown.
     */
    private var dialogs: MutableList<DialogUi> = mutableListOf()

    /**
     * The LOGIN_USER title is used as a format string with the preferred name as its argument, so
     * "Hi %s" becomes "Hi " plus that name. The notification permission request runs even when no
     * user dialog is configured.
     */
    private fun showUserDialog() {
        findLoginUserDialog()?.let { dialog ->
            dialog.title = String.format(dialog.title ?: "", UserUtil.getPreferredName())
            dialog.onPrimaryClick = { dispatch(IntroEvent.EDIT_PROFILE) }
            showDialog(dialog)
        }

        requestNotificationPermission()
    }

    /**
     * Emission is launched on the application scope, so it is not tied to any screen and the
     * caller returns without waiting for collectors.
     */
    private fun dispatch(event: IntroEvent, data: Any? = null) = applicationScope().launch {
        events.emit(Event(content = event to data))
    }

    private fun setMode(newMode: MODE) {
        mode = newMode
        // When the mode has no config, the previous mode's dialogs stay in the list.
        val config = getConfig() ?: return
        dialogs = config.dialogs.toDialogUiList().toMutableList()
    }

    private fun getConfig(): IntroConfig? = when (mode) {
        MODE.ONBOARDING -> RemoteConfigManager.onboardingAppDialog
        MODE.LOGIN -> RemoteConfigManager.onboardingLoginDialog
        MODE.DETAIL -> RemoteConfigManager.onboardingDetailDialog
    }

    // Reversed so that the last item is the next step to show
    private fun getOnboardingSteps(): MutableList<DialogUi> = dialogs.filter {
        // Example: dialogs [A step, B login start, C theme] give [C, A], so lastItem is A, the
        // first step in config order.
        it.type == DialogType.ONBOARDING_STEP || it.type == DialogType.ONBOARDING_THEME
    }.toMutableList().reversed().toMutableList()

    private fun findLoginStartDialog() = dialogs.firstOrNull {
        it.type == DialogType.LOGIN_START
    }

    /**
     * Without a LOGIN_START dialog, login is requested straight away; with one, the secondary
     * button or cancelling reports LOGIN_ABORTED with the same source.
     */
    private fun loginFirstStep(source: Analytics.LoginSource) {
        val dialog = findLoginStartDialog()
        if (dialog != null) {
            dialog.onPrimaryClick = { dispatch(IntroEvent.LOGIN, source) }
            dialog.onSecondaryClick = { dispatch(IntroEvent.LOGIN_ABORTED, source) }
            dialog.onCancel = { dispatch(IntroEvent.LOGIN_ABORTED, source) }
            showDialog(dialog)
        } else {
            dispatch(IntroEvent.LOGIN, source)
        }
    }

    private fun findLoginNewsletterDialog() = dialogs.firstOrNull { it.type == DialogType.LOGIN_NEWSLETTER }

    private fun findLoginUserDialog() = dialogs.firstOrNull { it.type == DialogType.LOGIN_USER }

    private fun showLastStep() {
        getOnboardingSteps().clear()

        Timber.d("Intro mode: $mode laststep")

        if (UserUtil.isLoggedIn()) {
            // A newsletter offer appears only when UserUtil.isConfigEnabled() is false and the
            // current list holds a LOGIN_NEWSLETTER dialog; either choice then leads to the user
            // dialog.
            val dialog = if (UserUtil.isConfigEnabled()) null else findLoginNewsletterDialog()
            if (dialog != null) {
                dialog.onPrimaryClick = {
                    showUserDialog()

                    Settings.newsletter.set(true)
                    Settings.requestServerUpdate()
                    application.analytics.logEvent("user_action_newsletter_optin")
                }

                dialog.onSecondaryClick = {
                    showUserDialog()
                    application.analytics.logEvent("user_action_newsletter_optout")
                }

                showDialog(dialog)
            } else {
                showUserDialog()
            }
        }

        if (mode == MODE.ONBOARDING) {
            // Onboarding is marked done and onFinished runs only when the notification onboarding
            // dialog has not been shown; otherwise neither happens here.
            if (!Settings.notificationDialogOnboardingShown.get()) {
                Settings.onboarded.set(true)
                onFinished?.invoke()
            }
        }
    }

    private fun nextOnBoardingDialogStep() {
        // Dialogs come from the shared companion cache, so Done states persist across instances
        // until startOnboarding(ignoreSetting = true) clears it.
        val dialog = onboardingDialogs.firstOrNull { it.state != DialogState.Done }
        if (dialog != null) {
            var bottomSheetDialog: BottomSheetDialog? = null
            dialog.extraLayoutBinding = { _, sheet -> bottomSheetDialog = sheet }

            if (dialog.type == DialogType.ONBOARDING_THEME) {
                Settings.shouldShowSelectThemeDialog.set(false)

                // Radio index maps to theme: 0 follow system, 1 MODE_NIGHT_NO, 2 MODE_NIGHT_YES;
                // any other stored theme preselects 0.
                dialog.selectedRadioOptionIndex = when (Settings.appTheme.get()) {
                    AppCompatDelegate.MODE_NIGHT_YES -> 2
                    AppCompatDelegate.MODE_NIGHT_NO -> 1
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> 0
                    else -> 0
                }

                dialog.radioOptionsChangeListener = { index ->
                    when (index) {
                        0 -> Settings.appTheme.set(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        1 -> Settings.appTheme.set(AppCompatDelegate.MODE_NIGHT_NO)
                        2 -> Settings.appTheme.set(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
            }

            // Only the primary button advances; the secondary button or cancelling jumps to the
            // last step and skips the remaining steps. Every path clears the theme prompt flag.
            dialog.onPrimaryClick = {
                Settings.shouldShowSelectThemeDialog.set(false)
                nextOnBoardingDialogStep()
            }
            dialog.onSecondaryClick = {
                Settings.shouldShowSelectThemeDialog.set(false)
                showLastStep()
            }
            dialog.onCancel = {
                Settings.shouldShowSelectThemeDialog.set(false)
                showLastStep()
            }

            // Marked Done before showing, so the recursive call from the primary click picks the
            // following dialog.
            dialog.state = DialogState.Done
            showDialog(dialog)
        } else {
            showLastStep()
        }
    }

    private fun nextStep() {
        Timber.d("Intro mode: $mode: nextStep: ${getOnboardingSteps().size}")

        val dialog = getOnboardingSteps().lastItem()
        if (dialog != null) {
            // Removing the shown dialog from the working list is what moves getOnboardingSteps on
            // to the next one.
            dialogs.remove(dialog)

            dialog.onPrimaryClick = { nextStep() }
            dialog.onSecondaryClick = { showLastStep() }
            dialog.onCancel = { showLastStep() }
            if (mode == MODE.ONBOARDING) dialog.onDismiss = { Settings.onboarded.set(true) }
            showDialog(dialog)
            // Onboarding counts as done as soon as any onboarding step is shown, not only when it
            // is completed; a detail intro step does not count.
            if (mode == MODE.ONBOARDING) Settings.onboarded.set(true)
        } else {
            showLastStep()
        }
    }

    private fun requestNotificationPermission() {
        val trigger = NotificationPermissionTrigger.LOGIN

        // Screens get a NOTIFICATION_DIALOG event, carrying the LOGIN trigger, only when
        // handleTrigger returns true.
        if (permissionUtil.handleTrigger(trigger)) {
            dispatch(IntroEvent.NOTIFICATION_DIALOG, trigger)
        }
    }

    private fun showDialog(dialog: DialogUi) = dialogStack.showDialog(dialog, true)

    fun startDetailIntro(ignoreSetting: Boolean = false): Boolean {
        // Returns false without showing anything once the detail intro is recorded as shown,
        // unless ignoreSetting forces it.
        if (Settings.detailIntroductionShown.get() && !ignoreSetting)
            return false

        setMode(MODE.DETAIL)
        nextStep()

        return true
    }

    fun startLogin(source: Analytics.LoginSource): Boolean {
        // Always returns true, whether or not a LOGIN_START dialog is configured.
        setMode(MODE.LOGIN)
        Timber.d("Intro mode: $mode: source: $source")
        loginFirstStep(source)
        return true
    }

    fun startOnboarding(ignoreSetting: Boolean = false, onFinished: (() -> Unit)? = null) {
        if (Settings.onboarded.get() && !ignoreSetting)
            return

        if (ignoreSetting) {
            // Forcing onboarding again drops the cached dialogs and their Done states, so the
            // getter rebuilds them from config.
            onboardingDialogs.clear()
        }

        this.onFinished = onFinished
        // Sets mode directly rather than through setMode, so the instance dialog list is not
        // reloaded; showLastStep later searches whichever list the last setMode loaded.
        mode = MODE.ONBOARDING
        nextOnBoardingDialogStep()
    }

    fun isOnboardingCompleted() = Settings.onboarded.get()

    /** A login started from the intro has finished: the newsletter and user dialogs follow. */
    fun onLoginFinished() = showLastStep()

    fun setOnFinished(onFinished: (() -> Unit)?) {
        this.onFinished = onFinished
    }

    enum class MODE {
        ONBOARDING,
        LOGIN,
        DETAIL,
    }

    companion object {
        /**
         * Shared by all IntroUtil instances.
         */
        private val cachedDialogs = mutableListOf<DialogUi>()

        val onboardingDialogs: MutableList<DialogUi>
            get() {
                // An onboarded user past the first app start who still has the theme prompt flag
                // set sees only ONBOARDING_THEME dialogs; anyone else sees only ONBOARDING_STEP
                // dialogs. The choice is fixed when the cache is filled.
                val shouldShowSelectThemeDialog = (Settings.onboarded.get() &&
                        Settings.appStarts.get() > 1 &&
                        Settings.shouldShowSelectThemeDialog.get())

                if (cachedDialogs.isEmpty()) {
                    // Without config the empty cache is returned unfilled, so the next read tries
                    // again.
                    val config = RemoteConfigManager.onboardingAppDialog ?: return cachedDialogs
                    val data = config.dialogs.toDialogUiList()
                        .filter {
                            if (shouldShowSelectThemeDialog)
                                it.type == DialogType.ONBOARDING_THEME
                            else
                                it.type == DialogType.ONBOARDING_STEP
                        }
                        .toMutableList()

                    cachedDialogs.addAll(data)
                }

                return cachedDialogs
            }
    }
}
