/*
 * Combines the Play Core AppUpdateManager and Analytics into an AppUpdateChecker via
 * AppModule.createUpdateHelper; a null result from the module throws NullPointerException.
 */
package app.di.provider;

import app.user.AppUpdateChecker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppUpdateCheckerProvider implements Provider {
    public static AppUpdateChecker provide(AppModule module, AppUpdateManager appUpdateManager, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.createUpdateHelper(appUpdateManager, analytics));
    }
}
