/*
 * Sets up the Pref library on the default shared preferences, with a change callback that copies
 * chosen preference values into Firebase Analytics user properties.
 */
package com.ixrito.app.launch

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrito.app.Settings
import com.ixrito.app.util.Analytics
import com.cyrolia.pref.Pref

abstract class PrefInitializer {

    companion object {
        fun initPref(context: Context) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            Pref.init(preferences) { key: String, value: Any? ->
                if (key == Settings.userPii.key) {
                    // A change to the userPii setting is sent as two user properties with the same
                    // text value; a null value becomes the text "null".
                    FirebaseAnalytics.getInstance(context)
                        .setUserProperty("allow_personalized_ads", value.toString())
                    FirebaseAnalytics.getInstance(context)
                        .setUserProperty("gdpr_on", value.toString())
                }
                // Keys listed in Analytics.userPropertyKeys are copied under their own name, and a
                // key can match both checks.
                if (Analytics.userPropertyKeys.contains(key)) {
                    FirebaseAnalytics.getInstance(context).setUserProperty(key, value.toString())
                }
            }
        }
    }
}
