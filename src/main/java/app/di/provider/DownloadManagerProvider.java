package app.di.provider;

import app.launch.MainInitializer;
import com.ixrito.app.Application;

public final class DownloadManagerProvider implements xe.a_2 {
    public static MainInitializer provide(AppModule module, Application application) {
        // The module creates the main initializer from the application.
        return pd.b_2.d(module.provideMainInitializer(application));
    }
}
