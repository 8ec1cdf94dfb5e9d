/*
 * Hands a load result to a transition target with no animation: success images go to onSuccess,
 * RatingSession images go to onError, and other results are ignored.
 */
package transition

import result.LoadResult
import result.RatingSession
import result.SuccessResult

object NoneTransition : Transition2 {

    override suspend fun transform(target: TransitionTarget, result: LoadResult) {
        if (result is SuccessResult) {
            target.onSuccess(result.getImage())
        } else if (result is RatingSession) {
            target.onError(result.getImage())
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
