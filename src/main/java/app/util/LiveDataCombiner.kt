package app.util

import androidx.lifecycle.LiveData
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.pair
import com.ixrito.app.util.ext.pairAlways

/**
 * Combines two LiveData sources into one. A side stays null until its source emits.
 */
object LiveDataCombiner {

    /** Emits the pair of the latest values when it differs from the last pair. */
    fun <A, B> combine(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> = a pair b

    /** Emits the pair of the latest values on every change of either source. */
    fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> = a pairAlways b

    /** True only while both flags are true. */
    fun <A : Boolean?, B : Boolean?> combineFlags(a: LiveData<A>, b: LiveData<B>): LiveData<Boolean> = a and b
}
