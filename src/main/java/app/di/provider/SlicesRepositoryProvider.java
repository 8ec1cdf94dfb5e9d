package app.di.provider;

import app.item.ItemRepository;
import com.ixrito.app.receiver.SlicesRepository;

public final class SlicesRepositoryProvider implements xe.a_2 {
    public static SlicesRepository provide(RepositoryModule module, ItemRepository itemRepository) {
        // The module builds the slices repository from the item repository.
        return pd.b_2.d(module.provideSlicesRepository(itemRepository));
    }
}
