package app.di.provider;

import com.ixrito.app.net.service.ConfigService;

public final class ConfigServiceProvider implements xe.a_2 {
    public static ConfigService provide(RepositoryModule module) {
        // The config service needs no inputs, so the module alone builds it.
        return pd.b_2.d(module.provideConfigService());
    }
}
