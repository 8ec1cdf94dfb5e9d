/*
 * Shows a paged card feed in a staggered grid RecyclerView and turns card events into navigation,
 * ad, refresh and scroll actions. A subclass supplies the view model through createViewModel,
 * which onCreate calls before passing it the fragment arguments. onCreateView then builds the
 * CardAdapter once and may wrap it in a banner ad adapter from mediation, and onViewCreated wires
 * observers on the activity-scoped HomeActivityViewModel and on the card view model. Paging data
 * passes through a hidden-user and hidden-item filter into the adapter, while load, empty, error
 * and no-more flags inflate status layouts on demand. On return from detail, the scroll position
 * is restored from homeViewModel.pageCounts, and parent fragments start their postponed enter
 * transitions only once the list is about to draw.
 */
package app.ui.card

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.AdjustingAdapter
import com.ixrito.app.ads.mediation.Mediation
import app.base.BaseFragment
import app.base.onNavigateAway
import app.databinding.FragmentCardBinding
import app.databinding.FragmentCardErrorBinding
import app.databinding.FragmentCardErrorNoMoreBinding
import app.databinding.FragmentCardLoadingBinding
import app.databinding.FragmentCardZeroBinding
import app.detail.ItemDataSource
import logging.Logger2
import app.nav.admin.AdminFragmentDirections
import app.nav.filter.FilterFragmentDirections
import app.home.HomeFragmentDirections
import app.di.publicuser.PublicProfileFragmentDirections
import app.di.search.SearchFragmentDirections
import app.nav.TagFragmentDirections
import app.settings.RemoteConfigPrefs
import app.ui.insets.InsetsHelper
import app.ui.xad.openAd
import app.user.UserUtil
import app.util.asyncInflate
import app.util.combineWithLatest
import app.util.combineWithReady
import app.util.max
import app.util.observeFragment
import app.util.observeWhenTrue
import app.util.openShopUrl
import app.util.runIfAttached
import app.util.setIfChanged
import app.util.toFilter
import app.util.toTag
import app.util.withParentFragments
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.UploadState
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.net.source.BaseDataSource
import com.ixrito.app.ui.feature.admin.AdminFragment
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.filter.FilterFragment
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment
import com.ixrito.app.ui.feature.search.SearchFragment
import com.ixrito.app.ui.feature.tag.TagFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * VM is the card view model type that the subclass creates. Events reach handleEvent as CardEvent
 * values with an untyped payload.
 */
abstract class BaseCardFragment<P, T, VM : CardViewModel> : BaseFragment<CardEvent>() {

    /**
     * Activity-scoped, so it is shared with HomeActivity and the other fragments. It is also
     * exposed through activityViewModel.
     */
    val homeViewModel by activityViewModels<HomeActivityViewModel>()

    /**
     * Runs once and is cleared on the next onResume, so an action queued while the fragment is
     * paused executes when it returns to the foreground.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a safe call
     * because observers and callbacks can fire after the view is gone.
     */
    var binding: FragmentCardBinding? = null
    /**
     * Lives from onCreate to onDestroy, longer than any view. The private setter means only the
     * result of createViewModel is ever stored here.
     */
    var viewModel: VM? = null
        private set
    override val viewModel2: VM?
        get() = viewModel

    /**
     * setupObservers and releaseAdsAdapter read this unconditionally. It must therefore be
     * assigned before onViewCreated runs, or Kotlin throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var mediation: Mediation

    override val activityViewModel: HomeActivityViewModel
        get() = homeViewModel

    /**
     * Serves as the key into homeViewModel.pageCounts and as the shared-element transition name
     * for detail navigation. It falls back to 0 once the view model is released.
     */
    val scrollBackId: Int
        get() = viewModel?.scrollBackId ?: 0

    /**
     * Kept across view recreation and released only in onDestroy, so loaded pages survive a round
     * trip through the back stack.
     */
    private var adapter: CardAdapter? = null
    /**
     * Created by attachAds and cleared in onDestroyView, so each new view can get a fresh ad
     * wrapper around the same card adapter.
     */
    var adAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Holds the last value seen from homeViewModel.timestamp. Any change forces a full rebind and
     * refresh of the adapter.
     */
    private var query = ""
    /**
     * Locale snapshot that onLanguageChanged compares against. The cast throws if localeList does
     * not hold a String.
     */
    private var currentLanguage = RemoteConfigPrefs.localeList.value as String

