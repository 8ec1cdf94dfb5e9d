/*
 * Starts in-app purchase logging once it is enabled. It uses RatingSession when the app declares
 * Play Billing library major version 2 or higher and the IapLoggingLib2 feature is on, and
 * LegacyIapLogger otherwise. Each entry point first checks whether FensaTix has flagged this
 * object, and hands any Throwable to FensaTix.handleException instead of rethrowing it.
 * runIfEnabled does nothing until enable has set the shared flag.
 */
package app.billing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import app.fensatix.FensaTix
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean
import sdk.SdkSettings

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object IapLoggingManager {
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        // The flag is set before runIfEnabled, which returns early unless it is true. Once
        // FensaTix marks this object as crashing, calls here do nothing.
        if (!FensaTix.isObjectCrashing(IapLoggingManager::class.java)) {
            try {
                enabled.set(true)
                runIfEnabled()
            } catch (t: Throwable) {
                FensaTix.handleException(t, IapLoggingManager::class.java)
            }
        }
    }

    @JvmStatic
    fun runIfEnabled() {
        if (!FensaTix.isObjectCrashing(IapLoggingManager::class.java)) {
            try {
                if (enabled.get()) {
                    // A false result here falls through to the legacy logger.
                    if (isBillingV2) {
                        if (FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                            RatingSession.startLogging(SdkSettings.getApplicationContext())
                            // Returning here keeps the legacy logger from starting as well.
                            return
                        }
                    }
                    LegacyIapLogger.startLogging()
                }
            } catch (t: Throwable) {
                FensaTix.handleException(t, IapLoggingManager::class.java)
            }
        }
    }

    // Major version of the Play Billing library declared in the manifest metadata
    val isBillingV2: Boolean
        get() {
            // Gives false while FensaTix has flagged this object.
            if (FensaTix.isObjectCrashing(this)) {
                return false
            }
            try {
                val context: Context = SdkSettings.getApplicationContext()
                val ai: ApplicationInfo? = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA
                )
                if (ai != null) {
                    // With no metadata bundle this call throws, and the Exception branch below
                    // gives false.
                    val libVersion: String = ai.metaData.getString(
                        "com.google.android.play.billingclient.version"
                    ) ?: return false

                    // For example, "5.2.1" gives "5", so true, and "1.0" gives false. A
                    // non-numeric major such as "x.1" throws NumberFormatException, which is
                    // caught, so the result is false.
                    return (libVersion.split(".", limit = 3)[0].toInt() >= 2)
                }
            } catch (e: Exception) {
                // ignore
            } catch (t: Throwable) {
                FensaTix.handleException(t, this)
            }
            return false
        }
}
