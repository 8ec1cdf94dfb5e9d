package com.ixrito.app.ui.feature.home.tabs

import androidx.lifecycle.MutableLiveData
import app.ads2.Mediation2
import app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics

class HomeTabsViewModel(mediation: Mediation2, context: Application, analytics: Analytics) :
    BaseViewModel<Any>(context, analytics) {
    var mediation: Mediation2 = mediation

    /**
     * Index of the selected tab; starts at 0, the first tab.
     */
    val selectedTab = MutableLiveData(0)
}
