/*
 * Runs a queue of configured dialogs for one BaseActivity. It watches the DialogStack's flows and,
 * when they signal readiness, asks the stack for its next dialog while the activity is resumed,
 * then shows the current config as a dialog or a bottom sheet. Navigation changes update busyFlow
 * and dismiss the current dialog when the user leaves the dialog destinations. Lifecycle callbacks
 * attach the destination listener on start, detach it on stop, restart the loop on resume and drop
 * the activity on destroy.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.launch.MainInitializer
import app.util.andFlows
import app.util.observe
import app.util.observeWhenTrue
import app.util.pairFlows
import app.util.runSafely
import app.util.showBottomSheet
import app.util.showDialog
import com.ixrito.app.R
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.ui.feature.dialog.DialogEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The activity is cleared on destroy, after which every method does nothing, since each one starts
 * from activity?. or runIfActivityMatches.
 */
class DialogExecutor(
    private var activity: BaseActivity?,
    private val dialogStack: DialogStack,
    mainInitializer: MainInitializer
) : Application.ActivityLifecycleCallbacks {

    /**
     * Written only by onNavDestinationChanged.
     */
    private val mutableBusyFlow = MutableStateFlow(false)
    val busyFlow = mutableBusyFlow.asStateFlow()

    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        onNavDestinationChanged(controller, destination, arguments)
    }
    /**
     * Set once the launch state leaves IDLE and never reset, so onActivityStarted re-adds the
     * listener only from then on.
     */
    private var destinationListenerWanted = false

    init {
        // With a null activity nothing is observed or registered.
        activity?.let { baseActivity ->
            baseActivity.application.registerActivityLifecycleCallbacks(this)

            mainInitializer
                .state
                .map { it != MainInitializer.LaunchState.IDLE }
                .observeWhenTrue(baseActivity) {
                    // Replays the destination already on screen, because the listener added below
                    // only reports later changes.
                    baseActivity.navController?.let { controller ->
                        controller.currentDestination?.let { destination ->
                            onNavDestinationChanged(controller, destination, null)
                        }
                    }

                    destinationListenerWanted = true
                    // Removing before adding leaves at most one registration if this block runs
                    // again.
                    baseActivity.navController?.removeOnDestinationChangedListener(destinationListener)
                    baseActivity.navController?.addOnDestinationChangedListener(destinationListener)
                }

            // Shared by both observers below as the readiness condition.
            val readyFlow = dialogStack
                .dialogVisible
                .andFlows(busyFlow)

            // Each true emission of not-blocked combined with readyFlow starts another loop.
            baseActivity.observe(
                dialogStack.isBlocked
                    .map { !it }
                    .andFlows(readyFlow)
            ) { isReadyForDialog ->
                if (isReadyForDialog) {
                    launchDialogLoop()
                }
            }

            baseActivity.observe(
                dialogStack
                    .currentDialogFlow
                    .pairFlows(readyFlow)
            ) { (config, isReadyForDialog) ->
                if (isReadyForDialog) {
                    // A pending config is shown instead of fetching the next one, so only a null
                    // config starts the loop.
                    config?.let {
                        showConfigDialog(it)
                        return@observe
                    }

                    launchDialogLoop()
                }
            }

            baseActivity.observe(dialogStack.dialogEvents) { wrapper ->
                val event = wrapper.getContentIfNotHandled() ?: return@observe
                when (event) {
                    DialogEvent.INVOKE -> {
                        launchDialogLoop()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun onNavDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A destination under a graph labelled deep_link_home or deep_link_rules gives true. Any
        // other parent, or no parent, gives false.
        activity?.let { baseActivity ->
            val isBusyNow = destination.parent?.label == baseActivity.getString(R.string.deep_link_home)
                    || destination.parent?.label == baseActivity.getString(R.string.deep_link_rules)

            mutableBusyFlow.value = isBusyNow

            // Moving to any destination other than the dialog or bottom-sheet destination
            // dismisses the current dialog.
            if (destination.label != baseActivity.getString(R.string.nav_destination_dialog) &&
                destination.label != baseActivity.getString(R.string.nav_destination_bottom_sheet_dialog) &&
                dialogStack.hasCurrentDialog()
            ) {
                dialogStack.dismissCurrent()
            }
        }
    }

    /**
     * DIALOG uses showDialog, and every other format uses a bottom sheet. Missing callbacks become
     * empty lambdas, and onDismiss runs the config's own handler before dismissCurrent.
     */
    private fun showConfigDialog(config: DialogConfig) {
        activity?.let { baseActivity ->
            if (config.format == DialogFormat.DIALOG) {
                baseActivity.showDialog(
                    dialogInfo = config.dialogInfoOf(
                        context = baseActivity,
                        type = config.type
                    ),
                    onCancel = config.onCancel ?: {},
                    onDismiss = {
                        config.onDismiss?.invoke()
                        dialogStack.dismissCurrent()
                    },
                    onSecondaryClick = config.onSecondaryClick ?: {},
                    onPrimaryClick = config.onPrimaryClick ?: {}
                )
            } else {
                baseActivity.showBottomSheet(
                    bottomSheetInfo = config.bottomSheetInfoOf(
                        context = baseActivity,
                        type = config.type
                    ),
                    onCancel = config.onCancel ?: {},
                    onDismiss = {
                        config.onDismiss?.invoke()
                        dialogStack.dismissCurrent()
                    },
                    onSecondaryClick = config.onSecondaryClick ?: {},
                    onPrimaryClick = config.onPrimaryClick ?: {}
                )
            }
        }
    }

    /**
     * launchWhenResumed holds the block until the lifecycle is at least RESUMED, so
     * invokeNextDialog does not run in the background. Returns null once the activity is cleared.
     */
    private fun launchDialogLoop(): Job? {
        return activity
            ?.lifecycleScope
            ?.launchWhenResumed {
                dialogStack.invokeNextDialog()
            }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = activity.runIfActivityMatches {
        //no-op
    }

    /**
     * The cast and listener swap are wrapped in runSafely. Removing first keeps a single
     * registration.
     */
    override fun onActivityStarted(activity: Activity) = activity.runIfActivityMatches {
        if (destinationListenerWanted) {
            runSafely {
                (activity as BaseActivity).navController?.let { controller ->
                    controller.removeOnDestinationChangedListener(destinationListener)
                    controller.addOnDestinationChangedListener(destinationListener)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) = activity.runIfActivityMatches {
        launchDialogLoop()
    }

    override fun onActivityPaused(activity: Activity) = activity.runIfActivityMatches {
        //no-op
    }

    /**
     * Detaching means navigation while stopped neither updates busyFlow nor dismisses dialogs.
     */
    override fun onActivityStopped(activity: Activity) = activity.runIfActivityMatches {
        runSafely {
            (activity as BaseActivity).navController?.removeOnDestinationChangedListener(destinationListener)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = activity.runIfActivityMatches {
        //no-op
    }

    /**
     * Unregisters these callbacks and drops the reference, so runIfActivityMatches never matches
     * afterwards.
     */
    override fun onActivityDestroyed(activity: Activity) = activity.runIfActivityMatches {
        runCatching {
            this@DialogExecutor.activity?.application?.unregisterActivityLifecycleCallbacks(this)
        }

        this.activity = null
    }

    /**
     * The callbacks receive every activity in the application, so only the held one passes this
     * equality check.
     */
    private fun Activity.runIfActivityMatches(action: () -> Unit) {
        if (this == activity) {
            action()
        }
    }
}
