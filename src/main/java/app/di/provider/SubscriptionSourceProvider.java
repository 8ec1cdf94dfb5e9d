package app.di.provider;

import app.filter.api.FilterApi;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

public final class SubscriptionSourceProvider implements xe.a_2 {
    public static FilterApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the filter API from the token keeper and the application.
        return pd.b_2.d(module.provideHipsterApi(authTokenKeeper, application));
    }
}
