/*
 * Creates the Play Core AppUpdateManager for the application via AppModule.createAppUpdateManager;
 * no caching happens here, so each call reaches the module.
 */
package app.di.provider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppUpdateManagerProvider implements Provider {
    public static AppUpdateManager provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.createAppUpdateManager(application));
    }
}
