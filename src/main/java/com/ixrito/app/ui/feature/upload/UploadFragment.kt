/*
 * Runs the upload screen: the user picks a file, describes it and uploads it, then the screen
 * either finishes the hosting activity or returns to the profile screen. Navigation args drive
 * setup. An incoming contentUri preselects the file, transition chooses between a
 * container-transform animation and loading at once, and showRules and ruleId control the rules
 * screen. When the view model's loading flag turns true and the upload rules aren't accepted, the
 * rules screen opens, and its "upload_rules" result decides whether to stay. Steps arriving in
 * onUIEvent map each UploadStep to picking, uploading, login, email verification, rules or
 * finishing.
 */
package com.ixrito.app.ui.feature.upload

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.ixrito.app.R
import com.ixrito.app.net.data.toStringRes
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import app.databinding.FragmentUploadBinding
import app.ui.insets.InsetsHelper
import logging.Logger
import app.settings.RemoteConfigPrefs
import app.base.postponeFragmentEnterTransition
import app.base.setSharedAxisTransitions
import app.upload.nav.UploadFragmentArgs
import app.upload.nav.UploadFragmentDirections
import app.upload.nav.UploadStep
import app.util.applyNavigationBarColor
import app.util.applyStatusBarColor
import app.util.runSafely
import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtil
import app.util.postIfChanged
import app.util.resolveColor
import app.util.resolveThemeColor
import app.util.setIfChanged
import javax.inject.Inject

class UploadFragment : Hilt_UploadFragment<UploadStep>() {

    private val args by navArgs<UploadFragmentArgs>()

    private val homeActivityViewModel by activityViewModels<HomeActivityViewModel>()
    private val uploadViewModel by viewModels<UploadViewModel>()

    @Inject
    lateinit var uploadUtil: UploadUtil

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; snackbarContainer reads it and gets null between those points.
     */
    private var binding: FragmentUploadBinding? = null

