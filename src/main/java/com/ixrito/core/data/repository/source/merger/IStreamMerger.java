/*
 * Declares one suspending operation that takes three integers and a list of responses.
 */
package com.ixrito.core.data.repository.source.merger;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface IStreamMerger {
    Object mergeStreams(int first, int second, int third, List<Object> responses, Continuation<? super kotlin.Unit> continuation);
}
