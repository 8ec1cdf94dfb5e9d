/*
 * Hosts the navigation graph and runs startup before routing deep links, shares and notifications.
 * Content is inflated once per instance, from onCreate when a server id exists or else from
 * initView, starting at home when the async launch is already done. Once the async launch reports
 * DONE, readyToProceed waits for RESUMED and a DONE main launch. Then init wires the observers and
 * billing, handleIntent routes the intent and the next stacked dialog is shown. The companion's
 * handledIntent keeps one intent from being routed twice, and onDestroy resets the async launch to
 * IDLE so the next instance starts it again.
 */
package com.ixrito.app.ui.feature.homeactivity

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.app.assist.AssistContent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ixrito.app.util.BillingUtil
import com.ixrito.app.util.permission.NotificationPermissionUtil
import com.ixrito.app.util.UserUtil
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.ixrito.app.R
import com.ixrito.app.ads.consent.ConsentTriggerType
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.core.rc.model.DialogConfig
import com.ixrito.app.ui.util.model.toDialogUi
import com.ixrito.app.util.ext.showToast
import com.ixrito.app.util.ext.createItemShareUri
import com.ixrito.app.util.ext.createTagShareUri
import com.ixrito.app.ui.feature.detail.DetailFragment
import com.ixrito.app.ui.feature.intro.IntroEvent
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.util.Analytics
import com.revenuecat.purchases.Purchases
import app.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.util.ApiLevels
import com.ixrito.app.util.ext.Event
import app.util.observe
import app.util.observeNonNull
import com.ixrito.app.util.ext.toJson2
import app.util.runSafely
import timber.log.Timber
import app.databinding.ActivityHomeBinding
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.launch.MainInitializer
import home.HomeEvent
import com.ixrito.common.intro.IntroUtil
import app.singleton.LoginEvent
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.ads.consent.UmpUtil
import app.buy.BuyFragmentArgs
import ui.rules.RulesFragmentArgs
import com.ixrito.app.ui.feature.dialog.DialogExecutor
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.feature.dialog.showBought
import com.ixrito.app.ui.feature.dialog.showVerifyMail
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.ext.Info
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Intent does not override equals, so the check in handleIntent compares object identity.
     * Because it is held in the companion, the value outlives each activity instance.
     */
    companion object {
        // Last intent whose action was processed, so the same intent is not handled twice
        @JvmField
        var handledIntent: Intent? = null
    }

    /**
     * Resolved on first access from this activity's own store and default factory. No producer is
     * passed, so the default creation extras are used.
     */
    val viewModel: HomeActivityViewModel by ViewModelLazy(
        HomeActivityViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Registered while the activity is constructed, before it is started, as
     * registerForActivityResult requires. Every result, including a cancelled sign-in, goes to
     * onSignInResult.
     */
    val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res ->
        onSignInResult(res)
    }

    /**
     * Set by the first initContent call of this instance; readable from outside, writable only
     * here.
     */
    var contentInitialized = false
        private set

    /**
     * Resolved on first use. The four lazy fields below read their objects from it, so none is
     * fetched before it is needed.
     */
    private val entryPoint: HomeActivityEntryPoint by lazy {
        EntryPointAccessors.fromActivity(this, HomeActivityEntryPoint::class.java)
    }

    private val dialogStack: DialogStack by lazy { entryPoint.dialogStack() }
    private val asyncInitializer: AsyncInitializer by lazy { entryPoint.asyncInitializer() }
    private val userUtil: UserUtil by lazy { entryPoint.userUtil() }
    private val introUtil: IntroUtil by lazy { entryPoint.introUtil() }

    @Inject
    lateinit var billingUtil: BillingUtil

    @Inject
    lateinit var notificationPermissionUtil: NotificationPermissionUtil

    @Inject
    lateinit var umpUtil: UmpUtil

    /**
     * Tries the nav host fragment's controller first, then falls back to a lookup on the view with
     * the same id, which throws when no controller is found there either.
     */
    fun navController(): NavController = supportFragmentManager
        .findFragmentById(R.id.navFragment)?.findNavController()
        ?: findNavController(R.id.navFragment)

    override fun getNavController(): NavController? = navController()

    /**
     * Returns the first child fragment of the nav host, or null when no host fragment is found.
     */
    private fun currentFragment(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.navFragment)?.childFragmentManager?.fragments?.get(0)

    /**
     * Called by BaseActivity or by onCreate. Observing stateLiveData hands the current launch
     * state to onLaunchStateChanged once the activity is started: an IDLE state starts the async
     * launch, and a DONE one goes straight on to readyToProceed.
     */
    override fun initView(isRefresh: Boolean?) {
        DialogExecutor(this, dialogStack, getMainInitializer())

        if (!contentInitialized) {
            Timber.d("resume homeActivity initView isRestored: ${savedStateRegistry.isRestored}")
            // getIsDone() becomes skipLauncher, so an async launch that is already done skips the
            // launch screen.
            initContent(asyncInitializer.getIsDone())
        }
        asyncInitializer.stateLiveData.observe(this) { onLaunchStateChanged(it) }
        userUtil.start()
    }

    /**
     * Only the first call per instance inflates, so onCreate and initView can both reach it
     * safely. A null skipLauncher counts as false.
     */
    fun initContent(skipLauncher: Boolean?) {
        if (contentInitialized)
            return
        contentInitialized = true
        Timber.d("resume homeActivity initView isRestored: ${savedStateRegistry.isRestored} skipLauncher: ${skipLauncher}")
        inflateLayout(skipLauncher == true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the window and any restored fragments pick up the main
        // theme.
        setTheme(R.style.AppTheme_Main)
        super.onCreate(savedInstanceState)

        umpUtil.attach(this)

        // Counts every onCreate, so a recreation after rotation also counts as an app start.
        Settings.incrementAppStarts()
        Timber.d("resume onCreate savedInstanceState: $savedInstanceState - appstart: ${Settings.appStarts.get()}")

        // Without a server id the content waits for initView, which inflates it based on the async
        // launch state.
        if (UserUtil.hasServerId())
            initContent(asyncInitializer.getIsDone())
        // BaseActivity calls initView from IDLE only: an instance made once the main launch has begun (after a
        // rotation, for a notification's new task, on a later start) sets up its view and launch observer here.
        if (getMainInitializer().state.value != MainInitializer.STATE.IDLE)
            initView()
    }

    /**
     * With skipLauncher the graph starts at nested_home instead of the launch screen. The
     * controller also moves there, unless the intent carries navigation deep-link extras, whose
     * target is left to the deep-link handling.
     */
    private fun inflateLayout(skipLauncher: Boolean) {
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        if (skipLauncher) {
            binding.root.findNavController().apply {
                graph.setStartDestination(R.id.nested_home)
                if (intent.extras?.getBundle(NavController.KEY_DEEP_LINK_EXTRAS) == null)
                    navigate(R.id.nested_home)
            }
        }
        setContentView(binding.root)
    }

    private fun readyToProceed(intent: Intent?) {
        // Waits for RESUMED, then runs in order: finish both launches, set up services and observers,
        // handle the intent. handleIntent needs both DONE states set by then.
        lifecycleScope.launchWhenResumed {
            // first suspends until the flow emits a matching value. LiveData.asFlow emits the
            // current value first, so a state that is already DONE passes at once.
            asyncInitializer.stateLiveData.asFlow().first { it == AsyncInitializer.STATE.DONE }
            getMainInitializer().state.asFlow().first { it == MainInitializer.STATE.DONE }
            init()
            handleIntent(intent)
            // The next stacked dialog is shown only after the intent has been routed.
            dialogStack.invokeNextDialog()
        }
    }

    /**
     * Fed from stateLiveData. IDLE starts the async launch with this activity. DONE continues the
     * startup and reports the activity fully drawn. Any other state is left alone while the launch
     * runs.
     */
    fun onLaunchStateChanged(state: AsyncInitializer.STATE) {
        Timber.d("resume LaunchControl launched state changed to $state")
        when (state) {
            AsyncInitializer.STATE.IDLE -> {
                asyncInitializer.launchMe(this)
            }
            AsyncInitializer.STATE.DONE -> {
                // Passes the activity's current intent, which onNewIntent may have replaced before
                // the launch finished.
                readyToProceed(intent)
                runSafely { reportFullyDrawn() }
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    /**
     * Runs in the readyToProceed coroutine after both launches are DONE. Both branches end in
     * initBilling; when Purchases is not configured yet, the async initializer's billing setup
     * runs first.
     */
    suspend fun init() {
        viewModel.checkForUpdate()
        initObserver()

        if (Purchases.isConfigured) {
            initBilling()
        } else {
            asyncInitializer.initBilling()
            initBilling()
        }
    }

    /**
     * Every observer here is bound to this activity's lifecycle and stops with it; each call adds
     * a fresh set of observers.
     */
    private fun initObserver() {
        if (UserUtil.isTester() && !Settings.adInspectorDisabled.get())
            lifecycleScope.launch { getComponent().showDebugger(this@HomeActivity) }

        getComponent().refreshTrigger.observeNonNull(this) {
            // The trigger starts false and turns true once the ad SDK has initialized.
            if (!it) return@observeNonNull
            onAdsInitialized(it)
            val gdprStart = triggerConsent(ConsentTriggerType.START)
            Timber.d("DialogX1 ads are ready gdprStart: $gdprStart")
        }

        viewModel.isPro.observe(this) { premiumChanged(it) }

        // A true value asks userUtil to update the user; any other value is ignored.
        Settings.serverUpdateLiveData.observeNonNull(this) { required ->
            if (required != true) return@observeNonNull
            Timber.d("OkHttpClient user update required...")
            userUtil.updateUser(true)
        }

        // Each event starts the app update flow with the update info and update type it carries.
        observe(viewModel.billingEvents) { event ->
            viewModel.startUpdateFlow(this@HomeActivity, event.appUpdateInfo, event.updateType)
        }

        // Shows pending dialogs one batch at a time
        val mutex = Mutex()
        // One mutex, created here, is shared by all batches. Each batch runs in its own coroutine
        // once the activity is resumed, and a later batch waits until the earlier one has been
        // handed to the dialog stack and reported to onDialogShown.
        observe(viewModel.dialogItems) { dialogs ->
            lifecycleScope.launchWhenResumed {
                DialogsCollector(mutex, dialogs, this@HomeActivity).run()
            }
        }

        // getContentIfNotHandled yields the payload only once. The info is dropped when it is not
        // an Info, when no fragment is current, or when that fragment is not a BaseFragment.
        observe(viewModel.infoFlow) { event ->
            val info = event.getContentIfNotHandled() as? Info ?: return@observe
            val fragment = currentFragment() ?: return@observe
            if (fragment is BaseFragment<*>) {
                fragment.viewModel?.showInfo(info)
            }
        }

        observe(viewModel.dialogFlow) { event ->
            val dialog = event.getContentIfNotHandled() as? DialogUi ?: return@observe
            showDialog(dialog)
        }

        observe(viewModel.uiEvents) { event ->
            when (event.getContentIfNotHandled()) {
                // Payloads are cast to the type each action carries. Only the two buy actions are
                // wrapped in runSafely.
                HomeEvent.START_BUY -> runSafely(block = PurchasePackageAction(this@HomeActivity, event))
                HomeEvent.SHOW_BUY -> runSafely(block = OpenUrlAction(this@HomeActivity, event))
                HomeEvent.LOGIN -> loginOnboarding(event.payload as Analytics.LoginSource)
                HomeEvent.LOGOUT -> logout()
                // The payload carries the new pro state, which premiumStateChanged compares with
                // the stored flag.
                HomeEvent.ADMIN_MAKE_PRO -> premiumStateChanged(event.payload as Boolean)
                HomeEvent.SHOW_VERIFY_EMAIL -> showVerifyEmail()
                HomeEvent.RULES -> showRules(event.payload as Int?)
                else -> {}
            }
        }

        // Events from IntroUtil, each consumed once: login, profile editing, an aborted login
        // tracked with its source as JSON, and the notification prompt.
        observe(introUtil.eventFlow) { event ->
            when (event.getContentIfNotHandled()) {
                IntroEvent.LOGIN -> login(event)
                IntroEvent.EDIT_PROFILE -> openProfile()
                IntroEvent.LOGIN_ABORTED -> getAnalytics().trackEvent(
                    "login_onboarding_aborted",
                    "from" to (event.payload as Analytics.LoginSource).toJson2()
                )
                IntroEvent.NOTIFICATION_DIALOG -> requestNotificationPermission()
                else -> {}
            }
        }

        // Each posted id opens its detail screen, unless a detail screen is already current.
        viewModel.detailDeepLink.observe(this) { navigateToDetail(it) }

        // Notification prompts that screens ask for; the permission util decides whether one is due.
        observe(viewModel.notificationDialogEvents) { event ->
            val trigger = event.getContentIfNotHandled() ?: return@observe
            if (notificationPermissionUtil.handleTrigger(trigger))
                requestNotificationPermission()
        }
    }

    // The system prompt for posting notifications exists from API 33 on; below it the permission is granted.
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
    }

    /**
     * A null value changes nothing. true shows the bought dialog only when Settings says it is
     * due, with ProEnabler marking it as shown. false shows the banner only while the component is
     * not paused and its refreshTrigger is true, which means the ads are ready.
     */
    private fun premiumChanged(premium: Boolean?) {
        Timber.d("User is premium premiumState: $premium")
        if (premium == true) {
            if (Settings.shouldShowPremiumDialog())
                viewModel.dialogDispatcher.showBought(ProEnabler)
        } else if (premium == false && !getComponent().isPaused && getComponent().refreshTrigger.value == true) {
            getComponent().showBanner()
        }
    }

    /**
     * Acts only when the value differs from the stored flag. Example: stored flag true, premium
     * false, and an admin with adminIgnorePurchaseEvents set: the method returns and nothing
     * changes. For a normal user in the same case, the analytics property becomes "false" and
     * PremiumStateSaver persists the change in a coroutine.
     */
    private fun premiumStateChanged(premium: Boolean) {
        if (UserUtil.isFlagSet() != premium) {
            if (!premium && UserUtil.isAdmin() && Settings.adminIgnorePurchaseEvents.get()) {
                Timber.d("User is premium ADMIN not change to: $premium")
                return
            }
            Timber.d("User is premium premiumStateChanged: $premium")
            getAnalytics().setUserProperty("premium", if (premium) "true" else "false")
            lifecycleScope.launch { PremiumStateSaver(premium).run() }
        }
    }

    /**
     * init calls this during startup. Package lists are posted, so they may arrive from any
     * thread. Pro state changes go through premiumStateChanged. The last purchase's original app
     * user id is stored as pending, and null purchase info is skipped.
     */
    fun initBilling() {
        val billing = billingUtil
        billing.observePackages { packages -> viewModel.packages.postValue(packages) }
        billing.observeProState { premiumStateChanged(it) }
        billing.lastPurchaseInfo.observe(this) {
            if (it != null) {
                UserUtil.setPendingUserId(it.originalAppUserId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting to IDLE makes the next instance's launch observer call launchMe again, even
        // after a plain recreation.
        asyncInitializer.stateLiveData.value = AsyncInitializer.STATE.IDLE

        // The banner is destroyed and its reference cleared, so the component no longer holds this
        // activity's ad view.
        getComponent().adView?.let {
            getComponent().destroyBanner(it)
        }
        getComponent().adView = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, and the current intent stays.
        if (intent == null)
            return
        // Held as the activity's intent, which the screens read (the private profile link's tab).
        setIntent(intent)
        // fromNewIntent lets a notification deep link be dispatched to the controller again at the
        // end of handleIntent.
        handleIntent(intent, true)
        Timber.d("NEW Intent action: ${intent.action} - ${intent.data}")
    }

    override fun onProvideAssistContent(outContent: AssistContent?) {

        super.onProvideAssistContent(outContent)
        // Below API 23, or when the window should be secured, no web URI is set.
        if (!ApiLevels.isAtLeastM() || shouldSecureWindow())
            return

        runSafely {
            // The primary navigation fragment of the host's child manager is the screen currently
            // shown.
            val fragment = supportFragmentManager
                .findFragmentById(R.id.navFragment)
                ?.childFragmentManager
                ?.primaryNavigationFragment

            // Used when the fragment is another type or has no current item or tag.
            val defaultWeb = Uri.parse("https://${getString(R.string.app_indexing_host)}")
            if (outContent != null) {
                // A detail screen shares its item URI and a tag screen its tag URI. A null from
                // either falls back to defaultWeb, so webUri is set whenever outContent exists.
                outContent.webUri = when (fragment) {
                    is DetailFragment -> fragment.getItem()?.createItemShareUri(this)
                    is DetailsFragment -> fragment.tag?.createTagShareUri(this)
                    else -> defaultWeb
                } ?: defaultWeb
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background; the call itself checks
        // whether startup has finished.
        showAppBecomeAvailableInterstitial()
    }

    /**
     * Needs both launches DONE and the remote flag on. It then waits for RESUMED and the decor
     * view's next pre-draw, where PreDrawRunnable runs AppBecomesActiveAction.
     */
    private fun showAppBecomeAvailableInterstitial() {
        if (getMainInitializer().state.value == MainInitializer.STATE.DONE
            && asyncInitializer.stateLiveData.value == AsyncInitializer.STATE.DONE
            && RemoteConfigManager.isMediationAppBecomesActiveEnabled
        ) {
            lifecycleScope.launchWhenResumed {
                val decorView = window.decorView
                OneShotPreDrawListener.add(decorView, PreDrawRunnable(decorView, this, this@HomeActivity))
            }
        }
    }

    /**
     * Users who are already logged in get nothing. Otherwise the result of startLogin picks the
     * analytics event: login_onboarding on success, or a connection toast plus
     * login_onboarding_failed.
     */
    private fun loginOnboarding(source: Analytics.LoginSource) {
        if (UserUtil.isLoggedIn())
            return

        if (introUtil.startLogin(source)) {
            getAnalytics().logEvent("login_onboarding", "from" to source.toJson2())
        } else {
            showToast(getString(R.string.toast_connection_error))
            getAnalytics().logEvent("login_onboarding_failed", "from" to source.toJson2())
        }
    }

    /**
     * The event payload must be the login source. On success, LoginFinishedRef later calls
     * loginFinished. onError shows a server toast and signs out. A false return from login shows a
     * connection toast.
     */
    private fun login(event: Event<Pair<IntroEvent, Any?>>) {
        val user = userUtil
        val source = event.payload as Analytics.LoginSource
        val onFinished = LoginFinishedRef(this)
        val onError: () -> Unit = {
            showToast(getString(R.string.server_error_login))
            userUtil.signOut(this)
        }
        if (!user.login(LoginEvent(this, source, onFinished, onError)))
            showToast(getString(R.string.toast_connection_error))
    }

    fun loginFinished() {
        introUtil.onLoginFinished()
    }

    /**
     * A result that is not RESULT_OK, or that has no response, counts as cancelled. A response
     * without an email is rejected with a toast and a sign-out. Anything else is tracked as a
     * login.
     */
    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val response = result.idpResponse
        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK || response == null) {
            userUtil.onLoginCancelled()
        } else if (response.email.isNullOrEmpty()) {
            showToast(getString(R.string.server_error_email_empty))
            userUtil.signOut(this)
        } else {
            getAnalytics().trackEvent("login")
        }
    }

    fun openBuy(source: String) {
        // The source string travels to the buy screen in BuyFragmentArgs.
        navController().navigate(R.id.nav_buy_fragment, BuyFragmentArgs(source).toBundle())
    }

    private fun openHome() {
        navController().navigate(R.id.nav_home_fragment)
    }

    /**
     * Goes to home first when another screen is current. The posted action_profile id reaches
     * anyEvents observers later, on the main thread.
     */
    private fun openProfile() {
        if (navController().currentDestination?.id != R.id.nav_home_fragment)
            openHome()
        viewModel.anyEvents.postValue(R.id.action_profile)
    }

    /**
     * A null rule id becomes -1; navigation errors go through runSafely.
     */
    private fun showRules(ruleId: Int?) {
        runSafely {
            navController().navigate(
                R.id.nav_upload_rules_only_fragment, RulesFragmentArgs(onlyShow = true, ruleId = ruleId ?: -1).toBundle()
            )
        }
    }

    fun showDialog(dialog: DialogUi): Job = dialogStack.showDialog(dialog)

    fun showInfo(info: String): Job = viewModel.showInfoText(info)

    private fun showVerifyEmail() {
        // The first callback opens the user's mail app in a new task and logs the error if none
        // can be started. The second sends a verification email through UserUtil.
        viewModel.dialogDispatcher.showVerifyMail({
            try {
                val mailIntent = Intent(Intent.ACTION_MAIN)
                mailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                mailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mailIntent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }, {
            UserUtil.sendEmailVerification(this)
        })
    }

    private fun logout() {
        // Once logout completes, a toast confirms it and the profile is refreshed.
        userUtil.logout(this) {
            showToast(getString(R.string.toast_logout_done))
            viewModel.dispatchRefreshProfile()
        }
    }

    private fun navigateToDetail(id: String) {
        val controller = navController()
        Timber.d("DEEP LINK Push go to detail from home fragment: $id from ${controller.currentDestination?.label}")
        // The action skips navigation when a detail screen is already current.
        runSafely(block = NavigateToDetailAction(controller, this, id))
    }

    fun handleIntent(intent: Intent?, fromNewIntent: Boolean = false) {
        intent ?: return

        // Adjust sees every non-null intent, even one that is aborted just below.
        runSafely(block = AdjustDeepLinkAction(intent, this))

        // Routing needs both launches DONE. An early call returns here, and readyToProceed routes
        // the activity's intent later.
        if (asyncInitializer.stateLiveData.value != AsyncInitializer.STATE.DONE
            || getMainInitializer().state.value != MainInitializer.STATE.DONE
        ) {
            Timber.d("ABORT Intent action: ${intent.action} - ${intent.data}")
            return
        }

        // Only an Intent object not yet handled is routed; passing the same object again stops
        // here.
        if (handledIntent == intent) {
            Timber.d("ABORT Intent action already handled: ${intent.action} - ${intent.data}")
            return
        }

        handledIntent = intent

        Timber.d("Intent action: ${intent.action} - ${intent.data}")
        when (intent.action) {
            "com.google.android.gms.actions.SEARCH_ACTION" -> {
                val query = intent.getStringExtra(SearchManager.QUERY) ?: ""
                Timber.d("ACTION SEARCH: $query")
                runSafely {
                    val controller = navController()
                    // The encoded query replaces the {query} placeholder.
                    val uri = Uri.parse(getString(R.string.deep_link_search).replace("{query}", Uri.encode(query)))
                    controller.handleDeepLink(Intent(Intent.ACTION_VIEW, uri))
                }
                return
            }
            Intent.ACTION_SEND -> {
                // Only a stream Uri counts; without one, nothing happens. A Uri whose lowercased
                // text contains this app's package name is refused.
                val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri

                if (uri != null) {
                    val url = uri.toString()
                    if (url.lowercase(Locale.getDefault()).contains(packageName)) {
                        Timber.e("We don't accept own uploads")
                        return
                    }

                    Timber.d("ACTION SEND - uri: $uri")
                    runSafely {
                        // The upload screen opens only after the launch screen is left: the
                        // listener fires on each destination change until DestinationReadyAction
                        // removes it.
                        navController().addOnDestinationChangedListener(DestinationChangedListener(this, url))
                    }
                }

                return
            }
            else -> { /* NOTHING */ }
        }

        // The dynamic link lookup only feeds getAnalytics(). Navigation below does not depend on it.
        runSafely(block = FirebaseDynamicLinkHandler(intent, this))

        runSafely {
            val controller = navController()
            // A VIEW intent that the controller can route ends here. The activity's intent is then
            // cleared, unless its data contains the private profile link path, which the screens
            // still read from it.
            if (intent.action == Intent.ACTION_VIEW) {
                val handleDeepLink = controller.handleDeepLink(intent)
                if (handleDeepLink) {
                    if (!intent.data.toString().contains(getString(R.string.deep_link_private_profile)))
                        setIntent(null)

                    Timber.d("ACTION DEEP LINK handleDeepLink: $handleDeepLink ${intent.extras}")
                    return@runSafely
                }
            }

            // For intents with navigation deep-link extras from a notification, the event logs the
            // name, type, back stack and tracking id, plus the label of the first deep-link
            // destination. Only a new intent is handed to the controller here; the launch intent
            // is not dispatched again.
            val extras = intent.extras?.getBundle(NavController.KEY_DEEP_LINK_EXTRAS)
            if (extras != null && extras.getBoolean("REQUEST_EXTRA_NOTIFICATION")) {
                getAnalytics().logEvent(
                    "notification_open_deep_link",
                    "name" to extras.getString("REQUEST_EXTRA_NOTIFICATION_NAME"),
                    "type" to extras.getString("REQUEST_EXTRA_NOTIFICATION_TYPE"),
                    "backStack" to extras.getString("REQUEST_EXTRA_NOTIFICATION_BACKSTACK"),
                    "query" to extras.getString("REQUEST_EXTRA_NOTIFICATION_TRACKING_ID"),
                    "from" to intent.extras?.getIntArray(NavController.KEY_DEEP_LINK_IDS)?.firstOrNull()?.let { id ->
                        controller.graph.findNode(id)
                    }?.label
                )
                if (fromNewIntent)
                    controller.handleDeepLink(intent)
            }
        }
    }
}
