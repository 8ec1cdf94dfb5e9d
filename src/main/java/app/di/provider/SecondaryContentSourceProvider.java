package app.di.provider;

import app.hipster.HipsterRepository;
import app.hipster.feed.HipsterFeed;
import app.hipster2.Hipster2Repository;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SecondaryContentSourceProvider implements Provider {
    public static HipsterFeed provide(RepositoryModule module, HipsterRepository hipsterRepository, Hipster2Repository hipster2Repository, Analytics analytics) {
        // Both repositories and analytics go to the module in order, and the result passes through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideHipsterSearchRepository(hipsterRepository, hipster2Repository, analytics));
    }
}
