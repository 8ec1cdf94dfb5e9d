/*
 * Runs the purchase screen. It copies the activity-wide package list into a view model scoped to
 * this fragment and logs analytics events as the user picks a product and starts a purchase. It
 * then hands the chosen package to the activity view model, which runs the purchase. onCreate sets
 * up the observers that need no view (packages, purchase completion, system bar colours) and
 * starts a piracy check, while onViewCreated adds the selection observer only once the bound
 * layout exists. An empty package list shows an error dialog, and a completed purchase or a failed
 * piracy check leaves the screen.
 */
package com.ixrito.app.ui.feature.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrito.app.ads.mediation.Mediation
import app.base.setSharedAxisTransitions
import app.buy.BuyAction
import app.buy.BuyFragmentArgs
import app.databinding.FragmentBuyBinding
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.applyStatusBarColor
import app.util.resolveThemeColor
import app.util.setIfChanged
import app.util.setNavigationBarColorRes
import com.github.javiersantos.piracychecker.callbacks.AllowCallback
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.callbacks.OnErrorCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.github.javiersantos.piracychecker.piracyChecker
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrito.app.R
import com.ixrito.app.ui.feature.dialog.showErrorBuy
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.cyrolia.pref.asLiveData
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import javax.inject.Inject
import kotlinx.coroutines.launch

class BuyFragment : Hilt_BuyFragment<BuyAction>() {
    private val navArgs: BuyFragmentArgs by navArgs()
    private val homeViewModel: HomeActivityViewModel by activityViewModels()

    @Inject
    lateinit var userUtil: com.ixrito.app.util.UserUtil

    @Inject
    lateinit var mediation: Mediation

    override fun getViewModel(): BuyViewModel = buyViewModel

    /**
     * The ownerProducer of this scopes the view model to the fragment, so each visit to the screen
     * gets its own selection, unlike homeViewModel, which is shared with the activity.
     */
    private val buyViewModel: BuyViewModel by viewModels(
        ownerProducer = { this }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData observes with the fragment itself as owner, so these observers last from
        // onCreate to onDestroy instead of following each view's lifecycle.
        initData()
        injectDependencies()
        runPiracyCheck()
    }

    private fun observeSelectedProduct() {
        // Captured by the observer lambda, so it starts again as null for each new view and holds
        // the selection index seen at the previous emission.
        var lastSelectedOffer: Any? = null
        buyViewModel.selectedProduct.observe(viewLifecycleOwner) { product: StoreProduct? ->
            if (product != null) {
                // The event fires only when the index has changed since the last emission. For
                // example, going from index 0 to 1 logs once, and a second emission at index 1
                // logs nothing. A null product logs nothing but still updates the remembered
                // index.
                if (lastSelectedOffer != buyViewModel.selectedIndex.value) {
                    trackEvent2("user_action_buy_ready")
                }
            }
            lastSelectedOffer = buyViewModel.selectedIndex.value
        }
    }

    /**
     * Reads the selection at call time, so sku and selection are null if nothing has been selected
     * yet.
     */
    private fun trackEvent2(action: String) {
        logEvent(
            action,
            "sku" to buyViewModel.selectedProduct.value?.sku,
            "selection" to buyViewModel.selectedIndex.value,
            "uid" to UserUtil.userId,
            "text_version" to RemoteConfigPrefs.helpText.valueOrDefault,
            "from" to navArgs.from
        )
    }

    override suspend fun onUIEvent(
        action: BuyAction,
        params: Any?
    ) {
        when (action) {
            BuyAction.START_BUY -> {
                trackEvent2("user_action_buy_start")
                trackEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT)

                mediation.recordShowTimeNow()

                // The cast throws if params is not a Package, so START_BUY must be sent with the
                // chosen package.
                homeViewModel.startBuy(params as Package)
            }
        }
    }

    override val screenName: String
        get() = "Buy"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Before start-up is done the base view is used, and onViewCreated returns early, so no
        // observers are attached to it.
        if (!isViewCreationEnabled()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        return FragmentBuyBinding.inflate(LayoutInflater.from(context), null, false).also {
            // Giving the binding the view's lifecycle owner lets the layout's bindings follow the
            // view model's LiveData only while this view exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(buyViewModel)
            it.setNavController(findNavController())
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isViewCreationEnabled()) return

        observeSelectedProduct()
    }

    private fun injectDependencies() {
        setSharedAxisTransitions()
    }

    private fun initData() {
        homeViewModel.packages.observe(this) { packages ->
            if (packages.isNullOrEmpty()) {
                // A null or empty list waits until the view is resumed before showing the error
                // dialog, and closing that dialog navigates up.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    buyViewModel.dialogDispatcher.showErrorBuy {
                        findNavController().navigateUp()
                    }
                }
            } else {
                // Only a non-empty list reaches the screen's view model, which the layout binds
                // to.
                buyViewModel.packages.setIfChanged(packages)
            }
        }

        // Leaves the screen once the purchase has completed
        RemoteConfigPrefs.premiumDialogShown.asLiveData().observe(this) { onChanged ->
            if (onChanged == true) {
                // The event is logged before popping, so it still reads the current selection and
                // nav args.
                trackEvent2("user_action_buy_completed")
                mediation.recordShowTimeNow()
                findNavController().popBackStack()
            }
        }

        // whenResumed suspends until this fragment is resumed, so the bar colours are applied only
        // while the fragment is attached and visible.
        buyViewModel.viewModelScope.launch {
            whenResumed {
                setNavigationBarColorRes(R.color.transparent)
                applyStatusBarColor(requireContext().resolveThemeColor(R.attr.colorSystemBarOnBackground))
            }
        }
    }

    /**
     * A new checker is built and started on every onCreate, and its results reach analytics
     * through logEvent.
     */
    private fun runPiracyCheck() = piracyChecker {
        // The literal never contains "Staging", so the debug and emulator checks always run here.
        enableUnauthorizedAppsCheck()
        enableStoreCheck()

        // Additional checks are skipped for staging flavors
        if (!"quotesLive".contains("Staging")) {
            enableDebugCheck()
            enableEmulatorCheck(false)
        }

        allowCallback(object : AllowCallback {
            override fun allow() {
                logEvent("piracy", "state" to "allow")
                Logger2.d("Piracy check: worked")
            }
        })
        doNotAllowCallback(object : DoNotAllowCallback {
            override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
                Logger2.e("Piracy check: ${error.name}")
                logEvent(
                    "piracy", "state" to "doNotAllow", "error" to error.name
                )
                // A failed check removes this screen from the back stack.
                findNavController().popBackStack()
            }
        })
        onErrorCallback(object : OnErrorCallback {
            override fun onError(error: PiracyCheckerError) {
                // Checker errors are only logged, so unlike doNotAllow the screen stays open.
                super.onError(error)
                Logger2.e("Piracy check: ${error.name}")
            }
        })
    }.start()
}
