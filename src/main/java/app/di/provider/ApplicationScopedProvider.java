package app.di.provider;

import app.ads.consent.ConsentManager;
import app.ads2.MediationManager;
import com.ixrito.app.Application;

public final class ApplicationScopedProvider implements xe.a_2 {
    public static MediationManager provide(RepositoryModule module, Application application, ConsentManager consentManager) {
        // The module builds the mediation manager from the application and the consent manager.
        return pd.b_2.d(module.provideMediationManager(application, consentManager));
    }
}
