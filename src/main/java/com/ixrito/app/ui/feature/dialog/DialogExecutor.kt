/*
 * Shows queued dialogs and bottom sheets from a DialogStack on one BaseActivity, but only while
 * navigation sits inside a root graph. Once MainInitializer reports DONE, a destination listener
 * is attached to the activity's NavController. Each destination change updates rootDestinationFlow
 * and can dismiss the current dialog. Readiness, blocking, the current dialog and INVOKE events
 * feed observers that either render the current dialog or ask the stack for the next one.
 * Lifecycle callbacks detach the listener on stop, reattach it on start and drop the activity on
 * destroy.
 */
package com.ixrito.app.ui.feature.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.ext.combineAnd
import com.ixrito.app.util.ext.observe
import com.ixrito.app.util.ext.observeTrue
import com.ixrito.app.util.ext.combinePair
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.showBottomSheet
import com.ixrito.app.util.ext.showDialog
import com.ixrito.quotes.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class DialogExecutor(
  private var activity: BaseActivity?,
  private val dialogStack: DialogStack,
  mainInitializer: MainInitializer
): Application.ActivityLifecycleCallbacks {

  /**
   * Starts false, so no dialog appears until a destination change reports a root destination.
   */
  private val rootDestinationFlow = MutableStateFlow(false)
  private val rootDestinationState = rootDestinationFlow.asStateFlow()

  private val navDestinationListener =
    NavController.OnDestinationChangedListener { controller, destination, arguments ->
      onNavDestinationChanged(controller, destination, arguments)
    }

  // Set once observeNavControllerReady has added the listener, so onActivityStarted adds it back
  // after onActivityStopped removed it.
  private var navListenerAdded = false

  /**
   * With a null activity nothing is registered or observed, and the instance stays inert.
   */
  init {
    activity?.let { activity ->
      activity.application.registerActivityLifecycleCallbacks(this)

      mainInitializer.state
          .map { it == MainInitializer.STATE.DONE }
          .observeTrue(activity) {
            observeNavControllerReady(activity, it)
          }
      // True only when the stack's ready value is exactly true (null counts as false) and the
      // current destination is a root one.
      val readyFlow = dialogStack.ready.map { it == true }.combineAnd(rootDestinationState)
      val blockedFlow = dialogStack.blocked
      // Asks for the next dialog whenever the stack is unblocked and readyFlow is true at the same
      // time.
      activity.observe(blockedFlow.map { !it }.combineAnd(readyFlow)) { canInvoke ->
        if (canInvoke) {
          launchDialogStackJob()
        }
      }
      // When ready with a current dialog, it is shown; when ready with none, the next is
      // requested; when not ready, nothing happens.
      activity.observe(dialogStack.currentDialog.combinePair(readyFlow)) { pair ->
        val currentDialog = pair.first as DialogUi?
        val ready = pair.second as Boolean
        if (ready) {
          if (currentDialog != null) {
            showDialogInternal(currentDialog)
          } else {
            launchDialogStackJob()
          }
        }
      }
      activity.observe(dialogStack.events) {
        // Only events not yet handled act, and any event other than INVOKE is ignored.
        it.getContentIfNotHandled()?.let { event ->
          when (event) {
            DialogEvent.INVOKE -> launchDialogStackJob()
            else -> {}
          }
        }
      }
    }
  }

  /**
   * Callbacks from other activities in the application are ignored. After onActivityDestroyed
   * clears activity, no activity matches.
   */
  private fun Activity.runIfSameActivity(fn: () -> Unit) {
    if (this == activity) fn()
  }

  /**
   * The block waits until the lifecycle is at least resumed before invoking the stack. Returns
   * null once the activity has been cleared.
   */
  private fun launchDialogStackJob(): Job? = activity?.lifecycleScope?.launchWhenResumed {
    dialogStack.invokeNextDialog()
  }

  private fun observeNavControllerReady(activity: BaseActivity, ready: Boolean) {
    // Applies the current destination first, so rootDestinationFlow reflects the screen already
    // showing.
    activity.getNavController()?.let { controller ->
      val currentDestination = controller.currentDestination
      if (currentDestination != null) {
        onNavDestinationChanged(controller, currentDestination, null)
      }
    }
    activity.getNavController()?.addOnDestinationChangedListener(navDestinationListener)
    navListenerAdded = true
  }

  private fun onNavDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
    val context = activity ?: return
    // Root means the parent graph's label equals one of two string resources. A destination with
    // no parent gives false.
    val isRoot = destination.parent?.label == context.getString(R.string.deep_link_home) ||
        destination.parent?.label == context.getString(R.string.deep_link_rules)
    rootDestinationFlow.tryEmit(isRoot)

    // Navigating to anything but the two dialog destinations dismisses the current dialog, so it
    // does not outlive the screen it was shown over.
    if (destination.label != context.getString(R.string.nav_destination_dialog) &&
        destination.label != context.getString(R.string.nav_destination_bottom_sheet_dialog)) {
      if (dialogStack.hasCurrentDialog()) dialogStack.dismissCurrent()
    }
  }

  private fun showDialogInternal(ui: DialogUi) {
    activity?.let { activity ->
      if (ui.format == DialogFormat.DIALOG) {
        // Both branches run the caller's onDismiss and then dismissCurrent, so the stack always
        // drops the dialog that closed. Missing callbacks become empty lambdas.
        activity.showDialog(
          ui.toDialogInfo(activity, ui.type),
          ui.onCancel ?: {},
          {
            ui.onDismiss?.invoke()
            dialogStack.dismissCurrent()
          },
          ui.onSecondaryClick ?: {},
          ui.onPrimaryClick ?: {}
        )
      } else {
        activity.showBottomSheet(
          ui.toBottomSheetInfo(activity, ui.type),
          ui.onCancel ?: {},
          {
            ui.onDismiss?.invoke()
            dialogStack.dismissCurrent()
          },
          ui.onSecondaryClick ?: {},
          ui.onPrimaryClick ?: {}
        )
      }
    }
  }

  /**********************************************************************************************************
   * Activity Lifecyle Callbacks
   **********************************************************************************************************/

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activity.runIfSameActivity { }
  }

  override fun onActivityDestroyed(activity: Activity) {
    activity.runIfSameActivity {
      // Any failure while unregistering is swallowed. The reference is cleared afterwards, so
      // later callbacks and job launches do nothing.
      runCatching {
        this.activity?.application?.unregisterActivityLifecycleCallbacks(this)
      }
      this.activity = null
    }
  }

  override fun onActivityPaused(activity: Activity) {
    activity.runIfSameActivity { }
  }

  override fun onActivityResumed(activity: Activity) {
    activity.runIfSameActivity {
      // Retries the stack on every resume of the tracked activity.
      launchDialogStackJob()
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    activity.runIfSameActivity { }
  }

  override fun onActivityStarted(activity: Activity) {
    activity.runIfSameActivity {
      // Reattaches only after the first attach, so a start before initialization finishes adds
      // nothing.
      if (navListenerAdded) {
        runSafely {
          // Adding it again also applies the current destination.
          (activity as BaseActivity).getNavController()?.addOnDestinationChangedListener(navDestinationListener)
        }
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    activity.runIfSameActivity {
      runSafely {
        // The same listener instance is passed, so this removes the listener added in observeNavControllerReady
        (activity as BaseActivity).getNavController()?.removeOnDestinationChangedListener(navDestinationListener)
      }
    }
  }
}
