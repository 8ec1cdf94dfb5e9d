/*
 * Supplies the AuthTokenKeeper from AppModule.provideAuthTokenKeeper, which needs no inputs; a
 * null result is rejected with NullPointerException.
 */
package app.di.provider;

import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AuthTokenKeeperProvider implements Provider {
    public static AuthTokenKeeper provide(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthTokenKeeper());
    }
}
