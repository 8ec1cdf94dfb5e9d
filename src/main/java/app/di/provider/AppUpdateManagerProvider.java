package app.di.provider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.Application;

public final class AppUpdateManagerProvider implements xe.a_2 {
    public static AppUpdateManager provide(AppModule module, Application application) {
        // The module creates the update manager from the application.
        return pd.b_2.d(module.createAppUpdateManager(application));
    }
}
