/*
 * Builds a ReportApi by passing the AuthTokenKeeper and the application to
 * RepositoryModule.provideReportApi, then rejects a null result with NullPointerException.
 */
package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import app.net.report.api.ReportApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class MediaSourceProvider implements Provider {
    public static ReportApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideReportApi(authTokenKeeper, application));
    }
}
