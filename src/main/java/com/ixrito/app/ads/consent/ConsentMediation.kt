/*
 * Runs a GDPR consent flow on top of the ad mediation. Entry points such as shouldRequestConsent,
 * prepareAds and the UMP flows collected in initConsent choose a ConsentStep, and
 * setupConsentDialog turns that step into a DialogUi shown on HomeActivity's dialog stack. Button
 * handlers go on to the UMP consent form, a rewarded ad or the system ads-privacy settings. They
 * also set flags that runConsentProcess reads when HomeActivity resumes. The trigger, step and
 * flags are kept in fields saved to HomeActivity's instance state, while Settings holds the stored
 * consent value, the interval and canStartGdprProcess, which updateGdprSession sets and
 * clearConsentState resets.
 */
package com.ixrito.app.ads.consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixrito.app.Settings
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.applicationScope
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityEntryPoint
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.resolveFileUrl
import com.ixrito.quotes.R
import com.safedk.android.utils.Logger
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Registers itself for activity callbacks when built, so it follows every activity of the process
 * but acts only on HomeActivity.
 */
abstract class ConsentMediation(
	private val application: Application,
	private val umpUtil: UmpUtil
) : Mediation(application), Application.ActivityLifecycleCallbacks {

	/**
	 * Set once updateGdprSession has opened the process, so a later call in the same instance does
	 * not pass the interval check again.
	 */
	private var enabledInThisSession = false
	/**
	 * Collector jobs are kept so that initConsent can cancel them before starting new ones, which
	 * avoids duplicate collectors.
	 */
	private var consentStateJob: Job? = null
	private var formStateJob: Job? = null

	init {
		application.registerActivityLifecycleCallbacks(this)
	}

	// region Helpers
	private fun runIfHomeActivity(activity: Activity, function: () -> Unit) {
		if (activity is HomeActivity) function()
	}

	/**
	 * Returns null when no HomeActivity is held, so the dialog is simply not shown.
	 */
	private fun showHomeDialog(dialogUi: DialogUi): Job? {
		return (activity as HomeActivity?)?.let { EntryPoints.get(it, HomeActivityEntryPoint::class.java).dialogStack().showDialog(dialogUi) }
	}

	/**
	 * Runs the blocking advertising-id lookup on the IO dispatcher, and any exception it throws
	 * yields null.
	 */
	private suspend fun fetchAdvertisingInfo(): AdvertisingIdClient.Info? = withContext(Dispatchers.IO) {
		try {
			// Starts the client, reads the info and finishes the client, even when the read fails.
			AdvertisingIdClient.getAdvertisingIdInfo(application)
		} catch (ex: Exception) {
			null
		}
	}

	/**
	 * A null info counts as allowed, because only an explicit true for limit-ad-tracking disallows
	 * personalization.
	 */
	private suspend fun isAdPersonalizationAllowed() =
		fetchAdvertisingInfo()?.isLimitAdTrackingEnabled != true

	private fun isGdprEnabled() = Settings.userPii.valueOrDefault

	/**
	 * The keys must match those in saveState, and both types must be Parcelable for putParcelable
	 * and getParcelable to round-trip.
	 */
	private fun Bundle.restoreState() {
		gdprTriggerType = getParcelable("gdprTriggerType")
		currentGdprStep = getParcelable("currentGdprStep")
		wasConsentDialogOpened = getBoolean("wasConsentDialogOpened", false)
		wereSettingsOpened = getBoolean("wereSettingsOpened", false)
	}

	private fun Bundle.saveState() {
		putParcelable("currentGdprStep", currentGdprStep)
		putParcelable("gdprTriggerType", gdprTriggerType)
		putBoolean("wasConsentDialogOpened", wasConsentDialogOpened)
		putBoolean("wereSettingsOpened", wereSettingsOpened)
	}

	/**
	 * Resetting canStartGdprProcess makes shouldRequestConsent refuse every trigger except
	 * MANUALLY until updateGdprSession sets it again.
	 */
	private fun clearConsentState() {
		gdprTriggerType = null
		wasConsentDialogOpened = false
		wereSettingsOpened = false
		currentGdprStep = null
		Settings.canStartGdprProcess.set(false)
	}

	private var gdprTriggerType: ConsentTriggerType? = null

	private var currentGdprStep: ConsentStep? = null
	// endregion

	private var wasConsentDialogOpened: Boolean = false
	private var wereSettingsOpened: Boolean = false

	/**
	 * launchWhenStarted suspends the block until HomeActivity is at least started. Personalization
	 * allowed with consent already given clears the state, allowed without consent picks a step
	 * from the trigger, and limited ad tracking shows the SYSTEM step.
	 */
	private fun checkGoogleAdsPrivacy() {
		val activity = activity ?: return
		activity.lifecycleScope.launchWhenStarted {
			if (isAdPersonalizationAllowed()) {
				if (isGdprEnabled()) clearConsentState()
				else selectStepForTrigger()
			} else {
				setupConsentDialog(ConsentStep.SYSTEM)
			}
		}
	}

	/**
	 * Only a refusal during ONBOARDING or BANNER leads to the DECLINED step, and every other
	 * outcome ends the flow.
	 */
	private fun onDialogResult(consentAccepted: Boolean) {
		if (!consentAccepted && currentGdprStep == ConsentStep.ONBOARDING || !consentAccepted && currentGdprStep == ConsentStep.BANNER) {
			setupConsentDialog(ConsentStep.DECLINED)
		} else {
			clearConsentState()
		}
	}

	private fun setupConsentDialog(consentStep: ConsentStep) {
		try {
			currentGdprStep = consentStep
			val gdprDialog = RemoteConfigManager.gdprDialog
			// The remote dialog list is indexed by the enum ordinal, so its order must follow
			// ConsentStep's declaration order.
			val fallbackDialog = gdprDialog?.dialogs?.get(consentStep.ordinal)
			// Without a configured dialog for this step the flow ends and the pause is lifted.
			if (fallbackDialog == null) {
				clearConsentState()
				isPaused = false
				return
			}
			// A true isPaused makes shouldRequestConsent reject non-manual triggers while this
			// dialog is pending.
			isPaused = true
			val dialogType = when (consentStep) {
				ConsentStep.ONBOARDING -> DialogType.GDPR_ONBOARDING
				ConsentStep.DECLINED -> DialogType.GDPR_DECLINED
				ConsentStep.BANNER -> DialogType.GDPR_BANNER
				ConsentStep.SYSTEM -> DialogType.GDPR_SYSTEM
			}
			val dialogFormat = DialogFormat.BOTTOM
			// For the "system" dialog, title and body are swapped and an extra layout is added.
			val isSystem = fallbackDialog.id == "system"
			val dialogModel = DialogUi(
				type = dialogType,
				format = dialogFormat,
				isDisabled = false,
				title = (if (isSystem) fallbackDialog.body else fallbackDialog.title).orEmpty(),
				body = (if (isSystem) fallbackDialog.title else fallbackDialog.body).orEmpty(),
				imageUrl = fallbackDialog.image?.resolveFileUrl().orEmpty(),
				previewImageUrl = fallbackDialog.previewImage?.resolveFileUrl().orEmpty(),
				primaryButton = fallbackDialog.primary.orEmpty(),
				secondaryButton = fallbackDialog.secondary.orEmpty(),
				extraLayout = if (isSystem) R.layout.bottom_sheet_gdpr_system else null,
				onPrimaryClick = {
					if (fallbackDialog.id == "system") setupConsentDialog(ConsentStep.DECLINED)
					else {
						clearConsentState()
						umpUtil.requestConsentForm()
					}
				},
				onSecondaryClick = {
					if (fallbackDialog.id == "system") setupConsentDialog(ConsentStep.DECLINED)
					else {
						clearConsentState()
						umpUtil.requestConsentForm()
					}
				},
				onPreviewButtonClick = {
					when (consentStep) {
						ConsentStep.DECLINED, ConsentStep.ONBOARDING -> showConsentDialog(true)
						else -> {
							if (fallbackDialog.id == "system") openAdsPrivacySettingsPage()
							else showConsentDialog(false)
						}
					}
				}
			)
			showHomeDialog(dialogModel)
			Timber.d("Dispatched for ConsentMediation: $consentStep")
		} catch (e: Exception) {
			clearConsentState()
			isPaused = false
		}
	}

	/**
	 * Every trigger except AD maps to ONBOARDING, AD maps to BANNER, and a null trigger ends the
	 * flow.
	 */
	private fun selectStepForTrigger() {
		val consentStep = when (gdprTriggerType) {
			ConsentTriggerType.START,
			ConsentTriggerType.INTERACTION,
			ConsentTriggerType.MAIN,
			ConsentTriggerType.AVAILABLE,
			ConsentTriggerType.MANUALLY -> ConsentStep.ONBOARDING
			ConsentTriggerType.AD -> ConsentStep.BANNER
			else -> return clearConsentState()
		}
		setupConsentDialog(consentStep)
	}

	private fun showConsentDialog(waitForManager: Boolean) {
		// The flag is set before the null check, so runConsentProcess still resolves it on the
		// next resume. The callback clears it and shows DECLINED when the ad was not successful.
		wasConsentDialogOpened = true
		val activity = activity ?: return
		showRewardedAd(activity, waitForManager) { successful ->
			wasConsentDialogOpened = false
			if (!successful) setupConsentDialog(ConsentStep.DECLINED)
		}
	}

	private fun openAdsPrivacySettingsPage() {
		// Setting the flag first makes the next HomeActivity resume recheck personalization in
		// runConsentProcess.
		wereSettingsOpened = true
		val settingsIntent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
		activity?.let { startActivityWithSafeDk(it, settingsIntent) }
	}

	private fun runConsentProcess() {
		val activity = activity ?: return
		// Runs once HomeActivity is resumed, so it sees the user coming back from the rewarded ad
		// or the settings page.
		activity.lifecycleScope.launchWhenResumed {
			if (wasConsentDialogOpened) {
				Timber.d("GDPR wasConsentDialogOpened: $wasConsentDialogOpened wereSettingsOpened: $wereSettingsOpened gdpron: ${isGdprEnabled()}|${Settings.userPii.value}")
				// After a one-second wait the stored consent value is read as the dialog result.
				// For example, userPii false during BANNER leads to DECLINED.
				delay(1000)
				Timber.d("GDPR wasConsentDialogOpened: $wasConsentDialogOpened wereSettingsOpened: $wereSettingsOpened gdpron: ${isGdprEnabled()}")
				wasConsentDialogOpened = false
				onDialogResult(isGdprEnabled())
			}
			if (wereSettingsOpened) {
				Timber.d("GDPR enabledInThisSession: $enabledInThisSession wasConsentDialogOpened: $wasConsentDialogOpened wereSettingsOpened: $wereSettingsOpened gdpron: ${isGdprEnabled()}")
				wereSettingsOpened = false
				val allowPersonalization = isAdPersonalizationAllowed()
				Timber.d("GDPR personalizationOn: $allowPersonalization")
				// A user who allowed personalization in the settings is sent back to the trigger's
				// step, and otherwise the flow ends.
				if (allowPersonalization) selectStepForTrigger()
				else clearConsentState()
			}
		}
	}

	// region Mediation overrides
	override suspend fun initialize(activity: Activity) {
		// The activity is held only when it is HomeActivity, before the base initialization runs.
		runIfHomeActivity(activity) { this.activity = activity as HomeActivity }
		super.initialize(activity)
	}

	override fun prepareAds() {
		startDeclineFlow()
	}

	override fun shouldRequestConsent(triggerType: ConsentTriggerType): Boolean {
		// The remote trigger defaults to "main". AVAILABLE and MANUALLY match any configured
		// trigger.
		val availableTrigger = RemoteConfigManager.gdprDialog?.trigger ?: "main"
		// MANUALLY skips the session gate. Other triggers need canStartGdprProcess, a ready
		// rewarded ad and no pause.
		val enableProcess = triggerType == ConsentTriggerType.MANUALLY || (Settings.canStartGdprProcess.valueOrDefault && isRewardedReady() && !isPaused)
		val availableManager = isRewardedReady()
		val isUserPersonalization = Settings.userPii.valueOrDefault

		Timber.d("UMP GDPR availableTrigger: $availableTrigger - triggerType: $triggerType canStart: $enableProcess Mediation: $availableManager Settings: $isUserPersonalization")

		if (enableProcess && (triggerType == ConsentTriggerType.AVAILABLE || triggerType == ConsentTriggerType.MANUALLY ||
					triggerType == ConsentTriggerType.START && availableTrigger == "start" ||
					triggerType == ConsentTriggerType.AD && availableTrigger == "ad" ||
					triggerType == ConsentTriggerType.INTERACTION && availableTrigger == "interaction" ||
					triggerType == ConsentTriggerType.MAIN && availableTrigger == "main"
					)
		) {
			// The trigger is stored for selectStepForTrigger, which checkGoogleAdsPrivacy reaches
			// asynchronously.
			gdprTriggerType = triggerType
			checkGoogleAdsPrivacy()
			return true
		}
		return false
	}

	/**
	 * True while any consent step, trigger or pending return is open, which makes startDeclineFlow
	 * skip its dialog.
	 */
	override fun isInterstitialAvailable() =
		currentGdprStep != null ||
				gdprTriggerType != null ||
				wasConsentDialogOpened ||
				wereSettingsOpened

	open fun updateGdprSession() {
		// A first start counts as 0, so 0 % interval == 0 passes the interval check.
		val appStarts = Settings.appStarts.valueOrDefault.toInt().let {
			if (it == 1) 0 else it
		}
		val gdprIntervalFromRemoteConfig = RemoteConfigManager.gdprDialog?.interval ?: 3
		var gdprInterval = Settings.gdprInterval.valueOrDefault
		// A stored interval of zero or less falls back to the remote value, which defaults to 3.
		if (gdprInterval <= 0) gdprInterval = gdprIntervalFromRemoteConfig
		val isSessionFirst = consumeFirstSession()

		val canStartProcess = if (isSessionFirst) true
		else try {
			// For example, 6 starts with interval 3 pass, and 7 do not. If the interval is still
			// zero, the modulo throws and the catch lets the process start.
			appStarts % gdprInterval == 0 && !enabledInThisSession
		} catch (_: Exception) {
			true
		}
		// With consent already given nothing changes. showConsentOnNextLaunch alone marks the
		// session but stores canStartGdprProcess as false.
		if ((canStartProcess || Settings.showConsentOnNextLaunch.valueOrDefault) && !isGdprEnabled()) {
			Settings.canStartGdprProcess.set(canStartProcess)
			enabledInThisSession = true
			// The stored interval is multiplied by the remote one, never going below it. For
			// example, 3 × 3 gives 9, and 0 × 3 gives 0, which is raised to 3.
			Settings.gdprInterval.set((Settings.gdprInterval.valueOrDefault * gdprIntervalFromRemoteConfig).coerceAtLeast(gdprIntervalFromRemoteConfig))
		}
		Timber.d("GDPR enabledInThisSession: $enabledInThisSession - appStarts: $appStarts interval: $gdprInterval fromRemoteConfig: $gdprIntervalFromRemoteConfig Settings.gdprInterval: ${Settings.gdprInterval.valueOrDefault} Settings.canStartGdprProcess: ${Settings.canStartGdprProcess.valueOrDefault}")
	}

	/**
	 * Returns true only once for a new user, because adsShownBefore is set on the same call.
	 */
	private fun consumeFirstSession(): Boolean {
		if (UserUtil.isNewUser()) {
			if (!Settings.adsShownBefore.valueOrDefault) {
				Settings.adsShownBefore.set(true)
				return true
			}
		}
		return false
	}

	/**
	 * Both collectors run in the application scope and outlive the activity. The activity must be
	 * a BaseActivity, since it is cast on each consent emission.
	 */
	fun initConsent(activity: Activity) {
		val applicationScope = applicationScope()
		formStateJob?.cancel()
		formStateJob = applicationScope.launch {
			umpUtil.consentFormState.collect {
				updateConsentFormAvailability(it == ConsentFormState.AVAILABLE)
			}
		}
		consentStateJob?.cancel()
		consentStateJob = applicationScope.launch {
			umpUtil.consentState.collect {
				updateConsent(it, activity as BaseActivity)
			}
		}
	}

	/**
	 * A consent form that becomes available starts the flow with the AVAILABLE trigger.
	 */
	private fun updateConsentFormAvailability(available: Boolean) {
		if (available) shouldRequestConsent(ConsentTriggerType.AVAILABLE)
	}

	override fun loadConsentInfo() {
		updateGdprSession()
	}

	open fun startDeclineFlow() {
		if (!isInterstitialAvailable()) setupConsentDialog(ConsentStep.DECLINED)
		else Timber.d("Can't start decline dialog -> $currentGdprStep")
	}

	fun updateConsent(state: ConsentState, activity: BaseActivity) {
		// UNKNOWN states are ignored, so only ACCEPTED or a definite refusal reach
		// saveConsentValue.
		if (state == ConsentState.UNKNOWN) return

		applicationScope().launch {
			val changed = saveConsentValue(state == ConsentState.ACCEPTED)
			// Only an actual change logs the event, asks for a server update and restarts the
			// activity after five seconds.
			if (changed) {
				val event = if (state == ConsentState.ACCEPTED) "user_action_gdpr_enabled" else "user_action_gdpr_disabled"
				activity.getAnalytics().logEvent(event)

				Settings.requestServerUpdate()
				delay(5_000)
				activity.restart()
			}
		}
	}

	/**
	 * Returns whether the stored value differed, so repeated emissions of the same state do
	 * nothing.
	 */
	suspend fun saveConsentValue(consent: Boolean): Boolean {
		if (consent != Settings.userPii.valueOrDefault) {
			Settings.userPii.setAsync(consent)
			return true
		}
		return false
	}
	// endregion

	// region ActivityLifecycleCallbacks
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = runIfHomeActivity(activity) {
		// Restores the trigger, step and flags so a recreated HomeActivity resumes the flow where
		// it stopped.
		savedInstanceState?.restoreState()
	}

	override fun onActivityDestroyed(activity: Activity) = runIfHomeActivity(activity) {
		// Dropping the reference makes the flow methods return early until a HomeActivity starts
		// again.
		this.activity = null
	}

	override fun onActivityPaused(activity: Activity) = runIfHomeActivity(activity) {}

	/**
	 * Each resume of HomeActivity resolves any pending return from the rewarded ad or the settings
	 * page.
	 */
	override fun onActivityResumed(activity: Activity) = runIfHomeActivity(activity) { runConsentProcess() }

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = runIfHomeActivity(activity) { outState.saveState() }

	/**
	 * The started HomeActivity becomes the one that dialogs and intents use.
	 */
	override fun onActivityStarted(activity: Activity) = runIfHomeActivity(activity) { this.activity = activity as HomeActivity }

	override fun onActivityStopped(activity: Activity) = runIfHomeActivity(activity) {}
	// endregion

	companion object {
		// Logs the call for SafeDK before starting the activity; a null intent is ignored.
		@JvmStatic
		fun startActivityWithSafeDk(context: Context, intent: Intent?) {
			// The log line is written even when the intent is null.
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) return
			context.startActivity(intent)
		}
	}
}
