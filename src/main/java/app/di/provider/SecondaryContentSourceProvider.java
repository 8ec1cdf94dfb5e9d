package app.di.provider;

import app.hipster.HipsterRepository;
import app.hipster.feed.HipsterFeed;
import app.hipster2.Hipster2Repository;
import com.ixrito.app.util.Analytics;

public final class SecondaryContentSourceProvider implements xe.a_2 {
    public static HipsterFeed provide(RepositoryModule module, HipsterRepository hipsterRepository, Hipster2Repository hipster2Repository, Analytics analytics) {
        // Both repositories and analytics go to the module in order, and the result passes through
        // pd.b_2.d.
        return pd.b_2.d(module.provideHipsterSearchRepository(hipsterRepository, hipster2Repository, analytics));
    }
}
