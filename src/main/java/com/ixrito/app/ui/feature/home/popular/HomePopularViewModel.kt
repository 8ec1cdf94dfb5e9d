/*
 * Holds the popular screen's state: the published ViewPager2, the tab list and the selected tab.
 * It turns a page selection into a PAGE_SELECTED event.
 */
package com.ixrito.app.ui.feature.home.popular

import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.base.BaseViewModel
import com.ixrito.common.cardfragment.CardPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import app.util.ObservableText
import app.util.setIfChanged
import javax.inject.Inject
import ui.home.popular.PopularPageEvent

class HomePopularViewModel @Inject constructor(context: Application, analytics: Analytics) : BaseViewModel<PopularPageEvent>(context, analytics) {

    /**
     * Holds a view object, which HomePopularFragment clears in onDestroy.
     */
    val viewPagerHolder = ObservableText<ViewPager2>()
    private val tabsLiveData = MutableLiveData<List<CardPagerAdapter.TabInfo>>()
    val selectedTabLiveData = MutableLiveData<TabLayout.Tab>()

    /**
     * The page index travels as event data, though the fragment's own branch for this event
     * ignores it.
     */
    fun selectPage(page: Int) = dispatchEvent(PopularPageEvent.PAGE_SELECTED, page)

    fun setTabs(_tabs: List<CardPagerAdapter.TabInfo>) {
        tabsLiveData.setIfChanged(_tabs)
    }

    fun setViewPager(viewPager2: ViewPager2) {
        viewPagerHolder.postValue(viewPager2)
    }
}
