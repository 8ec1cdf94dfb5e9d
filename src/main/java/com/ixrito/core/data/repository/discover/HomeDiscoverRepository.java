/*
 * Declares one suspending call whose result is a DiscoverResult.
 */
package com.ixrito.core.data.repository.discover;

import app.discover2.DiscoverResult;

import kotlin.coroutines.Continuation;

public interface HomeDiscoverRepository {
    Object discoverAsync(Continuation<? super DiscoverResult> continuation);
}
