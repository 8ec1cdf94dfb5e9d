/*
 * Returns the ConfigService made by RepositoryModule.provideConfigService, which takes no
 * arguments, after checking that it is not null.
 */
package app.di.provider;

import com.ixrito.app.net.service.ConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ConfigServiceProvider implements Provider {
    public static ConfigService provide(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigService());
    }
}
