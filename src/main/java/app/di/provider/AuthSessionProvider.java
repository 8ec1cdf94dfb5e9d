package app.di.provider;

import app.admin3.AdminService;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

public final class AuthSessionProvider implements xe.a_2 {
    public static AdminService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the admin service from the token keeper and the application.
        return pd.b_2.d(module.provideUserApi(authTokenKeeper, application));
    }
}
