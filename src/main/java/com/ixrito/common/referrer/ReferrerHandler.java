/*
 * An abstract hook for handling install referrer details, called as a Kotlin suspend function
 * through the Continuation parameter.
 */
package com.ixrito.common.referrer;

import com.android.installreferrer.api.ReferrerDetails;

import kotlin.coroutines.Continuation;

public abstract class ReferrerHandler {
    public abstract Object handleReferrer(ReferrerDetails referrer, Continuation continuation);
}
