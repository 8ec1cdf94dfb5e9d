/*
 * Yields true only when the input is null or false, the user is logged in and RemoteConfigPrefs
 * enables the mediation details banner.
 */
package com.ixrito.app.ui.feature.detail

import androidx.arch.core.util.Function
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.UserUtil

class ReportButtonMapper : Function<Boolean?, Boolean> {
    override fun apply(mediationDetails: Boolean?): Boolean =
        mediationDetails != true && UserUtil.isLoggedIn() && RemoteConfigPrefs.getMediationDetailsBannerEnabled()
}
