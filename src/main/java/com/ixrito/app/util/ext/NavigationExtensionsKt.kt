/*
 * Turns navigation back stack entries into a callback channel for app dialogs and bottom sheets.
 * The caller registers observers on its current back stack entry under keys made of a prefix plus
 * the screen name, then navigates to a global dialog or sheet action. The shown screen writes
 * true, or true paired with text, into the previous entry's saved state. When the caller's entry
 * resumes, the matching observer runs its block, resets or removes the key and detaches itself. A
 * second observer on the caller's view or activity lifecycle drops the entry observer on destroy.
 */
package com.ixrito.app.util.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.ixrito.app.base.BaseActivity
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetInfo
import com.ixrito.app.ui.feature.dialog.DialogInfo
import com.ixrito.quotes.R

import timber.log.Timber

// Waits for a result stored under valueName in the current back stack entry; the observer
// is detached once the result was handled or the given lifecycle is destroyed.
private fun observeBackstackCallback(
    controller: NavController,
    lifecycle: Lifecycle,
    valueName: String,
    block: () -> Unit
): LifecycleEventObserver {
    // The entry is read before any navigation happens, so the observer stays bound to the caller's
    // entry rather than to the screen shown next.
    val entry = controller.currentBackStackEntry
    var observer: LifecycleEventObserver? = null
    // Declared as a nullable var first so the lambda can reach its own observer to remove it; the
    // lambda only runs after this assignment.
    observer = LifecycleEventObserver { _, event ->
        onBackstackCallbackResumed(entry, valueName, controller, block, observer, event)
    }
    // If the entry is already resumed, adding the observer replays ON_RESUME at once, so a value
    // already stored under the key is handled right here. With a null entry nothing is registered.
    entry?.lifecycle?.addObserver(observer!!)
    // This destroy watcher is not removed here and stays for the life of the given lifecycle.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        logAndRemoveObserverOnDestroy(entry, observer, event)
    })
    return observer!!
}

/**
 * Reacts only to ON_RESUME. The observer is removed whenever the key is present, even if it holds
 * false, but the block runs only for true.
 */
private fun onBackstackCallbackResumed(
    entry: NavBackStackEntry?,
    valueName: String,
    controller: NavController,
    block: () -> Unit,
    observer: LifecycleEventObserver?,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        if (entry?.savedStateHandle?.contains(valueName) == true) {
            invokeAndClearCallback(controller, entry, valueName, block)
            observer?.let { entry.lifecycle.removeObserver(it) }
        }
    }
}


/**
 * Logs the name of every event of the given lifecycle, and on ON_DESTROY removes the entry
 * observer if it is still attached.
 */
private fun logAndRemoveObserverOnDestroy(
    entry: NavBackStackEntry?,
    observer: LifecycleEventObserver?,
    event: Lifecycle.Event
) {
    Timber.d("MemoryLeakNav: ${event.name}")
    if (event == Lifecycle.Event.ON_DESTROY) {
        entry?.lifecycle?.removeObserver(observer!!)
    }
}

private fun observeBackstackCallbackWithText(
    controller: NavController,
    lifecycle: Lifecycle,
    valueName: String,
    block: (String) -> Unit
): LifecycleEventObserver {
    val entry = controller.currentBackStackEntry
    var observer: LifecycleEventObserver? = null
    observer = LifecycleEventObserver { _, event ->
        onBackstackCallbackWithTextResumed(entry, valueName, block, observer, controller, event)
    }
    entry?.lifecycle?.addObserver(observer!!)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        removeObserverOnDestroy(entry, observer, event)
    })
    return observer!!
}

/**
 * Accepts two value shapes. A Pair from sendBackstackCallbackWithText, e.g. true to "abc", calls
 * block("abc"). A bare Boolean from sendBackstackCallback calls block with an empty string when it
 * is true. A false value leaves the observer attached. In every case the key is then set to false
 * to "" and removed from the controller's current entry.
 */
