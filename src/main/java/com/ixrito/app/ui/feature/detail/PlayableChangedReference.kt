/*
 * Callable reference of arity one that passes a nullable flag to the receiver's playableChanged;
 * the name and signature strings describe that target.
 */
package com.ixrito.app.ui.feature.detail

import kotlin.jvm.internal.FunctionReferenceImpl

private class PlayableChangedReference(
    receiver: DetailViewHolder
) : FunctionReferenceImpl(1, receiver, DetailViewHolder::class.java, "playableChanged",
    "playableChanged(Ljava/lang/Boolean;)V", 0), (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        (receiver as DetailViewHolder).playableChanged(p1)
    }
}
