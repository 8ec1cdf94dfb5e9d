package app.di.provider;

import adsource.AdSource;
import app.ads.AdRepository;

public final class SearchSourceProvider implements xe.a_2 {
    public static AdSource provide(RepositoryModule module, AdRepository adRepository) {
        // The module builds the ad source from the ad repository.
        return pd.b_2.d(module.provideAdSource(adRepository));
    }
}