    /**
     * Assigned by registerImagePicker during onCreate; pickImage before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultContent: ActivityResultLauncher<String>

    /**
     * Sets loading to true, which is what starts the rules check in initImage. With a transition
     * it is set only once the shared element enter transform ends or is cancelled; without one it
     * is set at once.
     */
    private fun setupTransition() {
        Logger.log("upload handleTransition")
        setSharedAxisTransitions()

        if (args.transition) {
            val transformIn = MaterialContainerTransform().apply {
                containerColor = resolveColor(R.color.background) ?: Color.TRANSPARENT

                // Sets loading when the transform ends; each of the two listeners removes itself
                // after its first end or cancel, so it fires at most once.
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionCancel(transition: Transition) {
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        uploadViewModel.loading.setIfChanged(true)
                        this@apply.removeListener(this)
                    }
                })

                // Covers the cancel path, so loading still turns true if the transform is
                // cancelled.
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionCancel(transition: Transition) {
                        uploadViewModel.loading.setIfChanged(true)
                        this@apply.removeListener(this)
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        this@apply.removeListener(this)
                    }
                })
            }
            val transformReturn = MaterialContainerTransform().apply {
                containerColor = resolveColor(R.color.background) ?: Color.TRANSPARENT
            }

            sharedElementEnterTransition = transformIn
            sharedElementReturnTransition = transformReturn
        } else {
            uploadViewModel.loading.setIfChanged(true)
        }
    }

    private fun initImage() {
        args.contentUri?.toUri()?.let { uploadViewModel.selectedUri.postIfChanged(it) }

        // Observes with the fragment as owner, because this runs in onCreate before any view
        // lifecycle exists. Rules open only when loading is true and acceptUploadRules is false,
        // and launchWhenResumed holds the navigation until the fragment is resumed.
        uploadViewModel.loading.observe(this) {
            if (it == true && !RemoteConfigPrefs.acceptUploadRules.valueOrDefault) {
                Logger.log("Rules show because not accepted")
                lifecycleScope.launchWhenResumed {
                    setupRulesListener()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when there is no context; onViewCreated sets a different status bar
        // color once the view exists.
        applyStatusBarColor(context?.resolveThemeColor(R.attr.colorNavigationOnBackground) ?: 0)

        // Tying the callback to this fragment's lifecycle removes it when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // initImage runs first so the loading observer is in place before setupTransition may set
        // loading.
        initImage()
        setupTransition()

        showRulesIfNeeded()

        // Activity result launchers must be registered before the fragment is started, hence here
        // in onCreate.
        registerImagePicker()
    }

    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUploadBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the app isn't ready, the base view is returned and no binding is made; onViewCreated
        // makes the same check and stops early.
        if (!isAppReady()) return super.onCreateView(inflater, container, savedInstanceState)
        val binding = inflateBinding(inflater, container).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(uploadViewModel)
            setNavController(findNavController())
        }

        this.binding = binding

        with(binding) {
            // Set up the toolbar
            with(toolbar) {
                setOnMenuItemClickListener { onOptionsItemSelected(it) }
                title = null
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }

            // Set up the collapsing toolbar layout.
            with(collapsingToolbar) {
                title = null
                isTitleEnabled = false
            }

            // Holds the enter transition until the coordinator is about to draw, so the container
            // transform has a laid-out target.
            postponeFragmentEnterTransition()
            coordinator.doOnPreDraw {
                startPostponedEnterTransition()
            }

            // Pads the bottom by the system window inset so the last content can scroll clear of
            // the navigation bar.
            InsetsHelper.addInsetsListener(scrollView) { _, insets, _ ->
                scrollView.updatePadding(bottom = insets.systemWindowInsetBottom)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAppReady()) return

        applyStatusBarColor(context?.resolveThemeColor(R.attr.colorSystemBarOnPrimary) ?: 0)

        // In gesture mode the navigation bar is transparent; otherwise it takes the upload theme
        // color.
        InsetsHelper.gestureMode().observe(viewLifecycleOwner) { light ->
            if (light) applyNavigationBarColor(Color.TRANSPARENT)
            else applyNavigationBarColor(requireContext().resolveThemeColor(R.attr.colorNavigationUpload))
        }
    }

    /**
     * VERIFY_UPLOAD goes to the view model, while START_UPLOAD runs this fragment's startUpload
     * through uploadUtil; any step not listed is ignored.
     */
    override suspend fun onUIEvent(event: UploadStep, payload: Any?) {
        super.onUIEvent(event, payload)
        when (event) {
            UploadStep.SHOW_UPLOAD_DIALOG -> pickImage()
            UploadStep.VERIFY_UPLOAD -> uploadViewModel.startUpload()
            UploadStep.START_UPLOAD -> startUpload()
            UploadStep.LOGIN -> homeActivityViewModel.login(Analytics.LoginSource.UPLOAD)
            UploadStep.SHOW_VERIFY_EMAIL -> homeActivityViewModel.showVerifyEmail()
            UploadStep.RULES -> showRules(false)
            UploadStep.FINISH -> onFinish()
            else -> return
        }
    }

    private fun registerImagePicker() {
        // GetContent yields null when the picker is cancelled, and that null is posted as is,
        // clearing the selection.
        resultContent = registerForActivityResult(ActivityResultContracts.GetContent()) {
            uploadViewModel.selectedUri.postValue(it)
        }
    }

    private fun pickImage() {
        resultContent.launch("*/*")
    }

    private fun startUpload() {
        val util = uploadUtil
        val description = uploadViewModel.sanitizeDescription()
        // With no file selected the upload silently doesn't start.
        val uri = uploadViewModel.selectedUri.value ?: return
        // Success leads to onFinish. On error a non-empty message is shown as text; an empty one
        // falls back to the string resource mapped from the error enum.
        util.startUpload(description, uri, {
            onFinish()
        }, { errorEnum, msg ->
            if (msg.isNotEmpty()) {
                uploadViewModel.showInfoText(msg)
            } else {
                uploadViewModel.showInfoResource(errorEnum.toStringRes())
            }
        })
    }

    private fun onFinish() {
        // Reset selected URI for viewModel
        uploadViewModel.selectedUri.value = null

        // A contentUri arg means the screen was opened with outside content, so the whole activity
        // finishes instead of going back to the profile.
        if (args.contentUri != null) {
            activity?.finish()
        } else {
            returnToProfile()
        }
    }

    private fun returnToProfile() {
        // Returns without navigating when the fragment is detached or no longer in its container.
        if (!isAdded || parentFragmentManager.findFragmentById(id) == null) return
        runSafely {
            // Tells the profile fragment there are new submissions, asks the activity to show the
            // profile, then leaves this screen.
            setFragmentResult(
                "HomeProfileFragment",
                bundleOf("submissions" to true)
            )
            homeActivityViewModel.anyEvents.postValue(R.id.action_profile)
            findNavController().navigateUp()
        }
    }

    /**
     * Waits until resumed and then for the view's next pre-draw before navigating; if the view is
     * null by then nothing happens. onlyShow and args.ruleId are passed on to the rules screen.
     */
    private fun showRules(onlyShow: Boolean) {
        lifecycleScope.launchWhenResumed {
            view?.doOnPreDraw {
                runSafely {
                    findNavController().navigate(
                        UploadFragmentDirections.actionToRules(onlyShow = onlyShow, ruleId = args.ruleId)
                    )
                }
            }
        }
    }

    /**
     * A showRules arg opens the rules for display only, with no result listener.
     */
    private fun showRulesIfNeeded() {
        if (args.showRules) {
            setupRulesListener(true)
        }
    }

    /**
     * Only when not onlyShow is the "upload_rules" result watched. A missing "accept" key reads as
     * false, so the screen is left just as if the rules were declined.
     */
    private fun setupRulesListener(onlyShow: Boolean = false) {
        showRules(onlyShow)
        if (!onlyShow) {
            setFragmentResultListener("upload_rules") { _, bundle ->
                if (!bundle.getBoolean("accept")) {
                    lifecycleScope.launchWhenResumed {
                        view?.let { view ->
                            view.doOnPreDraw {
                                runSafely {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With outside content the callback disables itself before finishing the activity, so no later
     * back press is intercepted; otherwise it navigates up.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (args.contentUri != null) {
                isEnabled = false
                activity?.finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun getViewModel() = uploadViewModel

    /**
     * Anchors snackbars to the upload button so they show above it.
     */
    override fun onSnackbarShown(snackbar: Snackbar) {
        snackbar.setAnchorView(R.id.btnUpload)
    }

    override val snackbarContainer: CoordinatorLayout? get() = binding?.coordinator

    override val screenName: String? get() = "Upload"
}
