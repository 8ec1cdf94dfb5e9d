/*
 * Produces a FilterApi by handing the AuthTokenKeeper and the application to
 * RepositoryModule.provideHipsterApi, then throws NullPointerException if that call returns null.
 */
package app.di.provider;

import app.filter.api.FilterApi;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SubscriptionSourceProvider implements Provider {
    public static FilterApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideHipsterApi(authTokenKeeper, application));
    }
}
