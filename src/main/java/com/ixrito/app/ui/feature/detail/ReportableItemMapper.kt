/*
 * Yields true only when the pair's Boolean is true and its MediationState is non-null and ready or
 * active.
 */
package com.ixrito.app.ui.feature.detail

import androidx.arch.core.util.Function
import app.ads2.MediationState
import app.ads2.isReadyOrActive

class ReportableItemMapper : Function<Pair<MediationState?, Boolean?>, Boolean> {
    override fun apply(states: Pair<MediationState?, Boolean?>): Boolean =
        states.second == true && states.first?.isReadyOrActive() ?: false
}
