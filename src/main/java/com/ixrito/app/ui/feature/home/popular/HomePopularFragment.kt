/*
 * Hosts the popular section. It inflates the toolbar layout, adds PagerPopularFragment as a child
 * after the first pre-draw, and waits for HomePopularViewModel to publish a ViewPager2. It binds
 * each published pager to the toolbar tabs, taking titles from the pager's CardPagerAdapter. It
 * logs tab selections to analytics, and PAGE_SELECTED events try to consume an interstitial slot.
 * The mediator and binding live with the view, while the stored pager lives until the fragment is
 * destroyed.
 */
package com.ixrito.app.ui.feature.home.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.common.cardfragment.CardPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.app.R
import com.ixrito.app.util.ext.runSafely
import app.databinding.HomePopularBinding
import ui.home.popular.PopularPageEvent

class HomePopularFragment : Hilt_HomePopularFragment<PopularPageEvent>() {

    private var _binding: HomePopularBinding? = null

    val popularViewModel: HomePopularViewModel by viewModels()

    private var tabMediator: TabLayoutMediator? = null
    private var lastTabTitle: CharSequence? = null

    /**
     * Detaching the earlier mediator first keeps two mediators from rewriting the same tabs. If
     * the binding is already gone, tabMediator ends up null.
     */
    fun attachPager(pager: ViewPager2) {
        try {
            tabMediator?.detach()
            tabMediator =
                _binding?.toolbar?.tabLayout?.let { tabLayout ->
                    TabLayoutMediator(tabLayout, pager) { tab, position ->
                        val adapter = pager.adapter as CardPagerAdapter
                        tab.text = adapter.getTabTitle(position)
                    }.also {
                        try {
                            // TabLayoutMediator.attach() requires an adapter, so a pager without
                            // one gets a mediator that is never attached.
                            if (pager.adapter != null) {
                                it.attach()
                            }
                        } catch (e: Exception) {
                            // A failed attach leaves the tabs unbound
                        }
                    }
                }
        } catch (e: Exception) {
            // Failures while setting up the tabs are ignored
        }
    }

    fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again on every onViewCreated.
        popularViewModel.viewPagerHolder.observe(viewLifecycleOwner) {
            attachPager(it)
        }
        popularViewModel.selectedTabLiveData.observe(viewLifecycleOwner) {
            onTabSelected(it)
        }
    }

    override suspend fun onUIEvent(event: PopularPageEvent, data: Any?) {
        super.onUIEvent(event, data)
        when (event) {
            PopularPageEvent.PAGE_SELECTED -> showInterstitialIfNeeded()
            else -> {}
        }
    }

    fun onTabSelected(tab: TabLayout.Tab?) {
        // Titles are compared rather than tabs, so reselecting logs nothing, and neither does a
        // different tab with the same text. A null tab after a named one logs a null position and
        // name.
        if (lastTabTitle != tab?.text) {
            analytics.logEventWithPairs(
                "navigation_home_popular_tab",
                "position" to tab?.position,
                "name" to tab?.text
            )
            lastTabTitle = tab?.text
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = HomePopularBinding.inflate(inflater, container, false).apply {
            setHomeViewModel(this@HomePopularFragment.homeViewModel)
            setHomeActivityViewModel(this@HomePopularFragment.homeActivityViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after onDestroyView, so the pager is dropped only when the fragment itself
        // goes, not on view recreation.
        popularViewModel.viewPagerHolder.value = null
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add the tabs fragment once the view is laid out
        OneShotPreDrawListener.add(view) {
            addChildFragment(R.id.placeholder_card_new, PagerPopularFragment())
        }

        observeViewModel()
    }

    fun showInterstitialIfNeeded() {
        // The block waits until the fragment is resumed and then for the view's next pre-draw. If
        // the view is already gone, nothing is consumed.
        lifecycleScope.launchWhenResumed {
            view?.doOnPreDraw {
                runSafely {
                    homeActivityViewModel.consumeIfAllowed("SwipePageOverview")
                }
            }
        }
    }
}
