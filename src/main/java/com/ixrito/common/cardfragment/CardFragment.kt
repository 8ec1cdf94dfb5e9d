/*
 * Shows a paged, staggered grid of cards from a view model that a subclass creates, and turns card
 * UI events into navigation, refresh, retry and ad actions. The view model and paged adapter live
 * from onCreate to onDestroy, while the binding and any ad-mediation wrapper adapter exist only
 * between onCreateView and onDestroyView. Observers on the activity-level HomeActivityViewModel
 * and on the card view model trigger reloads, scroll-to-top, and error, empty and loading
 * overlays. Back from a detail screen, a stored item id keyed by transition id is used to scroll
 * to that card before the postponed enter transition starts. Item clicks pick navigation
 * directions from the current destination label and add shared-element extras when a card image is
 * found.
 */
package com.ixrito.common.cardfragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.LoadState
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixrito.app.Settings
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.ads.stream.StreamRecyclerAdapter
import com.ixrito.app.base.BaseFragment
import com.ixrito.app.base.setupHoldTransitions
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.databinding.FragmentCardBinding
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.ui.feature.admin.AdminFragment
import com.ixrito.app.ui.feature.admin.AdminFragmentDirections
import app.ui.detail.DetailContent
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import com.ixrito.app.ui.feature.publicuser.PublicUserFragmentDirections
import com.ixrito.app.ui.feature.search.SearchFragment
import com.ixrito.app.ui.feature.search.SearchFragmentDirections
import com.ixrito.app.ui.feature.tag.CategoryDetailsFragmentDirections
import com.ixrito.app.ui.feature.tag.TagDetailsFragmentDirections
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.inflateAsyncInLifecycle
import com.ixrito.app.util.ext.maxInt
import com.ixrito.app.util.ext.toCategoryTagData
import com.ixrito.app.util.ext.navigateIfDirectionsExist
import com.ixrito.app.util.ext.observeInFragment
import com.ixrito.app.util.ext.observeTrue
import com.ixrito.app.util.ext.openShopUrl
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.pairAlways
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.inset.InsetterManager
import com.ixrito.common.xad.openXAd
import com.ixrito.core.data.repository.source.BaseDataSource
import com.ixrito.quotes.BR
import com.ixrito.quotes.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subclasses supply the view model via createViewModel; BaseFragment is typed with CardUIEvent, so
 * onUIEvent receives those events.
 */
open abstract class CardFragment<P: Any, out T: Any, out VM: CardViewModel>: BaseFragment<CardUIEvent>() {


    /**
     * Called in onCreate for each fragment instance; the result then restores its state from the
     * fragment arguments.
     */
    open abstract fun createViewModel(): VM
    val homeViewModel: HomeActivityViewModel by scopeParentActivity()
    /**
     * Nullable so onDestroy can drop it; every use goes through ?., so calls after onDestroy do
     * nothing.
     */
    private var viewModel: VM? = null
    /**
     * Set only between onCreateView and onDestroyView; view work in late callbacks becomes a no-op
     * once it is null.
     */
    private var binding: FragmentCardBinding? = null
    /**
     * Outlives the view: onCreateView builds it only when it is null, and only onDestroy destroys
     * it. Recreated views therefore reuse the loaded pages.
     */
    private var pagedAdapter: PagedCardViewAdapter? = null


    private fun refreshPagedAdapter() {
        pagedAdapter?.refresh()
    }

