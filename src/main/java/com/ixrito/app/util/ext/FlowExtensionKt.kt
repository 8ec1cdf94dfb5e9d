/*
 * Both helpers use combine, which emits once each side has emitted and then re-emits with the
 * latest values.
 */
package com.ixrito.app.util.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

infix fun Flow<Boolean>.combineAnd(that: Flow<Boolean>): Flow<Boolean> =
    this.combine(that) { h, i -> h && i }

fun SharedFlow<Any?>.combinePair(that: Flow<Any?>): Flow<Pair<Any?, Any?>> =
    this.combine(that) { h, i -> Pair(h, i) }
