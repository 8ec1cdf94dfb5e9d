/*
 * Admin screen that hosts a nested NavHostFragment of web pages addressed by URLs under the API
 * base URL, switched from a navigation rail. Setup runs across the lifecycle: onCreate adds a
 * launcher shortcut, onCreateView inflates the binding and wires the toolbar, and onViewCreated
 * adds the child host and colors the system bars. Once the child is created, the rail is bound to
 * the child's controller. onDestroyView drops the view references. Events from AdminViewModel
 * arrive in onUIEvent and navigate the outer graph.
 */
package com.ixrito.app.ui.feature.admin

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.base.setSharedAxisTransitions
import com.ixrito.app.R
import com.ixrito.core.data.network.helpers.ApiConstantProviderImpl
import app.databinding.AdminFragmentBinding
import app.ui.insets.InsetsHelper
import app.nav.admin.AdminDirections
import app.nav.admin.ShowTarget
import app.util.ApiLevels
import app.util.applyNavigationBarColor
import app.util.applyStatusBarColor
import app.util.resolveThemeColor
import util.withBinding
import app.di.web.WebFragmentArgs as ComponentArgs

class AdminFragment : Hilt_AdminFragment<ShowTarget>() {
    override val screenName: String? = "Admin"

    private var binding: AdminFragmentBinding? = null

    private val adminViewModel: AdminViewModel by viewModels()

    override fun getViewModel(): AdminViewModel = adminViewModel

    /**
     * In gesture navigation the bar is made transparent; with button navigation it gets the themed
     * navigation color so the buttons stay visible.
     */
    private fun applyGestureMode(gestureMode: Boolean) {
        val context = requireContext()
        if (!gestureMode) {
            val navigationColor = context.resolveThemeColor(R.attr.colorNavigationOnBackground)
            applyNavigationBarColor(navigationColor)
        } else {
            val transparent = context.resolveThemeColor(R.attr.colorTransparent)
            applyNavigationBarColor(transparent)
        }
    }

    /**
     * Requires API 25 or later for ShortcutManager and returns early when the fragment is not
     * attached. The localized screen name serves as both label and shortcut ID, so each onCreate
     * re-adds the same ID.
     */
    private fun addShortcut() {
        if (ApiLevels.isAtLeastNMr1()) {
            val ctx = context ?: return
            val shortcutManager =
                ctx.getSystemService(ShortcutManager::class.java)
            val admin = getString(R.string.admin_screen)
            val shortcut = ShortcutInfo.Builder(ctx, admin)
                .setShortLabel(admin)
                .setLongLabel(admin)
                .setIcon(Icon.createWithResource(ctx, R.drawable.ic_admin))
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://" + getString(R.string.deep_link_admin))
                    )
                )
                .build()
            shortcutManager.addDynamicShortcuts(listOf(shortcut))
        }
    }

    private fun setupSystemBars() {
        val context = requireContext()
        val statusBarColor = context.resolveThemeColor(R.attr.colorAltPrimary)
        applyStatusBarColor(statusBarColor)

        // Starts transparent until the gestureMode LiveData emits. The observer is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        applyNavigationBarColor(context.resolveThemeColor(R.attr.colorTransparent))

        InsetsHelper.gestureMode().observe(viewLifecycleOwner) {
            applyGestureMode(it)
        }
    }

    /**
     * data must be a non-null Int, or the casts throw. Item IDs go to toDetail as a String, and
     * user IDs go to toPublicProfile as an Int.
     */
    override suspend fun onUIEvent(event: ShowTarget, data: Any?) {
        super.onUIEvent(event, data)
        when (event) {
            ShowTarget.SHOW_ITEM -> {
                val id = (data as Int).toString()
                findNavController().navigate(AdminDirections.toDetail(id))
            }
            ShowTarget.SHOW_USER -> {
                val id = data as Int
                findNavController().navigate(AdminDirections.toPublicProfile(id))
            }
            else -> {
            }
        }
    }

    /**
     * Child navigation host for the admin pages. It is set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var navHostFragment: NavHostFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        addShortcut()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sets viewLifecycleOwner as the lifecycle owner, so LiveData bound in the layout stops
        // updating once the view is destroyed.
        val binding = AdminFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = adminViewModel
        this.binding = binding

        // This is the outer controller, so the toolbar's title and up button follow the outer
        // graph, not the nested admin pages.
        val navController = findNavController()
        binding.toolbar.apply {
            setupWithNavController(navController)
            setOnMenuItemClickListener(this@AdminFragment::handleMenuItem)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both fields keeps the fragment from holding the destroyed view hierarchy or its
        // child host.
        navHostFragment = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child graph's start destination gets the user admin page URL as its argument. The
        // rail is bound in launchWhenCreated because the child's NavController only exists once
        // that fragment has been created.
        navHostFragment =
            (addChildFragment(
                R.id.placeholder_nav_admin,
                NavHostFragment.create(R.navigation.admin_content, ComponentArgs(adminPage(R.string.admin_cmp_user)).toBundle())
            ) as NavHostFragment?)?.apply {
                lifecycleScope.launchWhenCreated {
                    bindNavController(navController)
                }
            }
        setupSystemBars()
    }

    /**
     * Item IDs are used as destination IDs in the nested graph, so rail menu IDs must match
     * destinations in admin_content. The user and hipster items get a page URL as arguments, and
     * any other item navigates with none. It always returns true, so the tapped item shows as
     * selected.
     */
    private fun AdminFragmentBinding.onBottomNavItemSelected(
        navController: NavController,
        item: MenuItem
    ): Boolean {
        withBinding {
            val cmp = when (item.itemId) {
                R.id.user -> ComponentArgs(adminPage(R.string.admin_cmp_user))
                R.id.hipster -> ComponentArgs(adminPage(R.string.admin_cmp_hipster))
                else -> null
            }
            navController.navigate(item.itemId, cmp?.toBundle())
        }
        return true
    }

    /** The backend's admin page [path] at the host that the app's settings name. */
    private fun adminPage(path: Int): String =
        Uri.withAppendedPath(Uri.parse(ApiConstantProviderImpl(requireContext()).apiBaseUrl()), getString(path)).toString()

    private fun bindNavController(navController: NavController) {
        // Returns without binding if the view was destroyed before the child host reached CREATED.
        val binding = binding ?: return
        binding.navigationRail.setOnItemSelectedListener { item ->
            binding.onBottomNavItemSelected(navController, item)
        }
    }

    /**
     * Handles the toolbar menu: refresh, settings, and rules. Unhandled items return false so
     * other handlers can take them.
     */
    private fun handleMenuItem(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.admin_refresh -> {
                // Starts a remote config fetch and activate, then shows a status message through
                // the view model.
                mainInitializer.runRemoteConfigFetchAndActivate(0)
                val status = R.string.admin_rc_refresh
                adminViewModel.showInfoResource(status)
            }
            R.id.admin_settings -> {
                val preference = R.xml.pref_admin
                findNavController().navigate(AdminDirections.toPreference(preference))
            }
            R.id.admin_rules -> {
                val showUi = AdminDirections.toUploadRulesOnly(true, true)
                findNavController().navigate(showUi)
            }
            else -> return false
        }
        return true
    }

    /**
     * Only applies the shared-axis transitions. It runs in onCreate, before the view exists.
     */
    private fun injectDependencies() {
        setSharedAxisTransitions()
    }
}
