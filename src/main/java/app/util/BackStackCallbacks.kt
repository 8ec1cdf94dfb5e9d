/*
 * Lets a screen open a bottom sheet or dialog through navigation and receive its button results as
 * callbacks. Before navigating, the opener registers observers on its own back stack entry under
 * keys made of a prefix plus the screen name. The opened screen then writes a flag or a (flag,
 * text) pair into the previous entry's saved state. When the opener's entry resumes, the matching
 * observer reads that value, runs the callback, resets the value and removes the key.
 */
package app.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ixrito.app.R
import com.ixrito.app.base.BaseActivity
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetInfo
import com.ixrito.app.ui.feature.dialog.DialogInfo

fun NavController.observeBooleanCallback(
    lifecycle: Lifecycle,
    valueName: String,
    callback: () -> Unit
) {
    // Captured before any navigate call, so this is the opener's entry, the one the opened screen
    // reaches as its previous entry.
    val backStackEntry = currentBackStackEntry
    // The observer removes itself from the back stack entry once the value is present
    var observer: LifecycleEventObserver? = null
    observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ON_RESUME with the key present acts, so resumes before any result is written
            // are ignored.
            if (backStackEntry != null && backStackEntry.savedStateHandle != null && backStackEntry.savedStateHandle.contains(
                    valueName
                )
            ) {
                invokeIfFlagSet(backStackEntry, valueName, callback)
                observer?.let { backStackEntry.lifecycle.removeObserver(it) }
            }
        }
    }
    backStackEntry?.lifecycle?.addObserver(observer)
    // Detaches the entry observer when the given lifecycle is destroyed, so the callback is not
    // kept beyond that owner.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        timber.log.Timber.d("MemoryLeakNav: " + event.name)
        if (event == Lifecycle.Event.ON_DESTROY && backStackEntry != null) {
            observer?.let { backStackEntry.lifecycle.removeObserver(it) }
        }
    })
}

/**
 * Same flow as observeBooleanCallback, but the value may be a (Boolean, String) pair and the text
 * goes to the callback.
 */
fun NavController.observeTextCallback(
    lifecycle: Lifecycle,
    valueName: String,
    callback: (String?) -> Unit
) {
    val backStackEntry = currentBackStackEntry
    // The observer removes itself from the back stack entry once the callback has run
    var lifecycleEventObserver: LifecycleEventObserver? = null
    lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (backStackEntry != null && backStackEntry.savedStateHandle != null && backStackEntry.savedStateHandle.contains(
                    valueName
                )
            ) {
                val value = backStackEntry.savedStateHandle.get<Any>(valueName)
                val data: Pair<Boolean, String>
                // A plain Boolean maps to (value, ""). Any other type maps to (false, ""). For
                // example, setCallbackText(key, "abc") stores true to "abc", which calls
                // callback("abc").
                when (value) {
                    is Boolean -> data = if (value == true) true to "" else false to ""
                    is Pair<*, *> -> data = value as Pair<Boolean, String>
                    else -> {
                        data = false to ""
                    }
                }
                // The observer is removed only when the flag is true. A stored false leaves it
                // attached for later resumes.
                if (data.first) {
                    callback(data.second)
                    lifecycleEventObserver?.let { backStackEntry.lifecycle.removeObserver(it) }
                }
                // Resets to a false pair and then removes the key from the current entry, so the
                // same result does not fire twice.
                backStackEntry.savedStateHandle[valueName] = false to ""

                clearCallbackValue<String?>(valueName)
            }
        }
    }
    backStackEntry?.lifecycle?.addObserver(lifecycleEventObserver)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && backStackEntry != null) {
            lifecycleEventObserver?.let { backStackEntry.lifecycle.removeObserver(it) }
        }
    })
}

/**
 * Returns the fragment now shown inside the activity's primary NavHostFragment.
 */
fun findCurrentFragment(activity: BaseActivity): Fragment? {
    val navHostFragment =
        activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    return navHostFragment.childFragmentManager.primaryNavigationFragment
}

