/*
 * Turns a bottom-sheet state and visibility pair into the view model's expanded flag, written
 * through setIfChanged.
 */
package com.ixrito.app.ui.feature.detail

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrito.app.util.ext.setIfChanged
import kotlin.Pair

private class ApplyStateAction(
    private val holder: DetailViewHolder
) : (Pair<Int?, Boolean?>) -> Unit {

    override fun invoke(value: Pair<Int?, Boolean?>) {
        val (state, visible) = value
        // An unknown state or a sheet that is not visible leaves the last flag untouched.
        if (state == null || visible != true) return
        // Half-expanded counts as expanded; every other state gives false.
        val expanded = state == BottomSheetBehavior.STATE_EXPANDED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED
        holder.bottomSheetViewModel.expandedLiveData.setIfChanged(expanded)
    }
}
