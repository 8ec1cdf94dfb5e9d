/*
 * Produces a ReportService from the AuthTokenKeeper and the application through
 * RepositoryModule.provideReportApiClient, and rejects a null result with NullPointerException
 * before returning.
 */
package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import app.net.report.ReportService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NotificationSourceProvider implements Provider {
    public static ReportService provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideReportApiClient(authTokenKeeper, application));
    }
}
