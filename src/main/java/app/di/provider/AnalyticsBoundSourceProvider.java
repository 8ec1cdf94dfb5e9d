package app.di.provider;

import com.ixrito.app.util.Analytics;
import app.discover.DiscoverRepository;
import data.repository.discover.HomeDiscoverRepository;

public final class AnalyticsBoundSourceProvider implements xe.a_2 {
    public static HomeDiscoverRepository provide(RepositoryModule module, DiscoverRepository discoverRepository, Analytics analytics) {
        // The module builds the discover repository with analytics, and this class keeps no state
        // of its own.
        return pd.b_2.d(module.provideDiscoverRepository(discoverRepository, analytics));
    }
}
