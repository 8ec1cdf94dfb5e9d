package com.ixrito.app.base

import android.os.Bundle
import app.launch.MainInitializer
import app.ui.insets.InsetsHelper
import app.user.UserUtil
import app.util.runSafely
import gh.a_2

/**
 * Screen that loads an interstitial once the ads SDK is ready, and forwards lifecycle events to
 * the mediation component after launch completes.
 */
abstract class AdActivity : BaseActivity() {

    open fun observeAdsInit() {
        getComponent().getUserChoiceLive().observe(this) {
            onAdsInitialized(it)
        }
    }

    fun onAdsInitialized(adsInitialized: Boolean?) {
        // Null counts as not initialized.
        if (adsInitialized == true) {
            // ads sdk is ready
            if (UserUtil.shouldShowLoginPrompt()) {
                a_2.a.a("interstitial adsInitialized: $adsInitialized start loading")
                runSafely {
                    loadInterstitial()
                }
            } else {
                a_2.a.a("interstitial adsInitialized: BUT isAdEnabled = false")
            }
        } else {
            a_2.a.a("interstitial ads not initialized: $adsInitialized")
        }
    }

    open fun loadInterstitial() {
        // Checks the same gate as onAdsInitialized, so a direct call from a subclass is still
        // guarded.
        if (UserUtil.shouldShowLoginPrompt()) {
            getComponent()
                .loadInterstitialAd()
        } else {
            a_2.a.a("loadInterstitial failed isAdEnabled = false")
        }
    }

    open fun isAdsReady(): Boolean {
        return getComponent().isInterstitialReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Insets are applied before super.onCreate, in the same order as in BaseActivity.
        InsetsHelper.applyInsets(window.decorView, statusBar = true)
        super.onCreate(savedInstanceState)

        // The component hears of this activity only once launch reaches DONE. Pause, resume and
        // destroy are forwarded under the same DONE condition.
        getMainInitializer().getState().observe(this) {
            if (it == MainInitializer.LaunchState.DONE) {
                getComponent().onActivityCreated2(this)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (getMainInitializer().getState().value == MainInitializer.LaunchState.DONE) {
            getComponent().onActivityDestroyed2(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (getMainInitializer().getState().value == MainInitializer.LaunchState.DONE) {
            getComponent().onActivityPaused2(this)
        }
    }


    override fun onResume() {
        super.onResume()
        if (getMainInitializer().getState().value == MainInitializer.LaunchState.DONE) {
            getComponent().onActivityResumed2(this)
        }
    }

}
