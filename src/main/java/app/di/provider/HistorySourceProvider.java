package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import notification.NotificationApi;

public final class HistorySourceProvider implements xe.a_2 {
    public static NotificationApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the notification API from the token keeper and the application.
        return pd.b_2.d(module.provideReportApi(authTokenKeeper, application));
    }
}