fun NavController.invokeIfFlagSet(
    backStackEntry: NavBackStackEntry,
    valueName: String,
    callback: () -> Unit
) {
    // Only a stored true runs the callback. After that the value is set to false and the key is
    // removed from the current entry.
    if (backStackEntry.savedStateHandle.get<Boolean>(valueName) == true) {
        callback.invoke()
        backStackEntry.savedStateHandle[valueName] = false
        clearCallbackValue<Any?>(valueName)
    }
}

/**
 * Keys join a prefix and screenName, so for screenName "Home" the primary key is
 * "primaryCallbackHome". The opened sheet must write to the same keys.
 */
fun NavController.navigateBottomSheet(
    lifecycle: Lifecycle,
    bottomSheetInfo: BottomSheetInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String?) -> Unit
) {
    val bundle = bundleOf(
        "bottomSheetInfo" to bottomSheetInfo
    )
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .build()
    // The observers are registered before navigate, so they attach to the opener's entry and not
    // to the sheet's entry.
    observeTextCallback(
        lifecycle,
        "primaryCallback" + bottomSheetInfo.screenName,
        onPrimaryClick
    )
    observeBooleanCallback(
        lifecycle,
        "secondaryCallback" + bottomSheetInfo.screenName,
        onSecondaryClick
    )

    observeBooleanCallback(
        lifecycle,
        "cancelCallback" + bottomSheetInfo.screenName,
        onCancel
    )

    observeBooleanCallback(
        lifecycle,
        "dismissCallback" + bottomSheetInfo.screenName,
        onDismiss
    )
    // A failed navigation is only logged. The observers registered above stay attached.
    try {
        navigate(
            R.id.bottomSheetDialog,
            bundle,
            navOptions
        )
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}

fun BaseActivity.showBottomSheet(
    bottomSheetInfo: BottomSheetInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String?) -> Unit
) {
    // Prefers the shown fragment's view lifecycle and falls back to the activity's lifecycle. With
    // no NavController, nothing happens.
    val lifecycle = findCurrentFragment(this)?.viewLifecycleOwner?.lifecycle ?: lifecycle
    val navController = getNavController()
    navController?.navigateBottomSheet(
        lifecycle,
        bottomSheetInfo,
        onCancel,
        onDismiss,
        onSecondaryClick,
        onPrimaryClick
    )
}

fun NavController.navigateDialog(
    lifecycle: Lifecycle,
    dialogInfo: DialogInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String?) -> Unit
) {
    val bundle = bundleOf(
        "dialogInfo" to dialogInfo
    )
    // Unlike the bottom sheet, single-top is off, and navigate exceptions are not caught here.
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(false)
        .build()
    observeTextCallback(
        lifecycle,
        "primaryCallback" + dialogInfo.screenName,
        onPrimaryClick
    )
    observeBooleanCallback(
        lifecycle,
        "secondaryCallback" + dialogInfo.screenName,
        onSecondaryClick
    )

    observeBooleanCallback(
        lifecycle,
        "cancelCallback" + dialogInfo.screenName,
        onCancel
    )

    observeBooleanCallback(
        lifecycle,
        "dismissCallback" + dialogInfo.screenName,
        onDismiss
    )
    navigate(
        R.id.dialog,
        bundle,
        navOptions
    )
}

fun BaseActivity.showDialog(
    dialogInfo: DialogInfo,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: (String?) -> Unit
) {
    val lifecycle = findCurrentFragment(this)?.viewLifecycleOwner?.lifecycle ?: lifecycle
    val navController = getNavController()
    navController?.navigateDialog(
        lifecycle,
        dialogInfo,
        onCancel,
        onDismiss,
        onSecondaryClick,
        onPrimaryClick
    )
}

/**
 * Writes into the previous entry, meaning the opener whose observer is waiting on this key.
 */
fun Fragment.setCallbackFlag(callbackName: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(callbackName, true)
}

fun Fragment.setCallbackText(callbackName: String, text: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(callbackName, true to text)
}

/**
 * Acts on whichever entry is current when it runs.
 */
fun <T> NavController.clearCallbackValue(valueName: String) {
    currentBackStackEntry?.savedStateHandle?.remove<T>(valueName)
}
