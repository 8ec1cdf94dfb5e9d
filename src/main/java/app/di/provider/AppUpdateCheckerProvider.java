package app.di.provider;

import app.user.AppUpdateChecker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixrito.app.util.Analytics;

public final class AppUpdateCheckerProvider implements xe.a_2 {
    public static AppUpdateChecker provide(AppModule module, AppUpdateManager appUpdateManager, Analytics analytics) {
        // The checker is built from the update manager and analytics, in that order.
        return pd.b_2.d(module.createUpdateHelper(appUpdateManager, analytics));
    }
}
