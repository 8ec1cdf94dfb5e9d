package app.di.provider;

import api.ApiSource;
import app.hipster.HipsterRepository;
import app.hipster2.Hipster2Repository;
import app.item.ItemRepository;
import app.tag.TagRepository;
import app.tag.repo.TagStore;
import com.ixrito.app.util.Analytics;
import app.net.hipster.HipsterApi;

public final class ReplyFeedProvider implements xe.a_2 {
    public static HipsterApi provide(RepositoryModule module, ApiSource apiSource, Hipster2Repository hipster2Repository, ItemRepository itemRepository, TagStore tagStore, HipsterRepository hipsterRepository, TagRepository tagRepository, Analytics analytics) {
        // Seven dependencies are passed to the module in the same order as declared, so adding one
        // means changing this signature and the call together.
        return pd.b_2.d(module.provideHipsterRepository(apiSource, hipster2Repository, itemRepository, tagStore, hipsterRepository, tagRepository, analytics));
    }
}
