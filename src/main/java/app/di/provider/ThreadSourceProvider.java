/*
 * Wraps a SearchRepository into a SearchFeedRepository through
 * RepositoryModule.provideSearchRepository, and throws NullPointerException instead of returning a
 * null result from the module.
 */
package app.di.provider;

import app.search.data.SearchRepository;
import searchfeed.SearchFeedRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ThreadSourceProvider implements Provider {
    public static SearchFeedRepository provide(RepositoryModule module, SearchRepository searchRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchRepository(searchRepository));
    }
}
