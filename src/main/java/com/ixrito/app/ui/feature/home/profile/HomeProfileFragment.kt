/*
 * Runs the signed-in user's profile screen: it hosts a tabbed pager child, inflates a collapsible
 * header in the background, and passes events between three view models and its child fragments.
 * UI events from the profile view model arrive in onUIEvent, and navigation bundles from the home
 * view model arrive in handleProfileResult. Both are turned into navigation calls or into empty
 * fragment results keyed "refresh", "bookmarks" or "submissions" on the child fragment manager.
 * Once the pager is published through viewPagerLiveData, a TabLayoutMediator links it to the tab
 * row. The mediator and both bindings are released in onDestroyView, so they are only usable while
 * a view exists.
 */
package com.ixrito.app.ui.feature.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.Info
import com.ixrito.common.cardfragment.CardPagerAdapter
import app.databinding.FragmentHomeProfileBinding
import app.databinding.ProfileHeaderBinding2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.Logger
import home.RefreshState
import app.settings.RemoteConfigPrefs
import app.user.AppBarStateListener
import com.ixrito.app.util.UserUtil
import com.ixrito.app.ui.feature.home.profile.ProfileUIEvent
import com.ixrito.app.util.ext.observeEventInFragment
import com.ixrito.app.util.ext.pair
import app.util.inflateAsync
import app.util.observeDistinct
import app.util.runSafely
import app.util.setIfChanged
import app.ui.insets.InsetsHelper

class HomeProfileFragment : Hilt_HomeProfileFragment<ProfileUIEvent>() {

    private val viewModel: HomeProfileViewModel by viewModels()
    /**
     * Obtained through a delegate keyed to HomeFragment. It serves navigation (settings, admin,
     * buy, public profile), the FAB flag and the app bar expand state.
     */
    private val tabsViewModel: HomeViewModel by scopeParent(HomeFragment::class)
    private val activityViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentHomeProfileBinding? = null

    /**
     * Filled in asynchronously after resume, so it can still be null when a PUBLIC_PROFILE event
     * arrives; openPublicProfile then gets no view.
     */
    private var headerBinding: ProfileHeaderBinding2? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Removes repeat analytics events: selecting the uploads tab, then the same tab name again,
     * logs "navigation_home_user_tab" only once.
     */
    private var lastTabName: CharSequence? = null

