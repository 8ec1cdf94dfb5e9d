/*
 * Shows a swipeable pager of detail items, fed either by paging data handed over in the navigation
 * args' info or, when only an item id is given, by a single-item paging source from the view
 * model. onCreate wires the content and the enter, reenter and shared-element transitions. Each
 * transition path ends in onJumpToContentDone, which sets jumpDone; a 500 ms fallback also sets it
 * once the view model reports visible. View model LiveData drive the pager's position, input and
 * binding, the back callback and the banner, while UiEvent values reach onUIEvent and become
 * dialogs, navigation, sharing, permission requests and ads. Each selected page writes its item id
 * into the home view model's mediaPositions under scrollBackId, and a swipe counter shared by all
 * instances forces interstitials.
 */
package com.ixrito.app.ui.feature.detail

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.viewpager2.widget.MarginPageTransformer
import com.ixrito.app.ads.mediation.AdState
import com.ixrito.app.ads.mediation.Mediation
import app.ui.detail.DetailAdapter
import app.ui.detail.DetailFragmentArgs
import app.ui.detail.NavDetailDirections
import app.ui.detail.UiEvent
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.play.core.review.ReviewManager
import com.ixrito.app.R
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.RatingTrigger
import com.ixrito.app.net.data.rc.ShareContent
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.getThemeColorAttr
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastQ
import app.util.inflateAsync
import com.ixrito.app.util.ext.isPackageInstalled
import com.ixrito.app.util.ext.removeFromParent
import app.util.resolveColor
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.app.util.ext.animateFragmentNavigationBarColor
import com.ixrito.app.util.ext.animateFragmentStatusBarColor
import com.ixrito.app.util.ext.awaitTask
import app.util.shareItemContent
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.Settings
import com.ixrito.app.ui.feature.dialog.showPermissionDownload
import android.content.res.Configuration
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailButtonBinding
import app.databinding.FragmentDetailBinding
import app.util.ApiLevels
import com.ixrito.common.intro.IntroUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ixrito.app.launch.AsyncInitializer
import timber.log.Timber
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.binding.PagerBindingAdapters.setPagerPosition

