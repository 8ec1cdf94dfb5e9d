package com.ixrito.core.data.repository.slices;

import kotlin.coroutines.Continuation;

public interface SlicesRepository {
    /**
     * Suspends through the Continuation; it takes the same itemId shape as the other repositories.
     */
    Object itemAsync(int itemId, Continuation continuation);
}
