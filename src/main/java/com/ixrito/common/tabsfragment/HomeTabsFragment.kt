/*
 * Base fragment that shows subclass-supplied tabs in a ViewPager2. The pager adapter is built in
 * onCreateView, filled again by refreshTabs in onViewCreated and only then attached to the pager,
 * so each of those steps finds a non-null adapter. onDestroyView detaches the adapter and drops it
 * along with the binding. The selected position flows from HomeTabsViewModel.tabSelection into
 * onTabSelected, and each distinct selection also sets the parent home view model's expandState to
 * EXPANDED.
 */
package com.ixrito.common.tabsfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.base.BaseFragment
import com.ixrito.app.databinding.FragmentHomeTabsBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import app.user.AppBarStateListener
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.CardPagerAdapter
import timber.log.Timber

abstract class HomeTabsFragment : BaseFragment<Nothing>() {
    private var binding: FragmentHomeTabsBinding? = null
    /**
     * Resolved through scopeParent with HomeFragment's class; the tab observer writes its
     * expandState.
     */
    private val homeViewModel: HomeViewModel by scopeParent(HomeFragment::class)
    protected val tabsViewModel: HomeTabsViewModel by scopeFragment()

    private var pagerAdapter: CardPagerAdapter? = null
    override fun getViewModel(): HomeTabsViewModel = tabsViewModel

    private fun observeTabSelection() {
        // distinctUntilChanged drops repeats of the same position, so re-posting the current tab
        // neither re-runs onTabSelected nor re-expands the app bar. The view model's initial 0 is
        // delivered once, and the observer stops with the view lifecycle.
        tabsViewModel.tabSelection.distinctUntilChanged().observe(viewLifecycleOwner) {
            onTabSelected(it)
            homeViewModel.expandState.setIfChanged(AppBarStateListener.State.EXPANDED)
        }
    }

    protected fun refreshTabs() {
        val adapter = pagerAdapter
        // The adapter is null before onCreateView and after onDestroyView, so calls outside that
        // window only log.
        if (adapter == null) {
            Timber.e("refresh tabs: pagerAdapter is null")
            return
        }
        // createTabs is also called in onCreateView, so subclasses are asked for tabs at least
        // twice per view and must return a fresh, consistent list each time.
        val tabs: List<CardPagerAdapter.TabInfo> = createTabs()

        Timber.d("refresh tabs: ${tabs.size}")
        adapter.setTabs(tabs)
        // Subclasses are notified only after the adapter holds the new tabs.
        onTabsLoaded(tabs)
    }

    private fun setupViewPager() {
        binding?.run {
            viewPager?.also { pager ->
                pager.adapter = pagerAdapter
                // Keeps one page on each side of the current one created offscreen.
                pager.offscreenPageLimit = 1
                // The subclass hook runs after the adapter and limit are set, so it can override
                // them.
                configurePager(pager)
            }
        }
    }

    abstract fun onTabSelected(position: Int)
    abstract fun onTabsLoaded(tabs: List<CardPagerAdapter.TabInfo>)
    abstract fun configurePager(pager: ViewPager2)

    protected abstract fun createTabs(): List<CardPagerAdapter.TabInfo>

    /**
     * Returns null when there is no adapter (no view); otherwise it returns the result of
     * sendRefreshResults on the current adapter.
     */
    fun clearPagerAdapter(): Unit? =
        pagerAdapter?.let { currentPagerAdapter ->
            currentPagerAdapter.sendRefreshResults()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHomeTabsBinding.inflate(
            inflater, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            setHomeTabsViewModel(tabsViewModel)
        }
        this.binding = binding
        val tabs: List<CardPagerAdapter.TabInfo> = createTabs()
        // The child fragment manager and the view lifecycle bind the tab pages to this fragment's
        // view rather than to the fragment itself.
        pagerAdapter = CardPagerAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is detached from the pager before super tears the view down; the fields are
        // cleared afterwards so that neither the destroyed view nor the adapter stays referenced.
        binding?.viewPager?.adapter = null
        super.onDestroyView()
        pagerAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // refreshTabs needs the adapter made in onCreateView, and the pager receives that adapter
        // only after its tabs are set.
        refreshTabs()
        observeTabSelection()
        setupViewPager()
    }
}
