/*
 * Maps each pair to a new countdown LiveData that runs RemainingDurationBlock. The zero timeout
 * cancels the block once it loses all observers.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

internal class RemainingDurationFactory(private val holder: DetailViewHolder) :
    Function1<Pair<*, Boolean?>, LiveData<CharSequence>> {

    override fun invoke(p1: Pair<*, Boolean?>): LiveData<CharSequence> {
        return liveData(timeoutInMs = 0L, block = RemainingDurationBlock(p1, holder))
    }
}
