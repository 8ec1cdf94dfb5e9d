package transition

import androidx.annotation.MainThread
import result.LoadResult

interface Transition2 {

    /**
     * Transition [result] onto the [target].
     *
     * NOTE: [transform] is always invoked on the main thread.
     */
    @MainThread
    suspend fun transform(target: TransitionTarget, result: LoadResult)

    companion object {
        // JvmField makes this a static field, so Java callers read it without going through
        // Companion.
        @JvmField val noneTransition: Transition2 = NoneTransition
    }
}
