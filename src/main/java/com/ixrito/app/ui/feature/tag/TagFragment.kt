/*
 * Shows one tag's screen: it takes the tag id from navigation args or saved state, hands it to
 * TagHeaderViewModel, and builds a data-bound layout whose toolbar menu drives the share and admin
 * actions. onCreate sets up transitions and loads the args before any view exists. onCreateView
 * and onViewCreated build the screen only when isMainReady, then add TagFragment2 as the content
 * just before the first draw. View model events come back through dispatchUiEvent, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ixrito.app.ui.feature.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.databinding.MenuFilterBinding
import app.databinding.TagFragmentBinding
import app.databinding.TagSubscribeBinding
import app.nav.AuthMode
import app.nav.TagBaseFragment
import app.nav.TagFragment2
import app.nav.TagFragmentArgs
import app.nav.TagFragmentDirections
import app.user.TransitionFactory
import app.user.UserUtil
import app.util.applyStatusBarColor
import util.getTagShareLink
import util.invokeWithValue
import app.util.resolveColor
import app.util.resolveThemeColor
import util.shareTextWithDefaults
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import logging.Logger2

class TagFragment() : TagBaseFragment<AuthMode>() {

    /**
     * Null outside the view lifecycle: set in onCreateView only when isMainReady, and cleared in
     * onDestroyView.
     */
    var binding: TagFragmentBinding? = null

    val args: TagFragmentArgs by navArgs()

    val activityViewModel: HomeActivityViewModel by activityViewModels()

    override val viewModel: TagHeaderViewModel by viewModels()

    override val analyticsScreenName: String
        get() = "Tag"

    /**
     * Falls back to the base container whenever binding is null, such as before view creation or
     * when the main view was never built.
     */
    override val snackbarContainer: View
        get() = binding?.bottomCoordinator ?: super.snackbarContainer

    /**
     * A tagId of -1 means none was passed, so the id falls back to tagData; with neither present
     * no id is set and onViewStateRestored leaves the screen.
     */
    fun loadTagFromArgs() {
        // Example: tagId -1 with tagData.id 7 gives setTagInfo(7, ...); tagId -1 with null tagData
        // returns here, so tagItemId is never handled.
        var tagId = args.tagId

        val tagData = args.tagData
        if (tagId == -1) {
            if (tagData != null && tagData.id != -1) {
                tagId = tagData.id
            } else {
                return
            }
        }
        viewModel.setTagInfo(tagId, args.tagData, args.transitionName)

        val tagItemId = args.tagItemId
        if (tagItemId != null) {
            tagItemId.invokeWithValue {
                findNavController().navigate(
                    TagFragmentDirections.actionToDetail(tagItemId)
                )
            }
        }
    }

    fun applySharedTransitions() {
        setSharedAxisTransitions()
        // Only featured entries get the scrim and default transforms, both using the background
        // color; otherwise just the shared-axis transitions apply.
        if (args.isTransition) {
            val transitionFactory = TransitionFactory
            sharedElementEnterTransition = transitionFactory.createScrimTransform(
                resolveColor(this, R.color.background)
            )
            sharedElementReturnTransition = transitionFactory.createDefaultTransform(
                resolveColor(this, R.color.background)
            )
        }
    }

    fun applyBarColors() {
        val context = requireContext()
        applyStatusBarColor(
            this,
            resolveThemeColor(context, R.attr.colorSystemBarOnPrimaryNotTransparent)
        )
        observeThemeAttr(R.attr.colorNavigationOnContent)
        // applyBarColors runs only from onViewCreated when the placeholder exists, so the
        // analytics observers below are attached only in that case.
        observeModel(viewModel)
    }

    fun observeModel(model: TagHeaderViewModel) {
        // The expanded state is only logged here; nothing else on this screen reacts to it.
        model.expandedState.observe(viewLifecycleOwner) {
            Logger2.instance.log("Tag titlebar: $it")
        }
        model.tagName.observe(viewLifecycleOwner) { name ->
            name?.let {
                // The constant is on the left so a null args.from compares safely and falls
                // through to "user_action_tag".
                val eventName = if ("hipster" == args.from) {
                    "user_action_hipster"
                } else {
                    "user_action_tag"
                }
                // Logs on every non-null emission of tagName, so a re-emitted name logs again; a
                // null tag id is sent as the text "null".
                model.analytics.logEventWithPairs(
                    eventName,
                    "name" to name,
                    "tagId" to viewModel.tagIdData.value.toString(),
                    "featured" to args.isTransition.toString(),
                    "source" to args.from
                )
            }
        }
    }

    fun setupMenu(tagBinding: TagFragmentBinding) {
        tagBinding.toolbar.run {
            // A menu item without an action view yields null and is skipped; each inflated binding
            // uses viewLifecycleOwner so its expressions stop updating once the view is destroyed.
            val subscribeView = menu.findItem(R.id.action_subscribe).actionView
            if (subscribeView != null) {
                val binding = TagSubscribeBinding.inflate(subscribeView)
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setViewModel(viewModel)
                binding.executePendingBindings()
            }
            val filterView = menu.findItem(R.id.action_filter).actionView
            if (filterView != null) {
                val binding = MenuFilterBinding.inflateView(filterView)
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setViewModel(viewModel)
                binding.executePendingBindings()
            }

            // Share stays in step with tagVisible for as long as the view lives.
            viewModel.tagVisible.observe(viewLifecycleOwner) { visible ->
                menu.findItem(R.id.action_share).setVisible(visible)
            }

            // Admin visibility is decided once, from the result of UserUtil.refreshAuthToken(),
            // when the menu is set up.
            menu.findItem(R.id.action_admin).isVisible = UserUtil.refreshAuthToken()
        }
    }

    fun onMenuItemSelected(item: MenuItem?): Boolean {
        // Returning false marks the click as unhandled, as for any id not listed below.
        if (item == null) return false
        when (item.itemId) {
            R.id.action_share -> {
                viewModel.shareTag()
            }
            R.id.action_admin -> {
                viewModel.editTagAsAdmin {
                    // postValue lets the callback run off the main thread while still updating the
                    // activity's refresh flag.
                    activityViewModel.isRefreshing.postValue(true)
                }
            }
            else -> return false
        }
        return true
    }

    override suspend fun dispatchUiEvent(event: AuthMode, data: Any?) {
        when (event) {
            AuthMode.SHARE -> {
                shareLink(data)
            }
            AuthMode.LOGIN -> {
                // For LOGIN the data must be an Analytics.LoginSource; any other type makes this
                // cast throw.
                activityViewModel.login(data as Analytics.LoginSource)
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions must be set before the enter transition starts, and the tag id must reach
        // the view model before the bindings created in onCreateView observe it.
        applySharedTransitions()
        loadTagFromArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.instance.log("Tag onCreateView")
        // Without the main view the base view is returned and binding stays null; onViewCreated
        // also returns early in this case.
        if (!isMainReady) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        binding = TagFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            navController = findNavController()
            activityViewModel = this@TagFragment.activityViewModel
            tagViewModel = this@TagFragment.viewModel
            // Toolbar clicks reach onMenuItemSelected through this binding variable, not through
            // the fragment's options menu.
            onMenuItemClickListener = Toolbar.OnMenuItemClickListener {
                return@OnMenuItemClickListener this@TagFragment.onMenuItemSelected(it)
            }
        }.also {
            setupMenu(it)
        }

        // Giving the coordinator the transition name from args lets the shared element from the
        // previous screen land on it.
        ViewCompat.setTransitionName(binding!!.coordinatorLayout, args.transitionName)

        // Postpones the enter transition only once viewCreatedCount is above zero, not on the
        // count's first view.
        if (viewCreatedCount > 0) postponeFragmentEnterTransition()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Try to save currently active tag id, if any
        val id = viewModel.tagIdData.value
        // A null or -1 id is not saved, so onViewStateRestored will then leave the screen.
        if (id != null && id != -1) {
            outState.putInt("tagId", id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isMainReady) {
            return
        }
        if (view.findViewById<View?>(R.id.placeholder_content_tag) != null) {
            // Add the content fragment right before the view is drawn
            OneShotPreDrawListener.add(
                view
            ) {
                this@TagFragment.addChildFragment(
                    R.id.placeholder_content_tag,
                    TagFragment2(), true
                )
            }
            applyBarColors()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a tag id nothing can be loaded: restore it from saved state or leave the screen
        if (viewModel.tagIdData.value == null || viewModel.tagIdData.value?.equals(-1) == true) {
            var savedTagId: Int? = null
            if (savedInstanceState != null) {
                // getInt returns -1 when the key is absent, so a bundle without "tagId" is treated
                // the same as a missing bundle.
                savedTagId = savedInstanceState.getInt("tagId", -1)
            }
            if (savedTagId != null && savedTagId != -1) {
                viewModel.setTagInfo(savedTagId, null, null)
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The block waits until the view lifecycle is resumed and is cancelled with that lifecycle, so
     * it never shares from a destroyed view.
     */
    fun shareLink(data: Any?) = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        val activity = activity ?: return@launchWhenResumed
        // Null data ends the block quietly; a non-null value that is not a Tag makes the cast
        // throw.
        val tag = data as Tag? ?: return@launchWhenResumed

        activity.shareTextWithDefaults(
            getTagShareLink(tag, requireContext()).toString()
        )
    }

    /**
     * Reads the latest loaded tag and is null until the view model has one.
     */
    val currentTag: Tag?
        get() = viewModel.tagData.value
}
