/*
 * Builds the profile pager's two tabs, bookmarks then uploads, and forwards tab selection, loaded
 * tabs and the ViewPager2 to a view model shared through scopeParentFragment. Listeners registered
 * in onCreate react to results from child screens by clearing the pager adapter, and some of them
 * first pick a tab by its title.
 */
package com.ixrito.app.ui.feature.home.profile

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksFragment
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsFragment
import com.ixrito.common.cardfragment.CardPagerAdapter
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.quotes.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PagerProfileFragment : Hilt_PagerProfileFragment() {

    private val viewModel: HomeProfileViewModel by scopeParentFragment()

    // Child screens post these results to refresh the pager and jump to the matching tab.
    private fun registerResultListeners() {
        // "refresh" only clears the adapter and leaves the current tab selection unchanged.
        parentFragmentManager.setFragmentResultListener("refresh", this) { _: String, _: Bundle ->
            clearPagerAdapter()
        }
        parentFragmentManager.setFragmentResultListener("submissions", this) { _: String, _: Bundle ->
            val index = tabInfos.map { it.name }.indexOf(getString(R.string.profile_tab_uploads))
            tabsViewModel.tabSelection.value = index
            clearPagerAdapter()
        }
        parentFragmentManager.setFragmentResultListener("bookmarks", this) { _: String, _: Bundle ->
            val index = tabInfos.map { it.name }.indexOf(getString(R.string.profile_tab_bookmarks))
            tabsViewModel.tabSelection.value = index
            clearPagerAdapter()
        }
    }

    /**
     * The getter builds a new list and calls getString on every access, so it needs an attached
     * context. The list order fixes the tab positions, and the titles double as lookup keys, so
     * two tabs with the same title would both resolve to the first one.
     */
    val tabInfos: List<CardPagerAdapter.TabInfo>
        get() = ArrayList<CardPagerAdapter.TabInfo>().apply {
            add(CardPagerAdapter.TabInfo(getString(R.string.profile_tab_bookmarks), BaseDataSource.SourceConfig(BaseDataSource.SourceConfig.TYPE.BOOKMARKS), CardBookmarksFragment::class.java))
            add(CardPagerAdapter.TabInfo(getString(R.string.profile_tab_uploads), BaseDataSource.SourceConfig(BaseDataSource.SourceConfig.TYPE.UPLOADS), CardUploadsFragment::class.java))
        }

    override fun createTabs(): List<CardPagerAdapter.TabInfo> = tabInfos

    override val screenName: String
        get() = "Profile"

    override fun onTabSelected(tab: Int) {
        viewModel.selectPage(tab)
    }

    override fun onTabsLoaded(tabs: List<CardPagerAdapter.TabInfo>) {
        viewModel.setTabs(tabs)
    }

    override fun configurePager(viewPager2: ViewPager2) {
        viewModel.setViewPager(viewPager2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this as the lifecycle owner delivers results only while the fragment is
        // at least started and removes the listeners when it is destroyed.
        registerResultListeners()
    }
}
