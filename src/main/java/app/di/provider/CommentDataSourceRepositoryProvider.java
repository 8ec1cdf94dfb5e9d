/*
 * Builds the CommentDataSourceRepository from an ItemRepository, an ApiSource and a StateDBManager
 * via RepositoryModule.provideCommentRepository.
 */
package app.di.provider;

import api.ApiSource;
import app.item.ItemRepository;
import com.ixrito.app.net.source.CommentDataSourceRepository;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CommentDataSourceRepositoryProvider implements Provider {
    public static CommentDataSourceRepository provide(RepositoryModule module, ItemRepository itemRepository, ApiSource apiSource, StateDBManager stateDBManager) {
        // Argument order follows the provide parameters, and a null result surfaces here as a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCommentRepository(itemRepository, apiSource, stateDBManager));
    }
}
