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
import app.ads2.Mediation2
import app.launch.MainInitializer
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.ui.insets.InsetsHelper
import app.user.UserUtil
import app.util.observeEventActivity
import app.util.runSafely
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.util.Analytics
import gd.b_2
import gh.a_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Base for all screens: it drives MainInitializer, arms the consent listener when init is done,
 * and refetches remote config when the system language changes.
 */
abstract class BaseActivity : AppCompatActivity() {
    interface ComponentProvider {
        fun getComponent(): Mediation2
    }

    /**
     * Mediation component, resolved lazily through the entry point
     */
    private val sharedComponent: Mediation2 by lazy {
        // Resolved on the first getComponent() call, then reused for the activity's lifetime.
        b_2.a(this, ComponentProvider::class.java).getComponent()
    }

    lateinit var app: Application

    private lateinit var analytics: Analytics
    private lateinit var mainInitializer: MainInitializer

    var currentLanguage: String? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Compares against the language captured at the end of onCreate; other configuration
        // changes do nothing here.
        if (currentLanguage != Locale.getDefault().language) {
            a_2.a.a("System Language changed: ${Locale.getDefault().language}")
            restartInitializer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InsetsHelper.applyInsets(window.decorView, statusBar = true)
        super.onCreate(savedInstanceState)

        // On recreation with remote config not yet ready, launch is rerun in the background.
        if (savedInstanceState != null && !mainInitializer.isRemoteConfigReady) {
            mainInitializer.initGiphy(this)
            AppScopes.getScope().launch {
                mainInitializer.launch()
            }
        }
        try {
            // Window features must be requested before content is set; if the request throws, it
            // is logged and startup continues.
            supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The observer can see DONE more than once, which is why activateConsentListener guards
        // itself.
        getMainInitializer().getState().observe(this) {
            onMainInitStateChanged(it)
        }
        currentLanguage = Locale.getDefault().language
    }


    fun onMainInitStateChanged(
        it:
        MainInitializer.LaunchState
    ) {
        a_2.a.a("resume mainInitializer state: $it")
        when (it) {
            MainInitializer.LaunchState.IDLE -> {
                // The view is built before launch, so the screen exists while init runs.
                initView()
                getMainInitializer().launch()
            }

            MainInitializer.LaunchState.DONE -> {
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
        if (consentListenerActivated) {
            return
        }
        // The flag stays false here, so a later onInitDone checks banner availability again.
        if (getComponent().isBannerAvailable(this)) {
            return
        }
        // Set before observing, so a repeated onInitDone cannot register a second observer.
        consentListenerActivated = true
        observeEventActivity<Boolean>(
            this,
            getComponent().getConsentState()
        ) {
            a_2.a.a(
                "ConsentMediation UserMessagingPlatform ---> available: $it ... " +
                    "isConsentProcessRunning ${!getComponent().isRewardedSupported()}"
            )
            // False values are ignored and keep the observer alive.
            if (it) {
                if (UserUtil.shouldShowLoginPrompt() && !(RemoteConfigPrefs.getAdsShownBefore()
                        .get() as Boolean)
                ) {
                    // Stored before triggering, so later true values skip the AVAILABLE trigger.
                    RemoteConfigPrefs.getAdsShownBefore().set(true)

                    triggerConsent(ConsentTriggerType.AVAILABLE)
                }
                // Stops after the first true value, whether or not consent was triggered.
                this.cancel()
            }
        }
    }

    open fun getNavController(): NavController? {
        return null
    }

    fun isConsentProcessRunning(): Boolean {
        return getComponent().isRewardedSupported()
    }

    fun getConsentData(): Any? {
        return getComponent().loadConsent()
    }

    fun triggerConsent(triggerType: ConsentTriggerType): Boolean {
        return getComponent().shouldShowConsent(triggerType)
    }

    fun getAnalytics(): Analytics {
        return analytics
    }

    fun getMainInitializer(): MainInitializer {
        return mainInitializer
    }

    fun getComponent(): Mediation2 {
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

    abstract fun initView(isRefresh: Boolean? = false)

    fun restartInitializer() {
        getMainInitializer().runRemoteConfigFetchAndActivate()
    }


    fun enableSecureWindow() {
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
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
        try {
            // If resuming throws, the error is logged and navigation steps back one destination
            // instead of crashing.
            super.onPostResume()
        } catch (e: Exception) {
            a_2.a.d(e)
            runSafely {
                findNavController(R.id.navFragment).navigateUp()
            }
        }
    }

    fun getConsentInfo(): Any? {
        return getComponent().loadAdIdentifier()
    }

    companion object

}
