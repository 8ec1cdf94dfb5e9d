package app.di.provider;

import account.UserService;
import api.ApiSource;
import app.users.UsersRepository;
import client.UserApiClient;

public final class SyncSourceProvider implements xe.a_2 {
    public static UsersRepository provide(RepositoryModule module, ApiSource apiSource, UserService userService, UserApiClient userApiClient) {
        // The API source, user service and API client reach the module in this order.
        return pd.b_2.d(module.provideUsersRepository(apiSource, userService, userApiClient));
    }
}
