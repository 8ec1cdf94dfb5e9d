/*
 * Builds the settings screen: it inflates a preference XML chosen by the navigation arguments,
 * then wires each preference by key to handlers that open dialogs, navigate, write stored settings
 * or call the two view models. onViewCreated sets up the toolbar, insets and enter transition,
 * starts collecting the view model's dialog and info event flows, and then runs setupPreferences.
 * setupPreferences fans out into the login, admin, about, account, locale, PII and notification
 * groups. Profile text is read from UserUtil first, with fallback to values written to the
 * instance-state bundle and read back in onViewStateRestored. The ringtone launcher is registered
 * in onCreate so that it exists before the picker can be opened.
 */
package com.ixrito.app.ui.feature.preferences

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.service.PushService
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.common.widget.ManualSwitchPreferenceCompat
import com.ixrito.app.util.Analytics
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.databinding.FragmentPreferenceBinding
import app.databinding.ContentListBinding
import app.databinding.ItemTextBinding
import app.databinding.RecyclerBinding2
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.feature.dialog.showAdminFileServer
import com.ixrito.app.ui.feature.dialog.showAdminRemoteConfig
import com.ixrito.app.ui.feature.dialog.showDialog
import com.ixrito.app.ui.feature.dialog.showIgnoreUserList
import com.ixrito.app.ui.feature.dialog.showLanguagePreference
import com.ixrito.app.ui.feature.dialog.showRemoteConfigOnce
import com.ixrito.app.ui.feature.dialog.showStatusMessageEdit
import com.ixrito.app.ui.feature.dialog.showUsernameEdit
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.ui.util.model.toDialogUi
import com.ixrito.app.util.ext.Info
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.launch.MainInitializer
import com.facebook.drawee.backends.pipeline.Fresco
import com.ixrito.common.rating.RatingSnackbar
import app.ui.bottomsheet.BottomSheetListAdapter
import app.ui.bottomsheet.IgnoreUserAdapter
import app.ui.insets.InsetsHelper
import com.ixrito.common.inset.applyInsets
import com.ixrito.app.util.BillingUtil
import app.user.UserUtil
import app.user.isProActive
import app.util.ApiLevels
import app.util.applyNavigationBarColor
import app.util.buildFeedbackInfo
import app.util.formatDate
import app.util.toJson2
import app.util.observeEventFragment
import app.util.openInCustomTab
import com.ixrito.app.util.ext.openShopUrl
import com.ixrito.app.util.ext.shareApp
import app.util.resolveThemeColor
import app.util.sendEmailChooser
import app.util.setNavigationBarColorRes
import com.ixrito.common.intro.IntroUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ringtone.RingtonePickerContract
import logging.Logger2
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Preference keys are looked up in whatever XML was inflated, so any key that screen lacks is
 * skipped silently by the helpers below.
 */
