/*
 * Stores the admin ignore-purchases flag, which must be a Boolean, in remote config and forwards
 * it to the home activity view model.
 */
package com.ixrito.app.ui.feature.preferences

import app.settings.RemoteConfigPrefs

private suspend fun initAdminCoroutine(it: Any?, fragment: PreferenceFragment) {
    RemoteConfigPrefs.adminIgnorePurchases.setAsync(it as Boolean)
    fragment.homeActivityViewModel.setIgnorePurchases(it)
}
