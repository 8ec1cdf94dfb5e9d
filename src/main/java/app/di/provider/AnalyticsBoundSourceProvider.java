/*
 * Wraps a DiscoverRepository and Analytics into a HomeDiscoverRepository through
 * RepositoryModule.provideDiscoverRepository. The static provide method keeps no state, so every
 * call asks the module again.
 */
package app.di.provider;

import com.ixrito.app.util.Analytics;
import app.discover.DiscoverRepository;
import data.repository.discover.HomeDiscoverRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AnalyticsBoundSourceProvider implements Provider {
    public static HomeDiscoverRepository provide(RepositoryModule module, DiscoverRepository discoverRepository, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideDiscoverRepository(discoverRepository, analytics));
    }
}
