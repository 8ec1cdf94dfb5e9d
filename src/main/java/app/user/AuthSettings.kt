/*
 * Builds Firebase email action-code settings from a fixed Android package, the remote-config iOS
 * bundle id and a URL string resource, and classifies an FUser by its anonymous, email and
 * verified flags.
 */
package app.user

import android.content.Context
import app.settings.RemoteConfigPrefs
import com.google.firebase.auth.ActionCodeSettings
import com.ixrito.app.R
import user.auth.FUser

fun Context.createActionCodeSettings(): ActionCodeSettings =
    ActionCodeSettings.newBuilder()
        .setAndroidPackageName(
            "com.example.quotes",
            true,
            null
        )
        .setHandleCodeInApp(false)
        .setIOSBundleId(RemoteConfigPrefs.getShareIosId())
        .setUrl(getString(R.string.mail_verification_host))
        .build()

fun Context.createDefaultActionCodeSettings(): ActionCodeSettings = createActionCodeSettings()

fun FUser.isActionRequired() = isUnresolved()

fun FUser.isPlainAccount(): Boolean {
    return !anonymous && verified
}

fun FUser.isInvalidEmail(): Boolean {
    // True when unverified and either non-anonymous or holding a non-empty email, so an anonymous
    // user with an email counts.
    return (!anonymous || !email.isNullOrEmpty()) && !verified
}

fun FUser.isUnresolved(): Boolean {
    return isPlainAccount() || isInvalidEmail()
}
