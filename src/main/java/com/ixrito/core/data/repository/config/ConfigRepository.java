package com.ixrito.core.data.repository.config;

import kotlin.coroutines.Continuation;

/**
 * Suspending call; the returned Object is either the loaded config or the coroutine suspension
 * marker.
 */
public interface ConfigRepository {
    Object loadConfig(Continuation continuation);
}
