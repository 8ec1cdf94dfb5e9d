/*
 * Maps each up-vote string to a new LiveData that runs UpVotesLiveDataBlock against the holder
 * with the default timeout.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

internal class UpVotesLiveDataFactory(
    private val holder: DetailViewHolder
) : Function1<String, LiveData<String>> {

    override fun invoke(p1: String): LiveData<String> {
        return liveData(block = UpVotesLiveDataBlock(holder, p1))
    }
}
