/*
 * Returns the MainInitializer that AppModule.provideMainInitializer builds from the application,
 * and throws NullPointerException on a null result.
 */
package app.di.provider;

import app.launch.MainInitializer;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DownloadManagerProvider implements Provider {
    public static MainInitializer provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideMainInitializer(application));
    }
}
