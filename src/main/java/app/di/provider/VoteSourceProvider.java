package app.di.provider;

import app.tag.TagRepository;
import app.tag.repo.TagStore;
import com.ixrito.app.util.Analytics;
import content.TagVoteRepository;
import state.StateDBManager;

public final class VoteSourceProvider implements xe.a_2 {
    public static TagVoteRepository provide(RepositoryModule module, StateDBManager stateDBManager, TagRepository tagRepository, TagStore tagStore, Analytics analytics) {
        // The state DB manager, tag repository, tag store and analytics reach the module in this
        // order.
        return pd.b_2.d(module.provideTagRepository(stateDBManager, tagRepository, tagStore, analytics));
    }
}
