package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import reportapi.ReportApi;

public final class MediaSourceProvider implements xe.a_2 {
    public static ReportApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the report API from the token keeper and the application.
        return pd.b_2.d(module.provideMediaApi(authTokenKeeper, application));
    }
}
