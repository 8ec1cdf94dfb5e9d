package app.di.provider;

import app.item.ItemRepository;
import app.newitems.NewItemsRepository;
import com.ixrito.app.util.Analytics;
import home.HomeRepository;

public final class FeedSourceProvider implements xe.a_2 {
    public static HomeRepository provide(RepositoryModule module, ItemRepository itemRepository, NewItemsRepository newItemsRepository, Analytics analytics) {
        // The item repository, new-items repository and analytics go to the module in that order.
        return pd.b_2.d(module.provideNewItemsRepository(itemRepository, newItemsRepository, analytics));
    }
}
