/*
 * Shows one filter screen: a header bound to FilterHeaderViewModel, with the filter's content
 * added as a child fragment when the view is first about to draw. The filter id comes from
 * navigation arguments in onCreate. If the view model still has no id, it comes from saved
 * instance state, and the screen navigates up when neither source supplies one. The view model's
 * filterIdLive, canShare and filterName drive state saving, the share menu item and analytics
 * logging. Share actions arrive through handleAction and run in the view lifecycle scope.
 */
package com.ixrito.app.ui.feature.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.scheduleTransition
import app.base.setSharedAxisTransitions
import app.databinding.FilterFragmentBinding
import fragments.ActionFragment
import fragments.FilterContentFragment
import app.nav.filter.FilterFragmentArgs
import app.nav.filter.ShareTarget
import app.user.TransitionFactory
import app.util.applyStatusBarColor
import app.util.getFilterShareLink
import app.util.resolveColor
import app.util.resolveThemeColor
import extensions.shareTextWithDefaults
import com.google.android.material.appbar.MaterialToolbar
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Filter
import logging.Logger
import kotlinx.coroutines.Job

class FilterFragment : ActionFragment<ShareTarget>() {

    private val navArgs: FilterFragmentArgs by navArgs()
    /**
     * Set only between onCreateView and onDestroyView. It stays null when content is not shown,
     * and then bindingView falls back to the parent's view.
     */
    private var binding: FilterFragmentBinding? = null

    private val headerViewModel: FilterHeaderViewModel by viewModels()

    override fun getViewModel(): FilterHeaderViewModel = headerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both steps run in onCreate, before any view exists, so the view model has its filter
        // before the binding reads it.
        setupTransitions()
        loadFilter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.log("Filter onCreateView")

        // When this is false, the parent class builds the view and binding stays null.
        if (shouldShowContent()) {
            val binding = FilterFragmentBinding.inflate(inflater, container, false)
            this.binding = binding
            binding.lifecycleOwner = viewLifecycleOwner
            binding.navController = findNavController()
            binding.headerViewModel = headerViewModel
            bindShareMenu(binding)
            ViewCompat.setTransitionName(binding.coordinator, navArgs.transitionName)
            if (pendingTransitionCount() > 0) {
                scheduleTransition()
            }
            return binding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An id of -1 means no filter, so it is not written. onViewStateRestored reads the same
        // "filterId" key.
        headerViewModel.filterIdLive.value?.let {
            if (it != -1) {
                outState.putInt("filterId", it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldShowContent()) {
            // The content fragment is added on the view's first pre-draw pass, and then the
            // listener removes itself.
            OneShotPreDrawListener.add(view) {
                replaceFragment(R.id.placeholder_content_filter, FilterContentFragment(), true)
            }
            applyStyling()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val filterId = headerViewModel.filterIdLive.value
        // Saved state is checked only when the view model has no usable id. For example, a saved 7
        // leads to updateFilter(7, null, null). A missing key or a null bundle leads to navigating
        // up.
        if (filterId == null || filterId == -1) {
            val savedFilterId = savedInstanceState?.getInt("filterId", -1)
            if (savedFilterId != null && savedFilterId != -1) {
                headerViewModel.updateFilter(savedFilterId, null, null)
            } else {
                // we have neither a passed in filterId or a saved one...we can't go on without at least one
                findNavController().navigateUp()
            }
        }
    }

    val filter: Filter?
        get() = headerViewModel.currentFilter.value

    override val bindingView: View
        get() = binding?.rootCoordinator ?: super.bindingView

    /**
     * An explicit filterId in the arguments is used as given, and otherwise the id inside
     * filterData is used. For example, filterId -1 with filterData.filterId 42 calls
     * updateFilter(42, filterData, transitionName).
     */
    private fun loadFilter() {
        var filterId = navArgs.filterId
        val filterData = navArgs.filterData
        if (filterId == -1) {
            if (filterData == null || filterData.filterId == -1) {
                // we have neither a passed in filterId or a passed in data object...we can't go on without at least one
                findNavController().navigateUp()
            } else {
                filterId = filterData.filterId
            }
        }
        headerViewModel.updateFilter(filterId, filterData, navArgs.transitionName)
    }

    override fun getScreenName(): String {
        return "Filter"
    }

    private fun setupTransitions() {
        setSharedAxisTransitions()
        // Shared-element transforms are used only when navigation asked for a transition, and both
        // use the background colour.
        if (navArgs.transition) {
            val backgroundColor = resolveColor(R.color.background)
            sharedElementEnterTransition = TransitionFactory.createScrimTransform(backgroundColor)
            sharedElementReturnTransition = TransitionFactory.createDefaultTransform(backgroundColor)
        }
    }

    private fun applyStyling() {
        val context = requireContext()
        applyStatusBarColor(resolveThemeColor(context, R.attr.colorSystemBarOnPrimaryNotTransparent))
        applyNavigationColor(R.attr.colorNavigationOnContent)
        observeHeaderTitle(headerViewModel)
    }

    private fun bindShareMenu(binding: FilterFragmentBinding) {
        val toolbar = binding.toolbar
        // The share item's visibility follows canShare for the life of the view.
        headerViewModel.canShare.observe(viewLifecycleOwner) { visible: Boolean -> setShareVisible(toolbar, visible) }
    }

    private fun observeHeaderTitle(headerViewModel: FilterHeaderViewModel) {
        // Each new filterName emits one analytics event, and logFilterAction drops null names.
        headerViewModel.filterName.observe(viewLifecycleOwner) { name: String? -> logFilterAction(this, headerViewModel, name) }
    }

    private fun shareLink(data: Any?): Job {
        // The block waits until the view lifecycle is resumed. It ends early when the fragment has
        // no activity or data is null, and any other data must be a Filter for the cast to
        // succeed.
        return viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val activity = activity ?: return@launchWhenResumed
            val filter = data as Filter? ?: return@launchWhenResumed
            val uri = filter.getFilterShareLink(requireContext())
            shareTextWithDefaults(activity, uri.toString())
        }
    }

    override suspend fun handleAction(action: ShareTarget, data: Any?) {
        // Only SHARE is handled. The share job is launched and not awaited, so this returns at
        // once.
        when (action) {
            ShareTarget.SHARE -> shareLink(data)
            else -> {}
        }
    }

    companion object {
        private fun setShareVisible(toolbar: MaterialToolbar, visible: Boolean) {
            val item = toolbar.menu.findItem(R.id.action_share)
            item.setVisible(visible)
        }

        private fun logFilterAction(container: FilterFragment, headerViewModel: FilterHeaderViewModel, name: String?) {
            name ?: return
            // The source argument picks the event name: "hipster" gives user_action_hipster, and
            // anything else gives user_action_filter. The id is logged as text, so a null id
            // appears as "null".
            val action = if ("hipster" == container.navArgs.from) "user_action_hipster" else "user_action_filter"
            headerViewModel.analytics.logEventWithPairs(
                action,
                "name" to container.headerViewModel.filterName.value,
                "filterId" to container.headerViewModel.filterIdLive.value.toString(),
                "featured" to container.navArgs.transition.toString(),
                "source" to container.navArgs.from
            )
        }
    }
}
