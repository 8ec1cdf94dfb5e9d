/*
 * Returns the uf.n0_2 value that AppModule.provideApplicationScope derives from the application,
 * and rejects null with NullPointerException.
 */
package app.di.provider;

import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppUpdateInfoProvider implements Provider {
    public static uf.n0_2 provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideApplicationScope(application));
    }
}
