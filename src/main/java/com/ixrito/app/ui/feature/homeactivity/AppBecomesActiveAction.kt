/*
 * Unless UserUtil reports ads as disabled, calls the view model's consumeIfAllowed with the
 * "AppBecomesActive" key; PreDrawRunnable runs it.
 */
package com.ixrito.app.ui.feature.homeactivity

import app.user.UserUtil
import kotlinx.coroutines.CoroutineScope

class AppBecomesActiveAction(private val activity: HomeActivity) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        if (!UserUtil.isAdsDisabled())
            activity.viewModel.consumeIfAllowed("AppBecomesActive")
    }
}
