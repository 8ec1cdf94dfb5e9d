/*
 * Shows the discover list and routes the user's actions from it. onCreateView inflates the
 * binding, wires the three view models into it, and attaches a DiscoverAdapter fed by the discover
 * view model's discoverItems. onViewCreated then adds observers that rewind the list on refresh
 * events or on a language change. List actions come back through onUIEvent. Search, tag and filter
 * actions go to the view models, and item clicks become navigation to the detail screen with a
 * shared-element transition on the item's image. The binding exists only between onCreateView and
 * onDestroyView, so later code reaches it through nullable calls.
 */
package com.ixrito.app.ui.feature.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.Hold
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.common.widget.PreviewImageView
import app.base.postponeFragmentEnterTransition
import app.databinding.HomeDiscoverBinding
import ui.discover.DiscoverAction
import ui.discover.DiscoverAdapter
import ui.discover.DiscoverViewHolder
import ui.discover.PagedSection
import app.home.HomeFragmentDirections
import logging.Logger2
import app.settings.RemoteConfigPrefs
import home.RefreshState
import com.ixrito.app.Settings
import app.util.observeEventFragment
import app.util.runSafely
import app.util.setIfChanged

/**
 * The type argument DiscoverAction is the kind of event that onUIEvent receives.
 */
class HomeDiscoverFragment : Hilt_HomeDiscoverFragment<DiscoverAction>() {

    private val discoverViewModel: HomeDiscoverViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while the fragment has no
     * view.
     */
    private var binding: HomeDiscoverBinding? = null

    /**
     * Created anew on each bind, so a recreated view gets a fresh adapter.
     */
    private var adapter: DiscoverAdapter? = null

    private val activityViewModel: HomeActivityViewModel by activityViewModels()

    // Shared with the enclosing HomeFragment
    private val homeViewModel: HomeViewModel by viewModels(ownerProducer = {
        generateSequence(parentFragment) { it.parentFragment }.first { HomeFragment::class.isInstance(it) }
    })

    /**
     * The locale value last applied; the languageLive observer compares each emission against it,
     * then stores Settings.localeList.value rather than the emitted value.
     */
    private var language = Settings.localeList.value

    override fun getViewModel(): HomeDiscoverViewModel = discoverViewModel

    val homeViewModelForTabs: HomeViewModel
        get() = homeViewModel

    override val title: String
        get() = "Discover"

    /**
     * Holders are cleared and the adapter detached before the binding is dropped, so the
     * RecyclerView stops referencing the adapter once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.recyclerView?.adapter as DiscoverAdapter?)?.clearHolders()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val listBinding = HomeDiscoverBinding.inflate(inflater, container, false)
        binding = listBinding
        setupToolbar(listBinding)
        return bind(listBinding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    /**
     * The type of data depends on the action: a String for SEARCH, an Int tag id for TAG, a
     * nullable PagedSection for FILTER, and a Triple of item, position and clicked view for
     * ITEM_CLICKED; a payload of another type makes the cast throw ClassCastException.
     */
    override suspend fun onUIEvent(event: DiscoverAction, data: Any?) {
        super.onUIEvent(event, data)
        when (event) {
            DiscoverAction.SEARCH -> discoverViewModel.onSearchFired(data as String)
            DiscoverAction.TAG -> homeViewModel.openTag(data as Int, title)
            DiscoverAction.FILTER -> homeViewModel.openFilter(data as PagedSection?, title)

            DiscoverAction.ITEM_CLICKED -> (data as Triple<*, *, *>).let {
                onItemClicked(it.first as Item?, it.second as Int, it.third as View?)
            }
            else -> Unit
        }
    }

    private fun bind(listBinding: HomeDiscoverBinding): View {
        listBinding.lifecycleOwner = viewLifecycleOwner
        listBinding.setDiscoverViewModel(discoverViewModel)
        listBinding.setActivityViewModel(activityViewModel)
        listBinding.setHomeViewModel(homeViewModel)
        observeSearch(discoverViewModel)
        adapter = DiscoverAdapter(discoverViewModel, activityViewModel)
        // Each list emitted by the view model replaces the adapter's content.
        discoverViewModel.discoverItems.observe(viewLifecycleOwner) { pagedSet ->
            adapter?.submitList(pagedSet)
        }
        listBinding.recyclerView.adapter = adapter
        // When the view is recreated, hold the enter transition until the list is laid out
        if (viewCreatedCount > 0) {
            postponeFragmentEnterTransition()
            listBinding.recyclerView.doOnPreDraw {
                startPostponedEnterTransition()
                // Child fragments may have postponed their own enter transitions, so they are
                // released at the same pre-draw moment.
                childFragmentManager.fragments.forEach { child -> child.startPostponedEnterTransition() }
            }
        }
        return listBinding.root
    }

