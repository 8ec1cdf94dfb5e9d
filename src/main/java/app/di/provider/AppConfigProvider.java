/*
 * Assembles UserUtil from a uf.n0_2 value, a UserService, Analytics and an AuthTokenKeeper through
 * AppModule.provideUserUtil.
 */
package app.di.provider;

import account.UserService;
import app.user.UserUtil;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppConfigProvider implements Provider {
    public static UserUtil provide(AppModule module, uf.n0_2 coroutineScope, UserService userService, Analytics analytics, AuthTokenKeeper authTokenKeeper) {
        // Arguments are forwarded in the order they are received, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUserUtil(coroutineScope, userService, analytics, authTokenKeeper));
    }
}
