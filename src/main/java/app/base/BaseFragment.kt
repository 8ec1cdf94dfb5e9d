/*
 * Connects a view model's UI events, dialog requests and info messages to the screen, and offers
 * rating and promo snackbars that share one dialog stack. Subclasses supply viewModel.
 * onViewCreated first checks start-up through ensureMainReady and only then attaches observers
 * with initObserversBase. If start-up is not finished, the fragment reopens its current
 * destination once it is. showRating and showXad refuse while dialogStack is blocked, block it
 * while their snackbar is up, and unblock it on dismiss. The lateinit fields analytics,
 * mainInitializer and dialogStack must be set before the members that read them run.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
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
import com.ixrito.app.R
import com.ixrito.app.net.data.container.XAdTrigger
import com.ixrito.app.net.data.rc.RatingTrigger
import com.ixrito.app.util.Analytics
import app.databinding.EmptyLoadingViewBinding
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.Settings
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.ext.Info
import logging.Logger2
import com.ixrito.common.rating.RatingSnackbar
import com.ixrito.common.rating.shouldShowRating
import com.ixrito.app.ui.feature.dialog.DialogStack
import app.ui.insets.InsetsHelper
import com.ixrito.common.xad.XAdSnackBar
import com.ixrito.common.xad.openXAd
import com.ixrito.common.xad.qualifyXAds
import com.ixrito.common.xad.shouldShowXAd
import app.user.ToastManager
import com.ixrito.app.util.UserUtil
import app.util.applyNavigationBarColor
import app.util.observeEventFragment
import app.util.observeFragment
import app.util.observeWhenTrue
import app.util.rateApp
import app.util.resolveThemeColor
import app.util.setNavigationBarColorRes
import app.util.toJson2
import app.util.withFragmentReady
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragment<EVENT : Enum<*>> : Fragment() {
  /**
   * Grows only when onViewCreated passed the start-up check, so it counts the views that actually
   * got the base observers.
   */
  var viewCreatedCount = 0
    private set
  /**
   * When null, initObserversBase attaches nothing and view-model-backed actions such as
   * showStringMessage do nothing.
   */
  abstract val viewModel: BaseViewModel<EVENT>?
  open val snackbarRelay: BaseViewModel<*>?
    get() = null
  /**
   * The default is the root view. When it is null, info messages fall back to a Toast and no
   * rating or promo snackbar is shown.
   */
  open val snackbarContainer: View?
    get() = view

  /**
   * When null, onResume logs no screen view.
   */
  open val analyticsScreenName: String?
    get() = null
  lateinit var analytics: Analytics

  lateinit var mainInitializer: MainInitializer
  lateinit var dialogStack: DialogStack

  /**
   * Hook that receives each info snackbar after it is built and before it is shown, so subclasses
   * can adjust it.
   */
  open fun onSnackbarShown(snackbar: Snackbar) {

  }

  /**
   * Returns true only when a rating snackbar was actually shown. It returns false when dialogs are
   * blocked, the remote config declines, or there is no container. The first callback starts an
   * in-app review or the store fallback, depending on RemoteConfigManager.isInAppReview. The
   * second asks the view model for its review dialogs, and the last re-enables dialogs.
   */
  fun showRating(trigger: RatingTrigger = RatingTrigger.MAIN): Boolean {
    if (dialogStack.isBlocked()) {
      Logger2.log("show rating: blocked by dialogs")
      return false
    }
    val ratingConfig = RemoteConfigManager.rating
    val show = ratingConfig.shouldShowRating(trigger)
    Logger2.log("show rating: ($show) startNr: ${Settings.appStarts.value} - ${ratingConfig.toJson2()} - ${trigger.name}")
    if (show) {
      snackbarContainer?.let {
        // Blocks other dialogs before showing, so another rating or promo cannot stack on top
        // while this one is visible.
        dialogStack.blockDialogs()
        RatingSnackbar.makeRatingSnackbar(it, ratingConfig.timeout, ratingConfig.successRate, {
          if (RemoteConfigManager.isInAppReview) {
            requestInAppReview()
          } else {
            showRateStoreDialog()
          }
        }, {
          viewModel?.showReviewDialogs()
        }, {
          dialogStack.blockDialogs(false)
        }).show()
        return true
      }
    }
    return false
  }

  /**
   * Returns the config's decision, not whether an ad appeared. Selection runs later in a coroutine
   * on the view lifecycle. For each value of previous ads, the config list is qualified and one ad
   * is picked at random. It is shown only if showAds is true, an ad qualifies, the user is logged
   * in and a container exists.
   */
  fun showXad(trigger: XAdTrigger, anchor: View? = null): Boolean {
    if (dialogStack.isBlocked()) {
      Logger2.log("show Xad: blocked by dialogs")
      return false
    }
    val xadConfig = RemoteConfigManager.xAdConfig
    val showAds = xadConfig.shouldShowXAd(trigger)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection pauses below RESUMED. collectLatest abandons an unfinished handler when a newer
      // value arrives.
      viewModel?.xAdFlow?.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)?.collectLatest { previousAds ->
        val ad = xadConfig.rcXAdsList?.qualifyXAds(requireContext(), previousAds, trigger, analytics)?.randomOrNull(Random)
        Logger2.log("show xAd: ($showAds) startNr: ${Settings.appStarts.value} - ${xadConfig.toJson2()} - ${trigger.name}")
        if (showAds && ad != null) {
          if (UserUtil.isLoggedIn()) {
            snackbarContainer?.let {
              dialogStack.blockDialogs()
              // onShow counts an impression and reports it. onAction opens the ad, marks it
              // clicked and reports it. Both pass the same ad object to performXAdAction.
              XAdSnackBar.make(it, ad, xadConfig.timeout,
                  anchor = anchor, onShow = {
                ad.impressions++
                viewModel?.performXAdAction(ad)
              }, onAction = {
                requireContext().openXAd(ad, analytics)
                ad.clicked = true
                viewModel?.performXAdAction(ad)
              }, onDismiss = {
                dialogStack.blockDialogs(false)
              }).show()
              // Stop collecting once an ad has been shown
              cancel()
            }
          }
        }
      }
    }
    return showAds
  }

  /**
   * The framework getter throws when no view exists. This override then returns the fragment
   * itself, so callers get the fragment's lifecycle instead of a crash.
   */
  override fun getViewLifecycleOwner(): LifecycleOwner {
    return try {
      super.getViewLifecycleOwner()
    } catch (e: Exception) {
      e.printStackTrace()
      this
    }
  }

  /**
   * Uses the fragment's simple class name as its tag. If a child with that tag exists, it is
   * returned and nothing is committed. Otherwise the placeholder is cleared and the new fragment
   * is added or replaced in it. Returns null on any exception. copyArguments overwrites the passed
   * fragment's arguments even when the existing child is returned.
   */
  fun addChildFragment(placeholder: Int, fragment: Fragment, copyArguments: Boolean = false): Fragment? {
    return try {
      if (copyArguments) {
        fragment.arguments = arguments
      }
      // Example: passing a second instance of the same class returns the first instance, and the
      // new one is never attached.
      val child = childFragmentManager.findFragmentByTag(fragment::class.java.simpleName)
      if (child != null) {
        Logger2.log("addChildFragment fragment NEW: ${fragment::class.java.simpleName} OLD: ${child::class.java.simpleName}")
      }
      if (child == null) {
        view?.findViewById<ViewGroup>(placeholder)?.let {
          Logger2.log("addChildFragment remove old views: ${it.childCount}")
          // Clears views left in the container that no fragment manages.
          it.removeAllViews()
        }
        childFragmentManager.beginTransaction().run {
          if (childFragmentManager.findFragmentById(placeholder) == null) {
            Logger2.log("addChildFragment add new fragment ${fragment::class.java.simpleName}")
            add(placeholder, fragment, fragment::class.java.simpleName)
          } else {
            Logger2.log("addChildFragment replace new fragment ${fragment::class.java.simpleName}")
            replace(placeholder, fragment, fragment::class.java.simpleName)
          }.also { transaction ->
            if (!childFragmentManager.isStateSaved) {
              transaction.commit()
            } else {
              transaction.commitAllowingStateLoss()
            }
          }

        }
      }
      child ?: fragment
    } catch (e: Exception) {
      Logger2.error(e)
      null
    }
  }

  /**
   * Default content is the shared empty loading layout; subclasses with real screens override
   * this. The binding's lifecycle owner is set so its bindings follow the view lifecycle.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return EmptyLoadingViewBinding.inflate(inflater, container, false).apply {
      lifecycleOwner = viewLifecycleOwner
    }.root
  }

  /**
   * Drops transition objects so the destroyed fragment no longer holds them.
   */
  override fun onDestroy() {
    super.onDestroy()
    sharedElementEnterTransition = null
    sharedElementReturnTransition = null
    enterTransition = null
    reenterTransition = null
    exitTransition = null
  }

  /**
   * Logs a screen view on every resume, not just the first.
   */
  override fun onResume() {
    super.onResume()
    analyticsScreenName?.let { screenName ->
      analytics.logScreenView(screenName, javaClass.simpleName)
    }
    Logger2.log("onResume ${javaClass.simpleName}")
  }

  /**
   * When start-up is unfinished, this returns before observers are attached. ensureMainReady has
   * already arranged to reopen the destination once start-up is ready.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (!ensureMainReady()) {
      return
    }
    initObserversBase()
    viewCreatedCount++
  }

  @Suppress("UNCHECKED_CAST")
  fun <F : Fragment> Fragment.findFragmentOfType(kClass: KClass<*>): F {
    Logger2.log("Find viewModel kclass: ${javaClass.name}")
    return (if (kClass.isInstance(this)) {
      this
    } else {
      parentFragment?.let {
        it.findFragmentOfType<F>(kClass)
      } ?: this
    }) as F
  }

  /**
   * Subscribes to three view model streams. Any event whose getContentIfNotHandled returns null is
   * skipped, and only events with content are acted on.
   */
  fun initObserversBase(): BaseViewModel<EVENT>? {
    val viewModel = viewModel
    if (viewModel != null) {
      observeFragment(viewModel.uiEvents) { event ->
        (event.getContentIfNotHandled() as EVENT?)?.let { onUIEvent(it, event.payload) }
      }
      observeEventFragment(viewModel.dialogFlow) {
        // Dialog requests go through dialogStack, which is the same stack that rating and promo
        // snackbars block.
        val dialogConfig = it.getContentIfNotHandled() as DialogUi? ?: return@observeEventFragment
        dialogStack.showDialog(dialogConfig)
      }
      observeEventFragment(viewModel.infoFlow) { stringInfoConfig ->
        val snackbarConfig = stringInfoConfig.getContentIfNotHandled() as Info? ?: return@observeEventFragment
        // A relay takes precedence, and the message is forwarded to that view model instead of
        // being shown here.
        val relay = snackbarRelay
        if (relay != null) {
          Logger2.log("Show snackbar relayed to ${relay.javaClass.name}")
          relay.showInfo(snackbarConfig)
        } else {
          // Without a context, the message is dropped.
          context?.let { context ->
            snackbarContainer?.let {
              Logger2.log("Show snackbar with $snackbarConfig")
              snackbarConfig.show(it).also { snackbar ->
                onSnackbarShown(snackbar)
              }.show()
            } ?: run {
              // Falls back to a long Toast using the message text resolved from the context.
              Logger2.log("Snackbar does not have a container, we show it as toast instead")
              Toast.makeText(context, snackbarConfig.getMessage(context), Toast.LENGTH_LONG).show()
            }
          }
        }
      }
    }
    return viewModel
  }

  /**
   * Returns the readiness at call time. When not ready, it observes the state mapped to a boolean
   * and filters out repeats. On the first true, it reopens the current destination. executedOnce
   * stops later true emissions from navigating again.
   */
  protected fun ensureMainReady(): Boolean {
    val ready = mainInitializer.state.value == MainInitializer.STATE.DONE
    if (!ready) {
      Logger2.log("APP IS READY-> $ready -> ${javaClass.name}")
      var executedOnce = false
      mainInitializer.state.map {
        it == MainInitializer.STATE.DONE
      }.distinctUntilChanged().observeWhenTrue(this) {
        if (!executedOnce) {
          executedOnce = true
          withFragmentReady {
            val navController = findNavController()
            // Reload the current destination once initialization has finished
            navController.currentDestination?.id?.let { id ->
              Logger2.log("APP IS READY -> POP -> ${navController.javaClass.name}")
              // Example: with destination X on top, navigating to X with popUpTo X inclusive
              // removes the old entry and pushes a fresh X with the same arguments, so the view is
              // rebuilt.
              navController.navigate(id, arguments, NavOptions.Builder().setPopUpTo(id, true).build())
            }
            navController
          }
        }
      }
    }

    return ready
  }

  /**
   * Default handling only logs. Subclasses override this or onUIEvent to react.
   */
  open suspend fun dispatchUiEvent(event: EVENT, additionalData: Any?) {
    Logger2.log("onUIEvent: $event data: $additionalData")
  }

  /** Receives the view model's UI events; by default hands them to dispatchUiEvent. */
  open suspend fun onUIEvent(event: EVENT, data: Any?) = dispatchUiEvent(event, data)

  /** True once start-up is DONE: before that the screen shows the base loading view. */
  fun isViewCreationEnabled(): Boolean = mainInitializer.state.value == MainInitializer.STATE.DONE

  /**
   * Same as trackEventWithParams, so an override there also affects this.
   */
  fun logEvent(event: String, vararg pairs: Pair<String, *>) {
    trackEventWithParams(event, *pairs)
  }

  /**
   * Opens the store through rateApp and shows a toast message alongside it.
   */
  private fun showRateStoreDialog() {
    activity?.rateApp()
    ToastManager.showMessage(getString(R.string.dialog_rate_store))
  }

  /**
   * Requests review info and launches the review flow once the request succeeds. On launch success
   * it records Settings.rated. A request failure or a launch failure logs an error event and opens
   * the store instead.
   */
  private fun requestInAppReview() {
    val manager = ReviewManagerFactory.create(requireContext())
    Logger2.log("show rating INAPP check if rateing is availble...")
    manager.requestReviewFlow().also {
      it.addOnCompleteListener { request ->
        if (request.isSuccessful) {
          // Defers the launch until the fragment is resumed, because launching needs the activity.
          lifecycleScope.launchWhenResumed {
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
            flow.addOnFailureListener {
              Logger2.log("show rating INAPP failure")
              Logger2.error(it)
              trackEventWithParams("user_action_rate_inapp_error", "error" to it.message.toString())
              showRateStoreDialog()
            }
            flow.addOnSuccessListener {
              trackEventWithParams("user_action_rate_inapp_shown", "type" to "system")
              Settings.rated.set(true)
              Logger2.log("show rating INAPP launched isSuccessful")
            }
          }
        } else if (request.exception == null) {
          trackEventWithParams("user_action_rate_inapp_error", "error" to "not successful")
          Logger2.log("show rating INAPP launched not succesfull: ${request.exception}")
          showRateStoreDialog()
        }
      }
      it.addOnFailureListener {
        Logger2.log("show rating INAPP failure")
        Logger2.error(it)
        trackEventWithParams("user_action_rate_inapp_error", "error" to it.message.toString())
        showRateStoreDialog()
      }
    }
  }

  open fun trackEvent(event: String) {
    analytics.logEvent(event)
  }

  /**
   * Every event call in this class, including review errors, goes through here, so an override
   * sees them all.
   */
  open fun trackEventWithParams(event: String, vararg pairs: Pair<String, *>) {
    analytics.logEventWithPairs(event, *pairs)
  }

  /**
   * Sends the message through the view model's info stream, so it is shown by the same observer as
   * other info messages.
   */
  fun showStringMessage(@StringRes message: Int) {
    viewModel?.showInfoResource(message)
  }

  /**
   * Colours the navigation bar transparent when insets say so, otherwise with the colour the given
   * theme attribute resolves to. This observes on the view lifecycle, so it must be called while a
   * view exists.
   */
  fun observeThemeAttr(@AttrRes attrRes: Int) {
    InsetsHelper.booleanLive()
        .observe(viewLifecycleOwner) { applyTransparentInset ->
          if (applyTransparentInset) {
            setNavigationBarColorRes(R.color.transparent)
          } else {
            applyNavigationBarColor(requireContext().resolveThemeColor(attrRes))
          }
        }
  }

}
