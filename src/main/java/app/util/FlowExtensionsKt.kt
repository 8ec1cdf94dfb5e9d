package app.util

import xf.f_2
import xf.h_2
import xf.z_2

/**
 * Emits a && b, built from the two flows' values.
 */
infix fun <A : f_2<Boolean>, B : f_2<Boolean>> A.andFlows(that: B): f_2<Boolean> = h_2.t(this, that) { a, b -> a && b }
/**
 * Pairs the two flows' values as first to second.
 */
infix fun <X, Y, A : z_2<X>, B : f_2<Y>> A.pairFlows(that: B): f_2<Pair<X, Y>> = h_2.t(this, that) { a, b -> a to b }
