/*
 * Declares one paged, suspending fetch by offset and limit, which completes with an ApiResponse
 * wrapping a list of WeldaDor.
 */
package com.ixrito.core.data.repository.source.apprating;

import com.ixrito.app.net.data.container.WeldaDor;
import com.ixrito.app.net.service.livedata.ApiResponse;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface AppRatingDataSourceRepository {
    Object getAppRatingsAsync(int offset, int limit, Continuation<? super ApiResponse<List<WeldaDor>>> continuation);
}
