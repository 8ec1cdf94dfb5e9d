package app.di.provider;

import com.ixrito.app.Application;

public final class AppUpdateInfoProvider implements xe.a_2 {
    public static uf.n0_2 provide(AppModule module, Application application) {
        // This returns the uf.n0_2 value that the module derives from the application.
        return pd.b_2.d(module.provideApplicationScope(application));
    }
}
