package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import discover.DiscoverApi;

public final class UserSourceProvider implements xe.a_2 {
    public static DiscoverApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the discover API from the token keeper and the application.
        return pd.b_2.d(module.provideFilterApi(authTokenKeeper, application));
    }
}