    /**
     * Scrolls to the top when the next refresh starts loading, then stops watching once that
     * refresh finishes. With smoothScroll false no refresh is started here, so the watcher waits
     * for a refresh started elsewhere.
     */
    protected fun refreshAndScrollUp(smoothScroll: Boolean = true) {
        val recyclerView = binding?.recyclerView ?: return
        // A non-touch nested scroll is started only when none is active, so nested-scrolling
        // parents are told about the programmatic scroll that follows.
        if (!recyclerView.hasNestedScrollingParent(
                ViewCompat.TYPE_NON_TOUCH
            )
        ) {
            recyclerView.startNestedScroll(
                ViewCompat.SCROLL_AXIS_VERTICAL,
                ViewCompat.TYPE_NON_TOUCH
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // True until the first Loading is seen. The first refresh state collected is the
            // current one, so a NotLoading from before the refresh (rv still true) neither scrolls
            // nor cancels. Loading then scrolls once, and the next NotLoading ends the watcher.
            var rv = true

            pagedAdapter
                ?.loadStateFlow
                ?.map { loadStates -> loadStates.refresh }
                ?.distinctUntilChanged()
                ?.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                ?.collectLatest { state ->
                    if (state is LoadState.Loading && rv) {
                        rv = false
                        recyclerView.smoothScrollToPosition(0)
                    } else if (state is LoadState.NotLoading && !rv) {
                        // Cancels the coroutine started by launch, not just the current
                        // collectLatest block, so nothing is left watching after one refresh
                        // cycle.
                        cancel()
                    }
                }
        }

        // The watcher is launched before the refresh is triggered.
        if (smoothScroll) refreshPagedAdapter()
    }


    override fun getViewModel(): VM? = viewModel

    /**
     * Returns the same value as getViewModel. The detail-content lambda calls it when that lambda
     * runs, so it sees null once onDestroy has cleared the view model.
     */
    fun getCardViewModel(): VM? = viewModel

    /**
     * data must match the event's expected type; a mismatch throws ClassCastException.
     */
    override suspend fun onUIEvent(event: CardUIEvent, data: Any?) {
        // Each branch casts data to the payload shape of its event. For example, ITEM_CLICKED
        // expects Triple(item, position, view) and PUBLIC_PROFILE expects Pair(userId, view).
        // Events without a branch are ignored.
        when (event) {
            CardUIEvent.CATEGORY -> {
                (data as Pair<Category, View>).let { (category, transition) ->
                    goToCategory(category, transition)
                }
            }
            CardUIEvent.INVALIDATE -> {
                // Rebinds visible cards without loading data again.
                pagedAdapter?.notifyDataSetChanged()
            }
            CardUIEvent.ITEM_CLICKED -> {
                (data as Triple<Item?, Int, View?>).let { (item, position, view) ->
                    onItemClicked(item, position, view)
                }
            }
            CardUIEvent.REFERSH -> {
                refreshPagedAdapter()
            }
            CardUIEvent.RULES -> {
                homeViewModel.showRules(data as Int?)
            }
            CardUIEvent.PUBLIC_PROFILE -> {
                // Only the user id is used; the view in the pair is not passed on.
                navigateToPublicProfile((data as Pair<Int, View?>).first)

            }
            CardUIEvent.XAD -> {
                onAdClicked(data as XAd)
            }
            CardUIEvent.SHOP -> {
                openShopUrl(requireContext(), analytics, (data as ShopProduct).url, product = data)
            }
            CardUIEvent.RETRY -> {
                // Retries only the failed loads, whereas REFERSH reloads from the first page.
                pagedAdapter?.retry()
            }
            CardUIEvent.REFRESH_SCROLL_UP -> {
                // Uses the default smoothScroll = true, so a refresh is started as well.
                refreshAndScrollUp()
            }
            else -> {}
        }
    }

    /**
     * Always uses the HomeFragment directions. The tapped view's transition name is used both as a
     * navigation argument and as the shared-element name, with an empty name if the view has none.
     */
    private fun goToCategory(category: Category, view: View) {
        (activity as HomeActivity?)?.getNavController()?.let { navController ->
            runSafely {
                navController.navigateIfDirectionsExist(
                    HomeFragmentDirections.toCategoryDetailsFragment(category.id, category.toCategoryTagData(),
                        transition = true, transitionName = ViewCompat.getTransitionName(view)),
                    FragmentNavigatorExtras(view to (ViewCompat.getTransitionName(view) ?: ""))
                )
            }
        }
    }

    private fun onAdClicked(ad: XAd) {
        requireContext().openXAd(ad,analytics)
        // Marked after the ad is opened, so the view model receives the ad with clicked already
        // true.
        ad.clicked = true
        getViewModel()?.performXAdAction(ad)
    }

    /**
     * Mediation wrapper around the paged adapter. It exists only when attachAds' conditions hold
     * and is cleared in onDestroyView.
     */
    private var adsAdapter: RecyclerView.Adapter<*>? = null

    @Inject
    lateinit var mediation: Mediation

    /**
     * The outermost adapter, which is the one set on the RecyclerView. Position lookups must
     * therefore go through it when ads are mixed in.
     */
    private fun currentAdapter():  RecyclerView.Adapter<*>? = if (adsAdapter != null) adsAdapter else pagedAdapter

    /**
     * The current adapter is handed to mediation before the wrapper is dropped. If the order were
     * reversed, currentAdapter would already return the paged adapter.
     */
    private fun releaseAdapters() {
        mediation.attachAdapter(currentAdapter())
        adsAdapter = null
    }

    /**
     * Holders are released before the reference is dropped; the next onCreateView after onCreate
     * builds a new adapter.
     */
    private fun clearPagedAdapter() {
        pagedAdapter?.destroyHolders()
        pagedAdapter = null
    }

    /**
     * Each card gets spacing_xs on all four sides. Neighbouring cards are therefore twice that
     * apart: with 4px, the gap between cards is 8px and the edge margin is 4px.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        val itemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_xs)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
            }
        }
    }

    /**
     * Returns the activity-level model, unlike getViewModel, which returns the card view model.
     */
    override fun getCurrentViewModel(): HomeActivityViewModel = homeViewModel

    /**
     * As an extension, this is the paged adapter that the ad adapter wraps. It wraps only for a
     * logged-in user with stream ads enabled, and never while a wrapper already exists. Open so
     * that subclasses can change ad attachment.
     */
    open fun PagedCardViewAdapter.attachAds() {
        if ( UserUtil.isLoggedIn() && RemoteConfigManager.streamConfig.adConfig.enabled && adsAdapter == null) {
            adsAdapter = mediation.createAdapter( requireActivity(), this, this@CardFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel?.restoreState(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Before the app is ready, the base view is returned and no binding or adapter is set up;
        // onViewCreated returns early on the same check.
        if (!isAppReady()) return super.onCreateView(inflater, container, savedInstanceState)

        val b = FragmentCardBinding.inflate(inflater, container, false)
        b.lifecycleOwner = viewLifecycleOwner
        b.setViewModel(viewModel)
        b.setHomeViewModel(homeViewModel)
        binding = b
        // The adapter is kept across view recreation, so only the first view build after onCreate
        // creates one.
        if (pagedAdapter == null) {
            // With no view model, the bare root is returned without any grid or adapter setup.
            val dataViewModel = viewModel ?: return b.root
            pagedAdapter = PagedCardViewAdapter(dataViewModel).also {
                // RecyclerView restores saved scroll state only once the adapter has items, so a
                // position is not lost on empty pages.
                it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        // Runs after the paged adapter exists, because the wrapper is built around it.
        pagedAdapter?.attachAds()

        val rv = b.recyclerView
        // The wrapper, when present, goes on the RecyclerView; the paged adapter is then reached
        // only through it.
        rv.adapter = (currentAdapter())
        rv.setHasFixedSize(true)
        (rv.layoutManager as StaggeredGridLayoutManager).apply {
            spanCount = viewModel?.spanCount ?: 0
            // Lets the layout manager move items between spans to close gaps left by uneven card
            // heights.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        // Each view creation adds one decoration to a new RecyclerView, so offsets do not stack.
        rv.addItemDecoration(createItemDecoration())

        b.refreshLayout.setColorSchemeResources(R.color.on_senary)
        b.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.senary)
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers registered with the fragment itself as owner are removed before the view model
        // is dropped.
        viewModel?.progressVisible?.removeObservers(this)
        viewModel = null
        clearPagedAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to let go of the old RecyclerView
        // before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        // Runs after the adapter is detached, so mediation receives the adapter that was last
        // shown.
        releaseAdapters()
    }

    override fun onPause() {
        super.onPause()
        // progressVisible follows the resumed state: false while paused and true while resumed.
        // The scroll-back logs report it as "selected".
        viewModel?.progressVisible?.setIfChanged(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.progressVisible?.setIfChanged(true)
        // Runs at most once, on the next resume, and is then cleared.
        pendingAction?.let {
            it.invoke()
            pendingAction = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isAppReady()) return

        initObservers()
        val simpleName = this@CardFragment.javaClass.simpleName
        // Without a stored scroll-back, the postponed enter transition starts at the next
        // pre-draw. Otherwise listenForScrollToPosition starts it after scrolling.
        if (!listenForScrollToPosition()) {
            Timber.d("scrollBackId NO WAIT $simpleName selected: ${viewModel?.progressVisible?.value}")
            binding?.recyclerView?.doOnPreDraw { startPostponedEnterTransition() }
        } else Timber.d("scrollBackId WAIT $simpleName selected: ${viewModel?.progressVisible?.value}")
    }

    private fun initObservers() {
        initObserversHomeViewModel(homeViewModel)
        viewModel?.let { initObserverCardViewModel(it) }
        // Registers only while the trigger is not already true. A later true reattaches the
        // current wrapper adapter.
        if (mediation.refreshTrigger.value != true) mediation.refreshTrigger.observe(viewLifecycleOwner) {
            if (it == true) {
                mediation.attachRecyclerAdapter(requireActivity(), adsAdapter)
            }
        }
    }

    /**
     * Last timestamp value seen; a card reload happens only when a different one arrives.
     */
    private var filter: String = ""

    /**
     * Read when the fragment is constructed and compared with each language update.
     */
    private var language = Settings.localeList.value

    private fun initObserversHomeViewModel(homeViewModel: HomeActivityViewModel, owner: LifecycleOwner = viewLifecycleOwner) {
        // The retry button's top margin equals the system-bar top inset only while the banner is
        // visible. For example, visible with a 63px inset gives 63, and not visible gives 0.
        InsetterManager.insetsLiveData.pair(homeViewModel.bannerVisible).observe(owner) { (insets, visible) ->
            binding?.retryButton?.let { retryButton ->
                val params = retryButton.layoutParams as FrameLayout.LayoutParams
                params.topMargin = if (visible == true) insets?.getInsets(
                    WindowInsetsCompat.Type.systemBars())?.top ?: 0 else 0
                retryButton.layoutParams = params
            }
        }

        homeViewModel.languageLive.observe(viewLifecycleOwner) { localeList ->
            if (localeList != language) {
                Timber.d("new Language $localeList")
                pagedAdapter?.refresh()
                // Updated from Settings rather than from the observed value, so the next
                // comparison uses the stored setting.
                language = Settings.localeList.value
            }
        }

        // Scrolls back to the top once the adapter has finished loading for the new filter
        var adapterJob: Job? = null
        homeViewModel.filterLive.observe(owner) {
            // Only the latest filter change waits. The scroll happens after the first refresh
            // state that is NotLoading while resumed. With no adapter, the chain yields null,
            // nothing suspends, and the scroll happens at once.
            adapterJob?.cancel()
            adapterJob = viewLifecycleOwner.lifecycleScope.launch {
                pagedAdapter?.loadStateFlow
                    ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    ?.first { loadStates -> loadStates.refresh is LoadState.NotLoading }
                binding?.recyclerView?.scrollToPosition(0)
            }
        }

        homeViewModel.refreshStreamAds.observe(owner) {
            if (it == true) {
                // Only a stream adapter can reload ads; a plain paged adapter is left alone.
                currentAdapter().let { adapter -> if (adapter is StreamRecyclerAdapter) adapter.reloadAds() }
            }
        }


        // Only a changed timestamp triggers a rebind of visible cards and a reload.
        observeInFragment(homeViewModel.timestamp) { _, item ->
            if (filter != item) {
                filter = item
                pagedAdapter?.apply {
                    notifyDataSetChanged()
                    refresh()
                }
            }
        }

        // Local to this call, so it resets on each view creation. The list scrolls to the top only
        // when both values are present and the config differs from the last one; a new page with
        // the same config is ignored.
        var lastConfig: Any? = null
        viewModel?.sourceConfigLiveData?.let { sourceConfigLiveData ->
            sourceConfigLiveData.pairAlways(homeViewModel.pageLive).observe(owner) { (config, page) ->
                if (config == null || page == null || config == lastConfig) return@observe
                lastConfig = config
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Falls back to 0 when there is no view model.
     */
    private fun getScrollBackId() = viewModel?.transitionId ?: 0

    /**
     * Returns true when a scroll back to the card last opened under this transition id is
     * scheduled. In that case the entry is removed and the transition started at pre-draw;
     * otherwise it returns false and the caller starts the transition.
     */
    private fun listenForScrollToPosition(): Boolean {
        val scrollPositions = homeViewModel.mediaPositions.value
        val scrollBackId = viewModel?.transitionId ?: return false
        // No stored item for this transition id means there is nothing to scroll back to.
        if (scrollPositions.isNullOrEmpty() || scrollPositions[scrollBackId] == null) return false
        scrollPositions[scrollBackId]?.let { itemId ->
            val positionInList =
                pagedAdapter?.snapshot()?.indexOfFirst { item -> (item as? Item)?.id == itemId }
            // Records the returning item as the current card before its position is worked out.
            viewModel?.cardLiveData?.setIfChanged(itemId)
            val newPosition =
                positionInList?.takeIf { pos -> pos >= 0 } ?: pagedAdapter?.snapshot()?.let { list -> (list.lastIndex - 1).maxInt(0) } ?: return false
            Timber.d("scrollBackId $scrollBackId itemId: $itemId positionInList: $positionInList newPosition: $newPosition")
            // Converts a paged-list index into an index in the ad-mixed list when the stream
            // wrapper is present.
            val adjustedPosition: Int = (currentAdapter() as? StreamRecyclerAdapter)?.getAdjustedPosition(newPosition) ?: newPosition
            val binding = binding
            val recyclerView = binding?.recyclerView
            val layoutManager = recyclerView?.layoutManager as StaggeredGridLayoutManager?
            if (recyclerView == null || layoutManager == null) {
                Timber.d("scrollBackId view or layoutmanger is null")
                // The entry is dropped even here, so the scroll-back is not tried again on the
                // next view.
                scrollPositions.remove(scrollBackId)
                return false
            }
            // Scrolling waits until layout is done and the frame is about to draw. The stored
            // entry is removed and the transition starts in the same callback.
            recyclerView.doOnPreDraw {
                layoutManager.scrollToPositionWithOffset(adjustedPosition, 0)
                scrollPositions.remove(scrollBackId)
                startPostponedEnterTransition()
            }
            Timber.d("scrollBackId wait for doOnPreDraw")
            return true
        }
        return false
    }

    private fun initObserverCardViewModel(viewModel: VM, owner: LifecycleOwner = viewLifecycleOwner) {
        // Any pagination state change rebinds all visible cards.
        viewModel.itemMediator.paginationState.observe(owner) { pagedAdapter?.notifyDataSetChanged() }
        viewModel.showLoadMoreError.observeTrue(owner) { handleLoadMoreError(owner) }
        viewModel.showError.observeTrue(owner) { handleError(owner) }
        viewModel.showZeroItems.observeTrue(owner) { isEmptyOutput -> handleZero(owner, isEmptyOutput) }
        viewModel.showLoadingDelayed.observeTrue(owner) { handleLoading(owner) }
        // Submitting with the view lifecycle ties page collection to the current view.
        viewModel.imageItems.observe(owner) { pagingData ->
            pagedAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
    }

    private fun handleLoadMoreError(owner: LifecycleOwner) {
        val contentFrame = binding?.contentFrame ?: return
        // An existing child means the overlay is already inflated, so it is added at most once.
        if (contentFrame.childCount > 0) return
        owner.inflateAsyncInLifecycle(
                (R.layout.fragment_card_error_no_more),
                contentFrame,
                true,
                false,
                true,
                onInflate = { view ->
                    DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
                        lifecycleOwner = owner
                        setVariable(BR.viewModel, viewModel)
                    }
                }
        )
    }

    private fun handleError(owner: LifecycleOwner) {
        owner.inflateAsyncInLifecycle(
                (R.layout.fragment_card_error),
                binding?.errorFrame ?: return,
                true,
                true,
                true,
                onInflate = { view ->
                    DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
                        lifecycleOwner = owner
                        setVariable(BR.viewModel, viewModel)
                    }
                }
        )
    }

    private fun handleZero(owner: LifecycleOwner, isEmptyOutput: Boolean) {
        Timber.d("Empty list $isEmptyOutput")
        // Returns when the view is gone; the layout is inflated into loadingFrame.
        binding?.emptyFrame ?: return
        owner.inflateAsyncInLifecycle(
                (R.layout.fragment_card_zero),
                binding?.loadingFrame,
                true,
                false,
                true,
                onInflate = { view ->
                    DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
                        lifecycleOwner = owner
                        setVariable(BR.viewModel, viewModel)
                    }
                }
        )
    }

    private fun handleLoading(owner: LifecycleOwner) {
        val emptyFrame = binding?.emptyFrame ?: return
        // Like handleLoadMoreError, inflates only into an empty frame, so repeated signals add
        // nothing.
        if (emptyFrame.childCount > 0) return
        owner.inflateAsyncInLifecycle(
                (R.layout.fragment_card_loading),
                emptyFrame,
                true,
                true,
                true,
                onInflate = { view ->
                    DataBindingUtil.bind<ViewDataBinding>(view)?.lifecycleOwner = owner
                }
        )
    }

    /**
     * requireActivity is cast to HomeActivity; the navigation call is wrapped in runSafely.
     */
    private fun navigateToPublicProfile(userId: Int) {
        runSafely {
            (requireActivity() as HomeActivity).getNavController()?.navigateIfDirectionsExist(
                HomeFragmentDirections.toPublicProfileFragment(userId))
        }
    }

    fun onItemClicked(item: Item?, position: Int, view: View?) : Boolean {
        // The position is not passed on; the result is that of onItemClickedIntern.
        return onItemClickedIntern(item, view)
    }

    private var pendingAction: (() -> Unit)? = null


    /**
     * Shared-element extras are built only when both the view and the item are present. The image
     * is found from the comments button through its grandparent, or is the tapped image itself, or
     * is a child with id image; !! throws if none is found. The transition name is set to the
     * transitionId string, the same key used for scrolling back.
     */
    open fun onItemClickedIntern(item: Item?, view: View?) : Boolean {
        var extras: FragmentNavigator.Extras? = null
        val homeViewModel = homeViewModel

        if (view != null && item != null) {
            val imageView: View = if (view.id == R.id.comments) (view.parent.parent as ViewGroup).findViewById<View>(R.id.image)!! else if (view.id == R.id.image) view else view.findViewById<View>(R.id.image)!!
            viewModel?.cardLiveData?.setIfChanged(item.id)
            ViewCompat.setTransitionName(imageView, viewModel?.transitionId?.toString())
            Timber.d("handleTransition scrollBackId Go to details for item ${item.id} with transitionName: ${ViewCompat.getTransitionName(imageView)} (${context?.resources?.getResourceName(imageView.id)})")

            extras = FragmentNavigatorExtras(imageView to (ViewCompat.getTransitionName(imageView) ?: ""))
        }

        // The scroll-back id is sent only with extras. The lambda builds the content when called:
        // for UPLOADS sources it filters the paging data to Item instances, and it yields null
        // when the view model is gone.
        val info = DetailInfo(extras != null, item?.id ?: 0, if (extras != null) getScrollBackId() else 0) {
            val details = getCardViewModel()
            if (details != null) DetailContent(if (details.sourceConfigLiveData.value?.type == BaseDataSource.SourceConfig.TYPE.UPLOADS) {
                details.imageItems.map { pagingData -> pagingData.filter { it is Item } }
            } else details.imageItems, details.itemMediator)
            else null
        }

        (activity as HomeActivity?)?.getNavController()?.let { navController ->
            val destinationLabel = navController.currentDestination?.label
            (if (destinationLabel == getString(R.string.app_name)) {
                // Directions are picked by comparing the destination label with string resources.
                // Each branch, except the fallback, prepares hold transitions on the screen being
                // left, and the home branches also clear the selection.
                HomeFragmentDirections.toNavDetailFragment(item?.id.toString(), info).also {
                    homeViewModel.clearSelection()
                    findViewModelFragment(HomeFragment::class).setupHoldTransitions()
                }
            } else if (destinationLabel == getString(R.string.navigation_public_profile)) {
                PublicUserFragmentDirections.toNavDetailFragment(item?.id.toString(), info).also  {
                    findViewModelFragment(PublicUserFragment::class).setupHoldTransitions()
                }
            } else if (destinationLabel == getString(R.string.tag)) {
                TagDetailsFragmentDirections.createNavDetailFragment(item?.id.toString(), info).also {
                    findViewModelFragment(DetailsFragment::class).setupHoldTransitions()
                }
            } else if (destinationLabel == getString(R.string.category)) {
                CategoryDetailsFragmentDirections.toNavDetail(item?.id.toString(), info).also {
                    findViewModelFragment(DetailsFragment::class).setupHoldTransitions()
                }
            } else if (destinationLabel == getString(R.string.discover_search_hint)) {
                Timber.i("Find nav action")
                SearchFragmentDirections.actionToNavDetailFragment(item?.id.toString(), info).also {
                    findViewModelFragment(SearchFragment::class).setupHoldTransitions()
                }
            } else if (destinationLabel ==  getString(R.string.admin_screen)) {
                AdminFragmentDirections.toNavDetailFragment(item?.id.toString(), info).also {
                    findViewModelFragment(AdminFragment::class).setupHoldTransitions()
                }
            } else {
                // Unknown labels fall back to the home directions, without hold transitions.
                Timber.d("navigating from: ${navController.currentDestination?.label}")
                HomeFragmentDirections.toNavDetailFragment(item?.id.toString(), info).also {
                    homeViewModel.clearSelection()
                }
            }).let { directions ->
                return try {
                    // Returns true only when navigating with shared-element extras. Plain
                    // navigation returns false, and a thrown exception is logged and also gives
                    // false.
                    if (extras != null) {
                        navController.navigateIfDirectionsExist(directions, extras)
                        true
                    } else {
                        navController.navigateIfDirectionsExist(directions)
                        false
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    false
                }
            }
        }
        // Reached when the activity is not a HomeActivity or has no nav controller.
        return false
    }
}
