/*
 * Helpers that set fragment transitions: horizontal shared-axis slides, a Hold variant that keeps
 * the current screen in place while the next one animates over it, and postponing the enter
 * transition with a timeout.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.transition.Transition
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialSharedAxis
import java.util.concurrent.TimeUnit

/**
 * Enter and exit use the forward direction (true), while return and reenter use backward (false),
 * so going back reverses the slide.
 */
fun Fragment.setSharedAxisTransitions() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
}

fun Fragment.setHoldTransitions() {
    setSharedAxisTransitions()
    val hold = Hold()
    hold.addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        // Restoring shared-axis transitions after the first reenter replaces the Hold, so later
        // reenters slide; removing the listener makes this one-shot.
        override fun onTransitionEnd(transition: Transition) {
            setSharedAxisTransitions()
            hold.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {
            hold.removeListener(this)
        }

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    })
    reenterTransition = hold
    exitTransition = Hold()
}

fun BaseFragment<*>.postponeEnterTransitionIfViewCreated() {
    if (viewCreatedCount > 0) {
        // The timeout is twice the platform medium animation time, so a value of 400 gives 800 ms,
        // after which the postponed transition starts anyway.
        postponeEnterTransition(
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() * 2,
            TimeUnit.MILLISECONDS
        )
    }
}

fun Fragment.postponeFragmentEnterTransition() {
    postponeEnterTransition(
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() * 2,
        TimeUnit.MILLISECONDS
    )
}
