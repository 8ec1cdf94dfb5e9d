/*
 * Combines a FilterRepository, a DataFilterRepository and Analytics into a FeedFilterRepository
 * via RepositoryModule.provideFilterRepository.
 */
package app.di.provider;

import app.filter.FilterRepository;
import com.ixrito.app.util.Analytics;
import feedfilter.FeedFilterRepository;
import filterdata.DataFilterRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ContentSourceProvider implements Provider {
    public static FeedFilterRepository provide(RepositoryModule module, FilterRepository filterRepository, DataFilterRepository dataFilterRepository, Analytics analytics) {
        // The static method holds no state, so each call builds through the module again, and a
        // null result throws.
        return Preconditions.checkNotNullFromProvides(module.provideFilterRepository(filterRepository, dataFilterRepository, analytics));
    }
}
