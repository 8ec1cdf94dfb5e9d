/*
 * Base activity that connects screens to the Mediation component once main initialization has
 * finished. Lifecycle callbacks reach the component only while the initializer state is DONE. When
 * the component's refresh trigger reports that ads are initialized, an interstitial load starts if
 * UserUtil.shouldShowLoginPrompt() allows it.
 */
package com.ixrito.app.base

import android.os.Bundle
import com.ixrito.app.launch.MainInitializer
import app.ui.insets.InsetsHelper
import app.user.UserUtil
import app.util.runSafely
import timber.log.Timber

abstract class AdActivity : BaseActivity() {

    /**
     * The observation is bound to this activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    open fun observeAdsInit() {
        getComponent().refreshTrigger.observe(this) {
            onAdsInitialized(it)
        }
    }

    fun onAdsInitialized(adsInitialized: Boolean?) {
        // Comparing with true treats both false and null as not initialized.
        if (adsInitialized == true) {
            // ads sdk is ready
            if (UserUtil.shouldShowLoginPrompt()) {
                Timber.d("interstitial adsInitialized: $adsInitialized start loading")
                runSafely {
                    loadInterstitial()
                }
            } else {
                Timber.d("interstitial adsInitialized: BUT isAdEnabled = false")
            }
        } else {
            Timber.d("interstitial ads not initialized: $adsInitialized")
        }
    }

    open fun loadInterstitial() {
        // The check is repeated here because loadInterstitial is open and can be overridden or
        // called without going through onAdsInitialized.
        if (UserUtil.shouldShowLoginPrompt()) {
            getComponent()
                .loadInterstitial()
        } else {
            Timber.d("loadInterstitial failed isAdEnabled = false")
        }
    }

    open fun isAdsReady(): Boolean {
        return getComponent().isInterstitialReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InsetsHelper.applyInsets(window.decorView, statusBar = true)
        super.onCreate(savedInstanceState)

        getMainInitializer().state.observe(this) {
            // onActivityCreated is sent only on a DONE emission. If initialization finishes after
            // onCreate, the observer delivers it at that point.
            if (it == MainInitializer.STATE.DONE) {
                getComponent().onActivityCreated(this)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (getMainInitializer().state.value == MainInitializer.STATE.DONE) {
            getComponent().onActivityDestroyed(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (getMainInitializer().state.value == MainInitializer.STATE.DONE) {
            getComponent().onActivityPaused(this)
        }
    }


    override fun onResume() {
        super.onResume()
        if (getMainInitializer().state.value == MainInitializer.STATE.DONE) {
            getComponent().onActivityResumed(this)
        }
    }

}