private fun onBackstackCallbackWithTextResumed(
    entry: NavBackStackEntry?,
    valueName: String,
    block: (String) -> Unit,
    observer: LifecycleEventObserver?,
    controller: NavController,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        if (entry?.savedStateHandle?.contains(valueName) == true) {
            val result = entry.savedStateHandle.get<Any?>(valueName)
            if (result is Pair<*, *>) {
                // The casts expect a Pair of Boolean and String; other element types throw
                // ClassCastException.
                if (result.first as Boolean) {
                    block(result.second as String)
                    observer?.let { entry.lifecycle.removeObserver(it) }
                }
            } else if (result is Boolean) {
                if (result) {
                    block.invoke("")
                    observer?.let { entry.lifecycle.removeObserver(it) }
                }
            }
            entry.savedStateHandle[valueName] = false to ""
            controller.clearBackstackCallback(valueName)
        }
    }
}

/**
 * Same destroy handling as logAndRemoveObserverOnDestroy, without logging.
 */
private fun removeObserverOnDestroy(
    entry: NavBackStackEntry?,
    observer: LifecycleEventObserver?,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_DESTROY) {
        entry?.lifecycle?.removeObserver(observer!!)
    }
}

/**
 * Requires the activity's primary navigation fragment to be a NavHostFragment, because the hard
 * cast throws otherwise. Returns the fragment currently shown in that host, or null.
 */
private fun BaseActivity.getNavHostChildFragment(): Fragment? {
    val navHost: NavHostFragment =
        supportFragmentManager.primaryNavigationFragment as NavHostFragment
    return navHost.childFragmentManager.primaryNavigationFragment
}

/**
 * Writes true into the entry below the current one. That entry is the caller when this fragment
 * was pushed by navigateToDialog or navigateToBottomSheet. With no previous entry, nothing is
 * written.
 */
fun Fragment.sendBackstackCallback(callbackName: String) {
    this.findNavController().previousBackStackEntry?.savedStateHandle?.set(callbackName, true)
}

/**
 * Stores true paired with the text, which is the shape onBackstackCallbackWithTextResumed hands to
 * the block's String argument.
 */
fun Fragment.sendBackstackCallbackWithText(callbackName: String, text: String) {
    this.findNavController().previousBackStackEntry?.savedStateHandle?.set(
        callbackName,
        true to text
    )
}

/**
 * Runs the block only for a stored true, then sets the key to false and removes it from the
 * controller's current entry. A stored false is left as it is.
 */
private fun invokeAndClearCallback(
    controller: NavController,
    entry: NavBackStackEntry,
    valueName: String,
    block: () -> Unit
) {
    if (entry.savedStateHandle.get<Boolean>(valueName) == true) {
        block()
        entry.savedStateHandle[valueName] = false
        controller.clearBackstackCallback(valueName)
    }
}

/**
 * NavDestination.getAction also searches the enclosing graphs, so global actions pass this check.
 * With no current destination or no matching action, the call does nothing.
 */
fun NavController.navigateIfActionExists(
    @IdRes actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId, args, navOptions, navigatorExtras)
    }
}

/**
 * Extras take precedence: when both extras and options are given, the options are ignored.
 */
fun NavController.navigateIfDirectionsExist(
    directions: NavDirections,
    navigatorExtras: Navigator.Extras? = null,
    navOptions: NavOptions? = null
) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        if (navigatorExtras != null) {
            navigate(directions, navigatorExtras)
        } else if (navOptions != null) {
            navigate(directions, navOptions)
        } else {
            navigate(directions)
        }
    }
}

/**
 * Exceptions from navigation are logged and swallowed, and the four observers remain registered
 * even if the sheet never opens.
 */
