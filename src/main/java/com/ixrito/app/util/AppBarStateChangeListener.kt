/*
 * Turns raw app bar offset callbacks into three states and reports only the transitions. An offset
 * of 0 is expanded, and an offset whose magnitude reaches the total scroll range is collapsed.
 * Anything in between is idle.
 */
package com.ixrito.app.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE,
    }

    /**
     * Starts at IDLE, so a first callback in a partly scrolled position is not reported.
     */
    private var state = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState: State = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }

        // The callback runs before the field is updated, so within it the field still holds the
        // old state.
        if (state != newState) {
            onStateChanged(appBarLayout, newState)
            state = newState
        }
    }

    abstract fun onStateChanged(
        appBarLayout: AppBarLayout,
        state: State,
    )
}
