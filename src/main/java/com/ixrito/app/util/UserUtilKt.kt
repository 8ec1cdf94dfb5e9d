/*
 * Firebase auth helpers: email-link settings, plus checks on a user's anonymous, email and
 * verified flags.
 */
package com.ixrito.app.util

import android.content.Context
import com.google.firebase.auth.ActionCodeSettings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.core.data.db.user.model.FUser
import com.ixrito.quotes.R

/**
 * Links open outside the app because in-app handling is off; the package is marked to install if
 * missing, with no minimum version.
 */
fun createActionCodeSettings(context: Context): ActionCodeSettings = ActionCodeSettings.newBuilder()
    .setAndroidPackageName("com.ixrito.quotes", true, null)
    .setHandleCodeInApp(false)
    .setUrl(RemoteConfigManager.getActionUrl())
    .setDynamicLinkDomain(context.getString(R.string.mail_verification_host))
    .build()

fun FUser.needsUserAttention() =
    isUnverifiedEmailUser() || hasIncompleteProfile()

fun FUser.isUnverifiedEmailUser(): Boolean {
    return !anonymous && verified
}

fun FUser.hasIncompleteProfile(): Boolean {
    return (!anonymous || !email.isNullOrEmpty()) && !verified
}
