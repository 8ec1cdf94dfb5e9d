/*
 * Returns a UserReviewApi built by RepositoryModule.provideUserRepository around a UserApiClient,
 * and throws NullPointerException if the module returns null.
 */
package app.di.provider;

import app.user.api.UserApiClient;
import net.galbera.UserReviewApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReadStateSourceProvider implements Provider {
    public static UserReviewApi provide(RepositoryModule module, UserApiClient userApiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository(userApiClient));
    }
}