@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment<UiEvent>() {

    /**
     * itemId arrives as a string and is parsed with toIntOrNull wherever it is used; info is
     * optional and carries the transition flag, the transition item id, scrollBackId and a
     * provider of cached content.
     */
    private val navArgs: DetailFragmentArgs by navArgs()

    /**
     * The adapter receives the value current at its creation; later writes through keySetter
     * change only this field, not the copy an existing adapter already holds.
     */
    private var callerKey: String = ""
    private val keySetter =
        { value: String -> callerKey = value }

    /**
     * Activity-scoped, so it is shared with the screen that opened this one; mediaPositions there
     * receives the current item id for scrolling back.
     */
    private val homeViewModel: HomeActivityViewModel by activityViewModels()
    /**
     * Fragment-scoped, so jumpDone, selectedPosition, loadedCount and the other LiveData survive
     * view destruction and are read again by the next view.
     */
    val detailViewModel: DetailViewModel by viewModels()

    override fun getViewModel(): DetailViewModel = detailViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so calls
     * arriving without a view do nothing.
     */
    private var binding: FragmentDetailBinding? = null

    /**
     * Outlives the view: setupPager creates it only once and reattaches it to each new pager, so
     * loaded pages are kept; only onDestroy drops it.
     */
    private var adapter: DetailAdapter? = null

    @Inject
    lateinit var mediation: Mediation

    /**
     * Pager position reached through the transition, used to detect user swipes
     */
    private var scrollPosition: Int? = null

    @Inject
    lateinit var introUtil: IntroUtil

    @Inject
    lateinit var asyncInitializer: AsyncInitializer

    @Inject
    lateinit var limitUtil: LimitUtil

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Starts disabled; the backStateLive observer enables it only while backStateLive holds a
     * value. On back it passes STATE_HIDDEN to the held value and then clears backStateLive, which disables
     * the callback again. Clearing first would lose the value that receives STATE_HIDDEN.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            detailViewModel.backStateLive.value?.setIfChanged(BottomSheetBehavior.STATE_HIDDEN)
            detailViewModel.backStateLive.setIfChanged(null)
        }
    }

    /**
     * Cleared when the download starts; if the permission is refused it stays set until the next
     * request overwrites it.
     */
    private var selectedItem: Item? = null

    override val screenName: String?
        get() = "Details"


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("LIFECYCLE onAttach DetailFragment")
        // Registered with the fragment as lifecycle owner, so the dispatcher only runs it while
        // the fragment is started and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is loaded before setupTransitions, which reads loadedCount; the observers
        // created there use the fragment lifecycle, so paging data keeps flowing into the adapter
        // across view recreation.
        loadDetailContent()
        setupTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the base class disables view creation, onViewCreated returns early too, so no pager
        // or observers are set up.
        if (isViewCreationEnabled().not()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val newBinding = FragmentDetailBinding.inflate(inflater, container, false)
        // Releases an older binding if one is still held before the new one replaces it.
        binding?.unbind()
        binding = newBinding
        Timber.d("LIFECYCLE create DetailFragment VIEW")
        // Data-bound LiveData in the layout then stop updating together with the view.
        newBinding.lifecycleOwner = viewLifecycleOwner
        newBinding.setViewModel(detailViewModel)
        // Keeps one page on each side of the current page laid out, besides the page shown.
        newBinding.pager.offscreenPageLimit = 1
        newBinding.pager.setPageTransformer(
            MarginPageTransformer(
                resources.getDimensionPixelOffset(R.dimen.spacing_m)
            )
        )

        // The postponed transition is released by jumpToContent when the ON_PRE_DRAW event
        // arrives.
        if (navArgs.info?.transitionEnabled == true) {
            postponeFragmentEnterTransition()
        }
        return newBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("LIFECYCLE  onDestroy DetailFragment")
        // The adapter is kept through view destruction and released only here, together with the
        // fragment.
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("LIFECYCLE onDestroyView DetailFragment")
        // The adapter outlives this view, so detaching it removes the pager's registration on it.
        binding?.pager?.adapter = null
        binding?.unbind()
        binding = null
        // The next view must wait for its own transition or fallback before content counts as
        // shown.
        detailViewModel.jumpDone.setIfChanged(false)
        // An open comment sheet goes with the view, its hidden callback unrun: the next view's pager takes swipes
        // again and its first back is not held for the gone sheet.
        detailViewModel.enablePagerLive.setIfChanged(true)
        detailViewModel.backStateLive.setIfChanged(null)
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("LIFECYCLE onDetach DetailFragment")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("LIFECYCLE onPause DetailFragment")
        // Paired with onDetailVisible(true) in onResume.
        detailViewModel.onDetailVisible(false)
        detailViewModel.syncActivityLog()
        // Removes the banner added at index 0 of banner_frame_inside; onShowBannerChanged adds the
        // shared adView again on the next show.
        binding?.frameContainer?.let {
            val frameInside = it.findViewById<ViewGroup>(R.id.banner_frame_inside)
            frameInside?.removeView(frameInside.getChildAt(0))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 1 is the one used by requestPermissions below.
        if (requestCode == 1) {
            // An empty result array, as for an interrupted request, becomes 1, which is not
            // PERMISSION_GRANTED (0), so nothing is downloaded.
            val perm = grantResults.firstOrNull() ?: 1
            if (perm == PackageManager.PERMISSION_GRANTED) selectedItem?.let {
                // Cleared before downloading, so a second result for the same request cannot start
                // a second download.
                selectedItem = null
                detailViewModel.download(requireView(), it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("LIFECYCLE onResume DetailFragment")
        detailViewModel.onDetailVisible(true)
        // Bar colours are applied again on every resume.
        initBarColors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("LIFECYCLE onViewCreated DetailFragment")
        // Same check as in onCreateView: without a view there is no pager to set up.
        if (isViewCreationEnabled().not()) return
        // The observers reach the adapter through the pager, so the adapter is attached first.
        setupPager()
        initObservers()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.d("LIFECYCLE onViewStateRestored DetailFragment")
        // Without a transition no listener would set jumpDone, so it is set as soon as the view
        // state is restored.
        if (!isTransitionEnabled()) {
            onJumpToContentDone()
        }
    }

    private fun initBarColors() {
        // A light (day) theme draws the status bar on the background colour.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            animateFragmentStatusBarColor(context?.getThemeColorAttr(R.attr.colorSystemBarOnBackground) ?: 0)
        } else {
            animateFragmentStatusBarColor(context?.getThemeColorAttr(R.attr.colorSystemBarOnPrimary) ?: 0)
        }
        // Gesture navigation (Android 10+) draws edge to edge behind a transparent bar.
        if (isAtLeastQ()) {
            animateFragmentNavigationBarColor(0)
        } else {
            animateFragmentNavigationBarColor(context?.getThemeColorAttr(R.attr.colorPrimary) ?: 0)
        }
    }

    private fun loadDetailContent() {
        // Only an item id without info loads a single item. Any info, even with no cached content,
        // goes through loadTransitionContent, which falls back to the single load. Example: itemId
        // "42" and info null load item 42; itemId null and info null load nothing.
        if (!navArgs.itemId.isNullOrEmpty() && navArgs.info == null) {
            loadSingleDetail()
        } else {
            loadTransitionContent()
        }
    }

    /** ********
     * Transition handling
     */

    private fun isTransitionEnabled(): Boolean {
        return navArgs.info?.transitionEnabled == true
    }

    private fun handleTransitionFallback() {
        // Nothing to wait for when a transition callback already marked the content shown.
        if (detailViewModel.jumpDone.value == true) {
            return
        }
        // Waits until the fragment is resumed, then marks content shown after 500 ms even if no
        // transition callback fired.
        lifecycleScope.launchWhenResumed {
            delay(500)
            onJumpToContentDone()
        }
    }

    private fun jumpToContent() {
        Timber.d("handleTransition: jumptToContent")
        // Releases the enter transition postponed in onCreateView or setupTransitions.
        startPostponedEnterTransition()
    }

    private fun setupTransitions() {
        setSharedAxisTransitions()

        // Read once here: true only when the view model already holds a nonzero count recorded by
        // restoreScrollPosition, e.g. 12 loaded items. Then the shared-element transforms are
        // installed and the plain enter transition no longer marks content shown.
        val enabledAlways = (detailViewModel.loadedCount.value ?: 0) != 0

        // Relies on setSharedAxisTransitions having set both reenterTransition and enterTransition
        // to androidx Transition objects; the casts throw otherwise.
        val reenter = reenterTransition as Transition

        // Each pair of one-shot listeners here marks content shown once per run: the first on end,
        // the second on cancel. Each removes itself on either outcome, so none survives into a
        // later run of the same transition.
        reenter.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                onJumpToContentDone()
                reenter.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                reenter.removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        reenter.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {
                onJumpToContentDone()
                reenter.removeListener(this)
            }

            override fun onTransitionEnd(transition: Transition) {
                reenter.removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        val enter = enterTransition as Transition

        /**
         * Jump to content if shared element transition is disabled
         */
        enter.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                if (!enabledAlways) {
                    onJumpToContentDone()
                }
                enter.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                enter.removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        enter.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {
                if (!enabledAlways) {
                    onJumpToContentDone()
                }
                enter.removeListener(this)
            }

            override fun onTransitionEnd(transition: Transition) {
                enter.removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })


        /**
         * Set shared element transitions and jump to content when shared element ended
         */
        if (enabledAlways) {
            // The shared element needs the pager laid out first; jumpToContent releases the
            // transition on ON_PRE_DRAW.
            postponeFragmentEnterTransition()
            val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            // Enter transform: content counts as shown when it ends or is cancelled, using the
            // same pair of listeners as above.
            val materialContainerTransform = MaterialContainerTransform().apply {
                setDuration(duration)
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                scrimColor = Color.TRANSPARENT
                containerColor = resolveColor(R.color.background) ?: Color.TRANSPARENT
                isDrawDebugEnabled = false
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        onJumpToContentDone()
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                    }
                })

                addListener(object : Transition.TransitionListener {
                    override fun onTransitionCancel(transition: Transition) {
                        onJumpToContentDone()
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                    }

                })
            }

            // Return transform: the first listener marks content shown as soon as the return
            // starts, and the second does so on cancel; both remove themselves on end or cancel.
            val materialCardTransform = MaterialContainerTransform().apply {
                setDuration(duration)
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                // The cross fade runs between 50% and 90% of the transform's progress instead of
                // over its whole duration.
                setFadeProgressThresholds(MaterialContainerTransform.ProgressThresholds(0.5f, 0.9f))
                scrimColor = Color.TRANSPARENT
                containerColor = resolveColor(R.color.background) ?: Color.TRANSPARENT
                isDrawDebugEnabled = false
                fitMode = MaterialContainerTransform.FIT_MODE_WIDTH
                transitionDirection = MaterialContainerTransform.TRANSITION_DIRECTION_RETURN
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                        onJumpToContentDone()
                    }
                })

                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        onJumpToContentDone()
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                    }
                })
            }
            sharedElementEnterTransition = materialContainerTransform
            sharedElementReturnTransition = materialCardTransform
        }
    }

    private fun setupPager() {
        // Created once per fragment; a new view only reattaches the existing adapter.
        if (adapter == null) {
            Timber.d("LIFECYCLEX create DetailFragment Adapter")
            adapter = DetailAdapter(
                detailViewModel,
                homeViewModel,
                keySetter,
                callerKey,
                requireContext(),
                this@DetailFragment
            ).apply {
                // the pager holds the list's items only once their pages arrive: move to the opening item then
                addOnPagesUpdatedListener {
                    // loadedCount is checked before restoreScrollPosition records a count, so only
                    // updates that arrive while it is still 0 jump to the opening item.
                    if (detailViewModel.loadedCount.value == 0) moveToTransitionPosition()
                    restoreScrollPosition()
                }
            }
        }
        binding?.pager?.let { pager ->
            pager.adapter = adapter
            // Restores the input state from the view model, allowing swipes when it has none.
            pager.isUserInputEnabled = detailViewModel.enablePagerLive.value ?: true
            adapter?.let { restorePagerState(it) }
        }
    }

    private fun restorePagerState(pagerAdapter: DetailAdapter): DetailAdapter {
        binding?.pager?.let { pager ->
            pager.setPagerPosition(detailViewModel.selectedPosition.value ?: 0)
        }
        // The pager follows the view model's visibility flag, matching onResumedChanged.
        if (detailViewModel.visibleFlag.value == true) {
            pagerAdapter.bindPagerAdapter()
        } else {
            pagerAdapter.unbindPagerAdapter()
        }
        return pagerAdapter
    }

    fun showInterstitialIfNeeded(event: String, force: Boolean = false) {
        // force only bypasses the mediation's own check; nothing is shown while mediation is
        // disabled in Settings.
        if (Settings.mediationEnabled.valueOrDefault && (mediation.canShowInterstitial(event) || force)) {
            mediation.showInterstitial(requireContext(), event)
        }
    }

    private fun loadTransitionContent() {
        // Without info nothing is loaded.
        val info = navArgs.info ?: return
        // The content provider is invoked once; a null result switches to loading the single item.
        val cachedContent = info.content?.invoke() ?: run {
            // navigate to pager without content
            loadSingleDetail()
            // Clears the provider on this args object so it is not invoked again.
            info.content = null
            return
        }

        Timber.d("Transition: scrollBackId: $scrollBackId itemId: ${navArgs.itemId} cacheId: ${navArgs.info?.transitionItemId}")
        // Same clearing as in the fallback: the provider has already been invoked.
        info.content = null

        // The key under which onPageSelected records item ids in mediaPositions, or 0 when info
        // has none.
        detailViewModel.scrollPosition = scrollBackId

        /**
         * Set the current item id live to the opening item
         */
        detailViewModel.currentItemLive.setIfChanged(navArgs.itemId?.toIntOrNull())

        /**
         * Get only detail items for the detail pager
         */
        cachedContent.pagingData.map {
            // Only Item entries are kept, so pager positions count Items only and every element of
            // the submitted data is an Item.
            return@map it.filter { item ->
                item is Item
            }
        }.cachedIn(detailViewModel).observe(this) {
            @Suppress("UNCHECKED_CAST")
            getPagerAdapter()?.submitData(lifecycle, it as PagingData<Item>)
        }

        // Each pagination state change repeats the pages-updated logic: jump to the opening item
        // while nothing is counted yet, then record the count.
        cachedContent.mediator.paginationState.observe(this) {
            if (detailViewModel.loadedCount.value == 0) {
                moveToTransitionPosition()
            }
            restoreScrollPosition()
        }
    }

    private fun restoreScrollPosition() {
        getPagerAdapter()?.let { adapter ->
            val count = adapter.itemCount
            Timber.d("scrollBackId cache items available $count")
            // The only writer of loadedCount shown here: it records how many items the adapter
            // currently holds.
            detailViewModel.loadedCount.setIfChanged(count)
        }
    }

    /**
     * Returns the launched Job; runs in the view lifecycle scope, so it stops with the view.
     */
    fun moveToTransitionPosition() = viewLifecycleOwner.lifecycleScope.launch {
        if (!isTransitionEnabled()) return@launch
        val info = navArgs.info ?: return@launch
        getPagerAdapter()?.let { adapter ->
            adapter.snapshot().let { items ->
                val position = items.indexOfFirst {
                    it?.id == info.transitionItemId
                }
                // Example: loaded ids 7, 9, 12 with transitionItemId 12 give position 2, stored as
                // scrollPosition and selectedPosition before the pager moves. An id not loaded yet
                // gives -1 and nothing moves until a later page update tries again.
                if (position >= 0) {
                    scrollPosition = position
                    detailViewModel.selectedPosition.value = position
                    binding?.pager?.let { pager ->
                        Timber.d("scrollBackId cache loaded move to position: $position/${items.size} from item overview transitionItemId: ${info.transitionItemId}")
                        pager.setPagerPosition(position)
                    }
                }
            }

        }
    }

    private fun loadSingleDetail() {
        // -1 when itemId is missing or not a number.
        val loadDetailItemId = navArgs.itemId?.toIntOrNull() ?: -1
        // The single item is the only page, so the selection starts at 0.
        detailViewModel.selectedPosition.value = 0
        detailViewModel.itemPagingData(loadDetailItemId) {
            // The view model decides when this callback runs; the callback pops back to the home
            // screen.
            popToHome()
        }.observe(this) {
            Timber.d("RESET Pager add content, adapter ready:${getPagerAdapter() != null}")
            @Suppress("UNCHECKED_CAST")
            getPagerAdapter()?.submitData(lifecycle, it as PagingData<Item>)
        }
        Timber.d("Transition: no content available, load single detail object for itemId $loadDetailItemId")
    }

    private fun initObservers() {
        // The installed share apps are stored only once
        var addDefault = false

        detailViewModel.detailRepository.observeState().observe(viewLifecycleOwner) {
            // The lookup runs only for the first null state delivered while this view exists.
            if (it == null && !addDefault) {
                addDefault = true
                // Runs in the view model's scope on the IO dispatcher, so the package checks
                // happen off the main thread and continue after the view is gone.
                detailViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The first package in list order that is installed is passed to searchUsers;
                    // with none installed, or without a context, nothing is passed.
                    context
                        ?.packageManager
                        ?.let { pm ->
                            listOf(
                                "com.whatsapp",
                                "com.google.android.apps.photos",
                                "com.facebook.orca",
                                "com.facebook.katana",
                                "com.instagram.android",
                                "com.google.android.gm",
                                "com.samsung.android.messaging",
                                "org.telegram.messenger",
                                "com.google.android.apps.docs"
                            ).firstOrNull { packageName ->
                                pm.isPackageInstalled(packageName)
                            }
                        }?.let { packageName ->
                            detailViewModel.detailRepository.searchUsers(packageName)
                        }
                }
            }
        }

        detailViewModel.bannerAdState.observe(viewLifecycleOwner) {
            updateBannerState(it)
        }

        detailViewModel.bannerVisible.observe(viewLifecycleOwner) {
            onShowBannerChanged(it)
        }

        detailViewModel.loading.observe(viewLifecycleOwner) {
            onIntroStateChanged(it)
        }

        detailViewModel.backStateLive.observe(viewLifecycleOwner) {
            updateBackCallback(it)
        }

        detailViewModel.enablePagerLive.observe(viewLifecycleOwner) {
            updatePagerInputEnabled(it)
        }

        detailViewModel.visibleFlag.observe(viewLifecycleOwner) {
            onResumedChanged(it)
        }

        detailViewModel.selectedPosition.observe(viewLifecycleOwner) {
            onPageSelected(it)
        }

        // Each value collected from uiEvent requests review info and launches the review flow; any
        // Throwable from either step is only logged.
        viewLifecycleOwner.lifecycleScope.launch { detailViewModel.uiEvent.collect {
            lifecycleScope.launch {
                try {
                    val reviewInfo = reviewManager.requestReviewFlow().awaitTask()
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo).awaitTask()
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        } }
    }

    private fun onJumpToContentDone() {
        Timber.d("handleTransition: jumpToContentDone")
        // setIfChanged leaves the value untouched when it is already true.
        detailViewModel.jumpDone.setIfChanged(true)
    }

    fun onPageSelected(position: Int) {

        // A page other than the transition position counts as a swipe. With a remote value N above
        // 0, the swipe is forced when swipeCounter % N is 0; the counter then increments. Example:
        // N 3 and counter 1, 2, 3 give a forced interstitial on the third swipe. With N 0 the
        // counter does not move.
        if (scrollPosition == null || position != scrollPosition) {
            showInterstitialIfNeeded(
                "SwipeDetail",
                RemoteConfigManager.mediationInterstitialDetailsSwipe > 0 &&
                    swipeCounter++ % RemoteConfigManager.mediationInterstitialDetailsSwipe == 0
            )
        }
        val map = homeViewModel.mediaPositions
        val cache = scrollPosition
        /**
         * Get the current item positions from the adapter when the user swipes,
         * else get from the navArgs, we are entering the screen
         */
        val itemId = if (cache != null && cache != position) {
            getPagerAdapter()?.snapshot()?.getOrNull(position)?.id
        } else {
            navArgs.itemId?.toIntOrNull()
        }
        itemId?.let {
            // The map is changed in place and then posted, so observers are notified of the new
            // entry.
            val currentMap = map.value ?: mutableMapOf()
            currentMap[scrollBackId] = it
            map.postValue(currentMap)
            detailViewModel.currentItemLive.setIfChanged(it)
            Timber.d("scrollBackId $scrollBackId move to itemId: $it")
        }
    }

    private fun onShowBannerChanged(show: Boolean) {
        if (show) {
            // Runs in the view lifecycle scope, so it is dropped with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                val frameContainer = binding?.frameContainer ?: return@launch
                // The banner layout is inflated at most once per view.
                if (frameContainer.findViewById<View>(R.id.banner_frame) == null) {
                    Timber.d("showBannerArea: inflate view for details")
                    inflateAsync(R.layout.detail_item_banner, frameContainer, true) { bannerBinding: DetailButtonBinding? ->
                        bannerBinding?.let {
                            it.setViewModel(detailViewModel)
                            it.lifecycleOwner = viewLifecycleOwner
                        }
                    }
                } else {
                    Timber.d("showBannerArea: already inflated banner view for detailview")
                }
                // Without a shared adView a banner is loaded into the frame; otherwise the
                // existing adView is moved into it.
                if (mediation.adView == null) {
                    createBannerArea()
                } else {
                    showBannerArea()
                }
            }
        }
        // Mirrors every value, including false.
        detailViewModel.bannerVisibleLive.value = show
    }

    private fun onIntroStateChanged(isLoading: Boolean) {
        // The intro state is stored as shown only when startDetailIntro returns true.
        if (introUtil.startDetailIntro()) {
            Settings.detailIntroductionShown.set(true)
        }
    }

    private fun updateBackCallback(it: Any?) {
        // Back is intercepted whenever backStateLive holds any value.
        backCallback.isEnabled = it != null
    }

    private fun updatePagerInputEnabled(enable: Boolean) {
        binding?.pager?.isUserInputEnabled = enable
    }

    private fun onResumedChanged(enable: Boolean) {
        if (enable) {
            getPagerAdapter()?.bindPagerAdapter()
            // The fallback runs each time the view model reports the detail visible.
            handleTransitionFallback()
        } else {
            getPagerAdapter()?.unbindPagerAdapter()
        }
    }

    private fun updateBannerState(state: AdState?) {
        // Copies the banner's ad state into the view model's adState.
        detailViewModel.adState.value = state
    }

    private fun createBannerArea() {
        binding?.frameContainer?.findViewById<ViewGroup>(R.id.banner_frame_inside)?.let {
                frameInside ->
            frameInside.runSafely {
                // Ensure once that a new banner view gets added
                if (frameInside.getChildAt(0)?.let { mediation.isAdView(it) } != true) {
                    mediation.loadBannerAd(requireActivity()) { banner ->
                        mediation.adView = banner
                        // The loaded banner becomes the shared adView and is inserted at index 0,
                        // full width, aligned to the end.
                        frameInside.addView(banner, 0, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            params.gravity = Gravity.RIGHT or Gravity.END
                        })
                    }.let {
                        Timber.d("Banner create for bannerId")
                        // The second component of the load result is a LiveData of pairs; its
                        // first element, the ad state, is forwarded to bannerAdState while the
                        // view lives.
                        it?.second?.map { bannerState ->
                            bannerState.first
                        }?.observe(viewLifecycleOwner) { state ->
                            detailViewModel.bannerAdState.value = state
                        }
                    }
                }
            }

            // The first child is bound unless the banner is already READY.
            if (detailViewModel.bannerAdState.value != AdState.READY) {
                Timber.d("showBannerArea: load banner with view ${frameInside.getChildAt(0)}")
                mediation.bindBannerView(frameInside.getChildAt(0))
            }
        }
    }

    private fun showBannerArea() {
        binding?.frameContainer?.findViewById<ViewGroup>(R.id.banner_frame_inside)?.let {
            frameInside ->
            frameInside.removeAllViews()
            try {
                // Detach the banner from a previous parent before adding it
                mediation.adView?.removeFromParent()
            } catch (ex: Exception) {
                Timber.e(ex)
            }
            frameInside.addView(mediation.adView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.RIGHT or Gravity.END
            })
            // Takes the state the shared banner already has, so a banner loaded on another screen
            // shows as READY here without binding again.
            detailViewModel.bannerAdState.value = mediation.bannerState.value?.first
            if (detailViewModel.bannerAdState.value != AdState.READY) {
                Timber.d("showBannerArea: load banner with view ${frameInside.getChildAt(0)}")
                mediation.bindBannerView(frameInside.getChildAt(0))
            }
        }
    }

    override suspend fun onUIEvent(uiEvent: UiEvent, data: Any?) {
        super.onUIEvent(uiEvent, data)
        // Each branch casts data to the type its event carries; a different type throws
        // ClassCastException.
        when (uiEvent) {
            UiEvent.CHECK_GDPR -> checkGdprConsent()
            UiEvent.LIMIT -> showLimitDialog(data as DialogType)
            UiEvent.PERMISSION -> requestItemPermission(data as Item)
            @Suppress("UNCHECKED_CAST")
            UiEvent.GIPHY -> showGiphyPicker(data as (String?) -> Unit)
            // Reloads the pager's paging data and updates the home view model's timestamp.
            UiEvent.NOTIFY_IGNORED_LIST_CHANGED -> { getPagerAdapter()?.refresh(); homeViewModel.updateTimestamp() }
            UiEvent.NOTIFY_DATASET_INVALIDATED -> notifyContentUpdated(data)
            UiEvent.POP_TO_HOME -> popToHome()
            UiEvent.SHOW_XAD -> {
                // ViewPager2's first child is its RecyclerView; the current page's
                // bottom_placeholder is null when that page is not laid out.
                val cachedView =
                    binding?.pager?.let { pager -> (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(pager.currentItem) }?.findViewById<View>(
                        R.id.bottom_placeholder)
                showXad(data as XAdTrigger, cachedView)
            }
            UiEvent.SHOW_RATING -> showRating(RatingTrigger.SHARE)

            /* Detail screens */
            UiEvent.PUBLIC_PROFILE -> (data as Pair<*, *>?)?.let {
                navigateToDetail(it.second as View?, (it.first as Number).toInt())
            }

            // Releases the postponed enter transition.
            UiEvent.ON_PRE_DRAW -> jumpToContent()
            UiEvent.SHOW_BUY -> homeViewModel.showBuyScreen(data as String)

            UiEvent.LOGIN -> homeViewModel.login(data as Analytics.LoginSource)
            UiEvent.SHOW_INTERSTITIAL_IF_NEEDED -> showInterstitialIfNeeded(data as String)
            UiEvent.BOOKMARKED_REFERSH_PROFILE -> {
                // Sends a refresh flag under the HomeProfileFragment result key to its listener.
                setFragmentResult(
                    "HomeProfileFragment",
                    bundleOf("refresh" to true)
                )
            }

            UiEvent.SHOW_VERIFY_EMAIL -> homeViewModel.showVerifyEmail()

            UiEvent.SHARE -> shareContent(data as ShareContent)

            else -> { }
        }
    }

    /**
     * The item is kept until the permission result arrives
     */
    private fun requestItemPermission(item: Item) {
        selectedItem = item
        // Only the first callback requests the permission; all three log whether a request was
        // started.
        detailViewModel.dialogDispatcher.showPermissionDownload(
            {
                logEvent("user_action_permission",
                    "start_request" to true
                )
                requestPermissions()
            },
            {
                logEvent("user_action_permission",
                    "start_request" to false
                )
            },
            {
                logEvent("user_action_permission",
                    "start_request" to false
                )
            }
        )
    }

    private fun showLimitDialog(dialogType: DialogType) {
        limitUtil.showLimit(dialogType, {
            // Closing the banner hides it for this app start; other dialogs reverse the user action.
            if (dialogType == DialogType.LIMIT_CLOSEBANNER) {
                // Stores the current app start count, so the banner stays hidden for this start.
                Settings.hideBannerSession.set(Settings.appStarts.valueOrDefault)
            } else {
                // The value handed back by the dialog is passed to reverseAction together with the
                // dialog type.
                lifecycleScope.launch {
                    detailViewModel.detailRepository.reverseAction(dialogType, it)
                }
            }
        }) {
            // The second callback closes the dialog and opens the buy screen with the dialog
            // type's name as source.
            it.closeDialog()
            homeViewModel.showBuyScreen(dialogType.name)
        }
    }

    private fun showGiphyPicker(onResult: (String?) -> Unit) {
        // Without an activity no picker is shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val settings = GPHSettings(
            GridType.waterfall,
            GPHTheme.Dark,
            stickerColumnCount = 4
        ).apply {
            mediaTypeConfig = arrayOf(
                GPHContentType.gif,
                GPHContentType.sticker,
                GPHContentType.text,
                GPHContentType.recents,
                GPHContentType.emoji)
            // Internal builds get unrated content; all others are limited to PG-13.
            rating = if (ApiLevels.isInternal()) RatingType.unrated else RatingType.pg13
            showConfirmationScreen = false
        }
        val dialog = GiphyDialogFragment.newInstance(settings)
        dialog.gifSelectionListener = object : GiphyDialogFragment.GifSelectionListener {
            override fun onGifSelected(
                media: Media,
                searchTerm: String?,
                selectedContentType: GPHContentType
            ) {
                // Prefers the medium downsized GIF, then the large one; with neither, onResult
                // receives null.
                val gifUrl = media.images.downsizedMedium?.gifUrl ?: media.images.downsizedLarge?.gifUrl

                Timber.d("GIPHY search: $searchTerm onGifSelected: $gifUrl")
                onResult(gifUrl)
            }

            override fun onDismissed(selectedContentType: GPHContentType) {

            }

            override fun didSearchTerm(term: String) {
                // Logs every search term the picker reports.
                analytics.logEventWithPairs("user_action_giphy_search",
                    "query" to term
                )
            }
        }
        dialog.show(fragmentManager, "gifs_dialog")
    }


    private fun notifyContentUpdated(positionOrObject: Any?) {
        // null or -1 refresh every page; any other value is cast to Int and refreshes that
        // position only.
        if (positionOrObject == null || positionOrObject == -1) {
            getPagerAdapter()?.notifyDataSetChanged()
        } else {
            Timber.d("content updated ad adapter position: $positionOrObject")
            getPagerAdapter()?.notifyItemChanged((positionOrObject as Int))
        }
    }


    private fun requestPermissions(permissions: Array<String> = arrayOf(WRITE_EXTERNAL_STORAGE)) {
        // Request code 1 is matched in onRequestPermissionsResult.
        requestPermissions(permissions, 1)
    }

    fun shareContent(shareContent: ShareContent) {
        // The consent check runs before every share.
        checkGdprConsent()
        activity?.let { shareItemContent(it, shareContent) }
    }


    private fun navigateToDetail(from: View?, itemId: Int) {
        runSafely {
            // The same name is set on the source view and passed to the destination, e.g. user 42
            // gives "detail_42".
            val transitionName = "detail_${itemId}"
            if (from != null) {
                ViewCompat.setTransitionName(from, transitionName)
            }
            // Extras exist only when a source view is given, and the transition flag follows them.
            val extras = from?.let {
                FragmentNavigatorExtras(
                    it to ViewCompat.getTransitionName(it).orEmpty()
                )
            }
            val navController = findNavController()
            val action =
                NavDetailDirections.actionNavDetailFragmentToNavPublicProfileFragment(
                    userId = itemId,
                    transition = extras != null,
                    transitionName = transitionName
                )

            if (extras != null) {
                navController.navigate(action, extras)
            } else {
                navController.navigate(action)
            }
        }
    }

    private fun getPagerAdapter(): DetailAdapter? {
        // null when the view is gone or no adapter is attached yet.
        return binding?.pager?.adapter as DetailAdapter?
    }

    private fun popToHome() {
        runSafely {
            // Pops every screen above home while keeping home itself.
            findNavController().popBackStack(R.id.nav_home_fragment, false)
        }
    }


    private fun checkGdprConsent() = runSafely {
        // The consent request is triggered as a user interaction.
        mediation.shouldRequestConsent(ConsentTriggerType.INTERACTION)
    }

    fun getItem() = detailViewModel.currentItem

    /**
     * 0 when there is no info, so entries without info share key 0 in mediaPositions.
     */
    val scrollBackId: Int
        get() = navArgs.info?.scrollBackId ?: 0

    companion object {
        /**
         * Lives in the companion object, so all instances share one count for the whole process;
         * it starts at 1.
         */
        private var swipeCounter = 1
    }
}
