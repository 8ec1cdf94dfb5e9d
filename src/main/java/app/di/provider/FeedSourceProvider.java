/*
 * Builds a HomeRepository from an ItemRepository, a NewItemsRepository and Analytics through
 * RepositoryModule.provideNewItemsRepository. Nothing is cached in this class, so each call
 * delegates to the module and checks the result for null.
 */
package app.di.provider;

import app.item.ItemRepository;
import app.newitems.NewItemsRepository;
import com.ixrito.app.util.Analytics;
import home.HomeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class FeedSourceProvider implements Provider {
    public static HomeRepository provide(RepositoryModule module, ItemRepository itemRepository, NewItemsRepository newItemsRepository, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideNewItemsRepository(itemRepository, newItemsRepository, analytics));
    }
}
