/*
 * Declares a single suspending load of configuration, which completes with an ApiResponse holding
 * a ConfigResult.
 */
package com.ixrito.core.data.repository.config;

import com.ixrito.app.net.data.results.ConfigResult;
import com.ixrito.app.net.service.livedata.ApiResponse;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {
    Object loadConfig(Continuation<? super ApiResponse<ConfigResult>> continuation);
}
