/*
 * Shows a loading layout until app start-up reaches DONE. It then subscribes to the view model's
 * UI event, dialog and info flows, and logs a screen view on each resume. If the view is created
 * before start-up finishes, isAppReady waits for DONE and navigates to the current destination
 * again once, so the screen is rebuilt. Rating and ad snackbars share the dialog stack: each is
 * skipped while the stack is blocked, blocks it while shown and unblocks it on dismiss. The scope
 * helpers build lazy view-model lookups from the Scope* provider classes, and the owner is found
 * on first access.
 */
package com.ixrito.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import app.databinding.EmptyLoadingViewBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.rc.RatingTrigger
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.animateFragmentNavigationBarColor
import com.ixrito.app.util.ext.observeEventInFragment
import com.ixrito.app.util.ext.observeInFragment
import com.ixrito.app.util.ext.observeTrue
import com.ixrito.app.util.ext.rateApp
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.setNavigationBarColor
import com.ixrito.app.util.ext.showToast
import com.ixrito.app.util.ext.toJson2
import app.ui.insets.InsetsHelper
import com.ixrito.common.rating.RatingSnackbar
import com.ixrito.common.rating.shouldShowRating
import com.ixrito.app.util.ext.Info
import com.ixrito.common.xad.XAdSnackBar
import com.ixrito.common.xad.openXAd
import com.ixrito.common.xad.qualifyXAds
import com.ixrito.common.xad.shouldShowXAd
import com.ixrito.quotes.R
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * UNCHECKED_CAST covers the cast of view-model event content to EVENT, so a subclass must choose
 * the enum type its view model actually emits.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<EVENT : Enum<*>> : Fragment() {

    /**
     * The injected members are read in onResume, onViewCreated and isAppReady, so injection must
     * finish before those callbacks run.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mainInitializer: MainInitializer

    @Inject
    lateinit var dialogStack: DialogStack

    /**
     * When this is non-null, it is logged as a screen view on every resume together with the class
     * simple name. When it is null, nothing is logged.
     */
    open val screenName: String? = null

    /**
     * Counts only the onViewCreated calls that passed the readiness check. A view created before
     * start-up finished leaves the count unchanged.
     */
    var viewCreatedCount = 0
        private set

    /**
     * Every subclass gets the empty loading layout unless it overrides this method. The binding
     * follows the view lifecycle, not the fragment lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = EmptyLoadingViewBinding.inflate(inflater, container, false).apply {
        lifecycleOwner = viewLifecycleOwner
    }.root

    /**
     * Drops all five transition references once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedElementEnterTransition = null
        sharedElementReturnTransition = null
        enterTransition = null
        reenterTransition = null
        exitTransition = null
    }

    override fun onResume() {
        super.onResume()
        screenName?.let {
            analytics.logScreenView(it, javaClass.simpleName)
        }
        Timber.d("onResume ${javaClass.simpleName}")
    }

    /**
     * Observers are wired only when start-up is done. Otherwise isAppReady has already set up a
     * single re-navigation that recreates this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAppReady()) return
        initObserversBase()
        viewCreatedCount += 1
    }

    /**
     * Handles a UI event emitted by the view model; by default it is only logged.
     */
    open suspend fun onUIEvent(event: EVENT, data: Any?) {
        Timber.d("onUIEvent: $event data: $data")
    }


    /**
     * Returns the view model after subscribing to its three flows, or returns null and observes
     * nothing when getViewModel gives none. Each event is consumed through getContentIfNotHandled,
     * so an event that was already handled is skipped.
     */
    private fun initObserversBase(): BaseViewModel<*>? = getViewModel()?.also { vm ->
        // observe UI events from viewModel
        observeInFragment(vm.uiEvents) { _, event ->
            val eventEnum = event.getContentIfNotHandled() as EVENT? ?: return@observeInFragment
            val data = event.payload
            onUIEvent(eventEnum, data)
        }
        observeEventInFragment(vm.dialogFlow) { _, event ->
            val dialog = event.getContentIfNotHandled() as DialogUi? ?: return@observeEventInFragment
            dialogStack.showDialog(dialog)
        }
        observeEventInFragment(vm.infoFlow) { _, event ->
            val info = event.getContentIfNotHandled() as Info? ?: return@observeEventInFragment
            // Relay the Info object to the current view model, if there is one.
            val fragmentViewModel = getCurrentViewModel()
            // Info is relayed when a subclass overrides getCurrentViewModel. Otherwise it is shown
            // here, as a snackbar or, with no container, as a long toast.
            if (fragmentViewModel != null) {
                Timber.d("Show snackbar relayed to ${fragmentViewModel.javaClass.name}")
                fragmentViewModel.showInfo(info)
            } else {
                // Without a snackbar container, we show it as a Toast instead as a fallback.
                context?.also { context ->
                    val container = snackbarContainer
                    if (container != null) {
                        Timber.d("Show snackbar with $info")
                        val snackbar = info.show(container)
                        // The hook runs before show, so a subclass can change the snackbar before
                        // it appears.
                        onSnackbarShown(snackbar)
                        snackbar.show()
                    } else {
                        Timber.d("Snackbar does not have a container, we show it as toast instead")
                        Toast.makeText(context, info.getMessage(context), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when getViewModel returns null.
     */
    protected fun notifyViewModel(infoResource: Int) {
        getViewModel()?.showInfoResource(infoResource)
    }

    /**
     * every BaseFragment requires its matching ViewModel to work
     * overriding this and returning the suitable viewModel is required..
     */
    abstract fun getViewModel(): BaseViewModel<*>?

    fun isAppReady(): Boolean {
        // Returns the state as it is at call time. When the state is not DONE, the method also
        // observes it, and the first DONE navigates to the current destination with popUpTo
        // inclusive. That replaces the entry, so the screen is recreated with the same arguments.
        val isAppReady = mainInitializer.state.value == MainInitializer.STATE.DONE
        if (!isAppReady) {
            Timber.d("APP IS READY-> $isAppReady -> ${this.javaClass.name}")
            // The flag belongs to this one call's observer and stops it from navigating more than
            // once, even if DONE is delivered again.
            var executedOnce = false
            mainInitializer.state.map {
                it == MainInitializer.STATE.DONE
            }.distinctUntilChanged().observeTrue(this) {
                // navigate to the current destination again once the app is ready, only once
                if (!executedOnce) {
                    executedOnce = true
                    runSafely {
                        val navController = findNavController()
                        // When the controller's graph is nav_search, the case is only tracked and
                        // no navigation happens.
                        if (navController.graph.id == R.id.nav_search) {
                            analytics.trackEvent(
                                "process_restored",
                                "error" to "wrong navController",
                            )
                        } else {
                            // When a bottom sheet dialog is on top, its parent graph id is used
                            // instead. Navigating to a graph id opens that graph's start
                            // destination.
                            val route: Int? = if (navController.currentDestination?.id == R.id.bottomSheetDialog) {
                                navController.currentDestination?.parent?.id
                            } else {
                                navController.currentDestination?.id
                            }
                            if (route != null) {
                                Timber.d("APP IS READY -> POP -> ${javaClass.name}")
                                navController.navigate(
                                    route,
                                    arguments,
                                    NavOptions.Builder().setPopUpTo(route, true).build(),
                                )
                            }
                        }
                        navController
                    }
                }
            }
        }
        return isAppReady
    }


    /**
     * Defaults to the fragment view, which is null before the view exists and after it is
     * destroyed. In that case info falls back to a toast, and rating and ad snackbars are skipped.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open val snackbarContainer: View? get() = view

    /**
     * Called with each info snackbar just before it is shown; the default does nothing.
     */
    open fun onSnackbarShown(snackbar: Snackbar) {
    }

    /**
     * Returning a non-null view model sends infoFlow messages to it instead of showing them here.
     */
    open fun getCurrentViewModel(): BaseViewModel<*>? = null

    open fun trackEvent(event: String) {
        analytics.logEvent(event)
    }

    /**
     * The pairs are passed to analytics unchanged.
     */
    open fun trackEvent(event: String, vararg pairs: Pair<String, Any>) {
        analytics.trackEvent(event, *pairs)
    }

    /**
     * Super throws when no view exists, that is before onCreateView or after onDestroyView. In
     * that case observers registered here follow the fragment's own lifecycle instead.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner = try {
        super.getViewLifecycleOwner()
    } catch (e: Exception) {
        e.printStackTrace()
        // no view lifecycle available: fall back to the fragment itself
        this
    }

    /**
     * If a child already carries the new fragment's class simple name as its tag, that child is
     * returned and the passed instance is not added. For example, adding a second instance of the
     * same class returns the first one. Otherwise the method clears the container's views, adds or
     * replaces the fragment, commits and returns it. It returns null on any exception.
     */
    protected fun addChildFragment(id: Int, fragment: Fragment, setArguments: Boolean = false): Fragment? {
        try {
            if (setArguments) fragment.arguments = arguments
            childFragmentManager.findFragmentByTag(fragment::class.java.simpleName)
                ?.let { oldFragment ->
                    Timber.d("addChildFragment fragment NEW: ${fragment::class.java.simpleName} " +
                        "OLD: ${oldFragment::class.java.simpleName}")
                    return oldFragment
                }

            (view?.findViewById<ViewGroup?>(id))?.also {
                Timber.d("addChildFragment remove old views: ${it.childCount}")
                // Plain views left in the container are removed before the fragment goes in.
                it.removeAllViews()
            }

            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Uses add when the container holds no fragment and replace when it holds one. Any
            // fragment found there has a different tag, because a same-tag fragment was returned
            // above.
            if (fragmentManager.findFragmentById(id) == null) {
                Timber.d("addChildFragment add new fragment ${fragment::class.java.simpleName}")
                fragmentTransaction.add(id, fragment, fragment::class.java.simpleName)
            } else {
                Timber.d("addChildFragment replace new fragment ${fragment::class.java.simpleName}")
                fragmentTransaction.replace(id, fragment, fragment::class.java.simpleName)
            }
            // A plain commit would throw once state is saved. commitAllowingStateLoss still runs,
            // but the change may be lost if the state is restored.
            if (!fragmentManager.isStateSaved) {
                fragmentTransaction.commit()
            } else {
                fragmentTransaction.commitAllowingStateLoss()
            }
            return fragment
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Runs again on each insets value for the whole view lifetime. A true value gives a
     * transparent bar; false animates the bar to the theme color resolved from attrColor.
     */
    protected fun activeNavigationBarColor(@AttrRes attrColor: Int) {
        InsetsHelper.booleanLive().observe(viewLifecycleOwner) { isTransparent ->
            if (isTransparent!!) {
                setNavigationBarColor(R.color.transparent)
            } else {
                animateFragmentNavigationBarColor(requireContext().resolveThemeColor(attrColor))
            }
        }
    }

    /**
     * Shows the rating snackbar if the config allows it for the trigger.
     * Returns whether it was shown.
     */
    fun showRating(trigger: RatingTrigger = RatingTrigger.MAIN): Boolean = if (dialogStack.isBlocked()) {
        Timber.d("show rating: blocked by dialogs")
        false
    } else {
        // The remote rating config decides for this trigger. The snackbar also needs a free dialog
        // stack and a container, and every other case returns false.
        val ratingConfig = RemoteConfigManager.rating
        val shouldShow = ratingConfig.shouldShowRating(trigger).also {
            Timber.d(
                "show rating: ($it) startNr: ${Settings.appStarts.value} - ${
                    ratingConfig.toJson2()
                } - ${trigger.name}",
            )
        }
        if (shouldShow) snackbarContainer?.let { container ->
            dialogStack.blockDialogs()
            // Dialogs stay blocked until the snackbar is dismissed. A high rating goes to the
            // in-app review when that is enabled remotely, otherwise to the store. A low rating
            // asks the view model for review dialogs.
            RatingSnackbar.makeRatingSnackbar(
                snackbarView = container,
                durationSeconds = ratingConfig.timeout,
                ratingThreshold = ratingConfig.successRate,
                onHighRating = { correctivePercent ->
                    if (RemoteConfigManager.isInAppReview) {
                        showInAppRating()
                    } else {
                        openStoreRating()
                    }
                },
                onLowRating = { getViewModel()?.showReviewDialogs() },
                onDismissed = { dialogStack.blockDialogs(false) },
            ).show()
            true
        } ?: false else false
    }

    /**
     * Requests review info first. On success it launches the review flow once the fragment is
     * resumed and marks the app as rated when the flow succeeds. A cancelled request or any
     * failure falls back to the store page.
     */
    private fun showInAppRating() {
        val manager = ReviewManagerFactory.create(requireContext())
        Timber.d("show rating INAPP check if rateing is availble...")
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result is read only here, because isSuccessful was checked first.
                lifecycleScope.launchWhenResumed {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnFailureListener { e ->
                        Timber.d("show rating INAPP failure")
                        Timber.e(e)
                        trackEvent("user_action_rate_inapp_error", "error" to e.message.toString())
                        openStoreRating()
                    }
                    flow.addOnSuccessListener {
                        trackEvent("user_action_rate_inapp_shown", "type" to "system")
                        Settings.rated.set(true)
                        Timber.d("show rating INAPP launched isSuccessful")
                    }
                }
            } else if (task.isCanceled) {
                trackEvent("user_action_rate_inapp_error", "error" to "not successful")
                Timber.d("show rating INAPP launched not succesfull: ${task.exception}")
                openStoreRating()
            }
        }
        request.addOnFailureListener { e ->
            Timber.d("show rating INAPP failure")
            Timber.e(e)
            trackEvent("user_action_rate_inapp_error", "error" to e.message.toString())
            openStoreRating()
        }
    }

    /**
     * requireContext throws if the fragment is detached when this runs.
     */
    private fun openStoreRating() {
        activity?.rateApp()
        requireContext().showToast(
            getString(R.string.dialog_rate_store),
        )
    }


    /**
     * Returns the config decision straight away, not whether an ad was shown. The ad itself is
     * shown later by a coroutine that collects the view model's ad list.
     */
    fun showXad(trigger: XAdTrigger, anchor: View? = null): Boolean =
        if (dialogStack.isBlocked()) {
            Timber.d("show Xad: blocked by dialogs")
            false
        } else {
            val xAdConfig = RemoteConfigManager.xAdConfig
            val shouldShow = xAdConfig.shouldShowXAd()
            // Collection runs in the view lifecycle scope while the fragment is RESUMED.
            // collectLatest abandons the work for an older list when a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                getViewModel()?.xAdFlow?.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.RESUMED,
                )?.collectLatest { xAds ->
                    Timber.d("show xAd: (${shouldShow}) startNr: ${
                        Settings.appStarts.value
                    } - ${xAdConfig.toJson2()} - ${trigger.name}")
                    // The ad needs a logged-in user as well as the config flag. qualifyXAds
                    // filters the list for this trigger, one qualifying ad is picked at random,
                    // and nothing is shown when none qualify.
                    if (shouldShow && UserUtil.isLoggedIn()) {
                        xAdConfig.rcXAdsList
                            ?.qualifyXAds(requireContext(), xAds, trigger, analytics)
                            ?.randomOrNull()?.let { ad ->
                                snackbarContainer?.also { container ->
                                    dialogStack.blockDialogs()
                                    // onShow counts an impression and onAction marks a click. Both
                                    // report the ad to the view model, and dialogs stay blocked
                                    // until the snackbar is dismissed.
                                    XAdSnackBar.make(
                                        view = container,
                                        xAd = ad,
                                        durationSeconds = xAdConfig.timeout,
                                        anchor = anchor,
                                        onShow = {
                                            ad.impressions += 1
                                            getViewModel()?.performXAdAction(ad)
                                        },
                                        onAction = {
                                            requireContext().openXAd(ad, analytics)
                                            ad.clicked = true
                                            getViewModel()?.performXAdAction(ad)
                                        },
                                        onDismiss = { dialogStack.blockDialogs(false) },
                                    ).show()
                                    // the ad was shown, stop collecting
                                    this@launch.cancel()
                                }
                            }
                    }
                }
            }
            // This value is returned before the coroutine runs. So true can still mean no ad
            // appears, for example with no login, no qualifying ad or no container.
            shouldShow
        }

    /**
    recursive search for the parentviewmodel owner fragment
     */
    fun Fragment.findViewModelFragment(kClass: KClass<*>): Fragment {
        // Walks up parentFragment until a fragment is an instance of kClass. For example, with
        // child C inside B inside A and kClass = A, the result is A; with no match it is also A,
        // the topmost fragment.
        Timber.d("Find viewModel kclass: ${javaClass.name}")
        return if (kClass.isInstance(this)) {
            this
        } else {
            parentFragment?.let { parent ->
                parent.findViewModelFragment(kClass)
            } ?: this
        }
    }

    /** Toolbar title of the screen; null where the screen sets none. */
    open val title: String? get() = null

    /** True once start-up is DONE: before that the screen shows the base loading view. */
    fun isViewCreationEnabled(): Boolean = mainInitializer.state.value == MainInitializer.STATE.DONE

    /** isViewCreationEnabled under the name the rules screen reads. */
    val shouldUseDefaultView: Boolean get() = isViewCreationEnabled()

    /**
     * Works like trackEvent but also accepts null values in the pairs.
     */
    fun logEvent(event: String, vararg pairs: Pair<String, Any?>) {
        analytics.trackEvent(event, *pairs)
    }

    /** View model scoped to this fragment. */
    inline fun <reified VM : ViewModel> scopeFragment(): Lazy<VM> {
        // The owner is this fragment, resolved on first view-model access. The store, extras and
        // factory providers all read that same lazy owner.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ScopeFragmentOwnerProvider(ScopeFragmentProvider(this))() }
        return createViewModelLazy(VM::class, ScopeFragmentStoreProvider(owner), ScopeFragmentExtrasProvider(null, owner), ScopeFragmentFactoryProvider(this, owner))
    }

    /** View model of the nearest enclosing fragment of kClass (this one counts; the topmost one when none matches). */
    inline fun <reified VM : ViewModel> scopeParent(kClass: KClass<*>): Lazy<VM> {
        // The ancestor search runs on first access, so the parent chain must already be attached
        // by then.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ScopeParentOwnerProvider(ScopeParentFinder(this, kClass))() }
        return createViewModelLazy(VM::class, ScopeParentStoreProvider(owner), ScopeParentExtrasProvider(null, owner), ScopeParentFactoryProvider(this, owner))
    }

    /**
     * Passes P's class, so the view model comes from the nearest fragment of type P.
     */
    inline fun <reified P : Fragment, reified VM : ViewModel> scopeParent(): Lazy<VM> = scopeParent<VM>(P::class)

    /** View model scoped to the parent fragment; throws on use when there is none. */
    inline fun <reified VM : ViewModel> scopeParentFragment(): Lazy<VM> {
        // requireParentFragment runs on first access, not when the lazy is created.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ScopeParentFragmentOwnerProvider(ScopeParentFragmentProvider(this))() }
        return createViewModelLazy(VM::class, ScopeParentFragmentStoreProvider(owner), ScopeParentFragmentExtrasProvider(null, owner), ScopeParentFragmentFactoryProvider(this, owner))
    }

    /** View model scoped to the primary navigation fragment of the parent fragment; throws on use when there is none. */
    inline fun <reified VM : ViewModel> scopeParentNavigationFragment(): Lazy<VM> {
        // The lookup goes through the parent's child fragment manager, on first access.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ScopeParentNavigationOwnerProvider(ScopeParentNavigationFragmentProvider(this))() }
        return createViewModelLazy(VM::class, ScopeParentNavigationStoreProvider(owner), ScopeParentNavigationExtrasProvider(null, owner), ScopeParentNavigationFactoryProvider(this, owner))
    }

    /** View model scoped to the hosting activity. */
    inline fun <reified VM : ViewModel> scopeParentActivity(): Lazy<VM> =
        createViewModelLazy(VM::class, ScopeParentActivityStoreProvider(this), ScopeParentActivityExtrasProvider(null, this), ScopeParentActivityFactoryProvider(this))

}
