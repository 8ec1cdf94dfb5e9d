/*
 * Keeps home tab state: a reassignable mediation reference and the selected tab index as
 * observable live data.
 */
package com.ixrito.app.ui.feature.home.tabs

import androidx.lifecycle.MutableLiveData
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics

class HomeTabsViewModel(mediation: Mediation, context: Application, analytics: Analytics) :
    BaseViewModel<Nothing>(context, analytics) {
    var mediation: Mediation = mediation

    /**
     * Starts at index 0, so the first tab is selected until another index is set.
     */
    val selectedTab = MutableLiveData(0)
}
