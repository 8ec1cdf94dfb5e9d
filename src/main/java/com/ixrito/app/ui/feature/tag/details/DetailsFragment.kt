/*
 * Drives a tag or category detail screen whose arguments come from subclasses. onCreate sets up
 * transitions and pushes the resolved id into TagHeaderViewModel. onCreateView then binds that
 * view model, the activity-scoped HomeActivityViewModel and the toolbar menu to the layout.
 * onViewCreated adds CardTagFragment and starts the analytics observers. onViewStateRestored
 * reloads a saved id or leaves the screen. UI events from the view model come back through
 * onUIEvent and go to sharing or to the home view model.
 */
package com.ixrito.app.ui.feature.tag.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrito.app.base.postponeEnterIfNeeded
import com.ixrito.app.base.setupSharedAxisTransitions
import com.ixrito.app.databinding.FragmentTagBinding
import com.ixrito.app.databinding.MenuFilterBinding
import com.ixrito.app.databinding.MenuTagSubscribeBinding
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.ui.feature.tag.card.CardTagFragment
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.animateFragmentStatusBarColor
import com.ixrito.app.util.ext.getFragmentColor
import com.ixrito.app.util.ext.getShareLink
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.shareText
import com.ixrito.app.util.permission.NotificationPermissionTrigger
import com.ixrito.common.uihelper.TransitionUtil
import com.ixrito.quotes.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * abstract Details Fragment for tags and categories
 */
@AndroidEntryPoint
abstract class DetailsFragment : Hilt_DetailsFragment<TagUIEvent>() {

    /**
     * A value of -1 means no id was passed, and handleArgs then falls back to the id inside
     * categoryTagData.
     */
    abstract val tagId: Int

    abstract val tagName: String?

    abstract val isFeatured: Boolean

    abstract val transitionName: String?

    abstract val categoryTagData: CategoryTagData?
    abstract val source: String?
    abstract val type: Type?

    abstract fun setTagName(name: String)

    private val homeViewModel: HomeActivityViewModel by activityViewModels()

    private val tagHeaderViewModel: TagHeaderViewModel by viewModels()

    override fun getViewModel(): TagHeaderViewModel = tagHeaderViewModel

    /**
     * Converts the view model's current tagData only when type is CATEGORY; it is null for tags or
     * before data has loaded, and tag below mirrors this the other way round.
     */
    val category: Category?
        get() = when (isCategory) {
            true -> tagHeaderViewModel.tagData.value?.toCategory()
            else -> null
        }

    val tag: Tag?
        get() = when (isCategory) {
            false -> tagHeaderViewModel.tagData.value?.toTag()
            else -> null
        }

    /**
     * A null type counts as a tag, not a category.
     */
    val isCategory: Boolean
        get() = type == Type.CATEGORY

    private fun handleMenuItemClick(item: MenuItem?): Boolean =
        when (item?.itemId) {
            // The result of share() is discarded and let turns the click into true, so the toolbar
            // treats it as handled; every other item returns false.
            R.id.action_share -> tagHeaderViewModel.share().let { true }
            else -> false
        }

    /**
     * Falls back to the base container while binding is null, that is, before onCreateView or
     * after onDestroyView.
     */
    override val snackbarContainer: View?
        get() = binding?.contentCoordinator ?: super.snackbarContainer

    private var binding: FragmentTagBinding? = null

