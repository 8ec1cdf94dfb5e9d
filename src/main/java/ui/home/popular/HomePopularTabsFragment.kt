/*
 * Builds the popular section's tabs from remote config. Each tab shows a CardPopularFragment fed
 * by a popular data source with that tab's filter ids. Tab lists, the pager and selection changes
 * go to a view model that is shared with the parent fragment.
 */
package ui.home.popular

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.settings.RemoteConfigPrefs
import app.ui.card.TabPagerAdapter.TabInfo
import app.ui.home.BaseHomeTabsFragment
import com.ixrito.app.net.source.BaseDataSource
import com.ixrito.app.ui.feature.home.popular.CardPopularFragment
import com.ixrito.app.ui.feature.home.popular.HomePopularViewModel

class HomePopularTabsFragment : BaseHomeTabsFragment() {

    /**
     * ownerProducer makes the parent fragment own this view model, so fragments under that parent
     * share one instance; requireParentFragment throws if there is no parent.
     */
    val viewModel by viewModels<HomePopularViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun getAnalyticsScreenName() = "Popular"

    /**
     * Makes one tab per configured entry, in config order; an empty config list yields no tabs.
     */
    override fun createTabs(): List<TabInfo> = RemoteConfigPrefs.getPopularConfig().tabs.map {
        TabInfo(
            name = it.tabName,
            sourceConfig = BaseDataSource.SourceConfig(
                BaseDataSource.SourceConfig.TYPE.POPULAR,
                filterIds = it.filterIds
            ),
            fragment = CardPopularFragment::class.java
        )
    }

    override fun onTabSelected(position: Int) {
        viewModel.selectPage(position)
    }

    override fun applyTabs(tabs: List<TabInfo>) {
        viewModel.setTabs(tabs)
    }

    override fun configurePager(viewPager2: ViewPager2) {
        viewModel.setViewPager(viewPager2)
    }
}
