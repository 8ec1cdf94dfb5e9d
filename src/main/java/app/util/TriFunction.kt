package app.util

import com.ixrito.app.util.ext.CombinedLiveData

/** CombinedLiveData under the name these callers use: TriFunction(source1, source2) { a, b -> }. */
typealias TriFunction<T, K, S> = CombinedLiveData<T, K, S>
