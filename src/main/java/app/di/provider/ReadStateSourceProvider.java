package app.di.provider;

import client.UserApiClient;
import net.galbera.UserReviewApi;

public final class ReadStateSourceProvider implements xe.a_2 {
    public static UserReviewApi provide(RepositoryModule module, UserApiClient userApiClient) {
        // The module builds the returned review API from the user API client.
        return pd.b_2.d(module.provideUserRepository(userApiClient));
    }
}
