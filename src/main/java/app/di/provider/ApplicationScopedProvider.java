/*
 * Builds the MediationManager from the application and a ConsentManager through
 * RepositoryModule.provideMediationManager. The consent manager must already exist when this runs,
 * because it is a required argument.
 */
package app.di.provider;

import app.ads.consent.ConsentManager;
import app.ads2.MediationManager;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ApplicationScopedProvider implements Provider {
    public static MediationManager provide(RepositoryModule module, Application application, ConsentManager consentManager) {
        return Preconditions.checkNotNullFromProvides(module.provideMediationManager(application, consentManager));
    }
}
