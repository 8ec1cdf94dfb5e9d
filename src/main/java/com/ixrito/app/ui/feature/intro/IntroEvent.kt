/*
 * Parcelable enum of intro events, passable inside bundles or arguments.
 */
package com.ixrito.app.ui.feature.intro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IntroEvent(
) : Parcelable {
    LOGIN,
    LOGIN_ABORTED,
    EDIT_PROFILE,
    NOTIFICATION_DIALOG;
}
