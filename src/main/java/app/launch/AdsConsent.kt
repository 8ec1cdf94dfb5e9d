/*
 * Registers a preference listener that mirrors selected preference changes into Firebase Analytics
 * user properties.
 */
package app.launch

import android.content.Context
import androidx.preference.PreferenceManager
import app.pref.Pref
import app.settings.RemoteConfigPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrito.app.util.Analytics

class AdsConsent {
    companion object {
        /**
         * Must run before the Pref values are used, because it is the call that gives Pref its
         * backing SharedPreferences.
         */
        fun syncAdsConsent(context: Context) {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The lambda receives each changed key and value. The two checks below are
            // independent, so a key matching both sets all three properties.
            Pref.init(defaultSharedPreferences) { key, value ->
                if (key == RemoteConfigPrefs.userPii.key) {
                    // The same consent value, as a string, fills both ad-related properties.
                    FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", value.toString())
                    FirebaseAnalytics.getInstance(context).setUserProperty("gdpr_on", value.toString())
                }

                // Any other whitelisted key is copied under its own name.
                if (Analytics.userPropertyKeys.contains(key)) {
                    FirebaseAnalytics.getInstance(context).setUserProperty(key, value.toString())
                }
            }
        }
    }
}
