package app.di.provider;

import app.ads.consent.ConsentManager;

public final class ApiConfigProvider implements xe.a_2 {
    public static ConsentManager provide(RepositoryModule module) {
        // The consent manager needs no inputs, so the module alone creates it.
        return pd.b_2.d(module.provideUmpUtil());
    }
}
