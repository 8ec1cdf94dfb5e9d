package app.di.provider;

import com.ixrito.app.net.auth.AuthTokenKeeper;

public final class AuthTokenKeeperProvider implements xe.a_2 {
    public static AuthTokenKeeper provide(AppModule module) {
        // The token keeper takes no inputs, so the module alone creates it.
        return pd.b_2.d(module.provideAuthTokenKeeper());
    }
}
