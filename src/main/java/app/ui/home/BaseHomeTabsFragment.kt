package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.databinding.HomeTabsBinding
import app.ui.card.TabPagerAdapter
import app.user.AppBarStateListener
import app.util.setIfChanged
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.ui.feature.home.tabs.HomeTabsViewModel
import timber.log.Timber

/**
 * Base fragment for the home screen's tab pager; subclasses supply the tabs.
 */
abstract class BaseHomeTabsFragment : BaseFragment<Any>() {

    /** View model owned by the enclosing [HomeFragment]. */
    private val homeViewModel: HomeViewModel by viewModels(ownerProducer = {
        var owner: Fragment = requireParentFragment()
        while (owner !is HomeFragment) owner = owner.requireParentFragment()
        owner
    })

    /** Binding of the tabs layout; only set while the view exists. */
    private var binding: HomeTabsBinding? = null

    /** Adapter for the ViewPager; created with the view and cleared when it is destroyed. */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Supplies the tabs shown in the pager, in order.
     */
    abstract fun createTabs(): List<TabPagerAdapter.TabInfo>

    /**
     * Lets subclasses configure the pager once its adapter is set.
     */
    abstract fun configurePager(pager: ViewPager2)

    /**
     * Called after the tabs have been handed to the adapter.
     */
    abstract fun applyTabs(tabs: List<TabPagerAdapter.TabInfo>)

    /**
     * Called when the selected tab index changes.
     */
    abstract fun onTabSelected(position: Int)

    /**
     * Hands a fresh tab list to the adapter.
     */
    fun refreshTabs() {
        // There is no adapter before onCreateView or after onDestroyView. The refresh is then
        // logged and skipped.
        val adapter = pagerAdapter ?: run {
            Timber.e("refresh tabs: pagerAdapter is null")
            return
        }
        // createTabs runs here as well as in onCreateView, so subclasses must tolerate repeated
        // calls.
        val tabs = createTabs()
        Timber.d("refresh tabs: ${tabs.size}")
        adapter.setTabs(tabs)
        applyTabs(tabs)
    }

    private fun observeTabs() {
        // distinctUntilChanged keeps a re-emitted identical index from running onTabSelected
        // again.
        tabsViewModel.selectedTabIndex.distinctUntilChanged().observe(viewLifecycleOwner) { idx ->
            onTabSelected(idx)
            // Each tab change asks the enclosing home screen to expand its app bar. setIfChanged
            // avoids redundant updates.
            homeViewModel.expandState.setIfChanged(AppBarStateListener.State.EXPANDED)
        }
    }

    fun setupViewPager() {
        // This does nothing when there is no view binding.
        binding?.pager?.let { pager ->
            pager.adapter = pagerAdapter
            // One page on each side of the current tab is kept alive.
            pager.offscreenPageLimit = 1
            // This runs after the adapter is set, so subclasses see a populated pager.
            configurePager(pager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val tabsBinding = HomeTabsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = tabsViewModel
        }
        binding = tabsBinding
        // Create adapter once; reuse instance across refreshes via setTabs.
        pagerAdapter = TabPagerAdapter(createTabs(), childFragmentManager, viewLifecycleOwner.lifecycle)
        return tabsBinding.root
    }

    override fun onDestroyView() {
        // Detach the adapter from the pager before the view goes away.
        binding?.pager?.adapter = null
        super.onDestroyView()
        // The adapter and binding are released after super, so nothing view-bound outlives the
        // view.
        pagerAdapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Order matters. The tabs reach the adapter before setupViewPager attaches it, so the pager
     * starts with the current list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshTabs()          // apply tabs early
        observeTabs()          // tab index -> subclass
        setupViewPager()       // adapter + pager setup
    }

    /** Fragment-scoped view model for the tabs. */
    val tabsViewModel: HomeTabsViewModel by viewModels()

    override fun viewModel(): HomeTabsViewModel = tabsViewModel

    /**
     * Refreshes the pager's fragments; returns null when there is no adapter.
     */
    fun releasePagerAdapter() = pagerAdapter?.refreshFragments()
}
