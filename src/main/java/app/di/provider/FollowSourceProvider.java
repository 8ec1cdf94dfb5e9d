package app.di.provider;

import account.UserService;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

public final class FollowSourceProvider implements xe.a_2 {
    public static UserService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the user service from the token keeper and the application.
        return pd.b_2.d(module.provideUserService(authTokenKeeper, application));
    }
}
