/*
 * Assembles a PrivateUserRepository from a UserPrivateRepository, a UserApiClient, an
 * UploadBodyFactory and Analytics by calling RepositoryModule.provideUserFileRepository.
 */
package app.di.provider;

import app.privateuser.PrivateUserRepository;
import app.user.UploadBodyFactory;
import app.user.repo.UserPrivateRepository;
import app.user.api.UserApiClient;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ContentFeedProvider implements Provider {
    public static PrivateUserRepository provide(RepositoryModule module, UserPrivateRepository userPrivateRepository, UserApiClient userApiClient, UploadBodyFactory uploadBodyFactory, Analytics analytics) {
        // Each of the four inputs is passed through unchanged and in order; the provider adds only
        // the null check, which throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUserFileRepository(userPrivateRepository, userApiClient, uploadBodyFactory, analytics));
    }
}
