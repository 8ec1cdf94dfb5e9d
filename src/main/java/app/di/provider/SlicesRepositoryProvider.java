/*
 * Builds the SlicesRepository on top of an ItemRepository via
 * RepositoryModule.provideSlicesRepository; the static method caches nothing, so each call reaches
 * the module.
 */
package app.di.provider;

import app.item.ItemRepository;
import com.ixrito.app.receiver.SlicesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SlicesRepositoryProvider implements Provider {
    public static SlicesRepository provide(RepositoryModule module, ItemRepository itemRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSlicesRepository(itemRepository));
    }
}
