/*
 * Builds a CacheDataSourceProvider by passing the application to AppModule.provideDeviceUtil, and
 * throws NullPointerException instead of returning a null result.
 */
package app.di.provider;

import app.cache2.CacheDataSourceProvider;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AdSourceProvider implements Provider {
    public static CacheDataSourceProvider provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceUtil(application));
    }
}
