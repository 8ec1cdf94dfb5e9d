package app.di.provider;

import app.cache2.CacheDataSourceProvider;
import com.ixrito.app.Application;

public final class AdSourceProvider implements xe.a_2 {
    public static CacheDataSourceProvider provide(AppModule module, Application application) {
        // The module creates the cache data source provider from the application.
        return pd.b_2.d(module.provideDeviceUtil(application));
    }
}
