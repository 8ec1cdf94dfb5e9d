package app.di.provider;

import api.ApiSource;
import app.item.ItemRepository;
import com.ixrito.app.net.source.CommentDataSourceRepository;
import state.StateDBManager;

public final class CommentDataSourceRepositoryProvider implements xe.a_2 {
    public static CommentDataSourceRepository provide(RepositoryModule module, ItemRepository itemRepository, ApiSource apiSource, StateDBManager stateDBManager) {
        // The item repository, API source and state DB manager reach the module in this order.
        return pd.b_2.d(module.provideCommentRepository(itemRepository, apiSource, stateDBManager));
    }
}
