/*
 * Builds a TagVoteRepository from a StateDBManager, a TagRepository, a TagStore and Analytics
 * through RepositoryModule.provideTagRepository.
 */
package app.di.provider;

import app.tag.TagRepository;
import app.tag.repo.TagStore;
import com.ixrito.app.util.Analytics;
import content.TagVoteRepository;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class VoteSourceProvider implements Provider {
    public static TagVoteRepository provide(RepositoryModule module, StateDBManager stateDBManager, TagRepository tagRepository, TagStore tagStore, Analytics analytics) {
        // The four arguments pass through in declared order; a null module result raises
        // NullPointerException instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideTagRepository(stateDBManager, tagRepository, tagStore, analytics));
    }
}
