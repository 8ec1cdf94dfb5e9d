/*
 * Returns a DiscoverApi made by RepositoryModule.provideSettingsApi from the AuthTokenKeeper and
 * the application, and rejects a null result with NullPointerException.
 */
package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import discover.DiscoverApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ProfileSourceProvider implements Provider {
    public static DiscoverApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsApi(authTokenKeeper, application));
    }
}
