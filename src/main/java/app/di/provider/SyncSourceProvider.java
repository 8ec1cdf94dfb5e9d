/*
 * Combines an ApiSource, a UserService and a client.UserApiClient into a UsersRepository via
 * RepositoryModule.provideUsersRepository. This UserApiClient comes from the client package, not
 * app.user.api.
 */
package app.di.provider;

import account.UserService;
import api.ApiSource;
import app.users.UsersRepository;
import client.UserApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SyncSourceProvider implements Provider {
    public static UsersRepository provide(RepositoryModule module, ApiSource apiSource, UserService userService, UserApiClient userApiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideUsersRepository(apiSource, userService, userApiClient));
    }
}
