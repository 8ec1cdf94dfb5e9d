/*
 * Obtains a ConsentManager from RepositoryModule.provideUmpUtil, which takes no inputs; a null
 * result throws instead of being returned.
 */
package app.di.provider;

import app.ads.consent.ConsentManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ApiConfigProvider implements Provider {
    public static ConsentManager provide(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUmpUtil());
    }
}
