/*
 * Hosts the home screen: it inflates a layout with a bottom navigation bar, embeds a child
 * NavHostFragment for the tab content, and turns UI events into navigation in the outer graph. On
 * creation it registers two back-press callbacks and reads its nav arguments to preselect a tab or
 * open the shop or buy screen. On each resume it runs a startup sequence: reset the app bar, check
 * for an emergency config, start onboarding, then stop early if consent is running or show an ad
 * or invite. Tab requests flow through activityViewModel.anyEvents into selectTab, and destination
 * changes flow back through defaultHomeTab, which decides which back callback is enabled.
 */
package com.ixrito.app.ui.feature.home

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.base.postponeFragmentEnterTransition
import app.base.setHoldTransitions
import app.base.setSharedAxisTransitions
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.ixrito.app.R
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.ads.consent.UmpUtil
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.rc.EmergencyConfig
import com.ixrito.app.net.data.rc.InviteTrigger
import ui.discover.PagedSection
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.ext.Info
import app.databinding.FragmentHomeBinding
import com.ixrito.app.ui.feature.dialog.showRemoteConfigOnce
import com.ixrito.app.ui.feature.dialog.showUpdateEmergency
import app.home.HomeFragmentArgs
import app.home.HomeFragmentDirections
import app.home.NavTarget
import app.ui.insets.InsetsHelper
import com.ixrito.common.intro.IntroUtil
import com.ixrito.common.rating.shouldShowInvite
import com.ixrito.app.core.rc.RemoteConfigManager
import logging.Logger
import com.ixrito.app.ads.mediation.AdState
import com.ixrito.app.ads.mediation.Mediation
import app.settings.RemoteConfigPrefs
import app.user.AppBarStateListener
import com.ixrito.app.util.UserUtil
import app.util.applyNavigationBarColor
import app.util.applyStatusBarColor
import app.util.observeFragment
import app.util.openShopUrl
import app.util.resolveThemeColor
import app.util.setIfChanged
import com.ixrito.app.util.ext.shareApp
import app.util.toJson2
import app.util.toTag
import app.util.withFragmentReady
import javax.inject.Inject

/**
 * NavTarget is the event type that onUIEvent receives and routes to the navigate methods below.
 */
class HomeFragment : Hilt_HomeFragment<NavTarget>() {
    private val args by navArgs<HomeFragmentArgs>()

    /**
     * Renames the generated getter on the JVM so it does not clash with the getViewModel()
     * override below.
     */
    @get:JvmName("homeViewModel")
    private val viewModel: HomeViewModel by viewModels()

    override fun getViewModel(): HomeViewModel = viewModel

    private val activityViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * These three view references are set once the view exists and are cleared in onDestroyView,
     * so they are null whenever the view is gone.
     */
    private var navHostFragment: NavHostFragment? = null
    private var binding: FragmentHomeBinding? = null
    private var bottomNavigation: BottomNavigationView? = null

    @Inject
    lateinit var mediation: Mediation
    @Inject
    lateinit var introUtil: IntroUtil
    @Inject
    lateinit var umpUtil: UmpUtil
    /**
     * navigateFromFab sets this to true so that the next onCreateView does not postpone the enter
     * transition; onCreateView then resets it.
     */
    private var navigatingFromFab = false
    /**
     * Counts resumed runs of the startup sequence; showInterstitialOnPreDraw needs a value above
     * 1, so the first resume never shows the main interstitial on that path.
     */
    private var resumeCount = 0
    private var snackbar: Snackbar? = null

