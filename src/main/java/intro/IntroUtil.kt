/*
 * Runs the intro dialog flows (onboarding, detail intro and login) on a dialog stack, using the
 * dialog list that remote config gives for the current mode. Each public start method switches
 * mode, which reloads that list, and then shows a first dialog. Click and cancel handlers call the
 * next method, so control moves from dialog to dialog through callbacks. Login and profile choices
 * go out as events on eventFlow.
 */
package intro

import app.dialog.DialogStack
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.Event
import app.util.asReadOnly
import app.util.createEventFlow
import app.util.nextStep
import com.ixrito.app.Application
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.IntroConfig
import com.ixrito.app.ui.feature.intro.IntroEvent
import com.ixrito.app.util.Analytics
import logging.Logger2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class IntroUtil(private val dialogStack: DialogStack, private val application: Application) {
    private var mode = IntroMode.ONBOARDING

    private val events: MutableSharedFlow<Event<IntroEvent>> = createEventFlow()

    val eventFlow: SharedFlow<Event<IntroEvent>> = events.asReadOnly()

    private var dialogs: MutableList<DialogConfig> = mutableListOf()

    enum class IntroMode {
        ONBOARDING, LOGIN, DETAIL;
    }

    /**
     * Only login mode continues to the newsletter and edit-profile dialogs; other modes ignore the
     * call.
     */
    fun resumeIfLogin() {
        if (mode == IntroMode.LOGIN)
            showLastStep()
    }

    private fun changeMode(newMode: IntroMode) {
        mode = newMode
        // When the mode has no config or no dialog list, the mode still changes but the previous
        // dialogs stay.
        dialogs = getConfigForMode()?.dialogs?.toMutableList() ?: return
    }

    private fun getConfigForMode(): IntroConfig? {
        return when (mode) {
            IntroMode.ONBOARDING -> RemoteConfigPrefs.onboardingAppDialog
            IntroMode.LOGIN -> RemoteConfigPrefs.onboardingLoginDialog
            IntroMode.DETAIL -> RemoteConfigPrefs.onboardingDetailDialog
        }
    }

    private fun findNewsletterDialog() = dialogs.firstOrNull { it.type == DialogType.LOGIN_NEWSLETTER }

    private fun findLoginStartDialog() = dialogs.firstOrNull { it.type == DialogType.LOGIN_START }

    /**
     * This list is refiltered from dialogs on every read, so each read gives a fresh list that
     * shrinks as showNextStep removes shown steps.
     */
    private val onboardingSteps: MutableList<DialogConfig>
        get() = dialogs.filter { it.type == DialogType.ONBOARDING_STEP }.toMutableList().toList().toMutableList()

    private fun findLoginUserDialog() = dialogs.firstOrNull { it.type == DialogType.LOGIN_USER }

    private fun showLoginDialog(source: Analytics.LoginSource) {
        val config = findLoginStartDialog()

        // Without a start dialog, the login event is sent at once; declining and cancelling both
        // report an abort with the same source.
        if (config != null) {
            config.setOnPrimaryClick {
                dispatch(IntroEvent.LOGIN, source)
            }
            config.setOnSecondaryClick {
                dispatch(IntroEvent.LOGIN_ABORTED, source)
            }
            config.setOnCancel {
                dispatch(IntroEvent.LOGIN_ABORTED, source)
            }
            dialogStack.showDialog(config, true)
        } else {
            dispatch(IntroEvent.LOGIN, source)
        }
    }

    private fun showLastStep() {
        onboardingSteps.clear()
        Logger2.log("Intro mode: $mode laststep")
        // Unauthenticated users see neither dialog, and with ads disabled the newsletter offer is
        // skipped in favour of edit profile.
        if (!UserUtil.isAuthenticatedUser()) {
            return
        }
        val dialog = if (UserUtil.isAdsDisabled()) {
            null // dialog is skipped
        } else {
            findNewsletterDialog()
        }

        if (dialog != null) {
            dialog.setOnPrimaryClick {
                val newsletter = true
                showEditProfile()
                // Opt-in stores the newsletter flag and marks settings for a server update; both
                // answers lead to edit profile.
                RemoteConfigPrefs.apply {
                    this.newsletter.value = newsletter
                    markServerUpdateRequired()
                }
                application.analytics.logEvent("user_action_newsletter_optin")
            }
            dialog.setOnSecondaryClick {
                showEditProfile()
                application.analytics.logEvent("user_action_newsletter_optout")
            }

            showDialog(dialog)
        } else {
            showEditProfile()
        }
    }

    private object IntroDismissAction : () -> Unit {
        override fun invoke() {
            RemoteConfigPrefs.onboarded.value = true
        }
    }

    private fun showNextStep() {
        Logger2.log("Intro mode: $mode: nextStep: ${onboardingSteps.size}")
        val dialog = onboardingSteps.nextStep()

        if (dialog != null) {
            // Removing the dialog from dialogs advances the sequence, since onboardingSteps is
            // rebuilt from dialogs on each read.
            dialogs.remove(dialog)
            // Primary moves to the next step, while secondary or cancel jumps to the last step;
            // with no step left, the last step follows directly.
            dialog.setOnPrimaryClick {
                showNextStep()
            }
            dialog.setOnSecondaryClick {
                showLastStep()
            }
            dialog.setOnCancel {
                showLastStep()
            }
            if (mode == IntroMode.ONBOARDING)
                dialog.setOnDismiss(IntroDismissAction)

            showDialog(dialog)

            // This is set once any onboarding step is shown, so an unforced start will not repeat
            // onboarding that was left midway.
            if (mode == IntroMode.ONBOARDING)
                RemoteConfigPrefs.onboarded.value = true
        } else {
            showLastStep()
        }
    }

    private fun showEditProfile() {
        val config = findLoginUserDialog()

        if (config != null) {
            // The title is a format string filled with the display name, so "Hi %s" becomes "Hi "
            // plus that name; a null title becomes empty.
            val newTitle = String.format(config.title ?: "", UserUtil.getDisplayName())
            config.title = newTitle
            config.setOnPrimaryClick {
                dispatch(IntroEvent.EDIT_PROFILE)
            }
            showDialog(config)
        }
    }

    fun showDetailIntro(force: Boolean = false): Boolean {
        // Once the detail intro is marked shown, this returns false without showing anything
        // unless forced.
        if (RemoteConfigPrefs.detailIntroductionShown.value && !force)
            return false
        changeMode(IntroMode.DETAIL)
        val onboradingDialogs = onboardingSteps
        Logger2.log("Intro mode: $mode: force: $force onboradingDialogs: ${onboradingDialogs.size}")
        showNextStep()
        return true
    }

    fun startLogin(source: Analytics.LoginSource): Boolean {
        changeMode(IntroMode.LOGIN)
        Logger2.log("Intro mode: $mode: source: $source")
        showLoginDialog(source)
        return true
    }

    fun startOnboarding(force: Boolean = false): Boolean {
        // Once onboarding is marked done, this returns false unless forced, so an unforced call
        // never restarts it.
        if (RemoteConfigPrefs.onboarded.value && !force) {
            return false
        }
        changeMode(IntroMode.ONBOARDING)
        val onboradingDialogs = onboardingSteps
        Logger2.log("Intro mode: $mode: force: $force onboradingDialogs: ${onboradingDialogs.size}")
        showNextStep()

        return true
    }

    private fun showDialog(config: DialogConfig) = dialogStack.showDialog(config, true)

    /**
     * Emits from a coroutine in the application scope so that plain click callbacks can send
     * events; data carries extras such as the login source.
     */
    private fun dispatch(event: IntroEvent, data: Any? = null) = AppScopes.appScope.launch {
        events.emit(Event(pair = event to data))
    }
}
