/*
 * Callable reference of arity one that forwards its argument to the receiver's inflateBottomSheet.
 */
package com.ixrito.app.ui.feature.detail

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

private class InflateBottomSheetReference(
    receiver: DetailViewHolder
) : FunctionReferenceImpl(1, receiver, DetailViewHolder::class.java,
    "inflateBottomSheet", "inflateBottomSheet(Lkotlin/Pair;)V", 0), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast checks only that the argument is a Pair, so its element types are not checked
        // here.
        @Suppress("UNCHECKED_CAST")
        (receiver as DetailViewHolder).inflateBottomSheet(p1 as Pair<*, *>)
    }
}
