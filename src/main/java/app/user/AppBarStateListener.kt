/*
 * Turns an AppBarLayout's vertical offset into three states and calls onStateChanged only when the
 * state changes.
 */
package app.user

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * State switch for an [AppBarLayout].
 */

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first partial offset fires no callback.
     */
    protected var state = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // With totalScrollRange 200, an offset of 0 gives EXPANDED, -200 gives COLLAPSED and -50
        // gives IDLE.
        when {
            verticalOffset == 0 -> {
                // The callback runs before the field is updated, so inside it state still holds
                // the previous value.
                if (state != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                state = State.EXPANDED
            }
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (state != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                state = State.COLLAPSED
            }
            else -> {
                if (state != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE)
                }
                state = State.IDLE
            }
        }

    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

}
