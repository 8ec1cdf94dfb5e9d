package util

import androidx.fragment.app.Fragment

/** Runs the block only while the fragment is added to its activity; otherwise nothing happens. */
inline fun Fragment.runWhenAdded(block: Fragment.() -> Unit) {
    if (isAdded) block()
}
