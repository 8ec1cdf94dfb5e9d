/*
 * Returns a NotificationApi obtained from RepositoryModule.provideReportApi with the
 * AuthTokenKeeper and the application; the null check turns a missing result into a
 * NullPointerException.
 */
package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import notification.NotificationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HistorySourceProvider implements Provider {
    public static NotificationApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideReportApi(authTokenKeeper, application));
    }
}
