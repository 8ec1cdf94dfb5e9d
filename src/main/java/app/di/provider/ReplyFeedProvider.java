package app.di.provider;

import api.ApiSource;
import app.hipster.HipsterRepository;
import app.hipster2.Hipster2Repository;
import app.item.ItemRepository;
import app.tag.TagRepository;
import app.tag.repo.TagStore;
import com.ixrito.app.util.Analytics;
import app.net.hipster.HipsterApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReplyFeedProvider implements Provider {
    public static HipsterApi provide(RepositoryModule module, ApiSource apiSource, Hipster2Repository hipster2Repository, ItemRepository itemRepository, TagStore tagStore, HipsterRepository hipsterRepository, TagRepository tagRepository, Analytics analytics) {
        // Seven dependencies are passed to the module in the same order as declared, so adding one
        // means changing this signature and the call together.
        return Preconditions.checkNotNullFromProvides(module.provideHipsterRepository(apiSource, hipster2Repository, itemRepository, tagStore, hipsterRepository, tagRepository, analytics));
    }
}
