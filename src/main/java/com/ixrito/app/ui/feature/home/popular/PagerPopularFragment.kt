/*
 * Hosts the pager of popular tabs and passes tab selection, the loaded tab list and the ViewPager2
 * to HomePopularViewModel. Tabs come from the remote popular config, or from three built-in tabs
 * when none is set. Every tab opens a CardPopularFragment with a POPULAR data source. A reload
 * flag on the activity view model makes the tabs refresh.
 */
package com.ixrito.app.ui.feature.home.popular

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.PopularConfig
import com.ixrito.app.core.rc.model.PopularTab
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.ext.observeTrue
import com.ixrito.common.cardfragment.CardPagerAdapter
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.quotes.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PagerPopularFragment : Hilt_PagerPopularFragment() {

    private val popularViewModel: HomePopularViewModel by scopeParentFragment()
    private val activityViewModel: HomeActivityViewModel by scopeParentActivity()

    override val screenName: String
        get() = "Popular"

    /**
     * These overrides only forward values to popularViewModel and keep no state in this fragment.
     */
    override fun onTabSelected(i: Int) {
        popularViewModel.selectPage(i)
    }

    override fun onTabsLoaded(tabs: List<CardPagerAdapter.TabInfo>) {
        popularViewModel.setTabs(tabs)
    }

    override fun configurePager(viewPager2: ViewPager2) {
        popularViewModel.setViewPager(viewPager2)
    }

    override fun createTabs(): List<CardPagerAdapter.TabInfo> {
        // A null popularConfig falls back to day, week and all tabs, each with a single fixed
        // filter id.
        val config = RemoteConfigManager.popularConfig ?: PopularConfig(
            listOf(
                PopularTab(getString(R.string.popular_tab_day), listOf(204)),
                PopularTab(getString(R.string.popular_tab_week), listOf(210)),
                PopularTab(getString(R.string.popular_tab_all), listOf(202))
            )
        )
        // Tab order and count follow the config. For example, a config with two tabs gives two
        // TabInfo entries, each with its tab name and its filterIds passed on unchanged.
        return config.tabs.map {
            CardPagerAdapter.TabInfo(
                it.tabName,
                BaseDataSource.SourceConfig(
                    BaseDataSource.SourceConfig.TYPE.POPULAR,
                    filterIds = it.filterIds
                ),
                CardPopularFragment::class.java
            )
        }
    }

    private fun observeTabSelection() {
        // refreshTabs runs before the flag is cleared, so the tabs are refreshed while the flag is
        // still true.
        activityViewModel.popularReloadRequest().observeTrue(viewLifecycleOwner) {
            refreshTabs()
            // Reset so the request is handled only once
            activityViewModel.popularReloadRequest().value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTabSelection()
    }
}
