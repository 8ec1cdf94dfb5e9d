/*
 * Wraps an AdRepository into an AdSource through RepositoryModule.provideAdSource, and rejects a
 * null result with NullPointerException.
 */
package app.di.provider;

import adsource.AdSource;
import app.ads.AdRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SearchSourceProvider implements Provider {
    public static AdSource provide(RepositoryModule module, AdRepository adRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAdSource(adRepository));
    }
}
