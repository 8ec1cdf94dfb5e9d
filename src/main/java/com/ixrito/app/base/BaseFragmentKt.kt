/*
 * Fragment extensions that set up Material transitions. Shared-axis X motion is the default. The
 * Hold variant keeps this screen still while another covers it, then switches back to shared-axis.
 * The postpone helpers delay the enter transition by twice the system medium animation time.
 */
package com.ixrito.app.base

import androidx.fragment.app.Fragment
import androidx.transition.Transition
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialSharedAxis
import java.util.concurrent.TimeUnit

/**
 * Enter and exit move forward while return and reenter move backward, so back navigation slides
 * the opposite way; overlap lets both screens animate together.
 */
fun Fragment.setupSharedAxisTransitions() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
}

fun Fragment.setupHoldTransitions() {
    setupSharedAxisTransitions()

    val hold = Hold()
    // After the first hold ends, the listener restores shared-axis so later navigations slide. It
    // removes itself on end or cancel, so it acts at most once; a cancel leaves Hold in place.
    hold.addListener(
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                setupSharedAxisTransitions()
                hold.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                hold.removeListener(this)
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        },
    )

    reenterTransition = hold
    // This exit Hold has no listener and is replaced only when the reenter hold ends.
    exitTransition = Hold()
}

fun BaseFragment<*>.postponeEnterIfNeeded() {
    // The delay applies only once a view has been created before, so the very first creation
    // animates immediately.
    if (viewCreatedCount > 0) {
        // The timeout starts the transition anyway if it is never resumed; for example, a medium
        // time of 400 gives 800 ms.
        postponeEnterTransition(
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() * 2,
            TimeUnit.MILLISECONDS,
        )
    }
}

fun Fragment.delayEnterTransition() {
    postponeEnterTransition(
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() * 2,
        TimeUnit.MILLISECONDS,
    )
}
