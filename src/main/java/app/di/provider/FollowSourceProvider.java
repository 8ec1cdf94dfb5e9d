/*
 * Creates a UserService from the AuthTokenKeeper and the application via
 * RepositoryModule.provideUserService. UserService is also the type that AppConfigProvider and
 * SyncSourceProvider take as input.
 */
package app.di.provider;

import account.UserService;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class FollowSourceProvider implements Provider {
    public static UserService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideUserService(authTokenKeeper, application));
    }
}
