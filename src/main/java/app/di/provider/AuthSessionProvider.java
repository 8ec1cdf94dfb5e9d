/*
 * Produces an AdminService by handing the AuthTokenKeeper and the application to
 * RepositoryModule.provideUserApi, and throws NullPointerException if that call returns null.
 */
package app.di.provider;

import app.admin3.AdminService;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AuthSessionProvider implements Provider {
    public static AdminService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideUserApi(authTokenKeeper, application));
    }
}
