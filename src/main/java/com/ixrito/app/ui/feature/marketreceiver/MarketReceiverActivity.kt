/*
 * Relay activity that opens a store listing and then finishes. It reads a bundle extra and builds
 * a market details URL from the package ID plus an optional tracking suffix. It then starts a view
 * intent, logs a click analytics event and subscribes to a topic named after the package.
 * Exceptions are caught at each stage, so finish is always reached.
 */
package com.ixrito.app.ui.feature.marketreceiver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger

class MarketReceiverActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A missing bundle throws here and skips straight to the outer catch.
            val b: Bundle = intent.getBundleExtra("INTENT_EXTRA_BUNDLE")!!
            val packageID = b.getString("packageID")
            val stringLink = b.getString("BUNDLE_TACKING_LINK")
            val showAppUpdate = b.getBoolean("BUNDLE_SHOW_APP_UPDATE", false)

            try {
                Logger.log("Start Market with package ID: $packageID")
                val link = Uri.parse(
                    buildMarketUrl(
                        if(stringLink != null) {
                            (packageID ?: "") + stringLink
                        } else {
                            (packageID ?: "")
                        }
                    )
                )
                val intent = Intent(Intent.ACTION_VIEW, link)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

                val firbaseBundle = Bundle()
                // The key is UPDATE when showAppUpdate is set and XAD otherwise.
                firbaseBundle.putString(if (showAppUpdate) "UPDATE" else "XAD", "CLICKED")
                FirebaseAnalytics.getInstance(this).logEvent("PUSH", firbaseBundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // A null packageID throws here and is caught, so no subscription is made.
                FirebaseMessaging.getInstance().subscribeToTopic("AB_${packageID!!}")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
        finish()
    }

    fun buildMarketUrl(packageName: String): String {
        return marketUrlPrefix + packageName
    }

    companion object {
        const val marketUrlPrefix = "market://details?id="
    }
}