class PreferenceFragment : Hilt_PreferenceFragment() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var userUtil: com.ixrito.app.util.UserUtil

    @Inject
    lateinit var asyncInitializer: AsyncInitializer

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mediation: Mediation

    @Inject
    lateinit var pushService: PushService

    @Inject
    lateinit var dialogStack: DialogStack

    @Inject
    lateinit var billingUtil: BillingUtil

    @Inject
    lateinit var introUtil: IntroUtil

    @Inject
    lateinit var mainInitializer: MainInitializer

    /**
     * layoutRes is -1 when no specific screen was requested; onCreatePreferences and
     * isUserPreferenceScreen both depend on it.
     */
    private val args: PreferenceFragmentArgs by navArgs()

    private val preferenceViewModel: PreferenceViewModel by viewModels()
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView, so it is non-null only while
     * the view exists.
     */
    private var binding: FragmentPreferenceBinding? = null

    /**
     * Created once in onCreate. The Activity Result API requires registration before the fragment
     * is started, so it cannot be created lazily on click.
     */
    private lateinit var resultRingTone: ActivityResultLauncher<Int>

    val screenName: String
        get() = "Settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerRingtonePicker must stay in onCreate; registering from a click handler after
        // STARTED throws.
        setSharedAxisTransitions()
        registerRingtonePicker()
    }

    /**
     * Inflates the preference screen passed via the navigation arguments, or the general one.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // For example, layoutRes -1 inflates pref_general, and pref_user inflates the user screen,
        // which also changes the toolbar title and the logout behaviour.
        val prefs = if (args.layoutRes == -1) R.xml.pref_general else args.layoutRes
        setPreferencesFromResource(prefs, rootKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view and its bindings are gone after this point, so the reference is dropped.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        analytics.logScreenView(
            screenName,
            javaClass.simpleName
        )

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty values are written, so a key missing from the bundle reads back as null
        // in onViewStateRestored.
        if (UserUtil.username.isNullOrEmpty().not()) outState.putString("username", UserUtil.displayName)
        if (UserUtil.userMail.isNullOrEmpty().not()) outState.putString("email", UserUtil.userMail)
        if (UserUtil.statusMessage.isNullOrEmpty().not()) outState.putString("status", UserUtil.statusMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentPreferenceBinding.bind(view)
        binding.apply {

            // Lets data-bound expressions in the layout follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner

            appBar.applyInsets(systemPaddingBottom = true)

            scrollView.applyInsets(systemPaddingRight = true)

            // Setup toolbar
            toolbar.apply {

                // The same fragment serves both the general and user screens; only the inflated
                // XML decides which title is shown.
                if (isUserPreferenceScreen()) {
                    setTitle(R.string.pref_title_user_settings)
                }
                else setTitle(R.string.pref_title_settings)

                // Returns true for every item, so any menu click counts as handled even when its
                // id matches neither branch.
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_feedback -> showRatingDialog()
                        R.id.action_report -> reportIssue()
                    }
                    true
                }

                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener { findNavController().navigateUp() }

                // Wait for the first draw before running the enter transition
                postponeFragmentEnterTransition()
                // The transition stays held until the first pre-draw, so it starts only once the
                // preference list has been laid out.
                doOnPreDraw { startPostponedEnterTransition() }
            }
        }
        // Stored only after configuration, so the field is never seen half set up.
        this.binding = binding

        observeThemeColor(R.attr.colorNavigationOnContent)

        // Observe flows
        observeFlows()

        // Every setup method here observes with viewLifecycleOwner, so this must run in
        // onViewCreated or later, not in onCreate.
        setupPreferences()

    }

    /**
     * This runs after onViewCreated, so the summaries set during setup are repainted here with the
     * restored values.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A field is filled from the bundle only when UserUtil has no value; on a first launch the
        // bundle is null and all three stay null.
        if (UserUtil.username == null) username = savedInstanceState?.getString("username")
        if (UserUtil.userMail == null) email = savedInstanceState?.getString("email")
        if (UserUtil.statusMessage == null) status = savedInstanceState?.getString("status")

        // Example: UserUtil has no status message and the bundle holds "status" as "x". status
        // becomes "x", and refreshUserInfo shows it as the summary.
        if (username != null || email != null || status != null) {
            refreshUserInfo()
        }

    }

    /**
     * Returns null when the key is not in the current screen's XML, which is how sections absent
     * from a screen are skipped.
     */
    private fun findPreferenceByKey(key: String): Preference? {
        return findPreference(key)
    }

    /**
     * Null until the first login-state emission; updateLoginPreference uses this to tell the first
     * emission from later changes.
     */
    private var lastLoginState: Boolean? = null
    /**
     * username, email and status are fallbacks restored from the bundle, used only when UserUtil
     * has nothing.
     */
    private var username: String? = null
    private var email: String? = null
    private var status: String? = null

    /**
     * Each call re-registers the click listeners for the status and display-name rows, replacing
     * the previous ones.
     */
    fun refreshUserInfo() {
        refreshStatusMessage()
        refreshDisplayName()
    }

    fun refreshStatusMessage() {

        findPreferenceByKey("userStatusMessage")?.apply {
            // Example: UserUtil has no status message and the restored status is "x", so "x" is
            // shown. When both are null, the pref_pro_status_sum text appears instead.
            summary = UserUtil.statusMessage ?: status ?: getString(R.string.pref_pro_status_sum)
        }

        onPreferenceClick("userStatusMessage") {
            preferenceViewModel.dialogDispatcher.showStatusMessageEdit(
                { text -> !text.isNullOrBlank() },
                { statusMessage ->
                    // Repaints the summary once the answer is stored. It also sets the click
                    // listener again, replacing the one running now.
                    viewLifecycleOwner.lifecycleScope.launch { preferenceViewModel.updateStatusMessage(statusMessage).join(); refreshStatusMessage() }
                }
            )
        }
    }

    fun refreshDisplayName() {

        findPreferenceByKey("userDisplayName")?.apply {
            // If all three sources are null, the summary is cleared.
            summary = UserUtil.displayName ?: UserUtil.username ?: username
        }

        // In the save callback, notifyUserUpdated runs right away, while the launched update and
        // the repaint finish later.
        onPreferenceClick("userDisplayName") {
            preferenceViewModel.dialogDispatcher.showUsernameEdit(
                { text -> !text.isNullOrBlank() },
                { name ->
                    viewLifecycleOwner.lifecycleScope.launch { preferenceViewModel.updateDisplayName(name).join(); refreshDisplayName() }
                    notifyUserUpdated()
                }
            )
        }

        val firebaseUser = UserUtil.userLiveData
        // Maps the user to its verified flag; a null user maps to null.
        val mapped = firebaseUser.map { user -> user?.verified }
        mapped.observe(viewLifecycleOwner) {

            val field = findPreferenceByKey("login_not_verified")
            if (field != null) {
                // The row is visible only when verified is exactly false; null counts as not
                // unverified and hides it.
                field.isVisible = (it == false)
                field.summary = getString(R.string.login_mail_verification_msg, UserUtil.userMail)

                if (field.isVisible) {
                    // Waits until the fragment is resumed, refreshes the user once, and hides the
                    // row if the refreshed user is now verified.
                    lifecycleScope.launchWhenResumed {
                        val user = UserUtil.refreshUser()
                        if (user != null && user.verified) {
                            field.isVisible = false
                        }
                    }
                }
            }
        }
    }

    fun setupAdminPreferences() {

        // Non-admins get none of the admin listeners, so admin rows keep only what their XML
        // defines.
        if (UserUtil.isAdmin() == false) return

        prefChanged("admin_make_pro") {
            // Admin status is checked again when the value changes; without rights the change is
            // only logged, but the listener still returns true, so the value is stored.
            if (UserUtil.isAdmin()) {
                Logger2.info("premium admin_make_pro: $it admin: ${UserUtil.isAdmin()}")
                lifecycleScope.launch {
                    // The new value is cast to Boolean, so this key must belong to a two-state
                    // preference.
                    homeActivityViewModel.adminMakePro(it as Boolean)
                }
            }
            else Logger2.info("No Admin: premium admin_make_pro: $it admin: ${UserUtil.isAdmin()}")
        }

        prefChanged("admin_short_cut") {
            if (UserUtil.isAdmin()) {
                lifecycleScope.launch {
                    // The raw new value is passed through uncast; adminShortcutCoroutine decides
                    // its type.
                    adminShortcutCoroutine(it, this@PreferenceFragment)
                }
            }
            else Logger2.info("No Admin: premium admin_short_cut: $it admin: ${UserUtil.isAdmin()}")
        }

        prefChanged("admin_show_impressions") { Settings.adminShowAdImpressions.set(it as Boolean) }

        onPreferenceClick("admin_test_notification") {
            pushService.runTestNotifications()
        }

        prefChanged("admin_open_detail") {
            // The entered text is trimmed and used as the item id for detail navigation; the
            // listener returns true, so the text is also stored.
            val itemId = (it as String).trim()
            findNavController().navigate(PreferenceFragmentDirections.toDetailFragment(itemId))
        }

        // Each emission reruns setupAdsDebugPreferences, which sets the admin ads rows again and
        // replaces their click listeners.
        RemoteConfigManager.mediationIntervalLiveData.observe(viewLifecycleOwner) {
            Logger2.info("Remote Config interval: $it")
            setupAdsDebugPreferences()
        }

        setupAdsDebugPreferences()

        // Server Preference
        val serverHostPref = Settings.serverHost
        // Links the stored host to a LiveData. setValue and observeForever must run on the main
        // thread, so off the main thread this hops to Dispatchers.Main. The write-back happens
        // only when the value differs, which keeps the pref callback and the observer from feeding each
        // other.
        val liveData = MutableLiveData<String>()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = serverHostPref.valueOrDefault
            // The pref holds one callback, so this replaces any earlier one.
            serverHostPref.callback = { liveData.value = serverHostPref.valueOrDefault }
            liveData.observeForever { value ->
                if (value != serverHostPref.valueOrDefault) serverHostPref.set(value)
            }
        }
        else {
            // On this path the LiveData stays empty until the main-thread block runs, so the view
            // observer below fires only after that.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    liveData.value = serverHostPref.valueOrDefault
                    serverHostPref.callback = { liveData.value = serverHostPref.valueOrDefault }
                    liveData.observeForever { value ->
                        if (value != serverHostPref.valueOrDefault) serverHostPref.set(value)
                    }
                }
            }
        }

        // Repaints the admin_version row with the user ids, config status and current host on
        // every host change.
        liveData.observe(viewLifecycleOwner) { host ->
            findPreferenceByKey("admin_version")?.apply {
                title = "UID ${UserUtil.serverUserId}\nFID ${UserUtil.userIdFirebase}"
                summary = "Config: ${RemoteConfigManager.appConfigStatus}\nAPI: $host\n"
            }
        }

        findPreferenceByKey("pref_admin_category")?.apply {
            // The title carries the Firebase project id so the admin can see which backend the
            // build talks to.
            title = "Admin (${FirebaseApp.getInstance().options.projectId})"
            summary = "loading..."
            // Shows "loading..." until the installation id arrives. The coroutine is on the
            // fragment's lifecycleScope, so it stops when the fragment is destroyed.
            lifecycleScope.launch {
                summary = FirebaseInstallations.getInstance().id.await()
            }

            // Always true at this point, because non-admins returned at the top.
            isVisible = UserUtil.isAdmin()
        }

        findPreferenceByKey("admin_fileserver")?.apply {
            title = getString(R.string.dialog_admin_fileserver)
            val configs = Settings.fileServers.servers
            // Number of entries per file server
            summary = configs.groupingBy { it }.eachCount().toJson2()
            setOnPreferenceClickListener {
                // The size and entry count of Fresco's main disk cache are read at click time, so
                // they reflect the cache at that moment.
                val cache = Fresco.getImagePipelineFactory().diskCachesStoreSupplier.get().mainFileCache
                val json = mapOf("size" to cache.size, "count" to cache.count).toJson2()
                preferenceViewModel.dialogDispatcher.showAdminFileServer(json) { }
                // Returning false marks the click as not consumed by this listener.
                false
            }
        }

        onPreferenceClick("admin_version") {

            val pm = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // Dumps the default shared preferences sorted by key; if serialization throws, the
            // dialog shows the exception message (or an empty string) instead.
            val prefJson = try {
                pm.all.toList().sortedBy { it.first }.toMap().toJson2()
            }
            catch (e: Exception) {
                Logger2.error(e)
                e.message ?: ""
            }

            val rc = FirebaseRemoteConfig.getInstance()
            // Remote config values are sorted by key too, so both dumps list keys in a stable
            // order.
            val rcJson = rc.all.toList().sortedBy { it.first }.toMap().toJson2()

            // Prefs
            preferenceViewModel.dialogDispatcher.showAdminRemoteConfig(prefJson) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("Preferences", prefJson))
            }

            // RC
            preferenceViewModel.dialogDispatcher.showAdminRemoteConfig(rcJson) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("Remote Config", rcJson))
            }

        }
    }

    fun setupAboutPreferences() {

        onPreferenceClick("app_info") {
            // ignoreSetting = true shows the onboarding even to users who already completed it.
            showIntro()
        }

        // Send email about form
        onPreferenceClick("about_email") { sendEmail() }

        // Set clickpreference for privacy
        onPreferenceClick("privacy") {
            // The URL comes from remote config at click time, so a config update changes the
            // target without a new build.
            Uri.parse(RemoteConfigManager.privacy).openInCustomTab(context)
        }

        // Set clickpreference for terms of use
        onPreferenceClick("terms") {
            Uri.parse(RemoteConfigManager.terms).openInCustomTab(context)
        }

        // Set clickpreference for other apps
        onPreferenceClick("about_apps") {
            // First tries any app that can view the URI in a new task; if startActivity throws
            // (for example, no matching activity), the same URI opens in a custom tab.
            try {
                val appPackageName = RemoteConfigManager.otherApps
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(appPackageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } catch (failure: Exception) {
                Logger2.error(failure)
                Uri.parse(RemoteConfigManager.otherApps).openInCustomTab(context)
            }
        }

        // Invite friends
        onPreferenceClick("about_invite") {
            // The analytics event and the share sheet run only from the dispatcher's callback, not
            // directly on click.
            homeActivityViewModel.dialogDispatcher.showRemoteConfigOnce {
                analytics.logEvent("user_action_invite_send")
                activity?.shareApp()
            }
        }

        // Current year
        findPreferenceByKey("about_version_2")?.apply {
            title = "${getString(R.string.pref_copyright)}${Calendar.getInstance().get(Calendar.YEAR)}"
        }

        // Setup shop
        onPreferenceClick("shop") {
            openShopUrl(activity, analytics)
        }

        findPreferenceByKey("shop")?.apply {
            val config = RemoteConfigManager.shopConfig
            // Hidden when there is no shop config or its flag is false; the click listener above
            // is still attached.
            isVisible = config?.showInPreferences ?: false
        }


        findPreferenceByKey("about_version")?.apply {
            // These start empty, so any failure below still yields the title "Version " and a
            // summary with blank parts.
            var versionName = ""
            var versionCode = ""
            var updateTime = ""
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)

                versionName = packageInfo.versionName
                versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toString()

                // Only the first matching branch runs. Premium users get " (PREMIUM)" on the name;
                // others with no login prompt get " (NO_ADS)" on the code. Premium users never get
                // both.
                when {
                    UserUtil.isPremium() -> versionName += " (PREMIUM)"
                    UserUtil.shouldShowLoginPrompt().not() -> versionCode += " (NO_ADS)"
                }

                // The last update time is formatted with the user's locale date format.
                updateTime = DateFormat.getDateFormat(context)
                    .format(Date(packageInfo.lastUpdateTime))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            title = "Version $versionName"
            summary = getString(R.string.pref_app_created, versionCode, updateTime)
        }

    }

    fun setupNotificationPreferences() {

        // Channel support decides everything below: the system settings entry is shown on one
        // side, while the old notification rows and the ringtone row show on the other.
        val supportNotificationPrefs = ApiLevels.notificationChannelsSupported()

        findPreferenceByKey("pref_noty_old")?.apply {
            isVisible = supportNotificationPrefs.not()
        }
        findPreferenceByKey("notifications_settings")?.apply {
            isVisible = supportNotificationPrefs
        }

        // Hide ringtone preference where notification channels are used
        findPreferenceByKey("notifications_new_message_ringtone")?.isVisible = supportNotificationPrefs.not()

        if (ApiLevels.notificationChannelsSupported()) {
            onPreferenceClick("notifications_settings") {
                // These are the platform's app notification settings action and package extra; the
                // system screen opens for this app's package.
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                startActivity(intent)
            }
        } else {

            // Set clickpreference for ring tone
            onPreferenceClick("notifications_new_message_ringtone") {
                // Only reached where channels are unsupported; on newer systems the sound is set
                // per channel in system settings.
                openRingtonePicker()
            }

            // These listeners only log and return true, so the new values are stored unchanged.
            prefChanged("notificationEnabled") { Logger2.info("notificationEnabled: $it") }
            prefChanged("notificationPrivateEnabled") { Logger2.info("notificationPrivateEnabled: $it") }
            prefChanged("notificationDailyEnabled") { Logger2.info("notificationDailyEnabled: $it") }

        }
    }

    private fun observeFlows() {

        // Collection is tied to the fragment, so dialog events are consumed only while this screen
        // observes them.
        observeEventFragment(preferenceViewModel.dialogFlow) {
            // Events whose content is null, or was handed out already, are skipped.
            val config = it.getContentIfNotHandled() as DialogUi? ?: return@observeEventFragment
            dialogStack.showDialog(config)
        }

        observeEventFragment(preferenceViewModel.infoFlow) {
            val snackbar = it.getContentIfNotHandled() as Info? ?: return@observeEventFragment
            // Without a context there is nothing to show, so the event is dropped after being
            // marked handled.
            val context = context ?: return@observeEventFragment
            val view = view
            if (view != null) {
                Logger2.info("Show snackbar with $snackbar")
                // show(view) builds the snackbar, and the outer show() displays it.
                snackbar.show(view).show()
            } else {
                Logger2.info("Snackbar does not have a container, we show it as toast instead")
                Toast.makeText(context, snackbar.getMessage(context), Toast.LENGTH_LONG).show()
            }
        }

    }

    fun setupPreferences() {

        // Setup profile preference
        UserUtil.loggedInOrAnonLiveData.observe(viewLifecycleOwner) { isLoggedIn ->
            updateLoginPreference(isLoggedIn)
        }

        // The groups are independent; each one skips the keys its screen lacks.
        setupAdminPreferences()
        setupAboutPreferences()
        setupAllPreferences()
        setupNotificationPreferences()
    }

    fun setupAllPreferences() {
        setupSubscriptionPreference()
        refreshUserInfo()
        setupProfileShortcuts()
        setupResetPreference()
        setupLocalePreference()
        setupUserPiiPreference()
    }

    fun setupUserPiiPreference() {
        // The switch starts from the stored setting; a click tears down current ads and returns
        // true.
        val userPiiPref = findPreferenceByKey("userPII") as ManualSwitchPreferenceCompat?
        userPiiPref?.setChecked(Settings.userPii.valueOrDefault)
        userPiiPref?.setOnPreferenceClickListener {
            mediation.destroyAds()
            true
        }

        val userPii = Settings.userPii
        // Same mirroring pattern as the server host: the setting's single callback feeds the
        // LiveData, and the write-back runs only when the values differ.
        val liveData = MutableLiveData<Boolean>()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = userPii.valueOrDefault
            userPii.callback = { liveData.value = userPii.valueOrDefault }
            liveData.observeForever { value ->
                if (value != userPii.valueOrDefault) userPii.set(value)
            }
        }
        else {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    liveData.value = userPii.valueOrDefault
                    userPii.callback = { liveData.value = userPii.valueOrDefault }
                    liveData.observeForever { value ->
                        if (value != userPii.valueOrDefault) userPii.set(value)
                    }
                }
            }
        }

        // LiveData can still deliver null here, so only real values sync the switch.
        liveData.observe(viewLifecycleOwner) { serverUserPii ->
            // from server
            if (serverUserPii != null) {
                // sync switch
                if ((userPiiPref?.isChecked ?: false) != serverUserPii) {
                    // Example: the switch is checked and the server sends false. consented is
                    // true, the switch turns off and the activity's consent data is requested. If
                    // the server sends true while the switch is off, only the switch changes.
                    val consented = userPiiPref?.isChecked ?: true
                    userPiiPref?.setChecked(serverUserPii)
                    if (consented && serverUserPii.not()) {
                        (activity as BaseActivity?)?.getConsentData()
                    }
                }
            }
        }
    }

    fun isUserPreferenceScreen(): Boolean {
        // True only when the navigation args asked for pref_user; the general screen uses -1 or
        // another XML.
        return args.layoutRes == R.xml.pref_user
    }

    fun updateLoginPreference(isLoggedIn: Boolean) {
        findPreferenceByKey("about_login")?.apply {
            // The right-hand email and username are the fragment's restored fields, since the
            // local names are not in scope in their own initializers.
            val email = UserUtil.userMail ?: email
            val displayname = UserUtil.username ?: username
            title = getString(if (isLoggedIn) R.string.pref_user_logout else R.string.pref_user_login)
            summary = when {
                isLoggedIn -> "${getString(R.string.pref_user_login_name, displayname)}" + '\n' + "$email"
                else -> getString(R.string.profile_login_description)
            }
            // The listener captures isLoggedIn from this emission; the next emission replaces it,
            // so it always acts on the latest state.
            setOnPreferenceClickListener {
                when {
                    isLoggedIn -> {
                        notifyUserUpdated()
                        homeActivityViewModel.logout()
                    }
                    else -> homeActivityViewModel.login(source = Analytics.LoginSource.SETTINGS)
                }
                true
            }
        }

        // Pop backstack if user is logged out and open in detail mode
        if (lastLoginState != null) {
            if (isLoggedIn.not() && isUserPreferenceScreen()) {
                findNavController().navigateUp()
            }
        }

        // Store current login state
        lastLoginState = isLoggedIn
    }

    fun observeThemeColor(@AttrRes colorRes: Int) {
        // When the helper emits true, the navigation bar is made transparent; otherwise it takes
        // the theme colour resolved from colorRes.
        InsetsHelper.booleanLive().observe(viewLifecycleOwner) { useStatusBar ->
            when {
                useStatusBar -> setNavigationBarColorRes(R.color.transparent)
                else -> applyNavigationBarColor(requireContext().resolveThemeColor(colorRes))
            }
        }
    }

    /**
     * Replaces any earlier click listener on the key; apply is returned as the listener's result,
     * and true means the click is consumed.
     */
    private fun onPreferenceClick(key: String, apply: Boolean = true, onClick: () -> Unit) {
        findPreference<Preference>(key)?.apply {
            setOnPreferenceClickListener {
                onClick.invoke()
                apply
            }
        }
    }

    /**
     * apply is returned to androidx; true lets the new value be persisted, and false would reject
     * it.
     */
    private fun prefChanged(key: String, apply: Boolean = true, onChanged: (Any) -> Unit) {
        findPreference<Preference>(key)?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                onChanged.invoke(newValue)
                apply
            }
        }
    }

    fun updateSubscriptionPreference(isPremium: Boolean) {
        findPreferenceByKey("about_subscription")?.apply {
            // Only sets the default, which androidx uses when nothing is stored yet; the shown
            // summary comes from the purchase observer instead.
            setDefaultValue(isPremium)
        }
    }

    private fun notifyUserUpdated() {
        // Turns on the activity-wide loading indicator before the profile screen reloads the user.
        homeActivityViewModel.loadingVisible.value = true
        if (isAdded) {
            // Skipped when detached, since setFragmentResult needs a fragment manager; the loading
            // flag is set either way.
            setFragmentResult("HomeProfileFragment", bundleOf("updateUser" to true))
        }
    }

    private fun showIntro() = introUtil.startOnboarding(ignoreSetting = true)

    fun showRatingDialog() {
        val view = view
        if (view != null) {
            val config = RemoteConfigManager.rating
            // Other dialogs are held back while the rating snackbar is up and released only by
            // onDismissed.
            dialogStack.blockDialogs(block = true)
            RatingSnackbar.makeRatingSnackbar(
                snackbarView = view,
                durationSeconds = config.timeout,
                ratingThreshold = config.successRate,
                onHighRating = { showRememberedDialog() },
                onLowRating = { showRememberedDialog() },
                onDismissed = { dialogStack.blockDialogs(block = false) }
            ).show()
        }
    }

    /** Shows the remote config's "review done" dialog; nothing when the config has none. */
    private fun showRememberedDialog() {
        RemoteConfigManager.reviewDoneDialog?.toDialogUi()?.also { preferenceViewModel.dialogDispatcher.showDialog(it) }
    }

    fun reportIssue() {
        // The view model decides which review dialogs to show; they reach the screen through
        // dialogFlow.
        preferenceViewModel.showReviewDialogs()
    }

    fun setupProfileShortcuts() {
        onPreferenceClick("login_public_profile") {
            // The result is set before navigateUp so the profile screen finds it waiting when it
            // resumes.
            setFragmentResult("HomeProfileFragment", bundleOf("publicProfile" to true))
            findNavController().navigateUp()
        }
        onPreferenceClick("userAvatar") {
            setFragmentResult("HomeProfileFragment", bundleOf("changeAvatar" to true))
            findNavController().navigateUp()
        }
    }

    fun setupAdsDebugPreferences() {
        // Fetched on every call, including reruns from the remote config observer.
        val sdk = AppLovinSdk.getInstance(this.application)
        findPreferenceByKey("admin_max_debugger")?.apply {
            title = "AppLovin MAX debugger"
            // Sets the summary to the SDK version once the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                summary = AppLovinSdk.VERSION
            }
        }
        onPreferenceClick("admin_max_debugger") {
            sdk.showMediationDebugger()
        }

        findPreferenceByKey("admin_ads")?.apply {
            title = "Mediation ${mediation.javaClass.simpleName}"
            // Collection suspends while the fragment is below RESUMED, so the summary can lag
            // until the screen returns.
            lifecycleScope.launchWhenResumed {
                val summaryFlow = mediation.summaryFlow()
                summaryFlow.collect {
                    summary = it
                }
            }
        }
        onPreferenceClick("admin_ads") {
            lifecycleScope.launchWhenResumed {
                // Waits for RESUMED before opening the mediation debugger, so a click during a
                // transition is deferred rather than run on a paused screen.
                mediation.showDebugger(this@PreferenceFragment.requireActivity())
            }
        }
    }

    fun setupLocalePreference() {
        val resources = context?.resources
        // Resources are null when the fragment is not attached; the locale row is then left
        // without a listener.
        if (resources == null) {
            return
        }
        val localeList = resources.getStringArray(R.array.languages)
        val localeIds = resources.getStringArray(R.array.languages_id)
        Logger2.info("localeIds.size ${localeIds.size}")
        // With a single language there is nothing to choose, so the row is removed from
        // user_category.
        if (localeIds.size == 1) {
            removePreferenceFromGroup("user_category", findPreferenceByKey("locale_list"))
        }
        onPreferenceClick("locale_list") {

            preferenceViewModel.dialogDispatcher.showLanguagePreference { binding, dialog ->
                (binding as RecyclerBinding2).recyclerView.adapter =
                    BottomSheetListAdapter(R.layout.bottom_sheet_list_item, localeList) { name: String, item: ItemTextBinding ->
                        item.setText(name)
                        item.setClickListener {
                            // The two arrays are parallel. Example: tapping the second name gives
                            // index 1, and localeIds[1] becomes the app locale. indexOf returns
                            // the first match, so names must be unique.
                            val index = localeList.indexOf(name)
                            dialog.closeDialog()
                            findPreferenceByKey("locale_list")?.summary = localeList[index]
                            // Setting application locales can recreate the activity, so the
                            // summary is set first and the dialog is closed before this call.
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(localeIds[index]))
                        }
                        item.executePendingBindings()
                    }
            }
        }
    }

    fun removePreferenceFromGroup(groupKey: String, preference: Preference?) {
        // A null preference means the key is absent from this screen, so there is nothing to
        // remove.
        if (preference == null) return
        Logger2.info("removePreference")
        val category = findPreference<PreferenceCategory>(groupKey)
        category?.removePreference(preference)
    }

    fun setupSubscriptionPreference() {
        // Setup subscription preference
        homeActivityViewModel.isPro.observe(viewLifecycleOwner) { isPremium ->
            updateSubscriptionPreference(isPremium == true)
        }

        // subscription status
        billingUtil.lastPurchaseInfo.observe(viewLifecycleOwner) { customerInfo ->
            findPreferenceByKey("about_subscription")?.apply {
                // Active entitlements are looked up under the "pro" key; no customer info or no
                // such entitlement leaves this null.
                val entitlementInfo = customerInfo?.entitlements?.active?.get("pro")
                val isRenewing = entitlementInfo?.willRenew == true
                val isPremium = customerInfo != null && customerInfo.isProActive()
                // Without an expiration date the current date is used, so the summary still has a
                // date to format.
                val expirationDate = entitlementInfo?.expirationDate ?: Date()
                val premiumSum = getString(
                    R.string.pref_premium_sum_on,
                    expirationDate.formatDate(),
                    if (isRenewing) getString(R.string.pref_pro_sub_running) else getString(R.string.pref_pro_sub_canceled)
                )
                // Adds a second line only when an unsubscribe time was detected, for example
                // "…running" followed by a canceled line.
                val canceledText = entitlementInfo?.unsubscribeDetectedAt?.let { unsubscribeDate ->
                    "\n" + getString(R.string.pref_premium_sum_canceled, unsubscribeDate.formatDate())
                } ?: ""
                // Non-pro users get the plain pref_premium_sum text, and the entitlement details
                // are ignored.
                summary = if (isPremium) {
                    premiumSum + canceledText
                } else {
                    getString(R.string.pref_premium_sum)
                }
            }
        }

        onPreferenceClick("about_subscription") {
            openManagementPage()
        }
    }

    /** Premium users get the store's subscription page; others get the buy screen. */
    private fun openManagementPage() {
        if (UserUtil.isPremium()) {
            Uri.parse("https://play.google.com/store/account/subscriptions").openInCustomTab(context)
        } else {
            homeActivityViewModel.showBuyScreen("settings")
        }
    }

    /**
     * Returns null when there is no activity and nothing is sent, Unit otherwise; the subject
     * falls back to an empty string without a context.
     */
    private fun sendEmail(): Unit? {
        // get activity
        val activity = activity ?: return null

        // get email
        val recipient = RemoteConfigManager.supportMail

        val subject = context?.buildFeedbackInfo() ?: ""

        // send mail
        activity.sendEmailChooser(recipient, subject)
        return Unit
    }

    /**
     * Holds the collector of the latest ignored-users dialog so that a new tap can cancel it.
     */
    private var ignoredUsersJob: Job? = null

    fun setupResetPreference() {

        onPreferenceClick("about_reset_ignore_user") {

            // Each tap builds a new adapter; deleting from it goes through the view model, and the
            // paging flow then refreshes the list.
            val adapter = IgnoreUserAdapter { user -> preferenceViewModel.deleteIgnoreUser(user) }

            // Load ignored users into the adapter
            ignoredUsersJob?.cancel()
            ignoredUsersJob = lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer paging data arrives, since
                // submitData suspends until replaced.
                preferenceViewModel.ignoredUserPages.collectLatest(adapter::submitData)
            }
            preferenceViewModel.dialogDispatcher.showIgnoreUserList { binding, _ ->
                (binding as ContentListBinding).recyclerView.adapter = adapter
            }
        }
    }

    private fun openRingtonePicker() {
        // Asks the picker for notification sounds only; the result arrives in the callback
        // registered in onCreate.
        resultRingTone.launch(RingtoneManager.TYPE_NOTIFICATION)
    }

    private fun registerRingtonePicker() {
        // A null result, as when the user cancels, leaves the stored sound unchanged; otherwise
        // the URI is stored as a string.
        resultRingTone = registerForActivityResult(RingtonePickerContract()) { ringTone ->
            if (ringTone != null) {
                Logger2.info("Ringtone set to: $ringTone")
                Settings.sound.set(ringTone.toString())
            }
        }
    }
}
