/*
 * Shared activity base that lazily resolves the Mediation component from an application entry
 * point and holds the injected Application, Analytics and MainInitializer. Startup follows the
 * initializer's state: IDLE builds the view and launches init, and DONE starts a consent listener
 * that registers once. The class re-runs the config fetch when the system language changes and
 * guards framework callbacks that can throw. It sets FLAG_SECURE according to remote config and
 * the user's role. Analytics calls pass through open helpers, so subclasses can override them.
 */
package com.ixrito.app.base

import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.launch.MainInitializer
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.ui.insets.InsetsHelper
import app.user.UserUtil
import app.util.observeEvent
import app.util.runSafely
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.util.Analytics
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * EntryPointAccessors.fromApplication looks this up, so the Mediation comes from the
     * application-level graph rather than from this activity.
     */
    interface ComponentProvider {
        fun getComponent(): Mediation
    }

    /**
     * Mediation component, resolved lazily through the entry point
     */
    private val sharedComponent: Mediation by lazy {
        EntryPointAccessors.fromApplication(this, ComponentProvider::class.java).getComponent()
    }

    @Inject
    lateinit var app: Application

    @Inject
    internal lateinit var analytics: Analytics
    @Inject
    internal lateinit var mainInitializer: MainInitializer

    /**
     * The language is recorded at the end of onCreate, and onConfigurationChanged compares against
     * it.
     */
    var currentLanguage: String? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a language change re-runs the config fetch. Other configuration changes, such as
        // rotation, do nothing extra here.
        if (currentLanguage != Locale.getDefault().language) {
            Timber.d("System Language changed: ${Locale.getDefault().language}")
            restartInitializer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InsetsHelper.applyInsets(window.decorView, statusBar = true)
        super.onCreate(savedInstanceState)

        // A non-null saved state while init is not done means the activity is being recreated
        // before the initializer completed. In that case Giphy setup and the async init are
        // started again here.
        if (savedInstanceState != null && !mainInitializer.initDone) {
            mainInitializer.initGiphy(this)
            AppScopes.getScope().launch {
                mainInitializer.launchAsync()
            }
        }
        // Requesting a window feature throws if content has already been set. The exception is
        // printed and creation continues.
        try {
            supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // LiveData delivers the current value on subscribe, so an initializer that is already DONE
        // calls onInitDone right away.
        getMainInitializer().state.observe(this) {
            onMainInitStateChanged(it)
        }
        currentLanguage = Locale.getDefault().language
    }


    fun onMainInitStateChanged(
        it:
        MainInitializer.STATE
    ) {
        Timber.d("resume mainInitializer state: $it")
        // Example: on a fresh start, an IDLE emission runs initView and launchInit, and a later
        // DONE emission calls onInitDone. Any other state does nothing.
        when (it) {
            MainInitializer.STATE.IDLE -> {
                initView()
                getMainInitializer().launchInit()
            }

            MainInitializer.STATE.DONE -> {
                onInitDone()
            }

            else -> {
            }
        }
    }

    open fun onInitDone() {
        activateConsentListener()
    }

    /*
        this is to avoid double listeners after onInitDone which can be called two times
     */
    private var consentListenerActivated = false

    /**
     * Listens once for consent availability; when it becomes available the consent flow
     * is triggered and the listener stops.
     */
    fun activateConsentListener() {
        // The flag is set only after the banner check. A call made while the banner is ready
        // leaves it clear, so a later call can still register the listener.
        if (consentListenerActivated) {
            return
        }
        if (getComponent().isBannerReady(this)) {
            return
        }
        consentListenerActivated = true
        // Only a true value acts on the flow. It triggers consent with AVAILABLE when the
        // persisted adsShownBefore flag is unset, storing true first so the trigger fires once,
        // and then cancels the observation. A false value keeps the listener waiting.
        observeEvent<Boolean>(
            getComponent().consentFlow
        ) {
            Timber.d(
                "ConsentMediation UserMessagingPlatform ---> available: $it ... " +
                    "isConsentProcessRunning ${!getComponent().isRewardedReady()}"
            )
            if (it) {
                if (UserUtil.shouldShowLoginPrompt() && !RemoteConfigPrefs.adsShownBefore
                        .valueOrDefault
                ) {
                    RemoteConfigPrefs.adsShownBefore.set(true)

                    triggerConsent(ConsentTriggerType.AVAILABLE)
                }
                this.cancel()
            }
        }
    }

    open fun getNavController(): NavController? {
        return null
    }

    fun isConsentProcessRunning(): Boolean {
        return !getComponent().isRewardedReady()
    }

    fun getConsentData(): Any? {
        return getComponent().loadConsentInfo()
    }

    /**
     * Returns the component's decision for this trigger. activateConsentListener ignores the
     * returned value.
     */
    fun triggerConsent(triggerType: ConsentTriggerType): Boolean {
        return getComponent().shouldRequestConsent(triggerType)
    }

    fun getAnalytics(): Analytics {
        return analytics
    }

    fun getMainInitializer(): MainInitializer {
        return mainInitializer
    }

    fun getComponent(): Mediation {
        return sharedComponent
    }

    open fun logEvent(event: String) {
        getAnalytics().logEventInternal(event)
    }

    open fun logEventWithParams(event: String, vararg pairs: Pair<String, *>) {
        getAnalytics().logEventWithPairs(event, *pairs)
    }

    open fun setUserProperty(name: String, value: String?) {
        getAnalytics().setUserProperty2(name, value)
    }

    // Mediation reports a completed rewarded ad here ("rewarded", "true").
    open fun logRewarded(reward: String, value: String) {
        getAnalytics().logEvent(reward, value)
    }

    // Called off the main thread after a consent change, so the screen is rebuilt on the UI thread.
    fun restart() = runOnUiThread { recreate() }

    abstract fun initView(isRefresh: Boolean? = false)

    /**
     * Every language change leads here, and this method only re-runs the remote config fetch and
     * activation.
     */
    fun restartInitializer() {
        getMainInitializer().runRemoteConfigFetchAndActivate()
    }


    fun enableSecureWindow() {
        if (shouldSecureWindow().not()) {
            return
        }
        try {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: a moderator gets false whatever the remote switch says. A regular user gets true
     * only when screenshot protection is enabled.
     */
    fun shouldSecureWindow(): Boolean {
        // never protect for admin or mod
        if (UserUtil.isAdmin() || UserUtil.isModerator()) {
            return false
        }
        // only protect when screenshot protection is enabled
        if (RemoteConfigPrefs.isScreenshotProtection().not()) {
            return false
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        runSafely {
            super.onSaveInstanceState(outState, outPersistentState)
        }
    }

    override fun onPostResume() {
        // If the framework's post-resume throws, the error is logged and the activity navigates up
        // one level in the navFragment host instead of letting the exception escape.
        try {
            super.onPostResume()
        } catch (e: Exception) {
            Timber.e(e)
            runSafely {
                findNavController(R.id.navFragment).navigateUp()
            }
        }
    }

    fun getConsentInfo(): Any? {
        return getComponent().prepareAds()
    }

    companion object

}
