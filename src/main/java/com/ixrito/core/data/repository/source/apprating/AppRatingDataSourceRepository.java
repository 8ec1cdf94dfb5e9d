package com.ixrito.core.data.repository.source.apprating;

import kotlin.coroutines.Continuation;

public interface AppRatingDataSourceRepository {
    /**
     * offset and limit select the slice of ratings, and the call suspends via the trailing
     * Continuation.
     */
    Object getAppRatingsAsync(int offset, int limit, Continuation continuation);
}
