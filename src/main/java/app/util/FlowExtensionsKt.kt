/*
 * Infix combine helpers: each emits once both flows have emitted, then on any later change, as a
 * Boolean AND or as a Pair.
 */
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

infix fun <A : Flow<Boolean>, B : Flow<Boolean>> A.andFlows(that: B): Flow<Boolean> = combine(this, that) { a, b -> a && b }
infix fun <X, Y, A : StateFlow<X>, B : Flow<Y>> A.pairFlows(that: B): Flow<Pair<X, Y>> = combine(this, that) { a, b -> a to b }
