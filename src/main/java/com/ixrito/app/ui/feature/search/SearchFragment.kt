/*
 * Hosts the search screen: it inflates the search bar and a nested navigation host, binds
 * SearchViewModel to the layout and the filter menu, and switches the nested graph between the
 * history and query destinations. The first search starts from onCreate, either at once or, when
 * the navigation arguments ask for a transition, after the shared-axis enter transition ends. The
 * view's enter transition is postponed in onCreateView and resumes just before the toolbar first
 * draws. Navigation setup in onViewCreated needs the binding made in onCreateView, and
 * onDestroyView clears it again.
 */
package com.ixrito.app.ui.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import app.di.search.SearchFragmentArgs
import app.di.search.SearchNavActions
import com.ixrito.app.R
import app.databinding.FragmentSearchBinding
import app.databinding.MenuFilterBinding
import timber.log.Timber
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.util.applyStatusBarColor
import app.util.resolveThemeColor
import util.runWhenAdded

class SearchFragment : Hilt_SearchFragment<Nothing>() {

    private var binding: FragmentSearchBinding? = null

    private val navArgs by navArgs<SearchFragmentArgs>()
    private val searchViewModel: SearchViewModel by viewModels()

    override fun getViewModel() = searchViewModel

    override val screenName: String get() = "Search"

    /**
     * Any exception while reading the navigation arguments is logged and treated as no query,
     * which sends setupNavigation to the history destination.
     */
    private val navQuery: String?
        get() = try {
            navArgs.query
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

    private fun setupEnterTransition() {
        setSharedAxisTransitions()
        // With a transition, the cast requires enterTransition to be an androidx Transition, and
        // the search waits until that transition ends.
        if (navArgs.transition) {
            val transition = enterTransition as Transition
            transition.runSearchAfterEnterTransition()
        } else {
            runSearch()
        }
    }

    private fun setupNavigation() {
        applyStatusBarColor(requireContext().resolveThemeColor(R.attr.colorSystemBarOnPrimaryNotTransparent))
        activeNavigationBarColor(R.attr.colorNavigationOnContent)

        // Without a binding or a nav host view, setup stops here, and the two observers below are
        // never registered.
        val binding = binding ?: return
        val navHostFragment = binding.coordinatorLayout?.findViewById<View>(R.id.contentNavFragment) ?: return
        val navController: NavController = navHostFragment.findNavController()
        if (navController.graph.id == R.id.nav_search) {
            val query = navQuery
            // Check if there is a search to do (sharetarget or similar)
            if (query.isNullOrEmpty()) {
                // Check whether current view is search history, if so, do not navigate to SearchHistory again
                if (navController.currentDestination?.id != R.id.nav_search_histroy) {
                    navController.navigate(SearchNavActions.actionDefault())
                }
            } else {
                if (navController.currentDestination?.id != R.id.nav_search_query) {
                    navController.navigate(SearchNavActions.actionWithQuery(query))
                }
            }
        } else {
            Timber.d("Wrong nav controller AHHHHHHH!!")
        }
        // These observers are registered even when the graph check above fails, so later query
        // changes still navigate.
        searchViewModel.queryText.observe(viewLifecycleOwner) { query ->
            navigateToHistoryIfEmpty(navController, query)
        }
        searchViewModel.searchResults.observe(viewLifecycleOwner) { query ->
            navigateToQueryIfChanged(navController, query)
        }
    }

    private fun navigateToHistoryIfEmpty(navController: NavController, query: String?) {
        if (query.isNullOrEmpty()) {
            runWhenAdded {
                navController.navigate(R.id.nav_search_histroy)
            }
        }
    }

    private fun navigateToQueryIfChanged(navController: NavController, query: String) {
        if (query.isNotEmpty()) {
            // Navigates when the current destination has no label or a label other than the
            // nav_search string, so repeated non-empty results do not navigate again while that
            // destination is shown.
            if (navController.currentDestination?.label.let { it == null || it != getString(R.string.nav_search) }) {
                runWhenAdded {
                    navController.navigate(R.id.nav_search_query)
                }
            }
        }
    }

    private fun bindFilterMenu(binding: FragmentSearchBinding) {
        // Nothing is bound when the filter item has no action view.
        binding.toolbar.menu.findItem(R.id.action_filter).actionView?.let { view ->
            val menuFilterBinding = MenuFilterBinding.bind(view)
            menuFilterBinding.lifecycleOwner = viewLifecycleOwner
            menuFilterBinding.setViewModel(searchViewModel)
            menuFilterBinding.executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Hilt_SearchFragment>.onCreate(savedInstanceState)
        // This runs before any view exists, so runSearch here only updates the view model, and
        // navigation follows later in onViewCreated.
        setupEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When isAppReady fails, the base view is returned, binding stays null and
        // onViewCreated skips navigation setup.
        if (!isAppReady()) return super<Hilt_SearchFragment>.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentSearchBinding.inflate(inflater, container, false).apply {
            this@SearchFragment.binding = this
            lifecycleOwner = viewLifecycleOwner
            setSearchViewModel(this@SearchFragment.searchViewModel)
        }

        bindFilterMenu(binding)

        ViewCompat.setTransitionName(binding.coordinatorLayout, "searchbar")

        // Each view creation postpones this fragment's own enter transition, resuming it just
        // before the toolbar first draws.
        if (viewCreatedCount > 0) {
            postponeFragmentEnterTransition()
            with(binding.toolbar) {
                OneShotPreDrawListener.add(this, StartPostponedTransitionTask(this, this@SearchFragment))
            }
        } else {
            postponeFragmentEnterTransition()
            with(binding.toolbar) {
                OneShotPreDrawListener.add(this, StartPostponedTransitionTask(this, this@SearchFragment))
            }
        }
        return (binding.root)
    }

    override fun onDestroyView() {
        super<Hilt_SearchFragment>.onDestroyView()
        // Cleared so the binding does not outlive the view; setupNavigation checks for null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAppReady()) return
        setupNavigation()
    }

    /**
     * OneShotPreDrawListener runs this once before the toolbar's next draw and then unregisters
     * it.
     */
    class StartPostponedTransitionTask(private val view: View, private val fragment: SearchFragment) : Runnable {
        override fun run() {
            fragment.startPostponedEnterTransition()
        }
    }

    private fun runSearch() {
        searchViewModel.updateQuery(navQuery)
        searchViewModel.executeSearch()
    }

    /**
     * Runs the search once when the transition ends and then detaches; a cancelled transition only
     * detaches, so no search starts from this listener.
     */
    private inner class EnterTransitionListener(private val transition: Transition) : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            runSearch()
            this.transition.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {
            this.transition.removeListener(this)
        }

        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    private fun Transition.runSearchAfterEnterTransition() {
        addListener(EnterTransitionListener(this))
    }
}
