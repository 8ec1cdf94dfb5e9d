package app.di.provider;

import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import settings.SettingsApi;

public final class ProfileSourceProvider implements xe.a_2 {
    public static SettingsApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the settings API from the token keeper and the application.
        return pd.b_2.d(module.provideSettingsApi(authTokenKeeper, application));
    }
}
