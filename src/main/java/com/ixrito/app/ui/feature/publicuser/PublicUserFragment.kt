/*
 * Shows a public user's profile screen: it reads the user id and options from the navigation
 * arguments and hands the id to PublicUserViewModel. It inflates a data-bound layout wired to both
 * that view model and the activity-wide HomeActivityViewModel, then adds the content card fragment
 * just before the view first draws. UI events from the view model arrive in onUIEvent and are
 * routed to the activity view model, a dialog or navigation. Shared-element transitions are
 * configured in onCreate, and the enter transition is postponed until the layout is ready to draw.
 */
package com.ixrito.app.ui.feature.publicuser

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.ixrito.app.R
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.databinding.FragmentPublicUserBinding
import app.di.publicuser.PublicUserEvent
import app.di.publicuser.PublicUserFragmentArgs
import com.ixrito.app.ui.feature.dialog.showUserAvatar
import app.util.applyStatusBarColor
import app.util.runSafely
import app.util.resolveColor
import app.util.resolveThemeColor
import app.util.setIfChanged
import logging.Logger2

class PublicUserFragment : Hilt_PublicUserFragment<PublicUserEvent>() {

    /**
     * Scoped to the hosting activity, so calls such as login or updateTimestamp reach state that
     * outlives this fragment.
     */
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels()
    private val publicUserViewModel: PublicUserViewModel by viewModels()
    private val navArgs: PublicUserFragmentArgs by navArgs()

    override fun getViewModel(): PublicUserViewModel = publicUserViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView so no destroyed view hierarchy is kept. It
     * is null while no view exists or after inflation failed.
     */
    private var binding : FragmentPublicUserBinding? = null

    /**
     * The base handler runs first. The payload cast depends on the event: a nullable String for
     * the avatar dialog and a login source for LOGIN, so a payload of the wrong type throws.
     */
    override suspend fun onUIEvent(event: PublicUserEvent, payload: Any?) {
        super.onUIEvent(event, payload)
        when(event){
            PublicUserEvent.SHOW_VERIFY_EMAIL -> homeActivityViewModel.showVerifyEmail()
            PublicUserEvent.SHOW_PROFILE_IMAGE_DIALOG -> publicUserViewModel.dialogDispatcher.showUserAvatar(payload as String?)
            PublicUserEvent.LOGIN -> homeActivityViewModel.login(payload as Analytics.LoginSource)
            // Pops back to the home destination and keeps it on the back stack, because inclusive
            // is false.
            PublicUserEvent.POP_TO_HOME -> findNavController().popBackStack(R.id.nav_home_fragment, false)
            PublicUserEvent.NOTIFY_IGNORED_LIST_CHANGED -> homeActivityViewModel.updateTimestamp()
        }
    }


    /**
     * Falls back to the base container while the binding is null.
     */
    override val snackbarContainer: View? get() = binding?.rootCoordinator ?: super.snackbarContainer

    override val screenName: String? = "Public User"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means no user was passed in
        if (navArgs.userId == -1) findNavController().navigateUp()
        // Once resumed, if a public item id was passed, this opens its detail screen just before
        // the view draws; nothing happens if the view is null at that moment.
        lifecycleScope.launchWhenResumed {
            navArgs.publicItemId?.let { id ->
                view?.doOnPreDraw {
                   runSafely {
                       findNavController().navigate(PublicUserFragmentDirections.toNavDetailFragment(id))
                   }
                }
            }
        }
        // This still runs after navigateUp was requested for a missing user, so in that case the
        // view model receives -1.
        publicUserViewModel.userId.setIfChanged(navArgs.userId)
        applyTransitions()
    }

    private fun applyTransitions() {
        setSharedAxisTransitions()
        // Container transforms apply only when the caller asked for a transition; otherwise only
        // the shared-axis transitions set above are used.
        if (navArgs.transition) {
            val transform = MaterialContainerTransform().apply {
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                scrimColor = Color.TRANSPARENT
                // If resolveColor returns null, the container becomes transparent, matching the
                // scrim.
                containerColor = resolveColor(R.color.background) ?: Color.TRANSPARENT
                setPathMotion(MaterialArcMotion())
            }
            val returnTransform = MaterialContainerTransform().apply {
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                // On return, content cross-fades between 40% and 80% of progress, the mask scales
                // during the first 30%, and scaling runs until 99%.
                fadeProgressThresholds = MaterialContainerTransform.ProgressThresholds(0.4f, 0.8f)
                scaleMaskProgressThresholds = MaterialContainerTransform.ProgressThresholds(0f, 0.3f)
                scaleProgressThresholds = MaterialContainerTransform.ProgressThresholds(0f, 0.99f)
                setPathMotion(MaterialArcMotion())
            }
            sharedElementEnterTransition = transform
            sharedElementReturnTransition = returnTransform
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Before the app is ready, the base view is returned without binding, transition names or
        // postponing; onViewCreated checks the same condition before adding the card.
        if (!isAppReady()) return super.onCreateView(inflater, container, savedInstanceState)
        return try{
            val newBinding = FragmentPublicUserBinding.inflate(inflater, container, false)
            binding = newBinding
            newBinding.apply {
                lifecycleOwner = viewLifecycleOwner
                setNavController(findNavController())
                setHomeActivityViewModel(this@PublicUserFragment.homeActivityViewModel)
                setPublicUserViewModel(this@PublicUserFragment.publicUserViewModel)

                // This must match the transition name on the previous screen's shared element.
                // Without an explicit name, the user id as text is used, so user 42 gives "42".
                ViewCompat.setTransitionName(coordinator,
                    navArgs.transitionName ?: navArgs.userId.toString()
                )

                // On a recreated view, the fragment-level postpone helper is used. On first
                // creation, the transition is postponed and started once the nested coordinator is
                // about to draw, so it animates laid-out content.
                if (viewCreatedCount > 0) this@PublicUserFragment.postponeFragmentEnterTransition()
                else {
                    postponeFragmentEnterTransition()
                    nestedContent.coordinatorLayout.doOnPreDraw { startPostponedEnterTransition() }
                }
            }.root
        } catch (e: Exception){
            // Any inflation or binding failure is logged, and null is returned, leaving the
            // fragment without a view.
            Logger2.d(e)
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so nothing uses a binding whose views are gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAppReady()) return
        // Adding the card fragment waits until the view is about to draw; the layout must contain
        // placeholder_content_public.
        view.doOnPreDraw {
            addChildFragment(R.id.placeholder_content_public, CardPublicUserFragment(), true)
        }
        applyBarColors()
    }

    /**
     * Bar colors come from theme attributes resolved against the current context:
     * colorSystemBarOnPrimary for the status bar and colorNavigationOnContent for the navigation
     * bar.
     */
    private fun applyBarColors() {
        applyStatusBarColor(
            requireContext().resolveThemeColor(R.attr.colorSystemBarOnPrimary)
        )
        activeNavigationBarColor(R.attr.colorNavigationOnContent)
    }
}
