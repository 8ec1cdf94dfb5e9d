/*
 * Callable reference of arity one that forwards its argument to the receiver's setUpWithComments.
 */
package com.ixrito.app.ui.feature.detail

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetUpWithCommentsReference(
    receiver: DetailViewHolder
) : FunctionReferenceImpl(1, receiver, DetailViewHolder::class.java,
    "setUpWithComments", "setUpWithComments(Lkotlin/Pair;)V", 0), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast checks only that the argument is a Pair, so its element types are not checked
        // here.
        @Suppress("UNCHECKED_CAST")
        (receiver as DetailViewHolder).setUpWithComments(p1 as Pair<*, *>)
    }
}
