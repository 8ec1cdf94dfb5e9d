/*
 * For premium users this opens subscription management in a custom tab. Otherwise it navigates to
 * the settings destination.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.core.net.toUri
import app.user.UserUtil
import app.util.openInCustomTab

private class OpenSubscriptionManagement(
    private val fragment: PreferenceFragment
) : (it: PreferenceFragment) -> Any? {
    override fun invoke(it: PreferenceFragment): Any? {
        return if (UserUtil.isPremium()) {
            val customerInfo = fragment.billingUtil.getCustomerInfoLive().value
            // Uses the cached customer info's management URL when one exists, otherwise the Play
            // Store subscriptions page.
            val url = customerInfo?.managementURL?.toString()
                ?: "https://play.google.com/store/account/subscriptions"
            url.toUri().openInCustomTab(fragment.context)
            // The premium branch returns Unit, and the other branch returns whatever navigateTo
            // returns.
            Unit
        } else {
            fragment.homeActivityViewModel.navigateTo("settings")
        }
    }
}