    /**
     * Called once per fragment instance from onCreate. If it returns null, no adapter is ever
     * built and onCreateView returns the binding root with an empty list.
     */
    abstract fun createViewModel(): VM?

    // The ads adapter wraps the card adapter when present
    val currentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        get() = adAdapter ?: adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // Arguments reach the view model before any view exists, so the observers attached in
        // onViewCreated see state already derived from them.
        viewModel?.setArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When isReady is false, no binding is created and onViewCreated also returns early. The
        // fragment then shows only what the base class inflates.
        if (!isReady()) return super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentCardBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            profileState = viewModel
            activityViewModel = homeViewModel
        }
        this.binding = binding
        // The adapter is built only on the first view creation. Later views reattach the existing
        // adapter, with its loaded pages, to their new RecyclerView.
        if (adapter == null) {
            val viewModel = viewModel ?: return binding.root
            adapter = CardAdapter(viewModel).also {
                // PREVENT_WHEN_EMPTY holds back the saved scroll state until the adapter has
                // items, so an empty first layout does not consume the restore.
                it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        // Called on every view creation, but attachAds only creates a wrapper when none exists.
        // currentAdapter is therefore either that ad wrapper or the plain card adapter.
        adapter?.attachAds()
        binding.list.also { recyclerView ->
            recyclerView.adapter = currentAdapter
            recyclerView.setHasFixedSize(true)
            // The cast requires the layout to declare a StaggeredGridLayoutManager. Any other
            // manager makes this line throw.
            val staggeredLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            // The span count comes from the view model, so each subclass decides how many columns
            // the grid has.
            staggeredLayoutManager.spanCount = viewModel?.columnCount ?: 0
            // This strategy lets the layout manager move items between spans to close gaps left by
            // cards of different heights.
            staggeredLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            // The decoration is added once for each new RecyclerView, so decorations do not stack
            // across view recreation.
            recyclerView.addItemDecoration(createItemDecoration())
        }
        binding.refresher.setColorSchemeResources(R.color.on_tertiary_3)
        binding.refresher.setProgressBackgroundColorSchemeResource(R.color.tertiary_3)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isReady()) return
        setupObservers()

        // A true result means restoreScrollPosition has queued its own pre-draw callback, which
        // starts the parent transitions after scrolling. Otherwise they are started here at the
        // next pre-draw, so a postponed enter transition is never left waiting.
        if (!restoreScrollPosition()) {
            Logger2.log("scrollBackId NO WAIT ${this::class.java.simpleName} selected: ${viewModel?.loading?.value}")
            binding?.list?.let {
                it.doOnPreDraw {
                    withParentFragments().forEach { fragment ->
                        fragment.startPostponedEnterTransition()
                    }
                }
            }
        } else {
            Logger2.log("scrollBackId WAIT ${this::class.java.simpleName} selected: ${viewModel?.loading?.value}")
        }
    }

    private fun setupObservers() {

        observeHomeViewModel(homeViewModel)

        viewModel?.apply {
            observeCardViewModel(this)
        }

        // The ad observer is registered only while onAdsChanged is not yet true. When it is
        // already true on view creation, banners are not reloaded from here.
        if (mediation.onAdsChanged.value != true) {
            mediation.onAdsChanged.observe(viewLifecycleOwner, ::onAdsEnabledChanged)
        }
    }

    fun observeHomeViewModel(vm: HomeActivityViewModel, owner: LifecycleOwner = viewLifecycleOwner) {
        // combineWithReady pairs the latest insets with the ready flag. onWindowInsetsChanged
        // applies the top inset only when ready is true.
        InsetsHelper.insetsLiveData().combineWithReady(vm.ready).observe(owner) { (insets, ready) ->
            onWindowInsetsChanged(insets, ready)
        }

        vm.loadingVisible.observe(owner) {
            onRefreshCardContent(it)
        }

        vm.language.observe(viewLifecycleOwner) {
            onLanguageChanged(it)
        }

        // Remembers the previous isPro value in this closure, and the first emission only records
        // it. A reload happens only on a change between two non-null values: null→true does not
        // reload, false→true does, and true→null does not.
        var lastLoginState: Boolean? = null
        vm.isPro.observe(owner) {
            if (lastLoginState != null && lastLoginState != it && it != null) {
                viewModel?.reload()
            }
            lastLoginState = it
        }

        vm.pendingRefresh.observe(owner) {
            onRefreshAdapterRequested(it)
        }

        // notifyDataSetChanged rebinds the visible holders at once. refresh then reloads the
        // paging data from the start.
        observeFragment(vm.timestamp) { value ->
            if (query != value) {
                query = value
                adapter?.let {
                    it.notifyDataSetChanged()
                    it.refresh()
                }
            }
        }

        // Shows the new items hint with a delay while the fragment is resumed
        var handler: Job? = null
        // Each emission first cancels any pending hint job, so only the latest counter decides.
        // With counter[type]=3 and reset[type] not true, the job waits one second while resumed
        // and then sets hasNewItems. A count of 0 or a reset of true clears the flag at once.
        viewModel?.packages?.combineWithLatest(vm.newItemCounter)?.observe(owner) { (packageConfig, counter) ->
            counter ?: return@observe
            // When the counter or the package type is missing, the emission returns before the
            // cancel below, so an earlier pending job keeps running.
            val type = packageConfig?.type ?: return@observe
            handler?.cancel()
            handler = null
            if ((counter.counter[type] ?: 0) > 0 && counter.reset[type] != true) {
                // launchWhenResumed suspends the job while the fragment is paused. The one-second
                // delay therefore only counts down while the fragment is resumed.
                handler = lifecycleScope.launchWhenResumed {
                    delay(1000L)
                    if (isActive) {
                        viewModel?.setHasNewItems(true)
                    }
                }
            } else {
                viewModel?.setHasNewItems(false)
            }
        }
    }

    /**
     * Looks up the item id saved under scrollBackId in pageCounts and scrolls the list to that
     * item before the first draw. It returns true only when a pre-draw callback was queued. That
     * callback then starts the parent transitions and removes the entry. It returns false when
     * there is no view model, no entry, no adapter or no list.
     */
    fun restoreScrollPosition(): Boolean {
        val pageCounts = homeViewModel.pageCounts.value
        val viewModel = viewModel ?: return false
        val scrollBackId = viewModel.scrollBackId
        if (pageCounts == null || pageCounts[scrollBackId] == null) {
            return false
        }

        val itemId = pageCounts[scrollBackId] ?: return false
        // indexOfFirst gives -1 when the item is not in the snapshot. The result is null only when
        // there is no adapter.
        val positionInList: Int? = adapter?.snapshot()?.indexOfFirst {
            it is Item && it.id == itemId
        }
        // The item id is stored in the view model even when the item is not found in the snapshot.
        viewModel.itemIds.setIfChanged(itemId)
        if (positionInList == null) return false
        // An item found at index 12 gives 12. A missing item in a 40-entry snapshot gives
        // lastIndex 39 minus 1, which is 38. An empty snapshot gives max(-2, 0), which is 0.
        val newPosition = if (positionInList >= 0) {
            positionInList
        } else {
            val snapshot = adapter?.snapshot() ?: return false
            max(snapshot.lastIndex - 1, 0)
        }
        Logger2.log("scrollBackId ${this.scrollBackId} itemId: $itemId positionInList: $positionInList newPosition: $newPosition")
        // The ad wrapper inserts banners between cards, so the card index is converted into a
        // position in the wrapper. Without an AdjustingAdapter the index is used unchanged.
        val convertedPosition = (currentAdapter as? AdjustingAdapter)?.getAdjustedPosition(newPosition) ?: newPosition
        val list = binding?.list
        val layoutManager = binding?.list?.layoutManager as StaggeredGridLayoutManager?
        if (list == null || layoutManager == null) {
            Logger2.log("scrollBackId view or layoutmanger is null")
            // Dropping the entry keeps a later view creation from retrying a stale restore.
            pageCounts.remove(scrollBackId)
            return false
        }
        list.doOnPreDraw {
            // first() reads the first visible position of span 0, and last() the last visible
            // position of the final span. The end of the range is pulled back by 2 but never below
            // the start. With first 4 and last 10 the range is 4..8, so a target at 9 still
            // scrolls.
            val scrolledFirst = layoutManager.findFirstVisibleItemPositions(null).first()
            val scrolledLast = scrolledFirst.coerceAtLeast(
                layoutManager.findLastVisibleItemPositions(null).last() - 2
            )
            if (!(convertedPosition in (scrolledFirst..scrolledLast))) {
                Logger2.log("Scroll to position from scrollBackId: $newPosition positionInList: $positionInList - convertedPosition: $convertedPosition - scrolled not in range first: $scrolledFirst last: $scrolledLast")
                // The offset of twice the bottom bar height places the target card that far below
                // the top edge instead of flush with it.
                layoutManager.scrollToPositionWithOffset(
                    convertedPosition,
                    resources.getDimensionPixelOffset(R.dimen.detail_bottom_bar_height) * 2
                )
            } else {
                Logger2.log("scrollBackId no scroll needed")
            }

            // The inner callback fires on the following pre-draw, after the scroll has been laid
            // out, so transitions start on the scrolled list. requestLayout makes sure that pass
            // happens.
            list.doOnPreDraw {
                withParentFragments().forEach { fragment ->
                    fragment.startPostponedEnterTransition()
                }
            }
            list.requestLayout()
            pageCounts.remove(scrollBackId)
        }
        Logger2.log("scrollBackId wait for doOnPreDraw")
        return true
    }

    /**
     * Returns null when no adapter exists.
     */
    fun refresh(): Unit? = adapter?.refresh()

    /**
     * The payload type depends on the event. Each branch casts it unchecked, so a sender that
     * passes a different shape triggers a ClassCastException here.
     */
    override suspend fun handleEvent(event: CardEvent, data: Any?) {
        when (event) {
            CardEvent.HIPSTER -> {
                data as Pair<Hipster, View>
                onHipsterClicked(data.first, data.second)
            }

            CardEvent.XAD -> {
                onXAdClicked(data as XAd)
            }

            CardEvent.SHOP -> {
                openShopUrl(
                    requireContext(),
                    analytics,
                    (data as ShopProduct).url,
                    shopItemData = data
                )
            }

            CardEvent.ITEM_CLICKED -> {
                data as Triple<Item?, Int, View?>
                onItemClicked(data.first, data.second, data.third)
            }

            CardEvent.INVALIDATE -> {
                adapter?.notifyDataSetChanged()
            }

            CardEvent.REFERSH -> {
                refresh()
            }

            CardEvent.RETRY -> {
                adapter?.retry()
            }

            CardEvent.REFRESH_SCROLL_UP -> {
                refreshAndScrollToTop()
            }

            CardEvent.RULES -> {
                homeViewModel.showRules(data as Int?)
            }

            CardEvent.PUBLIC_PROFILE -> {
                // Only the user id is used. The view in the pair is ignored and no shared-element
                // transition is made.
                data as Pair<Int, View?>
                navigateToPublicProfile(data.first)
            }

            else -> {}
        }
    }

    /**
     * Until ready is true, the top margin stays 0. Once it is true, the margin becomes the
     * system-bar top inset, for example 63 px.
     */
    private fun onWindowInsetsChanged(windowInsetsCompat: WindowInsetsCompat?, ready: Boolean?) {
        binding?.insetView?.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = if (ready == true) windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0 else 0
            this.layoutParams = layoutParams
        }
    }

    /**
     * A true value reloads the view model. A false value is only logged.
     */
    private fun onRefreshCardContent(refresh: Boolean) {
        Logger2.log("refreshCardContent")
        if (refresh) {
            viewModel?.reload()
        }
    }

    /**
     * Compares the incoming language with the stored snapshot. It then re-reads localeList rather
     * than storing the incoming value, so the next comparison uses whatever localeList holds.
     */
    private fun onLanguageChanged(language: String?) {
        if (language != currentLanguage) {
            Logger2.log("new Language $language")
            adapter?.refresh()
            currentLanguage = RemoteConfigPrefs.localeList.value as String
        }
    }

    /**
     * The loading layout is inflated only while the progress container is empty. Later true
     * emissions of loadingFlag do nothing.
     */
    private fun onLoadingStateChanged(owner: LifecycleOwner) {
        binding?.progress?.also { content ->
            if (content.childCount <= 0) {
                asyncInflate(owner, R.layout.fragment_card_loading, content, true, true, onFailure = null) { loadingBinding: FragmentCardLoadingBinding? ->
                    if (loadingBinding != null) {
                        loadingBinding.lifecycleOwner = owner
                    }
                }
            }
        }
    }

    /**
     * The progress check here effectively requires a live binding, while the layout goes into the
     * empty container. It is inflated at most once.
     */
    private fun onEmptyStateChanged(owner: LifecycleOwner, empty: Boolean?) {
        Logger2.log("Empty list $empty")
        val binding = binding
        if (binding?.progress != null && binding.empty.childCount <= 0) {
            asyncInflate(owner, R.layout.fragment_card_zero, binding.empty, clearContainer = false, onFailure = null) { zeroBinding: FragmentCardZeroBinding? ->
                if (zeroBinding != null) {
                    zeroBinding.item = viewModel
                    zeroBinding.lifecycleOwner = owner
                    zeroBinding.executePendingBindings()
                }
            }
        }
    }

    /**
     * This method has no childCount guard. Each true emission of hasError inflates the error
     * layout into content again.
     */
    private fun onErrorStateChanged(owner: LifecycleOwner) {
        binding?.content?.also { content ->
            asyncInflate(owner, R.layout.fragment_card_error, content, true, true, onFailure = null) { errorBinding: FragmentCardErrorBinding? ->
                if (errorBinding != null) {
                    errorBinding.item = viewModel
                    errorBinding.lifecycleOwner = owner
                    errorBinding.executePendingBindings()
                }
            }
        }
    }

    /**
     * The no-more layout goes into the header at most once, while the header is still empty.
     */
    private fun onNoMoreItemsChanged(owner: LifecycleOwner) {
        binding?.header?.also { content ->
            if (content.childCount <= 0) {
                asyncInflate(owner, R.layout.fragment_card_error_no_more, content, clearContainer = false, onFailure = null) { noMoreBinding: FragmentCardErrorNoMoreBinding? ->
                    if (noMoreBinding != null) {
                        noMoreBinding.item = viewModel
                        noMoreBinding.lifecycleOwner = owner
                        noMoreBinding.executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * The Boolean in the pair takes priority: true calls refreshFeed whatever the load type is.
     * Otherwise PREPEND and APPEND call onItemAtFrontLoaded, and REFRESH is ignored.
     */
    private fun onLoadStateChanged(viewModel: VM, loadState: Pair<LoadType, Boolean>) {
        if (loadState.second) {
            viewModel.refreshFeed()
        } else {
            when (loadState.first) {
                LoadType.PREPEND,
                LoadType.APPEND -> viewModel.onItemAtFrontLoaded()
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // loading mirrors the resumed state: true here and false in onPause. The pending action
        // runs only after the flag is set.
        viewModel?.loading?.setIfChanged(true)
        pendingAction?.let {
            it()
            pendingAction = null
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel?.loading?.setIfChanged(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the destroyed RecyclerView no
        // longer references the card adapter that outlives it.
        binding?.list?.adapter = null
        binding = null
        // Hands the ad wrapper back to mediation and forgets it. The card adapter is kept for the
        // next view.
        releaseAdsAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.apply {
            // Removes observers registered on loading with the fragment itself as owner. The view
            // model and the card adapter are released only here.
            loading.removeObservers(this@BaseCardFragment)
        }
        viewModel = null
        releaseAdapter()
    }

    /**
     * If no parent is engaged yet, starts a non-touch vertical nested scroll before the refresh.
     * The collector is launched before refresh() is called, so the Loading state of that refresh
     * can be observed.
     */
    fun refreshAndScrollToTop() {
        binding?.list?.let { recyclerView ->
            if (!recyclerView.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Scroll up only after a refresh load has started and finished
                var skipFirst = true
                adapter?.loadStateFlow
                    ?.map { it.refresh }
                    ?.distinctUntilChanged()
                    ?.flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.RESUMED)
                    ?.collect {
                        when (it) {
                            is LoadState.Loading -> skipFirst = false
                            is LoadState.NotLoading,
                            is LoadState.Error -> {
                                if (skipFirst) return@collect
                                (recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPosition(0)
                                try {
                                    this@launch.cancel()
                                } catch (ex: Exception) {
                                    Logger2.logError(ex)
                                }
                            }
                        }
                    }
            }
            refresh()
        }
    }

    /**
     * Every card gets the same offsets: with a padding of 8 px, that is 8 left, 0 top, 8 right and
     * 16 bottom.
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration {
        val padding = resources.getDimensionPixelSize(R.dimen.card_recycler_padding)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                outRect.set(padding, 0, padding, padding * 2)
            }
        }
    }

    /**
     * Only true loads banners, and they go into adAdapter, which may be null when no wrapper was
     * created.
     */
    private fun onAdsEnabledChanged(value: Boolean?) {
        if (value == true) {
            mediation.loadBannerAdapter(requireActivity(), adAdapter)
        }
    }

    /**
     * Only a current adapter that implements AdjustingAdapter reloads its cards. The plain card
     * adapter ignores the request.
     */
    private fun onRefreshAdapterRequested(refresh: Boolean?) {
        if (refresh == true) {
            val adapter = currentAdapter
            if (adapter is AdjustingAdapter) {
                adapter.reloadCards()
            }
        }
    }

    /**
     * Open so subclasses can change ad wrapping. Ads must be allowed for the user and enabled in
     * the stream config, and at most one wrapper exists per view because of the null check.
     */
    open fun CardAdapter.attachAds() {
        if (UserUtil.isAdsAllowed() && RemoteConfigPrefs.getStreamConfig().adConfig.enabled && adAdapter == null) {
            adAdapter = mediation.createBannerAdapter(requireActivity(), this, this@BaseCardFragment)
        }
    }

    fun releaseAdsAdapter() {
        // Passes currentAdapter back to mediation before the wrapper reference is cleared. This is
        // the wrapper when there is one, otherwise the card adapter itself.
        mediation.setBannerAdapter(currentAdapter)
        adAdapter = null
    }

    fun releaseAdapter() {
        // Called only from onDestroy, after the view and its RecyclerView are already gone.
        adapter?.releaseHolders()
        adapter = null
    }

    /**
     * Each flag uses observeWhenTrue, so its handler runs only on true values. All observers share
     * the given owner, which defaults to the view lifecycle.
     */
    fun observeCardViewModel(viewModel: VM, owner: LifecycleOwner = viewLifecycleOwner) {
        viewModel.mediator.loadState.observe(owner) {
            onLoadStateChanged(viewModel, it)
        }
        viewModel.hasNoMore.observeWhenTrue(owner) {
            onNoMoreItemsChanged(owner)
        }

        viewModel.hasError.observeWhenTrue(owner) {
            onErrorStateChanged(owner)
        }

        viewModel.empty.observeWhenTrue(owner) {
            onEmptyStateChanged(owner, it)
        }

        viewModel.loadingFlag.observeWhenTrue(owner) {
            onLoadingStateChanged(owner)
        }

        // Hidden lists are read on every emission, so changes take effect with the next page data.
        // Only Item entries are filtered: an item is dropped if its userId is in the hidden users
        // or if "item_42" appears in the hidden items for id 42. The data is submitted with the
        // fragment lifecycle, not the view lifecycle.
        viewModel.pagingData.observe(owner) { pagingData ->
            val hiddenIds = viewModel.pagingConfig.hiddenUserIds.map {
                it.toInt()
            }
            val hiddenItems = viewModel.pagingConfig.hiddenItemIds.map {
                it
            }
            val newPagingData = pagingData.filter {
                !(it is Item && (it.userId in hiddenIds || "item_${it.id}" in hiddenItems))
            }
            adapter?.submitData(lifecycle, newPagingData)
        }
    }

    /**
     * The ad is opened first, then marked as clicked and handed to the view model for its action.
     */
    fun onXAdClicked(xAd: XAd) {
        openAd(requireContext(), xAd, analytics)
        xAd.clicked = true
        viewModel2?.handleXAdAction(xAd)
    }

    /**
     * The position is ignored. The result tells whether navigation used shared-element extras.
     */
    fun onItemClicked(timelineItem: Item?, position: Int, view: View?): Boolean {
        return navigateToDetail(timelineItem, view)
    }

    /**
     * Requires a HomeActivity nav controller and an attached fragment. The transition view is the
     * view itself when it is a hipster_item, otherwise its card_vertical_layout descendant, or
     * itself when the view already is that layout. The hipster id is used as the transition name.
     * originLabel becomes the string "null" when the view has no nav destination.
     */
    fun onHipsterClicked(hipster: Hipster, view: View?) {
        val navController = (activity as HomeActivity?)?.navController ?: return
        runIfAttached {
            val id = hipster.id.toString()
            val hipsterCount = view?.findNavController()?.currentDestination?.label.toString()
            val transitionExtras: FragmentNavigator.Extras? = if (view != null) {
                val transitionView: View = when {
                    view.id == R.id.hipster_item -> view
                    view.id != R.id.card_vertical_layout -> view.findViewById(R.id.card_vertical_layout)
                    else -> view
                }
                ViewCompat.setTransitionName(transitionView, id)
                val pair = Pair(
                    transitionView,
                    ViewCompat.getTransitionName(transitionView) ?: ""
                )
                FragmentNavigatorExtras(pair)
            } else null
            val enableParentSharedElement = transitionExtras != null
            // The navigation action is chosen by matching the current destination label against
            // string resources. Only the app-name branch notifies the HomeFragment parent through
            // onNavigateAway, and unknown labels fall back to Home directions. A hipster with a
            // null type aborts without navigating.
            val direction: NavDirections = when (hipster.type) {
                HipsterType.TAG ->
                    when (navController.currentDestination?.label) {
                        getString(com.tapjoy.sdk.R.string.app_name) -> {
                            val tagDirection = HomeFragmentDirections.actionToTag(
                                hipster.id,
                                hipster.toTag(),
                                sharedElement = enableParentSharedElement,
                                transitionName = id,
                                originLabel = hipsterCount
                            )
                            onNavigateAway(findParent(HomeFragment::class))
                            tagDirection
                        }
                        getString(R.string.navigation_public_profile) -> PublicProfileFragmentDirections.actionToTag(
                            hipster.id,
                            hipster.toTag(),
                            sharedElement = enableParentSharedElement,
                            transitionName = id,
                            originLabel = hipsterCount
                        )
                        getString(R.string.tag) -> TagFragmentDirections.actionToTag(
                            hipster.id,
                            hipster.toTag(),
                            sharedElement = enableParentSharedElement,
                            transitionName = id,
                            originLabel = hipsterCount
                        )
                        getString(R.string.discover_search_hint) -> SearchFragmentDirections.actionToTag(
                            hipster.id,
                            hipster.toTag(),
                            sharedElement = enableParentSharedElement,
                            transitionName = id,
                            originLabel = hipsterCount
                        )
                        else -> HomeFragmentDirections.actionToTag(
                            hipster.id,
                            hipster.toTag(),
                            sharedElement = enableParentSharedElement,
                            transitionName = id,
                            originLabel = hipsterCount
                        )
                    }
                HipsterType.FILTER -> when (navController.currentDestination?.label) {
                    getString(com.tapjoy.sdk.R.string.app_name) -> {
                        val filterDirection = HomeFragmentDirections.actionToFilter(
                            hipster.id,
                            hipster.toFilter(),
                            enableParentSharedElement,
                            id,
                            hipsterCount
                        )
                        onNavigateAway(findParent(HomeFragment::class))
                        filterDirection
                    }
                    getString(R.string.discover_search_hint) -> SearchFragmentDirections.actionToFilter(
                        hipster.id,
                        hipster.toFilter(),
                        enableParentSharedElement,
                        id,
                        hipsterCount
                    )
                    else -> HomeFragmentDirections.actionToFilter(
                        hipster.id,
                        hipster.toFilter(),
                        enableParentSharedElement,
                        id,
                        hipsterCount
                    )
                }
                null -> return@runIfAttached
            }
            if (transitionExtras != null) {
                navController.navigate(direction, transitionExtras)
            } else {
                navController.navigate(direction)
            }
        }
    }

    /**
     * Picks the shared-element image: from the comments button it looks in the grandparent, an
     * image view is used as is, and any other view is searched for its image. Setting the
     * transition name to scrollBackId lets restoreScrollPosition match the item on return.
     */
    open fun navigateToDetail(timelineItem: Item?, view: View?): Boolean {
        val extras: FragmentNavigator.Extras?
        extras = if (view != null && timelineItem != null) {
            val firstView = when (view.id) {
                R.id.comments -> (view.parent.parent as ViewGroup).findViewById<View>(R.id.image)
                R.id.image -> view
                else -> view.findViewById<View>(R.id.image)
            }
            viewModel?.itemIds?.setIfChanged(timelineItem.id)
            ViewCompat.setTransitionName(firstView, viewModel?.scrollBackId?.toString())
            Logger2.log("handleTransition scrollBackId Go to details for item ${timelineItem.id} with transitionName: ${ViewCompat.getTransitionName(firstView)} (${context?.resources?.getResourceName(firstView.id)})")
            val pair = Pair(
                firstView,
                ViewCompat.getTransitionName(firstView) ?: ""
            )
            FragmentNavigatorExtras(pair)
        } else null
        // DetailInfo carries the scrollBackId only when a shared element exists, otherwise 0. The
        // item id falls back to 0 when the item is missing.
        val action = DetailInfo(
            extras != null,
            timelineItem?.id ?: 0,
            if (extras != null) scrollBackId else 0,
            dataSourceFactory = {
                val viewModel = viewModel
                if (viewModel != null) {
                    if (viewModel.packages.value?.type == BaseDataSource.SourceConfig.TYPE.UPLOADS) {
                        val pagingData = viewModel.pagingData.map { data ->
                            data.filter { entry ->
                                entry !is Item || entry.status == UploadState.RELEASED
                            }
                        }
                        ItemDataSource(pagingData, viewModel.mediator)
                    } else {
                        ItemDataSource(viewModel.pagingData, viewModel.mediator)
                    }
                } else {
                    null
                }
            }
        )

        val navController = (activity as HomeActivity?)?.navController ?: return false
        // Each known destination label has its own directions and notifies its matching parent
        // fragment through onNavigateAway. The home and fallback branches also call
        // refreshPopular, and the fallback skips onNavigateAway.
        val directions: NavDirections = when (navController.currentDestination?.label) {
            getString(com.tapjoy.sdk.R.string.app_name) -> {
                val direction = HomeFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                homeViewModel.refreshPopular()
                onNavigateAway(findParent(HomeFragment::class))
                direction
            }
            getString(R.string.navigation_public_profile) -> {
                val direction = PublicProfileFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                onNavigateAway(findParent(PublicUserFragment::class))
                direction
            }
            getString(R.string.tag) -> {
                val direction = TagFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                onNavigateAway(findParent(TagFragment::class))
                direction
            }
            getString(R.string.filter) -> {
                val direction = FilterFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                onNavigateAway(findParent(FilterFragment::class))
                direction
            }
            getString(R.string.discover_search_hint) -> {
                Logger2.info("Find nav action")
                val direction = SearchFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                onNavigateAway(findParent(SearchFragment::class))
                direction
            }
            getString(R.string.admin_screen) -> {
                val direction = AdminFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                onNavigateAway(findParent(AdminFragment::class))
                direction
            }
            else -> {
                Logger2.log("navigating from: ${navController.currentDestination?.label}")
                val direction = HomeFragmentDirections.actionToDetail(timelineItem?.id.toString(), action)
                homeViewModel.refreshPopular()
                direction
            }
        }

        // Returns true only for navigation with shared-element extras. Plain navigation and a
        // caught exception both return false.
        return try {
            if (extras != null) {
                navController.navigate(directions, extras)
                true
            } else {
                navController.navigate(directions)
                false
            }
        } catch (ex: Exception) {
            Logger2.logError(ex)
            false
        }
    }

    /**
     * Always uses the Home directions, whatever the current destination is, and only while the
     * fragment is attached.
     */
    fun navigateToPublicProfile(item: Int) {
        runIfAttached {
            (requireActivity() as HomeActivity).navController.navigate(
                HomeFragmentDirections.actionToPublicProfile(item)
            )
        }
    }
}