    private fun initObserver() {
        // Only a REFRESH_DISCOVER state leads to refreshList; any other refresh state is ignored
        // by this fragment.
        observeEventFragment(activityViewModel.refreshEvents) { event ->
            if (event.getContentIfNotHandled() == RefreshState.REFRESH_DISCOVER) {
                refreshList()
            }
        }
        // An emission equal to the stored language does nothing, so only a real locale change
        // rewinds the list.
        activityViewModel.languageLive.observe(viewLifecycleOwner) { tempLanguage ->
            if (tempLanguage != language) {
                Logger2.debug("new Language $tempLanguage")
                refreshList()
                language = Settings.localeList.value
            }
        }
    }

    private fun setupToolbar(listBinding: HomeDiscoverBinding) {
        val toolbar = listBinding.toolBar
        // The search action is visible only while isEnabled is true; the toolbar menu must contain
        // an item with id action_search.
        discoverViewModel.isEnabled.observe(viewLifecycleOwner) { enabled ->
            toolbar.menu.findItem(R.id.action_search).isVisible = enabled
        }
    }

    private fun observeSearch(viewModel: HomeDiscoverViewModel) {
        // Null and empty strings are skipped, so only a non-empty query reaches
        // homeViewModel.search.
        viewModel.searchEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && event.isNotEmpty()) {
                Logger2.debug("ON SEARCH observer")
                homeViewModel.search(event!!)
            }
        }
    }

    private fun onItemClicked(item: Item?, position: Int, itemView: View?) {
        // When the item is known, its id replaces the position: an item with id 42 at position 3
        // passes 42, while a null item passes 3.
        navigateToDetail(item, item?.id ?: position, itemView)
    }

    private fun navigateToDetail(item: Item?, position: Int, itemView: View?) {
        runSafely {
            var view = itemView
            if (itemView != null) {
                // The clicked view must sit inside a discover item row
                val current = (itemView.parent?.parent?.parent?.parent as RecyclerView?)?.findContainingViewHolder(
                    itemView
                ) as DiscoverViewHolder.DiscoverItems<*>
            }
            // Shared-element extras are built only when both a view and an item exist; otherwise
            // navigation runs without a transition.
            val extras = when {
                view != null && item != null -> {
                    // A click on the row rather than on the image is redirected to the child with
                    // id image, which must be a PreviewImageView.
                    if (view !is PreviewImageView) view = view.findViewById(R.id.image)
                    val imageView = view as PreviewImageView
                    discoverViewModel.pageNumber.setIfChanged(item.id)
                    // The name comes from randomSeed, and the extras below pair the image with
                    // this same name.
                    ViewCompat.setTransitionName(imageView, discoverViewModel.randomSeed.toString())
                    // Hold keeps this fragment's view in place while the detail screen's enter
                    // transition plays over it.
                    exitTransition = Hold()
                    Logger2.debug("handleTransition Go to details for item ${item.id} with transitionName: ${
                            ViewCompat.getTransitionName(itemView!!)} transitionNameBG: ${
                            ViewCompat.getTransitionName(imageView)} (${
                            context?.resources?.getResourceName(imageView.id)})")
                    FragmentNavigatorExtras(imageView to (ViewCompat.getTransitionName(imageView) ?: ""))
                }

                else -> null
            }
            val navController = (requireActivity() as HomeActivity).navController()
            val nav = navController.currentDestination?.label
            // The item id is passed as text, which becomes the string "null" when item is null;
            // the derived position becomes transitionItemId.
            val destination = HomeFragmentDirections.actionToDetail(
                    item?.id.toString(),
                    DetailInfo(false, transitionItemId = position, content = { null }))
            // This runs before navigate, so the detail screen is marked open even if navigation
            // then fails.
            activityViewModel.markDetailScreenOpened()
            // Navigation errors, such as an action that is not valid from the current destination,
            // are logged instead of propagating.
            try {
                if (extras != null) {
                    navController.navigate(destination, extras)
                } else {
                    navController.navigate(destination)
                }
            } catch (e: java.lang.Exception) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Rebinds every row and scrolls smoothly back to the top; while binding is null the scroll is
     * skipped.
     */
    private fun refreshList() {
        adapter?.notifyDataSetChanged()
        binding?.recyclerView?.smoothScrollToPosition(0)
    }
}
