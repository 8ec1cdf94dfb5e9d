package com.ixrito.core.data.repository.discover;

import kotlin.coroutines.Continuation;

public interface HomeDiscoverRepository {
    /**
     * Suspending; the return is either the result or the suspension marker.
     */
    Object discoverAsync(Continuation continuation);
}
