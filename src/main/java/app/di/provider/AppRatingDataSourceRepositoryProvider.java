package app.di.provider;

import api.ApiSource;
import com.ixrito.app.net.source.AppRatingDataSourceRepository;

public final class AppRatingDataSourceRepositoryProvider implements xe.a_2 {
    public static AppRatingDataSourceRepository provide(RepositoryModule module, ApiSource apiSource) {
        // The module builds the app-rating repository from the API source.
        return pd.b_2.d(module.provideAppRatingRepository(apiSource));
    }
}