private fun navigateToBottomSheet(
    controller: NavController,
    lifecycle: Lifecycle,
    bottomSheetInfo: BottomSheetInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    val bundle = bundleOf("bottomSheetInfo" to bottomSheetInfo)
    // Single top keeps a second navigation from stacking another sheet while one is already on
    // top.
    val options = NavOptions.Builder().setLaunchSingleTop(true).build()
    val entry = controller.currentBackStackEntry
    // All four observers must be registered before navigating. Otherwise currentBackStackEntry
    // would already be the sheet instead of the caller. The callback key keeps the results of
    // different sheets apart. Once this sheet has closed, its observers that did not fire go,
    // or they would take the result of the same sheet shown again.
    val observers = listOf(observeBackstackCallbackWithText(
        controller,
        lifecycle,
        "primaryCallback" + bottomSheetInfo.screenName,
        onPrimaryClick
    ), observeBackstackCallback(
        controller,
        lifecycle,
        "secondaryCallback" + bottomSheetInfo.screenName,
        onSecondaryClick
    ), observeBackstackCallback(
        controller,
        lifecycle,
        "cancelCallback" + bottomSheetInfo.screenName,
        onCancel
    ))
    observeBackstackCallback(
        controller,
        lifecycle,
        "dismissCallback" + bottomSheetInfo.screenName
    ) {
        // The entry here is the caller's entry, captured before navigation, on which the three
        // other observers were added. The dismiss observer removes itself after this block
        // returns.
        observers.forEach { entry?.lifecycle?.removeObserver(it) }
        onDismiss()
    }
    try {
        controller.navigateIfActionExists(
            R.id.action_global_bottomSheetDialog,
            bundle,
            options
        )
    } catch (e: Exception) {
        Timber.d(e)
    }
}

/**
 * The observers are tied to the view lifecycle of the fragment shown in the nav host, or to the
 * activity's lifecycle when there is none. If getNavController gives null, nothing is registered
 * or shown.
 */
fun BaseActivity.showBottomSheet(
    bottomSheetInfo: BottomSheetInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    val lifecycle = getNavHostChildFragment()?.viewLifecycleOwner?.lifecycle ?: this.lifecycle
    this.getNavController()?.let {
        navigateToBottomSheet(
            it,
            lifecycle,
            bottomSheetInfo,
            onCancel,
            onDismiss,
            onSecondaryClick,
            onPrimaryClick
        )
    }
}

private fun navigateToDialog(
    controller: NavController,
    lifecycle: Lifecycle,
    dialogInfo: DialogInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    val bundle = bundleOf("dialogInfo" to dialogInfo)
    // Single top is off, so navigating while a dialog is on top pushes another dialog destination.
    val options = NavOptions.Builder().setLaunchSingleTop(false).build()
    val entry = controller.currentBackStackEntry
    // A dialog's keys are its type's name, the same for every dialog of that type: once this one
    // has closed, its observers that did not fire go, or they would take the next one's result.
    val observers = listOf(observeBackstackCallbackWithText(
        controller,
        lifecycle,
        "primaryCallback" + dialogInfo.screenName,
        onPrimaryClick
    ), observeBackstackCallback(
        controller,
        lifecycle,
        "secondaryCallback" + dialogInfo.screenName,
        onSecondaryClick
    ), observeBackstackCallback(
        controller,
        lifecycle,
        "cancelCallback" + dialogInfo.screenName,
        onCancel
    ))
    observeBackstackCallback(
        controller,
        lifecycle,
        "dismissCallback" + dialogInfo.screenName
    ) {
        observers.forEach { entry?.lifecycle?.removeObserver(it) }
        onDismiss()
    }
    // Unlike the bottom sheet path, exceptions from this navigation are not caught here and reach
    // the caller.
    controller.navigateIfActionExists(
        R.id.action_global_dialog,
        bundle,
        options
    )
}

fun BaseActivity.showDialog(
    dialogInfo: DialogInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String) -> Unit
) {
    val lifecycle = getNavHostChildFragment()?.viewLifecycleOwner?.lifecycle ?: this.lifecycle
    this.getNavController()?.let {
        navigateToDialog(it, lifecycle, dialogInfo, onCancel, onDismiss, onSecondaryClick, onPrimaryClick)
    }
}

/**
 * Removes the key from whatever entry is current at the time of the call, not from a specific
 * entry.
 */
fun NavController.clearBackstackCallback(valueName: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(valueName)
}