    /**
     * Starts disabled and is enabled by updateBackPressHandler while a tab other than default home
     * is shown. Back then posts the default home id to anyEvents, and the observer turns that into
     * a tab switch.
     */
    private val defaultHomeBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            activityViewModel.anyEvents.postValue(R.id.app_setting_default_home)
        }
    }

    /**
     * Enabled only on the default home tab. The first back press shows a snackbar. A second press
     * while that snackbar is still shown finishes the activity. Both cases are logged with the
     * force flag.
     */
    private val closeAppBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (snackbar?.isShown == true) {
                analytics.logEventWithPairs("user_action_close_app", "force" to "true")
                activity?.finish()
            } else {
                // If binding is null, snackbar stays null, so the next press shows the toast again
                // instead of closing the app.
                snackbar = binding?.coordinatorContent?.let { view ->
                    Info(R.string.navigation_close_app_toast).show(view).also {
                        it.show()
                        analytics.logEventWithPairs("user_action_close_app", "force" to "false")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are tied to this fragment's lifecycle. updateBackPressHandler keeps at
        // most one of them enabled, so their registration order does not decide which one runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, defaultHomeBackCallback)
        requireActivity().onBackPressedDispatcher.addCallback(this, closeAppBackCallback)
        setSharedAxisTransitions()
        registerResultListener()

        // Runs in onCreate rather than with the view, so the deep-link arguments are applied once
        // per fragment instance and not again when the view is recreated.
        setupNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When view creation is off, onViewCreated also returns early, so binding and
        // navHostFragment stay null and every binding?. call becomes a no-op.
        if (!isViewCreationEnabled()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return FragmentHomeBinding.inflate(inflater, container, false).apply {
            setHomeViewModel(viewModel)
            setHomeActivityViewModel(activityViewModel)
            lifecycleOwner = viewLifecycleOwner
            this@HomeFragment.binding = this

            // Gives the root coordinator the fixed transition name "base" for shared-element
            // transitions.
            ViewCompat.setTransitionName(rootCoordinator, "base")

            // Only postpone transition if we are reloading the fragment
            if (viewCreatedCount > 0 && !navigatingFromFab) {
                postponeFragmentEnterTransition()
            } else {
                // Consumes the FAB flag, so only the first view creation after a FAB navigation
                // skips postponing.
                navigatingFromFab = false
            }
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the snackbar that
        // closeAppBackCallback checks survives a view recreation.
        snackbar = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navHostFragment = null
        binding = null
        bottomNavigation = null
    }

    override fun onResume() {
        super.onResume()
        // Each onResume launches a new coroutine that runs the startup sequence once the fragment
        // is resumed.
        lifecycleScope.launchWhenResumed {
            resumeCount++

            resetAppBar()

            // While an emergency dialog is shown, onboarding, ads, invites and refreshes are all
            // skipped.
            if (checkEmergency()) return@launchWhenResumed

            if (!introUtil.isOnboardingCompleted()) {
                introUtil.startOnboarding()
                // The mediation show time is recorded as soon as onboarding starts.
                mediation.recordShowTimeNow()
            }

            // This is read before the consent check, so the flag is reset even when the consent
            // check returns early. In that case a later resume sees false and skips
            // tryShowStartupAd's initial-session path.
            val consumeHome = consumeDefaultHomeFlag()

            val consentRunning = (activity as BaseActivity?)?.isConsentProcessRunning() == true
            if (consentRunning) return@launchWhenResumed

            // Example: on the first resume with initialStart true, a successful startup ad or
            // invite returns true and no interstitial is queued. Otherwise, and only with an empty
            // dialogStack, showInterstitialOnPreDraw runs, which itself needs resumeCount above 1.
            if (!tryShowStartupAd(consumeHome) && dialogStack.size <= 0) {
                showInterstitialOnPreDraw()
            }

            // pendingRefresh is a one-shot flag. It is cleared before navigating, so each request
            // triggers runOnPreDraw only once.
            if (activityViewModel.pendingRefresh) {
                activityViewModel.pendingRefresh = false
                runOnPreDraw()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isViewCreationEnabled()) {
            return
        }
        // Places a NavHostFragment for the home_content graph in the placeholder. The bottom bar
        // is wired only after that child reaches CREATED, because its navController is available
        // from that point.
        navHostFragment = (addChildFragment(R.id.placeholder_nav_home, NavHostFragment.create(R.navigation.home_content)) as NavHostFragment?).also {
            if (it != null) {
                it.lifecycleScope.launchWhenCreated {
                    setupBottomNav(it.navController)
                }
            }
        }

        // Apply custom insets listener
        InsetsHelper.addInsetsListener(view) { _, insets, _ ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Hides the bottom bar while the soft keyboard is visible and shows it again when the
            // keyboard closes.
            viewModel.setBottomBarVisible(!imeVisible)
        }

        applyStatusBarColors()
        initObservers()
    }

    /**
     * Mirrors the collapsed state into the activity view model. The bottom bar is shown when the
     * app bar is EXPANDED and hidden when it is COLLAPSED; any other state leaves it unchanged.
     */
    private fun onAppBarState(state: AppBarStateListener.State) {
        Logger.log("appBarState: ${state.name}")
        activityViewModel.appBarCollapsed.setIfChanged(state == AppBarStateListener.State.COLLAPSED)

        when (state) {
            AppBarStateListener.State.EXPANDED -> {
                val visible = true
                viewModel.setBottomBarVisible(visible)
            }
            AppBarStateListener.State.COLLAPSED -> {
                val visible = false
                viewModel.setBottomBarVisible(visible)
            }
            else -> {
            }
        }
    }

    /**
     * Runs on every resume. Setting EXPANDED reaches onAppBarState through the expandState
     * observer, which shows the bottom bar again.
     */
    private fun resetAppBar() {
        applyStatusBarColors()
        viewModel.expandState.setIfChanged(AppBarStateListener.State.EXPANDED)
    }

    /**
     * Returns true when the emergency dialog is shown. The dialog action opens the configured URL
     * in a new task and then finishes the activity, even if startActivity threw.
     */
    private fun checkEmergency(): Boolean {
        return if (isEmergencyActive(RemoteConfigPrefs.getEmergencyConfig())) {
            viewModel.dialogDispatcher.showUpdateEmergency {
                trackEvent("emergency_dialog")
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(RemoteConfigPrefs.getEmergencyConfig()?.url)
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                } catch (t: Exception) {
                    t.printStackTrace()
                }
                activity?.finish()
            }
            true
        } else false
    }

    /**
     * Needs a non-null config with versionCode above 602. For example, 603 triggers the dialog,
     * while 602 or a null config does not.
     */
    private fun isEmergencyActive(config: EmergencyConfig?): Boolean {
        return config != null && config.versionCode > 602
    }

    /**
     * Used only on the initial session. It tries the "Main" placement, then showXad for MAIN, then
     * the invite, stopping at the first that reports success.
     */
    private fun tryShowStartupAd(consumeHome: Boolean): Boolean {
        if (consumeHome) {
            // Show stuff on initial session only
            if (activityViewModel.consumeIfAllowed("Main")) return true
            if (showXad(XAdTrigger.MAIN)) return true
            if (tryShowInvite()) return true
        }
        return false
    }

    private fun showInterstitialOnPreDraw() {
        // Needs both the remote config switch and at least a second resume. The ad is requested
        // only after the view's next pre-draw.
        if (RemoteConfigPrefs.getMediationMainEnabled() && resumeCount > 1) {
            view?.doOnPreDraw {
                withFragmentReady {
                    activityViewModel.consumeIfAllowed("Main")
                }
            }
        }
    }

    /**
     * Returns true only when the invite config allows the MAIN trigger; in that case the invite
     * dialog is shown.
     */
    private fun tryShowInvite(): Boolean {
        val config = RemoteConfigManager.invite
        val show = config.shouldShowInvite(InviteTrigger.MAIN)
        Logger.log("show invite: ($show) startNr: ${RemoteConfigPrefs.appStarts.value} - ${config.toJson2()}")
        if (show) {
            showInviteDialog()
            return true
        }
        return false
    }

    /**
     * Navigates the child tab graph rather than the outer graph, after the next pre-draw.
     */
    private fun runOnPreDraw() {
        setSharedAxisTransitions()
        view?.doOnPreDraw {
            withFragmentReady {
                // If only the new stream is enabled, the default home tab is used; otherwise the
                // new tab is used.
                val destination = if (RemoteConfigPrefs.isOnlyNewStream()) R.id.app_setting_default_home else R.id.action_new
                navHostFragment?.navController?.navigate(destination)
            }
        }
    }

    private fun consumeDefaultHomeFlag(): Boolean {
        // Returns the activity's initial start flag once and resets it
        return if (activityViewModel.initialStart) {
            activityViewModel.initialStart = false
            true
        } else false
    }

    /**
     * Called by handleMenuDestination on switches to the four main tabs, when the tab-switch
     * remote flag is on.
     */
    private fun showTabSwitchInterstitial() {
        if (RemoteConfigPrefs.getMediationTabswitchEnabled()) {
            lifecycleScope.launchWhenResumed {
                this@HomeFragment.view?.doOnPreDraw {
                    withFragmentReady { activityViewModel.consumeIfAllowed("SwitchTab") }
                }
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with the next view.
     */
    private fun initObservers() {
        viewModel.defaultHomeTab.observe(viewLifecycleOwner) {
            updateBackPressHandler(it)
        }
        viewModel.expandState.observe(viewLifecycleOwner) {
            onAppBarState(it)
        }
        activityViewModel.anyEvents.observe(viewLifecycleOwner) {
            // A non-Int event casts to null, and selectTab maps null to the profile tab.
            selectTab(it as? Int)
        }
        mediation.interstitialState.observe(viewLifecycleOwner) {
            onConsentStateChanged(it)
        }
        viewModel.newItemCounts.observe(viewLifecycleOwner) {
            activityViewModel.setNewItemCounter(it)
        }

        observeFragment(activityViewModel.installStates) {
            showUpdateDialog()
        }
    }

    private fun selectTab(id: Int?) {
        val navId = id ?: R.id.action_profile
        // The guard skips the id that is already selected, so repeated events do not reach the
        // reselect listener, which onNavItemReselected treats as a refresh. Once wired by
        // setupWithNavController, setting selectedItemId navigates the child graph.
        binding?.bottomNav?.takeIf { it.selectedItemId != navId }?.apply {
            selectedItemId = navId
            Logger.log("LiveData deep link navigate to $id")
        }
    }

    /**
     * Keeps exactly one callback enabled. For example, on action_new the default-home callback is
     * on and close-app is off; on app_setting_default_home it is the reverse.
     */
    private fun updateBackPressHandler(@IdRes destination: Int) {
        defaultHomeBackCallback.isEnabled = (destination != R.id.app_setting_default_home)
        closeAppBackCallback.isEnabled = !defaultHomeBackCallback.isEnabled
        Logger.log("backPressHandler enabled: ${defaultHomeBackCallback.isEnabled} for pos: ${context?.resources?.getResourceEntryName(destination)}")
    }

    /**
     * When an interstitial reports CLOSED, the activity is asked to run the consent flow with the
     * AD trigger.
     */
    private fun onConsentStateChanged(state: AdState) {
        if (state == AdState.CLOSED) {
            withFragmentReady {
                (activity as BaseActivity?)?.triggerConsent(ConsentTriggerType.AD)
            }
        }
    }

    private fun setupBottomNav(navController: NavController) {
        binding?.apply {
            this@HomeFragment.bottomNavigation = bottomNav
            // Copies the background of the hidden BottomAppBar in the layout onto the bottom
            // navigation view, if that view is found.
            val fab = rootCoordinator?.findViewById<BottomAppBar>(R.id.mainBottomAppbarHidden)?.background
            fab?.let { bottomNav.background = it }
            bottomNav.setupWithNavController(navController)
            bottomNav.setOnItemReselectedListener {
                onNavItemReselected(it)
            }
        }
        // Listens on the child controller, so every tab destination change reaches
        // onDestinationChanged.
        navController.addOnDestinationChangedListener { controller, destination, args ->
            onDestinationChanged(controller, destination, args)
        }
    }

    /**
     * Only the four main tab ids can trigger the tab-switch interstitial; the default home tab and
     * any other destination cannot.
     */
    private fun handleMenuDestination(@IdRes destination: Int) {
        Logger.log("Menu Destination changed to: $destination")
        when (destination) {
            R.id.action_discover,
            R.id.action_new,
            R.id.action_popular,
            R.id.action_profile -> showTabSwitchInterstitial()
            else -> {
            }
        }
    }

    /**
     * Reselecting a tab expands the app bar and asks that tab to refresh. For the default home
     * tab, the new stream or the new items are refreshed depending on the only-new-stream setting.
     */
    private fun onNavItemReselected(item: MenuItem) {
        viewModel.expandState.setIfChanged(AppBarStateListener.State.EXPANDED)
        when (item.itemId) {
            R.id.action_new -> activityViewModel.dispatchRefreshNew()
            R.id.action_discover -> activityViewModel.dispatchRefreshDiscover()
            R.id.action_popular -> activityViewModel.dispatchRefreshPopular()
            R.id.action_profile -> activityViewModel.dispatchRefreshProfile()
            R.id.app_setting_default_home -> {
                if (RemoteConfigPrefs.isOnlyNewStream()) activityViewModel.dispatchRefreshNew()
                else activityViewModel.dispatchRefreshNewItems()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun onUIEvent(eventId: NavTarget, args: Any?) {
        when (eventId) {
            NavTarget.TAG -> (args as Pair<Int, String>).apply { navigateToTag(first, second) }
            NavTarget.TAG_HIPSTER -> (args as Pair<Hipster, View>).apply { navigateToHipster(first, second) }
            NavTarget.FILTER -> (args as Pair<PagedSection, String>).apply { navigateToFilter(first, second) }
            NavTarget.FILTER_HIPSTER -> (args as Pair<Hipster, View>).apply { navigateToFilterHipster(first, second) }
            NavTarget.PUBLIC_PROFILE -> (args as Pair<Int, View?>).apply { navigateToPublicProfile(second, first) }
            NavTarget.SETTINGS_USER -> navigateToUserSettings()
            NavTarget.SETTINGS -> navigateToSettings()
            NavTarget.SEARCH -> navigateToSearch(args as String)
            NavTarget.FAB -> navigateFromFab(args as View?)
            NavTarget.SHOW_INVITE -> showInviteDialog()
            NavTarget.SHOW_ADMIN -> navigateToAdmin()
            NavTarget.SHOW_BUY -> navigateToBuy(args as String)
            else -> {
            }
        }
    }

    /**
     * Forwards the result bundle posted under the "HomeProfileFragment" key into the home view
     * model.
     */
    private fun registerResultListener() {
        setFragmentResultListener("HomeProfileFragment") { _, bundle ->
            viewModel.activityViewModelResult.setIfChanged(bundle)
        }
    }

    /**
     * Updating defaultHomeTab here feeds updateBackPressHandler through its observer. The
     * analytics position is the destination's resource entry name.
     */
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        handleMenuDestination(destination.id)
        viewModel.defaultHomeTab.setIfChanged(destination.id)
        analytics.logEventWithPairs("navigation_home_bottom", "position" to resources.getResourceEntryName(destination.id))
    }

    /**
     * Applies the nav arguments once. Example: a screenId of "action_new" resolves to that id and
     * selects the tab through anyEvents. An unknown name resolves to Resources.ID_NULL and is
     * ignored.
     */
    private fun setupNavController() {
        withFragmentReady {
            if (args.destination != 0) {
                activityViewModel.anyEvents.setIfChanged(args.destination)
            }

            if (args.screenId != null) {
                val id = resources.getIdentifier(args.screenId, "id", requireContext().packageName)
                if (id != Resources.ID_NULL) activityViewModel.anyEvents.setIfChanged(id)
            }

            // The shop path takes precedence over buyPath, and it is used only when the shop
            // config has a host.
            if (args.shopPath != null) {
                val shopConfig = RemoteConfigPrefs.getShopConfig()
                if (shopConfig?.host != null) {
                    val shopPath = args.shopPath
                    if (shopPath != null) {
                        // An empty path opens the shop without a path; otherwise the path is
                        // passed. Both record "notification" as the source.
                        if (shopPath.isEmpty()) {
                            openShopUrl(requireActivity(), analytics, source = "notification")
                        } else {
                            openShopUrl(requireActivity(), analytics, shopPath, "notification")
                        }
                    } else {
                        val hasIntent = activity?.intent?.data?.toString()?.contains(getString(R.string.deep_link_shop)) == true

                        if (hasIntent) {
                            openShopUrl(requireActivity(), analytics)
                        }
                    }
                }
            } else if (!args.buyPath.isNullOrEmpty()) {
                Logger.log("Buy fragment ${args.buyPath}")
                activityViewModel.showBuyScreen("notification")
            }

            // A notification item id is passed on through activityViewModel.homeTab.
            args.notificationItemId?.let {
                activityViewModel.homeTab.setIfChanged(it)
            }
        }
    }

    fun provideViewModel(): HomeViewModel = viewModel

    /**
     * Uses the coordinator content while the view exists and falls back to the superclass
     * container otherwise.
     */
    override val snackbarContainer: View? get() = binding?.coordinatorContent ?: super.snackbarContainer

    private fun navigateToAdmin() {
        // Navigation to the admin screen happens only for admin users; for anyone else the event
        // is ignored.
        if (UserUtil.isAdmin()) {
            setSharedAxisTransitions()
            withFragmentReady {
                findNavController().navigate(HomeFragmentDirections.actionToAdmin())
            }
        }
    }

    private fun navigateToSettings() {
        setSharedAxisTransitions()
        withFragmentReady {
            findNavController().navigate(HomeFragmentDirections.actionToPreference())
        }
    }

    private fun navigateToUserSettings() {
        setSharedAxisTransitions()
        withFragmentReady {
            // Opens the same preference destination, but with the pref_user XML resource.
            findNavController().navigate(HomeFragmentDirections.actionToPreference(R.xml.pref_user))
        }
    }

    private fun applyStatusBarColors() {
        val context = requireContext()
        applyStatusBarColor(context.resolveThemeColor(R.attr.colorSystemBarOnPrimary))
        applyNavigationBarColor(context.resolveThemeColor(R.attr.colorNavigationOnPrimary))
    }

    /**
     * Uses the user id as the shared-element transition name. Hold transitions are used when a
     * view is given, and shared-axis transitions when it is not.
     */
    private fun navigateToPublicProfile(view: View?, userId: Int) {
        val trans = view?.let {
            ViewCompat.setTransitionName(it, userId.toString())
            FragmentNavigatorExtras(it to (ViewCompat.getTransitionName(it) ?: ""))
        }
        val controller = findNavController()
        val direction = HomeFragmentDirections.actionToPublicProfile(userId, transition = trans != null)
        if (trans != null) setHoldTransitions() else setSharedAxisTransitions()
        if (trans != null) controller.navigate(direction, trans) else controller.navigate(direction)
    }

    private fun navigateToSearch(query: String) {
        setSharedAxisTransitions()
        withFragmentReady {
            findNavController().navigate(HomeFragmentDirections.actionToSearch(query, true))
        }
    }

    private fun navigateToBuy(origin: String) {
        // Logged-in users never reach the buy screen from this event.
        if (UserUtil.isLoggedIn()) {
            return
        }
        setSharedAxisTransitions()
        withFragmentReady {
            findNavController().navigate(HomeFragmentDirections.actionToBuy(origin))
        }
    }

    /**
     * navigatingFromFab is set before navigating, so when this fragment's view is created again,
     * onCreateView does not postpone its enter transition.
     */
    private fun navigateFromFab(view: View?) {
        val controller = findNavController()
        val trans = view?.let {
            FragmentNavigatorExtras(it to (ViewCompat.getTransitionName(it) ?: ""))
        }
        val direction = HomeFragmentDirections.actionToNestedUpload(transition = trans != null)
        navigatingFromFab = true
        withFragmentReady {
            if (trans != null) {
                setHoldTransitions()
                controller.navigate(direction, trans)
            } else {
                setHoldTransitions()
                controller.navigate(direction)
            }
        }
    }

    private fun navigateToTag(tagId: Int, tag: String) {
        setSharedAxisTransitions()
        withFragmentReady {
            val controller = findNavController()
            controller.navigate(
                HomeFragmentDirections.actionToTag(
                    tagId,
                    transitionName = tagId.toString(),
                    from = tag
                )
            )
        }
    }

    private fun navigateToHipster(hipster: Hipster, view: View?) {
        val controller = findNavController()
        withFragmentReady {
            val origin = "hipster_${hipster.id}"
            val navExtras = view?.let {
                // The passed view may be the item itself or one of its ancestors. In the second
                // case the hipster_item child is looked up inside it.
                val elementContainer: View = if (it.id != R.id.hipster_item) {
                    it.findViewById(R.id.hipster_item)
                } else {
                    it
                }

                // The name "hipster_<id>" (for example "hipster_42") is also passed as
                // transitionName, so the destination can match the shared element.
                ViewCompat.setTransitionName(elementContainer, origin)
                FragmentNavigatorExtras(elementContainer to (ViewCompat.getTransitionName(elementContainer) ?: ""))
            }

            val direction = HomeFragmentDirections.actionToTag(
                hipster.id,
                hipster.toTag(),
                transition = navExtras != null,
                transitionName = origin,
                from = "hipster"
            )

            // Hold transitions are set on the fragment that findViewModelFragment returns for
            // HomeFragment, before navigating with or without extras.
            findViewModelFragment(HomeFragment::class).setHoldTransitions()
            if (navExtras != null) controller.navigate(direction, navExtras) else controller.navigate(direction)
        }
    }

    private fun navigateToFilter(filter: PagedSection, origin: String) {
        setSharedAxisTransitions()
        withFragmentReady {
            findNavController().navigate(HomeFragmentDirections.actionToFilterFragment(
                filter.sectionId,
                from = origin,
                transitionName = filter.sectionId.toString()
            ))
        }
    }

    private fun navigateToFilterHipster(hipster: Hipster, view: View?) {
        val controller = findNavController()
        withFragmentReady {
            val origin = "hipster_${hipster.id}"

            val navExtras = view?.let {
                val elementContainer: View = if (it.id != R.id.hipster_item) {
                    it.findViewById(R.id.hipster_item)
                } else {
                    it
                }

                ViewCompat.setTransitionName(elementContainer, origin)
                FragmentNavigatorExtras(elementContainer to (ViewCompat.getTransitionName(elementContainer) ?: ""))
            }

            // The arguments are positional: section id, a Filter built from the hipster, the
            // transition flag, the transition name and the origin label "hipster".
            val direction = HomeFragmentDirections.actionToFilterFragment(
                hipster.id,
                Filter(hipster.id, hipster.name, hipster.desc),
                navExtras != null,
                origin,
                "hipster"
            )

            findViewModelFragment(HomeFragment::class).setHoldTransitions()
            if (navExtras != null) controller.navigate(direction, navExtras) else controller.navigate(direction)
        }
    }

    /**
     * Shows an indefinite snackbar whose action completes the pending update. It is triggered by
     * each installStates emission observed in initObservers.
     */
    private fun showUpdateDialog() {
        viewModel.showInfo(Info(
            R.string.dialog_update_ready,
            timeout = Snackbar.LENGTH_INDEFINITE,
            action = Info.Action(R.string.dialog_update_ready_btn, onAction = {
                activityViewModel.completeUpdate()
            })
        ))
    }

    /**
     * The dialog's callback logs the invite event and opens the activity's share flow.
     */
    private fun showInviteDialog() {
        viewModel.dialogDispatcher.showRemoteConfigOnce {
            trackEvent("user_action_invite_send")
            activity?.shareApp()
        }
    }
}