    /**
     * Registered during field initialisation because Activity Result launchers must be registered
     * before the fragment is created. A cancelled or failed crop goes to showUploadError.
     */
    private val cropLauncher: ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            viewModel.onAvatarSelected(result.uriContent)
        } else {
            viewModel.showUploadError()
        }
    }

    private fun onSelectedTabChanged(tabInfo: CardPagerAdapter.TabInfo) {
        Logger.log("selectedTabChanged: " + tabInfo.name)
        // The FAB is only touched when the remote flag is on, and is shown only for the tab whose
        // name equals the uploads tab string.
        if (RemoteConfigPrefs.isUploadBtnPrivateProfile()) {
            tabsViewModel.setFabShown(tabInfo.name == this.getString(R.string.profile_tab_uploads))
        }
        if (lastTabName != tabInfo.name) {
            analytics.logEventWithPairs(
                "navigation_home_user_tab",
                "name" to tabInfo.name
            )
            lastTabName = tabInfo.name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view or child exists. FragmentManager keeps a fragment result until a
        // listener for its key registers, so the "bookmarks" result still reaches the pager child
        // added later.
        handlePrivateProfileLink()
        observePremiumState()
        registerFragmentListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeProfileBinding.inflate(inflater, container, false).apply {
            setHomeViewModel(this@HomeProfileFragment.tabsViewModel)
            setActivityViewModel(this@HomeProfileFragment.activityViewModel)
            setProfileViewModel(viewModel)
        }
        // Lets data-bound LiveData expressions in the layout update while the view is alive.
        binding?.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launchWhenResumed {
            // Inflates the header into contentFrame off the main layout pass once resumed; a null
            // binder leaves headerBinding unset.
            inflateAsync<ProfileHeaderBinding2>(
                R.layout.fragment_profile_header,
                binding?.contentFrame,
                true,
                true,
                false,
                true
            ) { binder ->
                if (binder != null) {
                    headerBinding = binder
                    binder.setViewModel(viewModel)
                    binder.lifecycleOwner = viewLifecycleOwner
                    val motionLayout = binder.motionLayout
                    // Sets the header motion progress before its first draw: 1 (end state) when
                    // logged in, 0 otherwise, so the header does not jump visibly.
                    OneShotPreDrawListener.add(motionLayout) {
                        motionLayout.progress = if (UserUtil.isLoggedIn())
                            1f
                        else
                            0f
                    }
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the published pager when the fragment itself is destroyed, not just its view.
        viewModel.viewPagerLiveData.value = null
    }

    override fun onDestroyView() {
        // The mediator is detached only if a pager was published; either way it is dropped along
        // with both bindings.
        if (viewModel.viewPagerLiveData.value != null) {
            tabMediator?.detach()
        }
        tabMediator = null
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager child is added on the first pre-draw, after the placeholder container is laid
        // out.
        OneShotPreDrawListener.add(view) {
            addChildFragment(R.id.placeholder_content_profile, PagerProfileFragment())
        }
        initObservers()
    }

    private fun initObservers() {
        tabsViewModel.navigationEvents.observe(viewLifecycleOwner) { handleProfileResult(it) }
        viewModel.viewPagerLiveData.observe(viewLifecycleOwner) { attachTabMediator(it) }
        // The scrim appears when the visible toolbar height drops below twice the top inset; for
        // example, a 24px status bar gives 48px.
        binding?.collapsingToolbar?.let { collapsingToolbar ->
            InsetsHelper.addInsetsListener(collapsingToolbar) { _, insets, _ ->
                binding?.collapsingToolbar?.scrimVisibleHeightTrigger = insets.systemWindowInsetTop * 2
            }
        }
        // Only REFRESH_PROFILE is forwarded to the children; getContentIfNotHandled hands each
        // event's content out once, and other states are ignored.
        observeEventInFragment(activityViewModel.refreshEvents) { _, event ->
            if (event.getContentIfNotHandled() == RefreshState.REFRESH_PROFILE) {
                sendRefreshResult()
            }
        }
    }

    override suspend fun onUIEvent(event: ProfileUIEvent, data: Any?) {
        super.onUIEvent(event, data)
        when (event) {
            ProfileUIEvent.LOGOUT -> showLogoutDialog()
            ProfileUIEvent.LOGIN -> activityViewModel.login(Analytics.LoginSource.PROFILE)
            ProfileUIEvent.CHANGE_PROFILE_PICTURE -> launchCropPicker()
            ProfileUIEvent.UPLOAD_ERROR -> notifyViewModel(R.string.upload_error_default)
            ProfileUIEvent.SHOW_ADMIN -> tabsViewModel.openAdmin()
            ProfileUIEvent.SETTINGS -> tabsViewModel.openSettings()
            ProfileUIEvent.SETTINGS_USER -> tabsViewModel.openUserSettings()
            ProfileUIEvent.PUBLIC_PROFILE -> {
                // Expects a Pair whose first item is a Number, for example Pair(42L, …) gives user
                // 42; null data ends the handling.
                val (first, _) = (data as Pair<*, *>?) ?: return
                val userId = (first as Number).toInt()
                openPublicProfile(headerBinding?.avatarImage, userId)
            }
            ProfileUIEvent.SHOW_USER_UP_VOTES -> notifyViewModel(R.string.public_profile_upvotes_hint)
            // PAGE_SELECTED data must be an Int and SHOW_BUY data a String; any other type throws
            // on the cast.
            ProfileUIEvent.PAGE_SELECTED -> onPageSelected(data as Int)
            ProfileUIEvent.SHOW_BUY -> tabsViewModel.openBuy(data as String)
            ProfileUIEvent.REFRESH -> sendRefreshResult()
            else -> {}
        }
    }

    private fun onPageSelected(position: Int) {
        // A position outside the known tabs skips the tab change, but the interstitial check still
        // runs.
        viewModel.tabsLiveData.value?.getOrNull(position)?.let(::onSelectedTabChanged)
        showInterstitialIfNeeded()
    }

    private fun showLogoutDialog() {
        // Logout happens only if the user taps the "yes" action of the shown info.
        viewModel.showInfo(Info(
            R.string.toast_logout,
            action = Info.Action(R.string.yes, onAction = {
                activityViewModel.logout()
            })
        ))
    }

    private fun sendRefreshResult() {
        // Results carry empty bundles; the key alone tells the child what to do.
        childFragmentManager.setFragmentResult("refresh", bundleOf())
    }

    private fun sendBookmarksResult() {
        childFragmentManager.setFragmentResult("bookmarks", bundleOf())
    }

    private fun sendSubmissionsResult() {
        childFragmentManager.setFragmentResult("submissions", bundleOf())
    }

    private fun observePremiumState() {
        // Observed with the fragment as owner, not the view, so it survives view recreation; each
        // distinct change of isPro triggers a user refresh.
        activityViewModel.isPro.observeDistinct(this) { isPrivateProChanged ->
            Logger.log("private user changedTo premium: $isPrivateProChanged")
            refreshUser()
        }
    }

    private fun handlePrivateProfileLink() {
        // True only when the activity's intent data URI contains the private-profile deep link
        // string; a missing activity, intent or data gives false.
        val isPrivateProfile = activity?.intent?.data?.toString()?.contains(
            getString(R.string.deep_link_private_profile),
        ) ?: false
        if (isPrivateProfile) {
            sendBookmarksResult()
        }
    }

    private fun registerFragmentListener() {
        // With the remote flag off, no listener is added and refreshingLiveData is never driven
        // from here.
        if (!RemoteConfigPrefs.isUploadBtnPrivateProfile()) {
            return
        }
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PagerProfileFragment) {
                lifecycleScope.launchWhenResumed {
                    // Waits until the child is resumed, so its view model is read
                    // only once its view exists.
                    fragment.whenResumed {
                        // Combines the child's tab selection with the app bar state. Position 1
                        // with the bar expanded sets refreshing to true, and collapsed sets it to
                        // false. Any other state at position 1 leaves it unchanged, and any other
                        // position or a null value sets false.
                        fragment.getViewModel().tabSelection
                            .pair(tabsViewModel.expandState)
                            .observe(this@HomeProfileFragment) { (firstPosition, collapseState) ->
                                if (collapseState != null && firstPosition != null && firstPosition == 1) {
                                    if (collapseState == AppBarStateListener.State.EXPANDED) {
                                        viewModel.refreshingLiveData.setIfChanged(true)
                                    } else if (collapseState == AppBarStateListener.State.COLLAPSED) {
                                        viewModel.refreshingLiveData.setIfChanged(false)
                                    }
                                } else {
                                    viewModel.refreshingLiveData.setIfChanged(false)
                                }
                            }
                    }
                }
            }
        }
    }

    private fun handleProfileResult(state: Bundle?) {
        state ?: return
        // The first matching key wins: a bundle holding both updateUser and refresh only refreshes
        // the user.
        when {
            state.getBoolean("changeAvatar", false) -> {
                Logger.log("private user RESULT_BUNDLE_CHANGE_AVATAR")
                lifecycleScope.launchWhenResumed {
                    // Waits 300 ms after resuming before opening the cropper.
                    delay(300)
                    launchCropPicker()
                }
            }
            state.getBoolean("updateUser", false) -> {
                Logger.log("private user RESULT_BUNDLE_UPDATE_USER")
                refreshUser()
            }
            state.getBoolean("publicProfile", false) -> {
                Logger.log("private user RESULT_BUNDLE_PUBLIC_PROFILE")
                openPublicProfile()
            }
            state.getBoolean("submissions", false) -> {
                Logger.log("private user RESULT_BUNDLE_SHOW_SUBMISSIONS")
                sendSubmissionsResult()
            }
            state.getBoolean("refresh", false) -> {
                Logger.log("private user RESULT_BUNDLE_REFRESH")
                this.childFragmentManager.setFragmentResult("refresh", bundleOf())
            }
        }
    }

    private fun attachTabMediator(pager: ViewPager2) {
        // Failures while creating or attaching the mediator are swallowed. Without a pager adapter
        // the mediator is stored but not attached, and with no tabs view it becomes null.
        runCatching {
            this.tabMediator = binding?.tabs?.let { tabs ->
                TabLayoutMediator(tabs, pager) { tab, position ->
                    tab.setTabText(pager, position)
                }.apply {
                    runCatching {
                        if (pager.adapter != null) {
                            attach()
                        }
                    }
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel<*> = viewModel

    private fun getViewModelFor() = viewModel

    private fun getParentViewModel() = tabsViewModel

    /**
     * Defaults to no shared view and the current user's server id.
     */
    private fun openPublicProfile(view: View? = null, userId: Int = UserUtil.getServerId()): Job =
        tabsViewModel.openPublicProfile(userId, view)

    private fun showInterstitialIfNeeded() {
        // Waits for resume and then the next pre-draw before asking the activity view model to
        // consume the "SwipePageOverview" placement.
        lifecycleScope.launchWhenResumed {
            view?.let { v ->
                OneShotPreDrawListener.add(v) {
                    runSafely {
                        activityViewModel.consumeIfAllowed("SwipePageOverview")
                    }
                }
            }
        }
    }

    private fun launchCropPicker() {
        // No source URI is given, so the cropper asks the user for the image itself.
        cropLauncher.launch(
            CropImageContractOptions(
                null,
                CropImageOptions()
            )
        )
    }

    private fun refreshUser() {
        viewModel.triggerRefresh()
    }

    private fun TabLayout.Tab.setTabText(pager: ViewPager2, position: Int) {
        // Assumes the pager adapter is a CardPagerAdapter; any other adapter makes the cast throw.
        text = (pager.adapter as CardPagerAdapter).getTabTitle(position)
    }

    companion object
}
