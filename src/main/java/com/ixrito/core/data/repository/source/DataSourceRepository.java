/*
 * Declares item data operations: paged network loads that complete with ApiResponse<ItemsResult>,
 * log and state reads and writes, and observable streams for new items and search. Paged calls
 * take offset and limit. DefaultImpls supplies the defaults 0 and 25 for these, and it also
 * supplies the current server id for usersBookmarksAsync and usersUploadsAsync. Methods with a
 * trailing Continuation follow the Kotlin suspend convention. observeNewItems, observeSearch and
 * saveItems are ordinary calls.
 */
package com.ixrito.core.data.repository.source;

import androidx.lifecycle.LiveData;

import com.ixrito.app.util.UserUtil;
import com.ixrito.app.net.service.livedata.ApiResponse;
import com.ixrito.core.data.db.log.model.LogAction;
import com.ixrito.core.data.db.newItems.model.NewItemLog;
import com.ixrito.core.data.db.state.model.ItemState;
import com.ixrito.core.data.network.item.model.ItemsResult;

import com.ixrito.app.net.data.container.ShopProduct;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataSourceRepository {
    Object clearSearchHistory(String query, Continuation continuation);

    /**
     * firstId, secondId and filters are reference types, so they may be null, and null is also
     * what the default helper supplies when they are omitted.
     */
    Object featuredAsync(Integer firstId, Integer secondId, List<Integer> filters, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object getItemCountAsync(int id, Continuation<? super List<LogAction>> continuation);

    Object getNewItemsAsync(int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    /**
     * Unlike the other user calls, this one takes an offset but no limit.
     */
    Object getUserAsync(int userId, int offset, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object insertNewItemLog(NewItemLog newItemLog, Continuation continuation);

    Object itemAsync(int itemId, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object loadItemsAsync(List<Integer> filters, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object loadSourceConfig(BaseDataSource.SourceConfig.TYPE type, Continuation<? super NewItemLog> continuation);

    Object newAsync(int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    LiveData<ItemState> observeNewItems(int count);

    Flow<com.ixrito.app.cache.Resource<List<ShopProduct>>> observeSearch(String query, int limit);

    /**
     * Takes no Continuation, so it is an ordinary call rather than a suspending one.
     */
    void saveItems(List<ShopProduct> items);

    Object searchAsync(String query, List<Integer> filters, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object usersBookmarksAsync(int userId, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object usersItemsAsync(int userId, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    Object usersUploadsAsync(int userId, int offset, int limit, Continuation<? super ApiResponse<ItemsResult>> continuation);

    /**
     * Static helpers for callers that omit arguments: each set bit in mask marks one parameter, in
     * declaration order, as omitted, so its default is used instead of the passed value.
     */
    abstract class DefaultImpls {
        public static Object featuredAsync$default(DataSourceRepository dataSourceRepository, Integer firstId, Integer secondId, List filters, int offset, int limit, Continuation continuation, int mask, Object marker) {
            // Only a null marker is accepted; anything else ends the call with
            // UnsupportedOperationException before the repository is touched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: featuredAsync");
            }
            // Example: mask 24 sets bits 8 and 16, so offset becomes 0 and limit becomes 25 while
            // the ids and filters pass through. Mask 31 makes every argument fall back, giving
            // featuredAsync(null, null, null, 0, 25).
            return dataSourceRepository.featuredAsync((mask & 1) != 0 ? null : firstId, (mask & 2) != 0 ? null : secondId, (mask & 4) != 0 ? null : filters, (mask & 8) != 0 ? 0 : offset, (mask & 16) != 0 ? 25 : limit, continuation);
        }

        public static Object usersBookmarksAsync$default(DataSourceRepository dataSourceRepository, int userId, int offset, int limit, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersBookmarksAsync");
            }
            // Bits 1, 2 and 4 cover userId, offset and limit. An omitted userId is read from
            // UserUtil.Companion.getServerId().
            return dataSourceRepository.usersBookmarksAsync((mask & 1) != 0 ? UserUtil.Companion.getServerId() : userId, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? 25 : limit, continuation);
        }

        /**
         * Uses the same mask layout as usersBookmarksAsync: mask 7 yields usersUploadsAsync(server
         * id, 0, 25), while mask 4 keeps userId and offset and sets only limit to 25.
         */
        public static Object usersUploadsAsync$default(DataSourceRepository dataSourceRepository, int userId, int offset, int limit, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersUploadsAsync");
            }
            return dataSourceRepository.usersUploadsAsync((mask & 1) != 0 ? UserUtil.Companion.getServerId() : userId, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? 25 : limit, continuation);
        }
    }
}
