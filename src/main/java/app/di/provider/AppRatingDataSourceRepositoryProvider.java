/*
 * Builds the AppRatingDataSourceRepository from an ApiSource via
 * RepositoryModule.provideAppRatingRepository, and turns a null result into a
 * NullPointerException.
 */
package app.di.provider;

import api.ApiSource;
import com.ixrito.app.net.source.AppRatingDataSourceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppRatingDataSourceRepositoryProvider implements Provider {
    public static AppRatingDataSourceRepository provide(RepositoryModule module, ApiSource apiSource) {
        return Preconditions.checkNotNullFromProvides(module.provideAppRatingRepository(apiSource));
    }
}
