/*
 * Builds a TagEditRepository from an admin API client, two hipster repositories, the item
 * repository, two tag repositories and Analytics through
 * RepositoryModule.provideHipsterRepository.
 */
package app.di.provider;

import app.net.admin.AdminApiClient;
import app.hipster.HipsterRepository;
import app.item.ItemRepository;
import app.tag.TagRepository;
import com.ixrito.app.util.Analytics;
import app.net.hipster.TagEditRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReplyFeedProvider implements Provider {
    /**
     * The TagRepository types come from app.tag.repo and app.tag, and the HipsterRepository types
     * from app.hipster and app.hipster2; only the qualified names tell them apart.
     */
    public static TagEditRepository provide(RepositoryModule module, AdminApiClient adminApiClient, HipsterRepository hipsterRepository, ItemRepository itemRepository, app.tag.repo.TagRepository tagStore, app.hipster2.HipsterRepository hipster2Repository, TagRepository tagRepository, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideHipsterRepository(adminApiClient, hipsterRepository, itemRepository, tagStore, hipster2Repository, tagRepository, analytics));
    }
}
