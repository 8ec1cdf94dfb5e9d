package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import report.ReportService;

public final class NotificationSourceProvider implements xe.a_2 {
    public static ReportService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the report service from the token keeper and the application.
        return pd.b_2.d(module.provideTagApi(authTokenKeeper, application));
    }
}
