/*
 * View model for the tabs fragment; its only exposed state is tabSelection, the selected tab
 * position, starting at 0.
 */
package com.ixrito.common.tabsfragment

import androidx.lifecycle.MutableLiveData
import com.ixrito.app.Application
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.util.Analytics

class HomeTabsViewModel(
        private var mediation: Mediation,
        context: Application,
        analytics: Analytics
) : BaseViewModel<Nothing>(context, analytics) {
    val tabSelection = MutableLiveData(0)
}
