/*
 * Custom AppBarLayout that exposes its expanded or collapsed state as the two-way data-binding
 * attribute appBarState and swaps in its own elevation animator. Binding writes go through
 * setAppBarState, which moves the bar. Offset changes reach an AppBarStateListener, which caches
 * the new state in lastState and signals the binding, which then reads it back through
 * getAppBarState.
 */
package com.ixrito.app.ui.binding

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.appbar.AppBarLayout
import com.ixrito.app.R
import app.user.AppBarStateListener

class AppBarLayoutBinding @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppBarLayout(context, attrs) {
    /**
     * Starts as EXPANDED so the inverse getter has a value before the first offset callback
     * arrives.
     */
    var lastState: AppBarStateListener.State? = AppBarStateListener.State.EXPANDED

    companion object {
        @JvmStatic
        @InverseBindingAdapter(
            attribute = "appBarState",
            event = "appBarStateAttrChanged"
        )
        /**
         * Returns the cached state, not one measured from the layout, so it only changes when the
         * offset listener updates it.
         */
        fun getAppBarState(appBar: AppBarLayoutBinding) = appBar.lastState

        @JvmStatic
        @BindingAdapter(value = ["appBarState"])
        fun setAppBarState(appBar: AppBarLayoutBinding, state: AppBarStateListener.State?) {
            // Both known states animate the move; null or any other state leaves the bar where it
            // is.
            when (state) {
                AppBarStateListener.State.COLLAPSED -> appBar.setExpanded(false, true)
                AppBarStateListener.State.EXPANDED -> appBar.setExpanded(true, true)
                else -> return
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["appBarStateAttrChanged"])
        fun setAppBarStateAttrChanged(appBar: AppBarLayoutBinding, attrChange: InverseBindingListener) {
            // The listener must set lastState before onChange, because onChange makes the binding
            // call getAppBarState immediately.
            appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
                override fun onStateChanged(layout: AppBarLayout, state: State) {
                    appBar.lastState = state
                    attrChange.onChange()
                }
            })
        }
    }

    // Replaces the given animator with one that animates the current elevation
    override fun setStateListAnimator(stateListAnimator: StateListAnimator?) {
        val dur = resources.getInteger(R.integer.app_bar_elevation_anim_duration)
        val listAnim = StateListAnimator()
        // StateListAnimator uses the first spec that matches, so this liftable-and-not-lifted spec
        // must come before the broader enabled-only one.
        listAnim.addState(
            intArrayOf(
                android.R.attr.enabled,
                R.attr.state_liftable,
                -R.attr.state_lifted
            ),
            ObjectAnimator.ofFloat(
                this,
                "elevation",
                elevation
            ).setDuration(dur.toLong())
        )
        listAnim.addState(
            intArrayOf(
                android.R.attr.enabled
            ),
            ObjectAnimator.ofFloat(this, "elevation", elevation).setDuration(dur.toLong())
        )
        // The empty spec matches every state, such as disabled, and jumps with zero duration.
        listAnim.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this, "elevation", elevation).setDuration(0)
        )
        super.setStateListAnimator(listAnim)
    }
}