    override val screenName: String
        get() = "Tag"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
        // Runs in onCreate so the view model already holds the id and data before the layout binds
        // to it.
        handleArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Timber.d("Tag onCreateView")
        // With view creation disabled no binding is made, and onViewCreated returns early too, so
        // no toolbar, card or observers are set up.
        if (!isViewCreationEnabled()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return FragmentTagBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setNavController(findNavController())
            setHomeViewModel(this@DetailsFragment.homeViewModel)
            tagHeaderViewModel = this@DetailsFragment.tagHeaderViewModel
            setMenuItemClickListener { item -> handleMenuItemClick(item) }

            initToolbar(this)
            ViewCompat.setTransitionName(coordinator, transitionName)
            // The enter transition is only postponed when viewCreatedCount is above zero, so the
            // very first creation is not postponed here.
            if (viewCreatedCount > 0) {
                postponeEnterIfNeeded()
            }
        }.also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a real id is saved; a null or -1 id leaves the key absent, so onViewStateRestored
        // reads the default -1.
        tagHeaderViewModel.tagIdSource.value?.takeIf { it != -1 }?.let { outState.putInt("tagId", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isViewCreationEnabled()) {
            return
        }
        val rootViewId = R.id.placeholder_content_tag
        // Layouts without the placeholder get no card fragment, no system bar colours and no
        // analytics observers, because setupSystemBars starts those observers.
        if (view.findViewById<View>(rootViewId) != null) {
            // add the card fragment before the next draw
            OneShotPreDrawListener.add(view) {
                // The listener removes itself after the first pre-draw, so the card is added
                // exactly once per view.
                addChildFragment(rootViewId, CardTagFragment(), true)
            }
            setupSystemBars()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If the view model lost its id, for example after process death with 42 saved, it is
        // reloaded as setTagDetails(isCategory, 42, null, null), with no data or transition name.
        // With nothing saved the screen navigates up.
        tagHeaderViewModel.tagIdSource.value?.takeIf { it != -1 } ?: run {
            savedInstanceState?.getInt("tagId", -1)?.takeIf { it != -1 }?.let {
                tagHeaderViewModel.setTagDetails(isCategory, it, null, null)
            } ?: run {
                findNavController().navigateUp()
            }
        }
    }

    /*=============*
     * Ui Init *
     *=============*/

    private fun setupTransitions() {
        setupSharedAxisTransitions()
        if (isFeatured) {
            // Only featured items get the container transform, and both directions use the
            // fragment's background colour.
            sharedElementEnterTransition = TransitionUtil.createReturnTransform(getFragmentColor(R.color.background))
            sharedElementReturnTransition = TransitionUtil.createEnterTransform(getFragmentColor(R.color.background))
        }
    }

    private fun setupSystemBars() {
        val targetColor = requireContext().resolveThemeColor(R.attr.colorSystemBarOnPrimary)
        animateFragmentStatusBarColor(targetColor)
        activeNavigationBarColor(R.attr.colorNavigationOnContent)

        initObservers(tagHeaderViewModel)
    }

    private fun initObservers(headerViewModel: TagHeaderViewModel) {
        headerViewModel.appBarState.observe(viewLifecycleOwner) { Timber.d("Tag titlebar: $it") }
        headerViewModel.name.observe(viewLifecycleOwner) {
            // A null name is skipped, so no event is sent before the name has loaded.
            if (it == null) return@observe

            val analyticsKey = when (source) {
                "category" -> "user_action_category"
                else -> "user_action_tag"
            }

            // With source "category" and id 7, this sends user_action_category with categoryId
            // "7". Any other source, null included, sends user_action_tag with tagId. A null id is
            // sent as the text "null".
            headerViewModel.analytics.trackEvent(analyticsKey,
                    "name" to it,
                    tagHeaderViewModel.tagIdSource.value.let {
                        val idName = when (source) {
                            "category" -> "categoryId"
                            else -> "tagId"
                        }
                        idName to it.toString()
                    },
                    "featured" to isFeatured.toString(),
                    "source" to source)
        }
    }

    private fun initToolbar(binding: FragmentTagBinding) {
        // The filter item's visibility follows showCategoryFilterButtons only when that LiveData
        // exists; otherwise it keeps the menu's default.
        binding.tagHeaderViewModel?.apply {
            showCategoryFilterButtons?.observe(viewLifecycleOwner) { filterVisible ->
                binding.toolbar.menu.findItem(R.id.action_filter).isVisible = filterVisible
            }
        }

        // executePendingBindings applies the view model state to the subscribe and filter action
        // views at once, instead of waiting for the next frame.
        binding.toolbar.let {
            //subscribe / unsubscribe button
            it.menu.findItem(R.id.action_subscribe).actionView?.let { v ->
                MenuTagSubscribeBinding.bind(v).apply {
                    lifecycleOwner = viewLifecycleOwner
                    setViewModel(tagHeaderViewModel)
                    executePendingBindings()
                }
            }

            //filter button
            it.menu.findItem(R.id.action_filter).actionView?.let { v ->
                MenuFilterBinding.bind(v).apply {
                    lifecycleOwner = viewLifecycleOwner
                    setViewModel(tagHeaderViewModel)
                    executePendingBindings()
                }
            }

            // share button
            tagHeaderViewModel.dataAvailable.observe(viewLifecycleOwner) { available ->
                it.menu.findItem(R.id.action_share).isVisible = available
            }
        }
    }

    /*=================*
     * Ui Navigation *
     *=================*/

    private fun handleArgs() {
        // fall back to the id of the passed data, otherwise set no id: onViewStateRestored then
        // leaves the screen
        val id = tagId.let { id ->
            when (id) {
                -1 -> categoryTagData?.takeIf { it.id != -1 }?.id ?: return
                else -> id
            }
        }

        // For example, tagId -1 with categoryTagData id 12 resolves to 12, while tagId 5 is used
        // as is whatever the data holds.
        tagHeaderViewModel.setTagDetails(
                isCategory,
                id,
                categoryTagData,
                transitionName)
        // The name is pushed to the subclass only when one was passed.
        tagName?.runSafely { setTagName(it as String) }
    }

    /**
     * launchWhenResumed holds the share until the view lifecycle is resumed. Null data does
     * nothing, and isCategory picks between the category link and the tag link.
     */
    private fun shareLink(data: Any?) = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        (data as CategoryTagData?)?.run {
            (if (this@DetailsFragment.isCategory) {
                toCategory().getShareLink(requireContext())
            } else {
                toTag().getShareLink(requireContext())
            }).toString().also {
                activity?.shareText(it)
            }
        }
    }

    /*=============================*
     * UIEvent Callback Handling *
     *=============================*/

    override suspend fun onUIEvent(event: TagUIEvent, data: Any?) {
        // Each handled event casts data to the type its target expects; all other events are
        // ignored.
        when (event) {
            TagUIEvent.SHARE -> shareLink(data)
            TagUIEvent.LOGIN -> homeViewModel.login(data as Analytics.LoginSource)
            TagUIEvent.NOTIFICATION_DIALOG -> homeViewModel.showNotificationDialog(data as NotificationPermissionTrigger)
            else -> {}
        }
    }
}
